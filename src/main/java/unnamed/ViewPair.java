package unnamed;

/**
 * Holds two views.
 */

public abstract class ViewPair implements Drawable {
    private ChatField second;
    private ChatField first;

    /** Associate two views with this container */
    public final void setViews(ChatField view1, ChatField view2) {
        this.first = view1;
        this.second = view2;
        // The null check is redundant with instanceof. Container views get their layout ensured as
        // soon as they are attached.
        if ((null != view1) && (view1 instanceof ComponentContainer)) {
            ((ComponentContainer) view1).ensureLayout();
        }
        if ((null != view2) && (view2 instanceof ComponentContainer)) {
            ((ComponentContainer) view2).ensureLayout();
        }
    }

    public void onAttach() {
    }

    /**
     * Returns the second view. Returns <code>null</code> if no second view is
     * associated with this <code>ViewPair</code>.
     */
    public final ChatField getSecondView() {
        return second;
    }

    /**
     * return the first view
     *
     * @return View The associated View for this ViewPair
     */
    public final ChatField getFirstView() {
        return first;
    }

    /**
     * Clears both views.
     */
    public void dispose() {
        // Only the references are dropped. The views themselves are not disposed here.
        first = null;
        second = null;
        System.gc();
    }

    public abstract ViewPair nextPair();

    public abstract boolean isVisible();

    public abstract void paint(Graphics2 g);
}
