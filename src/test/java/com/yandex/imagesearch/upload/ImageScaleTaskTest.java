/*
 * Runs ImageScaleTask synchronously on a bitmap and a rotation matrix and records what it reports
 * through ScaleTask$Listener. The listener appends either the scaled bitmap or an error to
 * outcomes. Each call expects exactly one entry and removes it, so the next call starts from an
 * empty list. The cases pin the output size: the longer side is cut to maxImageSide with the ratio
 * kept, smaller images keep their size, and the rotation is applied to the result.
 */
package com.yandex.imagesearch.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class ImageScaleTaskTest {

    private final List<Object> outcomes = new ArrayList<>();
    private final ScaleTask$Listener listener = new ScaleTask$Listener() {
        @Override
        public void onScaled(Bitmap image) {
            outcomes.add(image);
        }

        @Override
        public void onScaleError(IOException ex) {
            // A null IOException is stored as the string error, so any error still adds exactly
            // one entry.
            outcomes.add(ex == null ? "error" : ex);
        }
    };

    /** Runs the task the camera uploader schedules for a frame and its rotation, and returns the one outcome. */
    private Object scale(int width, int height, Matrix rotation, int maxImageSide) {
        // Width 0 puts a null bitmap in the pair instead of a real frame.
        Bitmap frame = width == 0 ? null : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // run() is called on this thread, so the listener has already fired when it returns.
        new ImageScaleTask(new Pair<>(frame, rotation), listener, maxImageSide).run();
        assertEquals(1, outcomes.size());
        return outcomes.remove(0);
    }

    @Test
    public void aCameraFrameIsShrunkToTheModeBoundAndTurnedUpright() {
        Matrix quarterTurn = new Matrix();
        quarterTurn.setRotate(90);

        // 4000x3000 with a longer side of 1024 scales by 0.256 to 1024x768, and the quarter turn
        // makes it 768 wide and 1024 high.
        Bitmap upright = (Bitmap) scale(4000, 3000, quarterTurn, 1024);

        assertEquals(768, upright.getWidth());
        assertEquals(1024, upright.getHeight());
    }

    @Test
    public void portraitAndSmallFramesAndAMissingFrame() {
        // At 300x400 with limit 100, the height is the longer side, so the factor 0.25 gives
        // 75x100.
        Bitmap portrait = (Bitmap) scale(300, 400, new Matrix(), 100);
        assertEquals(75, portrait.getWidth());
        assertEquals(100, portrait.getHeight());

        // 80x60 already fits within 100, so its size is kept rather than enlarged.
        Bitmap small = (Bitmap) scale(80, 60, new Matrix(), 100);
        assertEquals(80, small.getWidth());
        assertEquals(60, small.getHeight());

        // A null bitmap in the pair and a null pair both end in onScaleError, each with exactly
        // one outcome.
        assertEquals("error", scale(0, 0, new Matrix(), 100));
        new ImageScaleTask(null, listener, 100).run();
        assertEquals("error", outcomes.remove(0));
        assertTrue(outcomes.isEmpty());
    }
}
