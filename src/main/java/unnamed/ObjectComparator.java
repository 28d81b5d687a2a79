package unnamed;

/** Orders two objects for ShellSorter: negative, zero or positive. */
public interface ObjectComparator {
	int compare(Object first, Object second);
}
