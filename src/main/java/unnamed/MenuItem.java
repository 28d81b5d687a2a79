package unnamed;

/** A command of a form's soft keys or menu. */
public class MenuItem {
    private final String label;

    public MenuItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void onSelect(ClickEvent event) {
    }

    public String toString() {
        return label;
    }
}
