package unnamed;

import java.util.Vector;

public final class SequenceRenderer
{

   private Vector children;

   public final void render(Graphics2 graphics2, Font2 font2, int i, int j)
   {
      for (int k = 0; k < children.size(); k++)
         i += ((Trigger) children.elementAt(k)).apply(graphics2, font2, i, j);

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
