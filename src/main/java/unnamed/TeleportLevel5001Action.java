package unnamed;

import cn.jalvotia.robber.Robber;

final class TeleportLevel5001Action extends MenuItem {
        private final MainMenuScreen host;

        TeleportLevel5001Action(MainMenuScreen host , String commandName) {
            super(commandName);
            this.host = host;
        }

        /**
         * Sends the command only while Robber.loginState is 1; otherwise selecting it does
         * nothing.
         */
        public void onSelect(ClickEvent e) {
            if (Robber.loginState == 1) {
                MainMenuScreen.getRobber(host).getSession().sendLine("t l 5001");
            }
        }
    }
