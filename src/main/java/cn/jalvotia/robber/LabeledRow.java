package cn.jalvotia.robber;

import unnamed.ChatField;
import unnamed.ComponentContainer;
import unnamed.KeyLabel;
import unnamed.Size;

/** Builds one row of a settings tab: a label of a fixed width, then the field (the container's flow layout). */
public final class LabeledRow {
    public static ComponentContainer create(String label, ChatField field, int width) {
        ComponentContainer row = new ComponentContainer();
        KeyLabel key = new KeyLabel(label);
        key.setPreferredSize(new Size(width, key.getPreferredHeight()));
        row.add(key);
        row.add(field);
        return row;
    }
}
