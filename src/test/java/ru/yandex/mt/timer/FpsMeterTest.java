package ru.yandex.mt.timer;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class FpsMeterTest {

    @Test
    public void thePreviewFrameRateIsTheAverageOfTheGapsAfterTheFirstFrame() {
        // As the realtime translation camera view keeps one for its preview.
        FpsMeter meter = new FpsMeter();
        assertEquals(0, meter.getAverageFps());

        meter.countFrame();
        assertEquals(0, meter.getAverageFps());
        for (int i = 0; i < 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(i % 2 == 0 ? 30 : 50));
            meter.countFrame();
        }

        assertEquals(10, meter.frameCount);
        assertEquals(25, meter.getAverageFps());
    }
}
