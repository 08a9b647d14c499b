/*
 * Single-method interface taking a context, dimensions, position, corners and extra values.
 */
package melvirix.render;

import android.content.Context;

public interface BonePaint {

    public void drawBone(Context context, int width, int height, int x, int y, int corners, Integer dx, String dy, boolean enabled);
}
