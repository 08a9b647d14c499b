/*
 * Inflates the summarization bottom-sheet container into the activity and hands out its child
 * views through lazily resolved lookups. doCreate picks the container layout from the redesign
 * feature flag and inflates it from a view stub. Each getter then finds its view by id on its
 * first call and returns that cached result afterwards. The ids must therefore exist in whichever
 * layout doCreate chose. The sheet behavior lookup also triggers the sheet container lookup,
 * because the behavior is read from that view's layout params.
 */
package com.yandex.browser.summarization.internal.ui.container;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.config.Features;
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetBehavior;
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContainerViewProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.view.BoundedLinearLayout;

public final class SummarizationContainerViewProvider extends BaseViewProvider implements NeurotoolsContainerViewProvider {
    public final Activity activity;
    /**
     * Each delegate field is a kotlin Lazy stored as Object. Its getter casts it back to Lazy and
     * then to the view type.
     */
    public final Object container$delegate;
    public final Object containerBehavior$delegate;
    public final Object contentContainer$delegate;
    public final Object coordinator$delegate;
    public final Object omniboxOverlay$delegate;
    public final Object pin$delegate;
    public final Object sheetContainer$delegate;
    public final Object sheetContainerShadow$delegate;
    public final Object topSpace$delegate;

    public SummarizationContainerViewProvider(YandexBrowserMainActivity activity) {
        this.activity = activity;
        // LazyThreadSafetyMode.NONE does no locking, so each lazy must be first read from a single
        // thread. Two threads racing on a first read may each run the lookup.
        this.container$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (LinearLayout) findViewById(R.id.summarization_container));
        this.coordinator$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (CoordinatorLayout) findViewById(R.id.summarization_sheet_coordinator));
        this.sheetContainerShadow$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.summarization_sheet_container_shadow));
        this.sheetContainer$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (BoundedLinearLayout) findViewById(R.id.summarization_sheet_container));
        this.topSpace$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.summarization_sheet_top_space));
        this.pin$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ImageView) findViewById(R.id.summarization_sheet_pin));
        this.contentContainer$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (FrameLayout) findViewById(R.id.summarization_content_container));
        this.omniboxOverlay$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> findViewById(R.id.summarization_omnibox_overlay));
        // The sheet container must sit directly in a CoordinatorLayout, or the cast of its layout
        // params fails. Its attached behavior must also be a NeurotoolsBottomSheetBehavior, or the
        // second cast fails.
        this.containerBehavior$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (NeurotoolsBottomSheetBehavior) ((CoordinatorLayout.LayoutParams) getSheetContainer().getLayoutParams()).getBehavior());
    }

    @Override
    public final View doCreate() {
        // The stub is found in the activity. Once inflated, a ViewStub is replaced in the
        // hierarchy, so a second doCreate would get null here and fail on setLayoutResource.
        ViewStub viewStub = (ViewStub) this.activity.findViewById(R.id.summarization_container_stub);
        // The layout resource must be set before inflate. The redesign flag selects the alice_ai
        // container, and otherwise the original container is used.
        viewStub.setLayoutResource(Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_container_alice_ai : R.layout.summarization_container);
        View inflate = viewStub.inflate();
        // If inflate yields null, the container is looked up in the activity by its id instead.
        return inflate == null ? this.activity.findViewById(R.id.summarization_container) : inflate;
    }

    @Override
    public final LinearLayout getContainer() {
        return (LinearLayout) ((Lazy) this.container$delegate).getValue();
    }

    @Override
    public final NeurotoolsBottomSheetBehavior getContainerBehavior() {
        // The first call also resolves and caches the sheet container, because this lazy reads its
        // layout params.
        return (NeurotoolsBottomSheetBehavior) ((Lazy) this.containerBehavior$delegate).getValue();
    }

    @Override
    public final FrameLayout getContentContainer() {
        return (FrameLayout) ((Lazy) this.contentContainer$delegate).getValue();
    }

    @Override
    public final CoordinatorLayout getCoordinator() {
        return (CoordinatorLayout) ((Lazy) this.coordinator$delegate).getValue();
    }

    @Override
    public final View getOmniboxOverlay() {
        return (View) ((Lazy) this.omniboxOverlay$delegate).getValue();
    }

    @Override
    public final ImageView getPin() {
        return (ImageView) ((Lazy) this.pin$delegate).getValue();
    }

    @Override
    public final BoundedLinearLayout getSheetContainer() {
        return (BoundedLinearLayout) ((Lazy) this.sheetContainer$delegate).getValue();
    }

    @Override
    public final View getSheetContainerShadow() {
        return (View) ((Lazy) this.sheetContainerShadow$delegate).getValue();
    }

    @Override
    public final View getTopSpace() {
        return (View) ((Lazy) this.topSpace$delegate).getValue();
    }
}
