/*
 * Holds an ordered list of child fields that a replaceable layout arranges. Lifecycle, layout,
 * painting, enabling and pointer events are passed on recursively to the children. Adding or
 * removing a child marks a layout as owed and tells the owning form that its layout changed. The
 * layout itself runs lazily in ensureLayout, which paint and revalidate call, and it cascades into
 * nested containers. Preferred sizes grow by a scroll-area margin on any axis where scrolling is
 * enabled and the content exceeds the current size. Hit testing walks the children from last to
 * first.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class ComponentContainer extends ChatField {
  /**
   * Positions the children and reports the preferred size. A BorderLayout needs a constraint for
   * each child, so plain add rejects it.
   */
  private Layout layout;
  private Vector components = new Vector();
  /**
   * True while a layout pass is owed. It starts true so the first ensureLayout lays out, and
   * setValid copies its argument here, so setValid(true) means "lay out again".
   */
  private boolean layoutPending = true;
  /**
   * Per-axis opt-in. Scrolling is needed only when the flag is set and the preferred size exceeds
   * the actual size on that axis.
   */
  private boolean scrollableX;
  private boolean scrollableY;

  public ComponentContainer(Layout layout) {
    this.layout = layout;
    // The container itself takes no focus; focus goes to the fields inside it.
    setFocusable(false);
  }

  public ComponentContainer() {
    this(new FlowLayout());
  }

  public void setLayout(Layout layout) {
    this.layout = layout;
  }

  protected final void setValid(boolean valid) {
    super.setValid(valid);
    this.layoutPending = valid;
    Enumeration e = components.elements();
    // Only a request for a new layout is pushed down into nested containers, so a change here
    // makes them re-lay out too.
    if(layoutPending) {
      while (e.hasMoreElements()) {
        ChatField c;
        if((c = (ChatField) e.nextElement()) instanceof ComponentContainer) {
          ((ComponentContainer) c).setValid(valid);
        }
      }
    }

    TitledForm form;
    if((form = getComponentForm()) != null) {
      form.markLayoutChanged();
    }
  }

  /**
   * A horizontally scrolling container adds the scroll-area width to the larger of its current and
   * preferred widths, e.g. width 100, preferred 150 and area 8 give 158. Inside a horizontally
   * scrolling ancestor it takes the larger of the two with no margin. Otherwise a positive current
   * width wins over the preferred one.
   */
  public final int getPreferredWidth() {
    if(needsHorizontalScroll()) {
      int i = LookAndFeel.getScrollAreaWidth();
      return Math.max(getWidth() + i, getPreferredSize().getWidth() + i);
    }

    ComponentContainer ancestor;
    if((ancestor = findScrollableAncestor()) != null && ancestor.needsHorizontalScroll()) {
      return Math.max(getWidth(), getPreferredSize().getWidth());
    }

    int i;
    return (i = getWidth()) > 0 ? i : getPreferredSize().getWidth();
  }

  /**
   * Mirrors getPreferredWidth on the vertical axis, using the scroll-area height and
   * needsVerticalScroll.
   */
  public final int getPreferredHeight() {
    if(needsVerticalScroll()) {
      int i = LookAndFeel.getScrollAreaHeight();
      return Math.max(getHeight() + i, getPreferredSize().getHeight() + i);
    }

    ComponentContainer ancestor;
    if((ancestor = findScrollableAncestor()) != null && ancestor.needsVerticalScroll()) {
      return Math.max(getHeight(), getPreferredSize().getHeight());
    }

    int i;
    return (i = getHeight()) > 0 ? i : getPreferredSize().getHeight();
  }

  /**
   * Nearest ancestor that reports itself scrollable, or null if none up to the root.
   */
  private ComponentContainer findScrollableAncestor() {
    ComponentContainer ancestor = getParent();
    while(ancestor != null) {
      if(ancestor.isScrollable()) {
        return ancestor;
      }
      ancestor = ancestor.getParent();
    }

    return null;
  }

  public void add(ChatField c) {
    // BorderLayout places children by constraint, so such children must come through addItemAt.
    if(layout instanceof BorderLayout) {
      throw new IllegalArgumentException("Cannot add component to BorderLayout Container without constraint parameter");
    }
    insertComponent(components.size(), c);
  }

  public final void addItemAt(Object object, ChatField c) {
    // The constraint is registered with the layout before the child is appended at the end.
    layout.addLayoutComponent(object, c, this);
    insertComponent(components.size(), c);
  }

  private void insertComponent(int index, ChatField c) {
    // A child may have only one parent, and a form can never be nested inside a container.
    if(c.getParent() != null) {
      throw new IllegalArgumentException(new StringBuffer().append("Component is already contained in Container: ").append(c.getParent()).toString());
    } else if(c instanceof TitledForm) {
      throw new IllegalArgumentException("A form cannot be added to a container");
    }

    c.setParent(this);
    components.insertElementAt(c, index);
    setValid(true);
    // A child added to an already initialized container is initialized at once; otherwise it is
    // reached later when addNotify runs on this container.
    if(isInitialized()) {
      c.addNotify();
    }

    TitledForm form;
    if((form = getComponentForm()) != null) {
      form.markLayoutChanged();
    }
  }

  /**
   * Initializes this container only once but always cascades to every child.
   */
  final void addNotify() {
    if(!isInitialized()) {
      super.addNotify();
    }

    Enumeration e = components.elements();
    while(e.hasMoreElements()) {
      ((ChatField) e.nextElement()).addNotify();
    }
  }

  public void remove(ChatField c) {
    // The form is looked up first, while the child is still attached.
    TitledForm form = c.getComponentForm();
    layout.removeLayoutComponent(c);
    c.removeNotify();
    components.removeElement(c);
    c.setParent(null);
    c.setValid(true);

    if(form != null) {
      // Focus is cleared if the removed child held it directly or through any descendant, so the
      // form does not keep focus on a detached field.
      if(form.getFocusedItem() == c || c instanceof ComponentContainer && ((ComponentContainer) c).containsRecursively(form.getFocusedItem())) {
        form.setFocusedItem(null);
      }

      form.markLayoutChanged();
      if(c.isAnimated()) {
        form.deregisterAnimated(c);
      }
    }

    setValid(true);
  }

  final void removeNotify() {
    super.removeNotify();
    int size = components.size();

    for(int i = 0; i < size; ++i) {
      ((ChatField) components.elementAt(i)).removeNotify();
    }

  }

  public void removeAll() {
    TitledForm form;
    ChatField focused;
    // Focus is cleared once up front when it lies anywhere inside this container.
    if((form = getComponentForm()) != null && (focused = form.getFocusedItem()) != null && containsRecursively(focused)) {
      form.setFocusedItem(null);
    }

    // Iterates over a snapshot because remove shrinks the vector; walking the live vector would
    // skip every other child.
    Object array[] = new Object[components.size()];
    components.copyInto(array);

    for (int i = 0; i < array.length; i++) {
      remove((ChatField) array[i]);
    }
  }

  /**
   * Marks a layout as owed, then lays out and repaints through the form when one exists, or else
   * this container alone.
   */
  public final void revalidate() {
    setValid(true);
    TitledForm form;
    if((form = getComponentForm()) != null) {
      form.ensureLayout();
      form.repaint();
    } else {
      ensureLayout();
      repaint();
    }
  }

  public void paint(Graphics2 g) {
    ensureLayout();
    // Children paint relative to this container's origin; the shift is undone afterwards so
    // siblings are unaffected.
    g.translate(getX(), getY());
    Enumeration e = components.elements();
    while(e.hasMoreElements()) {
      ((ChatField) e.nextElement()).paintComponent(g);
    }
    g.translate(-getX(), -getY());
  }

  public final void ensureLayout() {
    if(layoutPending) {
      // Runs the layout at most once per invalidation.
      layoutPending = false;
      layoutRecursively();
    }

  }

  final void layoutRecursively() {
    // This level is laid out first, so nested containers have their bounds before they arrange
    // their own children.
    layout.layoutContainer(this);
    int size = components.size();
    for(int i = 0; i < size; ++i) {
      ChatField child;
      if((child = getComponent(i)) instanceof ComponentContainer) {
        ((ComponentContainer) child).layoutRecursively();
      }
    }

  }

  public final int getComponentCount() {
    return components.size();
  }

  public final ChatField getComponent(int i) {
    return (ChatField) components.elementAt(i);
  }

  /**
   * Depth-first search by equals that stops at the first match.
   */
  private boolean containsRecursively(ChatField candidate) {
    boolean result = false;
    int size = components.size();

    for(int i = 0; i < size; ++i) {
      ChatField child;
      if((child = getComponent(i)).equals(candidate)) {
        result = true;
        break;
      }

      if(child instanceof ComponentContainer && (result = ((ComponentContainer) child).containsRecursively(candidate))) {
        break;
      }
    }

    return result;
  }

  // Scrolls so that the component becomes visible; the form's first item scrolls all the way to the top.
  protected void scrollComponentToVisible(ChatField component) {
    if(isScrollable() && component != null) {
      TitledForm form;
      if(component.getParent() != null && (form = getComponentForm()) != null && form.indexOfItem(component) == 0) {
        scrollRectToVisible(new Rectangle(0, 0, component.getX() + component.getWidth(), component.getY() + component.getHeight()), component);
      } else {
        scrollRectToVisible(component.getBounds(), component);
      }
    }

  }

  public final ChatField getDeepestComponentAt(int x, int y) {
    int size = components.size();
    // Searches from the last child to the first, so a later child that overlaps an earlier one
    // wins. It descends into containers, so the result is null if a child container contains the
    // point but none of its children do.
    for(int i = size - 1; i >= 0; --i) {
      ChatField drawable;
      if((drawable = getComponent(i)).contains(x, y)) {
        if(drawable instanceof ComponentContainer) {
          return ((ComponentContainer) drawable).getDeepestComponentAt(x, y);
        }

        return drawable;
      }
    }

    return null;
  }

  public void dispatchMouseMove(int x, int y) {
    // Moves are not forwarded to children while a drag is in progress.
    if(!isDragging()) {
      ChatField c;
      if((c = getDeepestComponentAt(x, y)) != null) {
        c.dispatchMouseMove(x, y);
      }
    }
  }

  public void dispatchMouseClick(int x, int y) {
    // During a drag the click goes to this container's own handler instead of the child under the
    // pointer.
    if(isDragging()) {
      super.dispatchMouseClick(x, y);
    } else {
      ChatField c;
      if((c = getDeepestComponentAt(x, y)) != null) {
        c.dispatchMouseClick(x, y);
      }
    }
  }

  protected Size getLayoutInfo() {
    return layout.preferredLayoutSize(this);
  }

  protected String describe() {
    // Keeps only the simple class name, the part after the last dot.
    String s = layout.getClass().getName();
    return new StringBuffer().append(super.describe()).append(", layout = ").append(s.substring(s.lastIndexOf('.') + 1)).append(", scrollableX = ").append(scrollableX).append(", scrollableY = ").append(scrollableY).append(", components = ").append(getComponentNames()).toString();
  }

  private String getComponentNames() {
    // Builds text such as "[Label, Button]"; with no children, "[" stays as it is and becomes
    // "[]".
    String names = "[";
    for(Enumeration en = components.elements(); en.hasMoreElements(); ) {
      String name = en.nextElement().getClass().getName();
      names = new StringBuffer().append(names).append(name.substring(name.lastIndexOf('.') + 1)).append(", ").toString();
    }
    // strip the trailing ", " only when at least one name was appended
    return new StringBuffer().append(names.length() > 2 ? names.substring(0, names.length() - 2) : names).append("]").toString();
  }

  public final boolean needsHorizontalScroll() {
    return scrollableX && getPreferredSize().getWidth() > getWidth();
  }

  public final boolean needsVerticalScroll() {
    return scrollableY && getPreferredSize().getHeight() > getHeight();
  }

  public void setScrollableX(boolean scrollableX) {
    this.scrollableX = scrollableX;
  }

  public void setScrollableY(boolean scrollableY) {
    this.scrollableY = scrollableY;
  }

  public void setScrollable(boolean v) {
    setScrollableX(v);
    setScrollableY(v);
  }

  public final void setEnabled(boolean enable) {
    // Cascades only on a real change, setting every child to the same state, which overrides a
    // child that was disabled on its own.
    if(isEnabled() != enable) {
      super.setEnabled(enable);
      int size = components.size();
      for(int i = 0; i < size; ++i) {
        getComponent(i).setEnabled(enable);
      }

    }
  }

  protected String getTypeName() {
    return "Container";
  }
}
