/*
 * Abstract TitledForm that clears both command fields, reports left alignment and keeps an
 * optional parent form. Constructors without a title use one decoded by TextCodec.
 */
package unnamed;

import cn.jalvotia.robber.TextCodec;

public abstract class AbstractTaskNode extends TitledForm {
    public AbstractTaskNode() { this(null); }
    public AbstractTaskNode(TitledForm parent) { this(TextCodec.decode("cWp0eXcuY24="), parent); }
    public AbstractTaskNode(String title, TitledForm parent) {
        super(title);
        setCommandFields(null, null);
        this.parent = parent;
    }

    protected boolean isLeftAligned() { return true; }

    protected TitledForm parent = null;
}
