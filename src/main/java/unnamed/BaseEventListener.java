/*
 * Lets a subclass override only the callbacks it needs. The only state is the panel stored by
 * showPanel, which updateList then uses. showOptions, handleEvent, closeAll and showStatus are
 * final no-ops, so subclasses cannot react to those calls.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * GameClientCallback with no-op defaults that keeps the panel passed to {@link #showPanel(BattleState)}.
 */
public abstract class BaseEventListener implements GameClientCallback {

    //~ Fields ---------------------------------------------------------------------------------------------

    protected BattleState panel = null;

    //~ Methods --------------------------------------------------------------------------------------------

    public void showText(String text) {
    }

    public void showWarning(String message) {
    }

    /**
     * Final, so options sent to any subclass are dropped.
     */
    public final void showOptions(String[] options) {
    }

    public void showHint(String hint) {
    }

    public void showNotice(String notice) {
    }

    public void onLoginSuccess() {
    }

    public void showServerMessage(String sound) {
    }

    public void setMode(int mode) {
    }

    public void refreshView() {
    }

    /**
     * Passing null stops updateList from forwarding the auto-battle flag.
     */
    public void showPanel(BattleState panel) {
        this.panel = panel;
    }

    /**
     * Passes the auto-battle flag to the stored panel when both are present.
     */
    public void updateList(Vector models, Boolean autoBattle, boolean enabled) {
        // models and enabled are ignored here; a null autoBattle leaves the panel unchanged.
        if ((panel != null) && (autoBattle != null)) {
            panel.setAutoBattle(autoBattle.booleanValue());
        }
    }

    public void hideAll() {
    }

    /**
     * Final no-op, so no subclass receives game events through this method.
     */
    public final void handleEvent(GameEvent event) {
    }

    public void showChoices(String prompt, String[] options) {
    }

    public void showExperience(int x, int y) {
    }

    public void showTip(String tip) {
    }

    public void resetView() {
    }

    public void showLabel(int id, String text) {
    }

    public void onReady() {
    }

    public void setTable(Hashtable table) {
    }

    public void showValue(String key, int value) {
    }

    public final void closeAll() {
    }

    public final void showStatus(String status) {
    }

    public void setItemList(Vector items) {
    }

    public void showSilver(int index) {
    }

}
