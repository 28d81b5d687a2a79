/*
 * Draws a row of triggers from left to right. Each trigger's apply result moves the x position for
 * the next one.
 */
package unnamed;

import java.util.Vector;

public final class SequenceRenderer
{

   private Vector children;

   public final void render(Graphics2 g, Font2 font, int x, int y)
   {
      // With a starting x of 5 and widths 10 and 20, the second trigger is drawn at x = 15.
      for (int k = 0; k < children.size(); k++)
         x += ((Trigger) children.elementAt(k)).apply(g, font, x, y);

   }

   public final void add(Trigger trigger)
   {
      children.addElement(trigger);
   }

   public final boolean isEmpty()
   {
      return children.isEmpty();
   }

   public final String toString()
   {
      return children.toString();
   }

   public SequenceRenderer()
   {
      children = new Vector();
   }
}
