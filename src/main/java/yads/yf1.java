package yads;

/**
 * Four ints that each caller reads in its own way: a popup's x, y and gravity, a canvas's size and
 * frame size, or swipe bounds (left, right, height, bottom).
 */
public final class yf1 {
    public int a;
    public int b;
    public int c;
    public int d;

    public yf1(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** All four at 0; the caller fills the ones it uses. */
    public yf1(int a) {
        this(a, 0, 0, 0);
    }

    public yf1() {
        this(0, 0, 0, 0);
    }
}
