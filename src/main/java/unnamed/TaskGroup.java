/*
 * Menu entry that holds a key and an array of child items, returned as the stored array.
 */
package unnamed;

public final class TaskGroup extends MenuItem {
  private MenuItem[] children;

  public TaskGroup(String key, MenuItem[] children) {
    super(key);
    this.children = children;
  }

  public MenuItem[] getChildren() {
    return children;
  }
}
