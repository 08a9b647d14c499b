/*
 * Holds a single public static array of three int constants.
 */
package melvirix.render;

public abstract class R$styleable {

    public static final int[] RoundedCornersFrameLayout = new int[]{2130969179, 2130970726, 2130970728};
}
