package yads;

/**
 * Base of small value holders built from one or two ints; as a side of a view in a constraint
 * set, {@code b} is the view's id and the subclass names the side.
 */
public abstract class tq {
    public final int b;
    public final int a;

    public tq(int b) {
        this(b, 0);
    }

    public tq(int b, int a) {
        this.b = b;
        this.a = a;
    }

    /** The ConstraintSet side that this view side stands for. */
    public int getSideId() {
        return ViewSides.sideIdOf(this);
    }
}
