package unnamed;

/** Something that can be painted and may animate (ChatField, ViewPair). */
public interface Drawable {
    /** Whether it animates (needs repainting by itself). */
    boolean isVisible();

    void paint(Graphics2 g);
}
