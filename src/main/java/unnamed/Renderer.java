/*
 * Drawing callback: one method that paints into the given bounds with the given graphics.
 */
package unnamed;

public interface Renderer
{
   void draw(Graphics2 graphics, Rectangle bounds);
}
