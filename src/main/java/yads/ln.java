package yads;

/**
 * Two flags handed on together. SearchLibDetector gives whether another app with the search
 * library is installed ({@link #a}) and whether that changed since the last check ({@link #b}).
 */
public final class ln {
    public final boolean a;
    public final boolean b;

    public ln(boolean a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
