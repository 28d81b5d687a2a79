/*
 * Creates chat field views for list items, or a default view.
 */
package unnamed;

public interface ViewFactory {
	ChatField createView(ItemList2 list, Object item, int index, boolean selected);

	ChatField createDefaultView();
}
