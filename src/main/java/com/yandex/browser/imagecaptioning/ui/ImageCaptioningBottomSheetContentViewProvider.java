/*
 * Builds the image captioning content of a bottom sheet by inflating a layout into a ViewStub
 * inside the container provider's view, and hands out that layout's child views through typed
 * getters. The constructor only registers one Kotlin Lazy per child view, and each Lazy calls the
 * base class findViewById the first time its getter runs, then caches the result for every later
 * call. Because of that caching, a getter should not be called before doCreate has inflated the
 * content, or it may keep the result of a lookup made too early. Two getters fulfil the
 * NeurotoolsContentViewProvider contract: getBottomWidgets and getContentContainer.
 */
package com.yandex.browser.imagecaptioning.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContentViewProvider;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Each getter returns the cached view for one id in the image_captioning_content layout; the casts
 * used assume that layout declares those ids with those widget classes.
 */
public final class ImageCaptioningBottomSheetContentViewProvider extends BaseViewProvider implements NeurotoolsContentViewProvider {
    /**
     * Provider of the enclosing sheet; doCreate looks up the content ViewStub in its view, so that
     * view must already exist when doCreate runs.
     */
    public final ImageCaptioningBottomSheetContainerViewProvider containerView;

    /**
     * Every delegate field holds a kotlin.Lazy stored as Object, and its getter casts it back to
     * Lazy before calling getValue.
     */
    public final Object buttonsContainer$delegate;
    public final Object buttonsDetailedContainer$delegate;
    public final Object buttonsVocalizeContainer$delegate;
    public final Object buttonSeparator$delegate;
    public final Object closeButton$delegate;
    public final Object contentFlap$delegate;
    public final Object detailedButton$delegate;
    public final Object errorIcon$delegate;
    public final Object errorLabel$delegate;
    public final Object errorText$delegate;
    public final Object errorThrobberIcon$delegate;
    public final Object errorThrobber$delegate;
    public final Object imageCaptioningContentBottomWidgets$delegate;
    public final Object imageCaptioningInfoSubtitleText$delegate;
    public final Object imageCaptioningInfoTitleText$delegate;
    public final Object imageCaptioningScroll$delegate;
    public final Object imageDescriptionText$delegate;
    public final Object retryButton$delegate;
    public final Object scrollingContent$delegate;
    public final Object stopVocalizeButton$delegate;
    public final Object stubDetailedButton$delegate;
    public final Object stubItem1$delegate;
    public final Object stubItem2$delegate;
    public final Object stubItems$delegate;
    public final Object stubVocalizeButton$delegate;
    public final Object throbberIcon$delegate;
    public final Object throbber$delegate;
    public final Object vocalizeButton$delegate;

