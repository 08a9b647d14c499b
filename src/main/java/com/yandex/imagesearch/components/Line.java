/*
 * A straight line through two integer points, stored as slope a and intercept b, with a flag for
 * vertical lines. intersects checks whether the infinite line through two other points crosses
 * this line within its own span of x, or of y when this line is vertical.
 */
package com.yandex.imagesearch.components;

import android.graphics.Point;

public final class Line {
    public final float a;
    public final float b;
    public final boolean isVertical;
    public final Point p1;
    public final Point p2;

    public Line(Point p1, Point p2) {
        this.p1 = p1;
        this.p2 = p2;

        isVertical = p1.x == p2.x;
        // The float cast avoids integer division. A vertical line stores Float.MAX_VALUE as slope
        // and 0 as intercept, and intersects branches on isVertical instead of using them.
        a = isVertical ? Float.MAX_VALUE : ((float) p2.y - p1.y) / (p2.x - p1.x);
        b = isVertical ? 0 : p1.y - a * p1.x;
    }

    /**
     * Example: this line from (0,0) to (4,4) has a=1, b=0. Points (0,4) and (4,0) give a=-1, b=4,
     * so x=(4-0)/(1+1)=2, which lies in 0..4, and the result is true.
     */
    public final boolean intersects(Point a, Point b) {
        if (isVertical) {
            // Two vertical lines count as not intersecting, even when they overlap.
            if (a.x == b.x) {
                return false;
            }

            final Line ab = new Line(a, b);
            final float x = p1.x;
            final float y = ab.a * x + ab.b;

            return between(p1.y, y, p2.y);
        } else if (a.x == b.x) {
            return between(p1.x, a.x, p2.x);
        } else {
            final Line ab = new Line(a, b);
            // Equal slopes mean the lines are parallel or coincident, and both cases report false.
            if (this.a == ab.a) {
                return false;
            }

            final float x = (ab.b - this.b) / (this.a - ab.a);
            return between(p1.x, x, p2.x);
        }
    }

    /**
     * Inclusive range test that accepts the two bounds in either order.
     */
    public static boolean between(int a, float x, int b) {
        return Math.min(a, b) <= x && x <= Math.max(a, b);
    }

}
