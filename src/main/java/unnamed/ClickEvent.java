package unnamed;

/** A command fired by a button, a soft key or a menu. */
public class ClickEvent {
    private final Object source;

    public ClickEvent(Object source) {
        this.source = source;
    }

    public ClickEvent(Object source, int keyCode) {
        this(source);
    }

    public Object getSource() {
        return source;
    }

    public MenuItem getCommand() {
        return source instanceof MenuItem ? (MenuItem) source : null;
    }
}
