/*
 * Holds DECELERATION_RATE, ln 0.78 divided by ln 0.9, about 2.358.
 */
package just.adapter.snapping;

public abstract class SnappingUtilsKt {
    public static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
}
