/*
 * Callback interface through which game logic hands text, warnings, option lists, panels, values
 * and list data to a display; PathWalker implements it. It fixes only signatures, so call order
 * and threading are left to callers and implementers.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public interface GameClientCallback {

    void showText(String line);

    void showWarning(String msg);

    void setMode(int mode);

    void resetView();
    void handleEvent(GameEvent event);
    void showOptions(String[] items);
    void showNotice(String text);

    void hideAll();
    void showPanel(BattleState data);
    void showValue(String  title, int idx);
    void showStatus(String color);

    void showTip(String  tip);
    void showChoices(String title, String[] choices);
    void refreshView();
    void showHint(String  info);

    void onReady();

    void onLoginSuccess();

    void showServerMessage(String url);

    void closeAll();

    void showLabel(int index, String value);

    void showExperience( int x,   int y);

    void setTable(Hashtable table);

    void updateList(Vector values, Boolean visible, boolean prevEnabled);
    void setItemList(Vector values);
    void showSilver(int index);

}
