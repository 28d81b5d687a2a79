/*
 * Action that moves the handler toward the square, unless its map name is null or already starts
 * with 中心广场.
 */
package unnamed;

import cn.jalvotia.robber.Action;

final class CenterSquareCallback implements Action {
    private final RestaurantTaskHandler handler;

    CenterSquareCallback(RestaurantTaskHandler handler) {
        this.handler = handler;
    }

    public final void execute() {
        if ((this.handler.mapName == null) || (this.handler.mapName.startsWith("中心广场"))) {
            return;
        }
        RestaurantTaskHandler.goToSquare(this.handler);
    }
}
