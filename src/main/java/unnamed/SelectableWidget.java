/*
 * Pairs a ChatField with a TitledForm and tracks whether it is selected. setSelected acts only on
 * a real change: it attaches the widget and shows the selector when selected, and detaches the
 * widget and hides the selector when not. The constructor attaches the widget at once, even though
 * selected starts false.
 */
package unnamed;

final class SelectableWidget {
    private boolean selected = false;
    private TitledForm owner;
    private ChatField widget;

    public SelectableWidget(TitledForm owner, ChatField widget) {
        this.owner  = owner;
        this.widget = widget;

        widget.setForm(owner);
  }

    public final void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;

            if (selected) {
                widget.setForm(owner);

                owner.showSelector(this);
            } else {
                widget.setParent((ComponentContainer) null);

                owner.hideSelector();
            }
        }
    }

    public final ChatField getWidget() {
        return widget;
    }
}
