/*
 * Base for nodes that are measured and then drawn. measure runs the subclass's onMeasure and then
 * checks that a size was stored through setMeasuredDimensions, reporting the class name when it
 * was not. onDraw later uses measuredWidth and measuredHeight.
 */
package melvirix.render.token;

import android.content.Context;

import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;

import melvirix.render.BonePaint;
import melvirix.render.Measures;

public abstract class Skeleton {
    public int measuredWidth;
    public int measuredHeight;

    public boolean waitForMeasures;

    public final void measure(Context context, Measures measures) {
        // Only setMeasuredDimensions clears this flag, so the check after onMeasure catches a
        // subclass that never reported its size.
        waitForMeasures = true;

        onMeasure$renderer_release(context, measures);

        if (waitForMeasures) {
            SwipeRefreshHandler$$ExternalSyntheticLambda2.m(getClass().getCanonicalName(), "Missing 'setMeasuredDimens' call by ");
        }
    }

    public final void setMeasuredDimensions(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;

        waitForMeasures = false;
    }

    public abstract void onMeasure$renderer_release(Context context, Measures measures);

    public abstract void onDraw(Context context, int x, int y, int z, BonePaint loggerConfiguration);
}
