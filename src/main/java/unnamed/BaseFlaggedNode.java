/*
 * Abstract NodeBase whose subclasses all start with flags FLAGS_NONE, which is 0.
 */
package unnamed;

public abstract class BaseFlaggedNode extends NodeBase implements NodeElement {

    public static final int FLAGS_NONE = 0;

    protected BaseFlaggedNode() {
        super(FLAGS_NONE);
    }
}