    /**
     * Runs no view lookups, so it is cheap and works before any view exists; only lambdas are
     * captured here.
     */
    public ImageCaptioningBottomSheetContentViewProvider(ImageCaptioningBottomSheetContainerViewProvider imageCaptioningBottomSheetContainerViewProvider) {
        this.containerView = imageCaptioningBottomSheetContainerViewProvider;

        // LazyThreadSafetyMode.NONE does no synchronization, so first access must come from one
        // thread, normally the UI thread; racing threads could each run the lookup.
        imageDescriptionText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (TextView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_text));
        imageCaptioningInfoTitleText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (TextView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_info_title_text));
        imageCaptioningInfoSubtitleText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (TextView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_info_subtitle_text));
        // The MaterialButton cast runs inside the lambda, so a wrong widget type in the layout
        // fails with ClassCastException on the first getVocalizeButton call, not at construction.
        vocalizeButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (MaterialButton) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_vocalize_button));
        stopVocalizeButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (MaterialButton) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_stop_vocalize_button));
        detailedButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (MaterialButton) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_detailed_button));
        retryButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (MaterialButton) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_retry_button));
        closeButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (MaterialButton) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_close_button));
        // This lookup and the others without a cast keep the plain View that findViewById returns,
        // matching getters declared to return View.
        buttonSeparator$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_button_separator));
        buttonsContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_buttons));
        buttonsDetailedContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_detailed_button_container));
        buttonsVocalizeContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_vocalize_button_container));
        stubItems$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_stub_items));
        stubItem1$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_stub_item1));
        stubItem2$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_stub_item2));
        stubDetailedButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_detailed_button_stub));
        stubVocalizeButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_vocalize_button_stub));
        // The throbber and its icon are separate lookups, so callers can treat the container and
        // the ImageView apart; the error throbber pair below follows the same split.
        throbber$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_throbber));
        throbberIcon$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ImageView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_throbber_icon));
        errorThrobber$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_error_throbber));
        errorThrobberIcon$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ImageView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_error_throbber_icon));
        errorLabel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_error_label));
        errorIcon$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ImageView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_error_icon));
        errorText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (TextView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_error_text));
        contentFlap$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_content_flap));
        scrollingContent$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_scrolling_content));
        // The scroll view is what getContentContainer returns to the neurotools sheet, so its id
        // must point to a NestedScrollView or the cast fails.
        imageCaptioningScroll$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (NestedScrollView) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_scroll));
        imageCaptioningContentBottomWidgets$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (LinearLayout) ImageCaptioningBottomSheetContentViewProvider.this.findViewById(R.id.image_captioning_content_bottom_widgets));
    }

    /**
     * Called by the base provider to produce this provider's root view; the returned view is the
     * inflated content root, not the stub.
     */
    @Override
    public final View doCreate() {
        // The stub is looked up in the container's view, not in this provider's own view, since
        // this provider's view does not exist until the stub is inflated.
        final ViewStub imageCaptioningContentStub = (ViewStub) containerView.getView().findViewById(R.id.image_captioning_content_stub);

        // The layout resource has to be set before inflate(), because inflate() reads it at that
        // moment and replaces whatever layout the stub declared.
        imageCaptioningContentStub.setLayoutResource(R.layout.image_captioning_content);
        // ViewStub.inflate() swaps the stub out of its parent for the inflated layout, so the stub
        // id no longer resolves afterwards and this path can run only once per container view.
        return imageCaptioningContentStub.inflate();
    }

    /**
     * Interface hook that tells the neurotools sheet which LinearLayout hosts its bottom widgets;
     * the first call resolves and caches it.
     */
    @Override
    public final LinearLayout getBottomWidgets() {
        return (LinearLayout) ((Lazy)this.imageCaptioningContentBottomWidgets$delegate).getValue();
    }

    /**
     * Interface hook that hands the neurotools sheet this content's NestedScrollView as its
     * scrollable container.
     */
    @Override
    public final NestedScrollView getContentContainer() {
        return (NestedScrollView) ((Lazy)this.imageCaptioningScroll$delegate).getValue();
    }

    /**
     * Returns the content flap view as a plain View, resolved once and reused.
     */
    public final View getContentFlap() {
        return (View) ((Lazy)this.contentFlap$delegate).getValue();
    }

    /**
     * TextView that shows the image description; later calls return the same instance from the
     * Lazy.
     */
    public final TextView getImageDescriptionText() {
        return (TextView) ((Lazy)this.imageDescriptionText$delegate).getValue();
    }

    /**
     * Same lazy pattern; the button's click handling is set by the caller, not here.
     */
    public final MaterialButton getRetryButton() {
        return (MaterialButton) ((Lazy)this.retryButton$delegate).getValue();
    }

    /**
     * Resolved independently from getVocalizeButton, so fetching one button does not trigger the
     * other's lookup.
     */
    public final MaterialButton getStopVocalizeButton() {
        return (MaterialButton) ((Lazy)this.stopVocalizeButton$delegate).getValue();
    }

    public final MaterialButton getVocalizeButton() {
        return (MaterialButton) ((Lazy)this.vocalizeButton$delegate).getValue();
    }

    /**
     * Plain View for the whole button row, suited to visibility changes rather than
     * button-specific calls.
     */
    public final View getButtonsContainer() {
        return (View) ((Lazy)this.buttonsContainer$delegate).getValue();
    }

    public final View getButtonsDetailedContainer() {
        return (View) ((Lazy)this.buttonsDetailedContainer$delegate).getValue();
    }

    public final View getButtonsVocalizeContainer() {
        return (View) ((Lazy)this.buttonsVocalizeContainer$delegate).getValue();
    }

    /**
     * Separator between buttons, returned as an untyped View.
     */
    public final View getButtonSeparator() {
        return (View) ((Lazy)this.buttonSeparator$delegate).getValue();
    }

    /**
     * Cast to MaterialButton happens in the constructor's lambda; this getter only casts the
     * cached result.
     */
    public final MaterialButton getCloseButton() {
        return (MaterialButton) ((Lazy)this.closeButton$delegate).getValue();
    }

    public final MaterialButton getDetailedButton() {
        return (MaterialButton) ((Lazy)this.detailedButton$delegate).getValue();
    }

    /**
     * Error icon as an ImageView, so callers can change its drawable directly.
     */
    public final ImageView getErrorIcon() {
        return (ImageView) ((Lazy)this.errorIcon$delegate).getValue();
    }

    public final View getErrorLabel() {
        return (View) ((Lazy)this.errorLabel$delegate).getValue();
    }

    /**
     * Error message TextView, distinct from getErrorLabel, which is returned only as a View.
     */
    public final TextView getErrorText() {
        return (TextView) ((Lazy)this.errorText$delegate).getValue();
    }

    /**
     * Untyped container of the error throbber; its ImageView comes from getErrorThrobberIcon.
     */
    public final View getErrorThrobber() {
        return (View) ((Lazy)this.errorThrobber$delegate).getValue();
    }

    public final ImageView getErrorThrobberIcon() {
        return (ImageView) ((Lazy)this.errorThrobberIcon$delegate).getValue();
    }

    /**
     * Subtitle and title below are separate TextViews, each looked up on first use.
     */
    public final TextView getImageCaptioningInfoSubtitleText() {
        return (TextView) ((Lazy)this.imageCaptioningInfoSubtitleText$delegate).getValue();
    }

    public final TextView getImageCaptioningInfoTitleText() {
        return (TextView) ((Lazy)this.imageCaptioningInfoTitleText$delegate).getValue();
    }

    /**
     * Scrolling content view, resolved separately from getContentContainer, which returns the
     * NestedScrollView.
     */
    public final View getScrollingContent() {
        return (View) ((Lazy)this.scrollingContent$delegate).getValue();
    }

    /**
     * The stub getters from here on return plain Views, resolved like the others from their own
     * ids.
     */
    public final View getStubDetailedButton() {
        return (View) ((Lazy)this.stubDetailedButton$delegate).getValue();
    }

    public final View getStubItem1() {
        return (View) ((Lazy)this.stubItem1$delegate).getValue();
    }

    public final View getStubItem2() {
        return (View) ((Lazy)this.stubItem2$delegate).getValue();
    }

    /**
     * Parent view of the stub items, looked up separately from getStubItem1 and getStubItem2.
     */
    public final View getStubItems() {
        return (View) ((Lazy)this.stubItems$delegate).getValue();
    }

    public final View getStubVocalizeButton() {
        return (View) ((Lazy)this.stubVocalizeButton$delegate).getValue();
    }

    /**
     * Throbber container as a View; the same first-call caching applies.
     */
    public final View getThrobber() {
        return (View) ((Lazy)this.throbber$delegate).getValue();
    }

    /**
     * ImageView inside the throbber, cached after its first lookup like every other getter here.
     */
    public final ImageView getThrobberIcon() {
        return (ImageView) ((Lazy)this.throbberIcon$delegate).getValue();
    }
}
