/*
 * Draws the tile through the settings' drawTile, passing the model's preferred size, entry count,
 * selected index, element size and scroll offsets, all read fresh on each call.
 */
package unnamed;

final class RenderCallback
    implements Renderer
{
  RenderCallback(TileShape tileshape)
  {
    tile = tileshape;
  }

  public final void draw(Graphics2 graphics, Rectangle rectangle)
  {
    ResourceManager.getInstance().getSettings().drawTile(tile, graphics, rectangle, TileShape.getModel(tile).getPreferredSize(), TileShape.getModel(tile).getEntries().size(), TileShape.getModel(tile).getSelectedIndex(), TileShape.getModel(tile).getElementSize(true), TileShape.getModel(tile).scrollX, TileShape.getModel(tile).scrollY);
  }

  private final TileShape tile;
}
