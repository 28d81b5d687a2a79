package unnamed;

public interface ViewFactory {
	ChatField createView(ItemList2 slider, Object obj, int i, boolean flag);

	ChatField createDefaultView();
}
