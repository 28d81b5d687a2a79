package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Tabs: a horizontal tab bar (an ItemList2 of the tab labels) on top and the selected tab's view in the content pane.
 * LEFT/RIGHT or FIRE on the tab bar switch tabs; CenterSelectListener puts the chosen view in place.
 */
public final class TileShape extends ComponentContainer implements ViewFactory {
	private final ItemList2 tabs = new ItemList2(new Vector());
	private final ComponentContainer content = new ComponentContainer(new BorderLayout());
	private final Hashtable views = new Hashtable();

	public TileShape() {
		super(new BorderLayout());
		tabs.horizontal = true;
		tabs.renderer = this;
		tabs.addSelectionListener(new CenterSelectListener(this));
		content.getSprite().setTransition(new RenderCallback(this));
		addItemAt("North", tabs);
		addItemAt("Center", content);
	}

	public final void addTab(String title, PixelImage image, ComponentContainer view) {
		KeyLabel tab = new KeyLabel(title);
		tab.setImage(image);
		views.put(tab, view);
		tabs.getEntries().addItem(tab);
		if (tabs.getEntries().size() == 1) {
			tabs.setSelectedIndex(0);
		}
	}

	// The tab bar's cells, drawn by the look-and-feel.
	public final ChatField createView(ItemList2 list, Object item, int index, boolean selected) {
		KeyLabel tab = (KeyLabel) item;
		return ResourceManager.getInstance().getSettings().createField(this, tab.getText(), tab.getImage(), selected,
				list.isFocused(), list.getSprite(), list.getSprite(), 0, 0, new Size(list.getWidth(), list.getHeight()),
				content.getBounds().getSize());
	}

	public final ChatField createDefaultView() {
		return createView(tabs, new KeyLabel(""), 0, false);
	}

	static ComponentContainer getLayout(TileShape tile) {
		return tile.content;
	}

	static Hashtable getViewMap(TileShape tile) {
		return tile.views;
	}

	static ItemList2 getModel(TileShape tile) {
		return tile.tabs;
	}

	protected String getTypeName() {
		return "Tabs";
	}
}
