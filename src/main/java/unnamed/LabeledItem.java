/*
 * Abstract task holding an index, a label and a mode. It builds a text from a subclass prefix and
 * the index, optionally followed by the value of the first unfinished unit in a list.
 */
package unnamed;

import java.util.Vector;

import cn.jalvotia.robber.Task;

/**
 * 带前缀、索引、标签和模式的任务基类。
 */
public abstract class LabeledItem implements Task {
    /**
     * The index defaults to -1, so text built before setIndex contains "-1" after the prefix.
     */
    private int index = -1;
    private String label = null;
    private int mode = 1;

    /**
     * 构建文本：前缀 + 索引；模式不为 3 时再附加空格和
     * 第一个未完成单元的值（没有则为 20）。
     */
    public final String buildText(Vector units) {
        String text;
        if (this.mode != 3) {
            int i = 0;
            Unit found;
            while (true) {
                if (i >= units.size()) {
                    found = null;
                    break;
                }
                Unit unit = (Unit) units.elementAt(i);
                if (!unit.isFinished()) {
                    found = unit;
                    break;
                }
                ++i;
            }

            // For example, prefix "x", index 2 and a first unfinished unit of value 5 give "x2 5".
            // If every unit is finished or the list is empty, the result is "x2 20".
            text = new StringBuffer().append(this.getPrefix()).append(this.index).append(" ").append(found == null ? 20 : found.getValue()).toString();
        } else {
            text = this.getPrefix() + this.index;
        }

        return text;
    }

    protected abstract String getPrefix();

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
