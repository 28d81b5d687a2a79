package unnamed;

/**
 * The UI resources (a singleton): the look-and-feel that paints and measures the widgets, the
 * styles by name, and the UI strings (no bundle is loaded, so every string is its default).
 */
public final class ResourceManager {
    private static ResourceManager instance;
    private final DefaultLookAndFeel settings = new DefaultLookAndFeel();

    public static synchronized ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /** The look-and-feel. */
    public final DefaultLookAndFeel getSettings() {
        return settings;
    }

    /** A new copy of the style named id (a component type name or a style name). */
    public final Sprite getSprite(String id) {
        Sprite s = new Sprite();
        if ("Form".equals(id)) {
            return s;
        } else if ("Title".equals(id) || "Menu".equals(id) || "DialogTitle".equals(id)) {
            s.setColors(0xffffff, 0x1f3f7f, 0xffffff, 0x1f3f7f);
            s.setPadding(2, 2, 2, 2);
        } else if ("SoftButton".equals(id)) {
            s.setColors(0xffffff, 0x303030, 0xffffff, 0x303030);
        } else if ("Button".equals(id) || "TextArea".equals(id) || "TextField".equals(id) || "ComboBox".equals(id)
                || "CheckBox".equals(id) || "RadioButton".equals(id) || "Tab".equals(id)) {
            s.setColors(0xffffff, 0x202020, 0xffffff, 0x3366cc);
            s.setMargin(1, 1, 1, 1);
            s.setPadding(2, 2, 2, 2);
        } else if ("List".equals(id) || "CommandList".equals(id)) {
            // the selected cell shows the focus, not the whole list
            s.setColors(0xffffff, 0x202020, 0xffffff, 0x202020);
            s.setAlpha("List".equals(id) ? 0 : 0xff, false);
        } else if ("Scroll".equals(id)) {
            s.setColors(0x606060, 0x202020, 0x606060, 0x202020);
            s.setMargin(0, 0, 1, 1);
            s.setPadding(0, 0, 1, 1);
        } else if ("ScrollThumb".equals(id)) {
            s.setColors(0xc0c0c0, 0xc0c0c0, 0xc0c0c0, 0xc0c0c0);
        } else {
            // containers, labels, lists and their cells: transparent until focused
            s.setAlpha(0, false);
            s.setColors(0xffffff, 0x000000, 0xffffff, 0x3366cc);
        }
        return s;
    }

    public final String loadString(String key, String defaultValue) {
        return defaultValue;
    }
}
