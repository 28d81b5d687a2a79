package unnamed;

/** A {name} tag found in a chat line: its DataList index, and whether it ends the line. */
final class Placeholder {
    int index;
    boolean atEnd;

    Placeholder(int index) {
        this.index = index;
    }
}
