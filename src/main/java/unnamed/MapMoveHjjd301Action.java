package unnamed;

import cn.jalvotia.robber.Robber;

final class MapMoveHjjd301Action extends MenuItem {

        private final MainMenuScreen owner;

        MapMoveHjjd301Action(MainMenuScreen owner , String commandName) {
            super(commandName);
            this.owner = owner;
        }

        /**
         * Sends the move only while Robber.loginState is 1; otherwise selecting it does nothing.
         */
        public void onSelect(ClickEvent e) {

            if (Robber.loginState == 1) {
                MainMenuScreen.getRobber(owner).getSession().sendLine("map move hjjd 301");
            }
        }
    }
