package yads;

/**
 * Base of small value holders built from one or two ints; as a side of a view in a constraint
 * set, {@code viewId} is the view's id and the subclass names the side.
 */
public abstract class SqliteOpenHelperCallback {
    public final int viewId;
    public final int kind;

    public SqliteOpenHelperCallback(int viewId) {
        this(viewId, 0);
    }

    public SqliteOpenHelperCallback(int viewId, int kind) {
        this.viewId = viewId;
        this.kind = kind;
    }

    /** The ConstraintSet side that this view side stands for. */
    public int getSideId() {
        return ViewSides.sideIdOf(this);
    }
}
