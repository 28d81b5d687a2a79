/*
 * Sets the configured server host to the server address at the list index the user selects.
 */
package unnamed;

final class ListSelectHandler implements IndexListener {
    ListSelectHandler(OptionsPanel ref) {
    }

    public final void onChange(int index) {
        cn.jalvotia.robber.RobberConfig.getInstance().setServerHost(
                OptionsPanel.getServerAddresses().elementAt(index).toString());
    }
}
