/*
 * Named node with a display label returned by toString and a vector of string entries appended one
 * at a time.
 */
package unnamed;

import java.util.Vector;

final class TreeNode {
   String name = null;
   private String label = null;
   Vector children = new Vector();

   protected TreeNode(String name, String label) {
      this.name = name;
      this.label = label;
   }

   protected final void addEntry(String entry) {
      this.children.addElement(entry);
   }

   public final String toString() {
      return this.label;
   }
}
