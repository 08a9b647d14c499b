package ru.yandex.mt.camera;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import ru.yandex.mt.translate.camera.CameraSize;

public class SizeChooserTest {
    private static List<CameraSize> sizes(int... wh) {
        List<CameraSize> list = new ArrayList<>();
        for (int i = 0; i < wh.length; i += 2) {
            list.add(new CameraSize(wh[i], wh[i + 1]));
        }
        return list;
    }

    @Test
    public void pictureSizeIsSmallestAcceptedOfTheRatioElseLargestOfIt() {
        CameraSize desired = new CameraSize(4000, 3000);
        assertEquals(new CameraSize(1280, 960), SizeChooser.findPictureSize(desired,
                sizes(2048, 1536, 1920, 1080, 640, 480, 1280, 960), (s, d) -> s.width >= 1000));
        assertEquals(new CameraSize(2048, 1536), SizeChooser.findPictureSize(desired,
                sizes(2048, 1536, 1920, 1080, 640, 480, 1280, 960), (s, d) -> false));
    }

    @Test
    public void previewSizeIsLeastOversizedCoverOfTheViewTurnedByRotation() {
        List<CameraSize> pictures = sizes(4000, 3000);
        List<CameraSize> previews = sizes(640, 480, 1280, 960, 1600, 1200);
        assertEquals(new CameraSize(1280, 960), SizeChooser.findPreviewSize(previews, pictures, 900, 1200, 90));
        assertEquals(new CameraSize(1600, 1200), SizeChooser.findPreviewSize(previews, pictures, 900, 1200, 0));
    }

    @Test
    public void previewSizeFallsBackToLargestOfAPictureRatio() {
        List<CameraSize> previews = sizes(640, 480, 1600, 1200, 3840, 2160);
        assertEquals(new CameraSize(1600, 1200),
                SizeChooser.findPreviewSize(previews, Arrays.asList(new CameraSize(4000, 3000)), 4000, 3000, 0));
    }
}
