/*
 * Looks up one part of an image-captioning container view provider on demand, chosen by an index
 * fixed at construction. Each call to invoke either finds a view by resource id or reads the sheet
 * behaviour from the sheet container's layout params. No lookup happens until invoke is called.
 */
package com.yandex.browser.imagecaptioning.ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetBehavior;

import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.view.BoundedLinearLayout;

public final /* synthetic */ class ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0
        implements Function0 {

    public final /* synthetic */ int index;
    public final /* synthetic */ ImageCaptioningBottomSheetContainerViewProvider provider;

    /**
     * The index alone decides which branch invoke takes. The same provider can back several
     * instances with different indexes.
     */
    public /* synthetic */ ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(ImageCaptioningBottomSheetContainerViewProvider imageCaptioningBottomSheetContainerViewProvider, int i) {
        this.index = i;
        this.provider = imageCaptioningBottomSheetContainerViewProvider;
    }

    @Override
    public final Object invoke() {
        final ImageCaptioningBottomSheetContainerViewProvider this_run = provider;

        switch (index) {
            case 0:
                // findViewById returns null when the id is absent, and a cast of null succeeds. A
                // missing view therefore yields null rather than an exception.
                return (LinearLayout) this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_container);
            case 1:
                return (BoundedLinearLayout) this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_sheet_container);
            case 2:
                // Cases 2, 3 and 6 return the view without a cast, so callers get a plain View.
                return this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_sheet_container_shadow);
            case 3:
                return this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_sheet_top_space);
            case 4:
                return (FrameLayout) this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_content_container);
            case 5:
                return (CoordinatorLayout) this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_sheet_coordinator);
            case 6:
                return this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_omnibox_overlay);
            case 7:
                return (ImageView) this_run.findViewById(com.yandex.yazeka.R.id.image_captioning_sheet_pin);
            // Any index outside 0 to 7, for example 8 or -1, lands here.
            default:
                // The cast to CoordinatorLayout.LayoutParams throws ClassCastException unless the
                // sheet container's layout params are that type. getBehavior returns null when no
                // behaviour is attached.
                return (NeurotoolsBottomSheetBehavior) ((CoordinatorLayout.LayoutParams) this_run.getSheetContainer()
                        .getLayoutParams()).getBehavior();
        }
    }

}
