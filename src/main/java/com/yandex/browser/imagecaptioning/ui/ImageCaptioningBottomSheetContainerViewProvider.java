/*
 * Inflates the image-captioning bottom sheet layout from a view stub in the activity and hands out
 * its parts through typed getters. Each part is held in a lazy value built in the constructor,
 * whose lambda looks the view up by id. Nothing is looked up until a getter is first called, and
 * later calls return the cached view. doCreate must have produced the layout before any getter
 * runs, since the lookups need the inflated views to exist.
 */
package com.yandex.browser.imagecaptioning.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetBehavior;
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContainerViewProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.yandex.searchplugin.view.BoundedLinearLayout;

public final class ImageCaptioningBottomSheetContainerViewProvider extends BaseViewProvider
        implements NeurotoolsContainerViewProvider {

    public final Activity activity;

    /**
     * Each field holds a Kotlin Lazy typed as Object; the getters cast it back before reading its
     * value.
     */
    public final Object container$delegate;
    public final Object sheetContainer$delegate;
    public final Object sheetContainerShadow$delegate;
    public final Object topSpace$delegate;
    public final Object contentContainer$delegate;
    public final Object coordinator$delegate;
    public final Object pin$delegate;
    public final Object omniboxOverlay$delegate;
    public final Object containerBehavior$delegate;

    public ImageCaptioningBottomSheetContainerViewProvider(YandexBrowserMainActivity activity) {
        this.activity = activity;

        // LazyThreadSafetyMode.NONE skips locking, so these getters must be called from one
        // thread, normally the main thread where views are touched anyway.
        this.container$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 0)
        );
        this.sheetContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 1)
        );
        this.sheetContainerShadow$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 2)
        );
        this.topSpace$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 3)
        );
        this.contentContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 4)
        );
        this.coordinator$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 5)
        );
        this.omniboxOverlay$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 6)
        );
        this.pin$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 7)
        );
        // The behavior lazy depends on the sheet container lazy, since its lambda calls
        // getSheetContainer; both cache their first result.
        this.containerBehavior$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ImageCaptioningBottomSheetContainerViewProvider$$ExternalSyntheticLambda0(this, 8)
        );
    }

    /**
     * Swaps the stub for the image_captioning_container layout and returns the new root. A
     * ViewStub inflates only once and removes itself from the hierarchy, so this relies on being
     * called a single time.
     */
    @Override
    public final View doCreate() {
        View view;
        // The layout resource is set on the stub just before inflating, which overrides any layout
        // the stub already names.
        ViewStub stub = (ViewStub) activity.findViewById(R.id.image_captioning_container_stub);
        stub.setLayoutResource(R.layout.image_captioning_container);
        View inflated = stub.inflate();
        // If inflate yields null, the root is looked up in the activity by the container id
        // instead.
        if (inflated == null) {
            view = activity.findViewById(R.id.image_captioning_container);
        } else {
            view = inflated;
        }
        return view;
    }

    @Override
    public final LinearLayout getContainer() {
        return (LinearLayout) ((Lazy) container$delegate).getValue();
    }

    @Override
    public final BoundedLinearLayout getSheetContainer() {
        return (BoundedLinearLayout) ((Lazy) sheetContainer$delegate).getValue();
    }

    @Override
    public final View getSheetContainerShadow() {
        return (View) ((Lazy) sheetContainerShadow$delegate).getValue();
    }

    @Override
    public final View getTopSpace() {
        return (View) ((Lazy) topSpace$delegate).getValue();
    }

    @Override
    public final FrameLayout getContentContainer() {
        return (FrameLayout) ((Lazy) contentContainer$delegate).getValue();
    }

    @Override
    public final CoordinatorLayout getCoordinator() {
        return (CoordinatorLayout) ((Lazy) coordinator$delegate).getValue();
    }

    @Override
    public final View getOmniboxOverlay() {
        return (View) ((Lazy) omniboxOverlay$delegate).getValue();
    }

    @Override
    public final ImageView getPin() {
        return (ImageView) ((Lazy) pin$delegate).getValue();
    }

    /**
     * Returns the behavior attached to the sheet container's CoordinatorLayout params, cached
     * after the first call, so a behavior set on those params later is not seen here.
     */
    @Override
    public final NeurotoolsBottomSheetBehavior getContainerBehavior() {
        return (NeurotoolsBottomSheetBehavior) ((Lazy) containerBehavior$delegate).getValue();
    }

}
