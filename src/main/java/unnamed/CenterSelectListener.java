/*
 * On a selection change, puts the view mapped to the newly chosen entry at the tile's centre in
 * place of the old one, then revalidates the tile.
 */
package unnamed;

final class CenterSelectListener
    implements SelectListener
{
  CenterSelectListener(TileShape tileshape)
  {
    tile = tileshape;
  }

  public final void onChange(int i)
  {
    ChatField menuitem = (ChatField)TileShape.getModel(tile).getEntries().entryAt(i);
    TileShape.getLayout(tile).removeAll();
    TileShape.getLayout(tile).addItemAt("Center", (ChatField)TileShape.getViewMap(tile).get(menuitem));
    tile.revalidate();
  }

  private final TileShape tile;
}
