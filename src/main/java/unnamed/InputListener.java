package unnamed;

/** Told that the data of a text field or list changed. */
public interface InputListener {
    void onInput(int type, int index);
}
