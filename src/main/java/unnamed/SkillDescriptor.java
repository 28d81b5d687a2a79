package unnamed;

/**
 * A player skill of a battle page ("skill|[n]label..."); its command is "s"+index+" "+target.
 */
public final class SkillDescriptor extends LabeledItem {
    protected final String getPrefix() {
        return "s";
    }
}
