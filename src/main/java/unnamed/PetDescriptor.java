package unnamed;

/**
 * A deputy (pet) skill of a battle page ("pets|[n]label..."); its command is "p"+index+" "+target.
 */
public final class PetDescriptor extends LabeledItem {
    protected final String getPrefix() {
        return "p";
    }
}
