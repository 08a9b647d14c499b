package yads;

/**
 * Base of small holders that keep one value, {@link #a}, given at construction with the kind
 * number of the role they play; subclasses add their role's members.
 */
public class n53 {
    public final Object a;

    public n53(Object a, int kind) {
        this.a = a;
    }
}
