package unnamed;

/** Told the index that a choice now shows. */
public interface IndexListener {
    void onChange(int index);
}
