package unnamed;

import cn.jalvotia.robber.Robber;

final class TeleportLevel12001Action extends MenuItem {
        private final MainMenuScreen owner;

        TeleportLevel12001Action(MainMenuScreen owner , String commandName) {
            super(commandName);
            this.owner = owner;
        }

        /**
         * Sends the command only while Robber.loginState is 1; otherwise selecting it does
         * nothing.
         */
        public void onSelect(ClickEvent e) {
            if (Robber.loginState == 1) {
                MainMenuScreen.getRobber(owner).getSession().sendLine("t l 12001");
            }
        }
    }
