/*
 * Picks camera picture and preview sizes by aspect ratio within a 0.01 tolerance. Picture sizes
 * are sorted with SizeComparator case 0 and scanned. Preview sizes are kept only when their ratio
 * matches a 4:3 or 16:9 picture size, then wrapped in PreviewSizeHolder and ranked with case 15.
 * Both methods return null when nothing matches.
 */
package ru.yandex.mt.camera;

import ru.yandex.mt.translate.camera.CameraSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.UnsignedAppKt;

public abstract class SizeChooser {

    public static final List REQUIRED_ASPECT_RATIOS = Arrays.asList(
            4f / 3,
            16f / 9
    );

    /**
     * Returns the smallest matching size that passes the predicate, else the largest matching
     * size, else null; the sort reorders the caller's list in place.
     */
    public static CameraSize findPictureSize(CameraSize desiredSize, List sizes, CameraSizePredicate predicate) {
        CameraSize selectedSize = null;

        final float desiredAspectRatio = (float) desiredSize.width / desiredSize.height;
        Collections.sort(sizes, new SizeChooser$SizeComparator(0));
        for (Object size : sizes) {
            CameraSize nextSize = (CameraSize) size;
            final float aspectRatio = (float) nextSize.width / nextSize.height;

            if (Math.abs(desiredAspectRatio - aspectRatio) < 0.01f) {
                if (predicate.test(nextSize, desiredSize)) {
                    return nextSize;
                }

                // A rejected match is remembered, and since the list ascends, the last one kept is
                // the largest.
                selectedSize = nextSize;
            }
        }

        return selectedSize;
    }

    public static CameraSize findPreviewSize(List sizes, List pictureSizes, int previewWidth, int previewHeight, int rotation) {
        // When the rotation is not landscape, view width and height swap so they line up with the
        // camera's own sizes.
        final boolean isLandscape = UnsignedAppKt.isLandscapeAngle(rotation);
        final float previewScaledWidth = isLandscape ? previewWidth : previewHeight;
        final float previewScaledHeight = isLandscape ? previewHeight : previewWidth;
        final float previewAspectRatio = previewScaledWidth / previewScaledHeight;

        ArrayList pictureAspectRatios = new ArrayList();
        ArrayList largerPreviewSizes = new ArrayList();
        ArrayList smallerPreviewSizes = new ArrayList();
        for (Object size : pictureSizes) {
            CameraSize pictureSize = (CameraSize) size;
            final float pictureAspectRatio = (float) pictureSize.width / pictureSize.height;

            for (Float aspectRatio : (List<Float>) REQUIRED_ASPECT_RATIOS) {
                if (Math.abs(pictureAspectRatio - aspectRatio) < 0.01f) {
                    // The picture's own ratio is stored rather than the constant, and the break
                    // stops one picture size from being added twice.
                    pictureAspectRatios.add(pictureAspectRatio);
                    break;
                }
            }
        }

        Iterator sizeIterator = sizes.iterator();
        while (true) {
            while (sizeIterator.hasNext()) {
                Object rawNextSize = sizeIterator.next();
                CameraSize nextSize = (CameraSize) rawNextSize;
                final float nextAspectRatio = (float) nextSize.width / nextSize.height;
                Iterator aspectRatioIterator = pictureAspectRatios.iterator();

                while (aspectRatioIterator.hasNext()) {
                    Object rawPictureAspectRatio = aspectRatioIterator.next();
                    Float pictureAspectRatio = (Float) rawPictureAspectRatio;

                    if (Math.abs(nextAspectRatio - pictureAspectRatio) < 0.01f) {
                        float previewWidthScale = previewScaledWidth / nextSize.width;
                        float previewHeightScale = previewScaledHeight / nextSize.height;
                        float scaleRatio;

                        // The larger per-axis factor is the scale that makes this size cover the
                        // view: for a 1920x1080 view, 1280x720 gives 1.5 and 3840x2160 gives 0.5.
                        scaleRatio = Math.max(previewWidthScale, previewHeightScale);

                        final float aspectRatioDiff = Math.abs(previewAspectRatio - nextAspectRatio);
                        // A scale at or within 0.01 of 1 means the size already covers the view;
                        // each break files a size only once even if several picture ratios match.
                        if (scaleRatio < 1.f || Math.abs(scaleRatio - 1) < 0.01f) {
                            smallerPreviewSizes.add(new SizeChooser$PreviewSizeHolder(scaleRatio, aspectRatioDiff, nextSize));
                            break;
                        } else {
                            largerPreviewSizes.add(new SizeChooser$PreviewSizeHolder(scaleRatio, aspectRatioDiff, nextSize));
                            break;
                        }
                    }
                }
            }
            // Among covering sizes the largest scale wins, so 1920x1080 at 1.0 beats 3840x2160 at
            // 0.5; otherwise the smallest scale among too-small sizes, the one closest to
            // covering, is taken.
            if (!smallerPreviewSizes.isEmpty()) {
                return ((SizeChooser$PreviewSizeHolder) Collections.max(smallerPreviewSizes, new SizeChooser$SizeComparator(15))).previewSize;
            } else if (!largerPreviewSizes.isEmpty()) {
                return ((SizeChooser$PreviewSizeHolder) Collections.min(largerPreviewSizes, new SizeChooser$SizeComparator(15))).previewSize;
            } else {
                return null;
            }
        }
    }
}
