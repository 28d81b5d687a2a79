package cn.jalvotia.robber;

import java.util.Vector;

/**
 * A battle action (skill or deputy skill) listed on a battle page; LabeledItem implements it.
 */
public interface Task {
    /** The battle command for this action, aimed at the first unit of the vector still standing. */
    String buildText(Vector units);

    String getLabel();
}
