package unnamed;

final class CenterSelectListener
    implements SelectListener
{
  CenterSelectListener(TileShape tileshape)
  {
    tile = tileshape;
  }

  public final void onSelected(int i)
  {
    ChatField menuitem = (ChatField)TileShape.getModel(tile).getEntries().entryAt(i);
    TileShape.getLayout(tile).removeAll();
    TileShape.getLayout(tile).add("Center", (ChatField)TileShape.getViewMap(tile).get(menuitem));
    tile.refresh();
  }

  private final TileShape tile;
}
