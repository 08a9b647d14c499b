/*
 * Wraps the camera screen's gallery button view. It takes its starting visible and enabled flags
 * from the view once, at construction, and puts off resource lookups until first use. The lazy
 * delegates use LazyThreadSafetyMode.NONE, which has no synchronization, so they must not be read
 * from more than one thread at a time.
 */
package com.yandex.smartcam.screen.gallery;

import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.yandex.smartcam.view.VisibleStateControlEnablingStrategy;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class GalleryUiCircle {

    public final VisibleStateControlEnablingStrategy controlEnablingStrategy;
    /**
     * Each $delegate field holds a kotlin Lazy typed as Object, so readers must cast it, as
     * getGalleryDefaultDrawable does.
     */
    public final Object previewSize$delegate;
    public final Object galleryDefaultDrawable$delegate;
    public final int requiredImages = 1;
    public final Object requiredImageSize$delegate;
    public boolean visible;
    public boolean isSupported;
    public final ShapeableImageView view;

    //region Lifecycle

    public GalleryUiCircle(final ViewGroup screenView,
                           final VisibleStateControlEnablingStrategy controlVisibility) {
        view = (ShapeableImageView) screenView.findViewById(R.id.smartcamera_gallery_button);
        controlEnablingStrategy = controlVisibility;
        previewSize$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> view.getResources().getDimensionPixelSize(
                    com.yandex.yazeka.R.dimen.smartcamera_screen_v2_gallery_image_size
                ));
        galleryDefaultDrawable$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> ResourcesCompat.getDrawable(view.getResources(), R.drawable.smartcamera_screen_v2_gallery_button_default, null)
        );
        // Later changes to the view don't reach visible and isSupported unless these public fields
        // are assigned again.
        visible = view.getVisibility() == View.VISIBLE;
        isSupported = view.isEnabled();
        // Reading this value also forces previewSize, and the result is square; for example, a
        // dimension of 120 px gives Size(120, 120).
        requiredImageSize$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> new Size (
                        ((Number) ((Lazy) previewSize$delegate).getValue()).intValue(),
                        ((Number) ((Lazy) previewSize$delegate).getValue()).intValue()));
    }

    //endregion

    public final Drawable getGalleryDefaultDrawable() {
        return (Drawable) ((Lazy) galleryDefaultDrawable$delegate).getValue();
    }

}
