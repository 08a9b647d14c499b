package ru.yandex.video.player.impl.trackselection;

import static org.junit.Assert.assertEquals;


import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.yandex.video.data.Size;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class AnyTrackSelectionCappingProviderTest {

    private static Format video(int width, int height, int bitrate) {
        return new Format.Builder().setSampleMimeType("video/avc")
                .setWidth(width).setHeight(height).setAverageBitrate(bitrate).build();
    }

    // The player wraps an adaptive selection that is no CappingProvider itself, as
    // DiskCacheTrimSchedulerImpl does for the renderer's selection.
    private static Size cappingOf(Format... formats) {
        AdaptiveTrackSelection selection = new AdaptiveTrackSelection(new TrackGroup(formats),
                new int[] {0, 1, 2}, new DefaultBandwidthMeter.Builder(RuntimeEnvironment.getApplication()).build());
        return new AnyTrackSelectionCappingProvider(selection).getCapping();
    }

    @Test
    public void theCappingIsTheTallestFormatOfTheSelection() {
        assertEquals(new Size(1920, 1080), cappingOf(video(854, 480, 3_000_000), video(1920, 1080, 500_000), video(1280, 720, 900_000)));
        // On equal heights the first format of the selection (the higher bitrate) is kept.
        assertEquals(new Size(1280, 720), cappingOf(video(640, 360, 100_000), video(960, 720, 1_000_000), video(1280, 720, 2_000_000)));
    }
}
