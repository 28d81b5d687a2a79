package unnamed;

final class RenderCallback
    implements Renderer
{
  RenderCallback(TileShape tileshape)
  {
    tile = tileshape;
  }

  public final void draw(GraphicsContext graphics, Rectangle rectangle)
  {
    ResourceManager.getInstance().getTileRenderer().drawTile(tile, graphics, rectangle, TileShape.getModel(tile).getType(), TileShape.getModel(tile).getColumn(), TileShape.getModel(tile).getRow(), TileShape.getModel(tile).getImage(true), TileShape.getModel(tile).getWidth(), TileShape.getModel(tile).getHeight());
  }

  private final TileShape tile;
}
