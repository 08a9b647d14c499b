/*
 * Controls a results bottom sheet over the camera preview that shows search results, a loading
 * spinner or an error panel. It keeps its own state number (1 closed, 2 half size, 3 full size, 4
 * error) apart from BottomSheetBehavior's state. setState turns that number into behavior states,
 * toolbar, menu and logo visibility, share-button visibility and calls on the registered
 * BottomSheetCallback list. The half-expanded height is the content height plus the bottom inset,
 * divided by the sheet view's height, with 0.33 used when that ratio is out of range. Colors come
 * from themeProvider and are reapplied through an observer on each theme change; destroy()
 * unregisters that observer and the keyboard observer.
 */
package com.yandex.smartcamera.bottomsheet;

import com.yandex.smartcam.KeyboardController$Observer;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.PathInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.view.menu.StandardMenuPopup$1;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.alice.oknyx.animation.SlaveholderPathArtist$$ExternalSyntheticLambda0;
import com.yandex.smartcam.view.ViewInsetsKt;
import com.yandex.payment.sdk.di.modules.XFlagsModuleLambda0;
import com.yandex.payment.sdk.ui.view.HeaderView$$ExternalSyntheticLambda2;
import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.KeyboardController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.DarkThemeStateObserver;
import com.yandex.smartcam.view.AutoScrollableNSV$$ExternalSyntheticLambda0;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer;
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior;
import com.yandex.smartcamera.palette.AndroidPaletteColorsProvider;
import com.yandex.smartcamera.search.SearchCameraModeFacade;
import com.yandex.xplat.xflags.VersionVertex;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;


import ru.yandex.mt.ui.MtUiBottomDialog$1;
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls;

import com.yandex.smartcamera.bottomsheet.sharebutton.ShareButtonController;

/**
 * Registered as a keyboard observer in the constructor, so a keyboard appearing can expand an open
 * sheet.
 */
public abstract class BaseBottomSheetResultsViewHolder implements KeyboardController$Observer {
    public final SmartCameraBottomSheetContainer view;
    public final ExternalCameraControls externalControlsFacade;
    public final ThemeProvider themeProvider;
    public final KeyboardController keyboardController;

    public final ShareButtonController shareButtonController;

    public final ArrayList slideListeners = new ArrayList();
    /**
     * Listeners told about the sheet opening, reaching half or full size, closing, and share
     * presses. They are notified in insertion order and cleared by destroy().
     */
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();

    public final BottomSheetBehavior bsBehavior;

    public final ViewGroup resultsContainer;

    /**
     * Child views are looked up on first access and then cached. Progress and error children are
     * found inside their container views, so reading one first resolves its container.
     */
    public final Lazy progressContainer$delegate;

    public final Lazy errorView$delegate;

    public final Lazy progressView$delegate;

    public final Lazy errorTitleView$delegate;

    public final Lazy errorDescriptionView$delegate;

    public final Lazy errorTextContainer$delegate;

    /**
     * Read once from the height provider in the constructor; later changes in the provider do not
     * reach this final value.
     */
    public final float previewHeight;

    public final DarkThemeStateObserver themeChangeObserver;

    /**
     * Added to the content height whenever a half-expanded ratio is computed.
     */
    public int insetBottom;

    /**
     * 1 means the sheet is not shown, as isVisible, maybeShowShareButton and onKeyboardChanged
     * read it.
     */
    public int state;

    public boolean hasToolbar;

    /**
     * Set to 1 by hide() and reset to 0 by each setState call that changes the state.
     */
    public int pendingState;

    public boolean bottomSheetDragged;

    public VersionVertex heightAnimatorListener;

    public boolean themeAppliedOnInitialize;

    public BaseBottomSheetResultsViewHolder(SmartCameraBottomSheetContainer view, ExternalCameraControls externalControlsFacade, ThemeProvider themeProvider, KeyboardController keyboardController, ShareButtonController eventReporter2, final BottomSheetHeightProvider bottomSheetHeightProvider) {
        this.view = view;
        this.externalControlsFacade = externalControlsFacade;
        this.themeProvider = themeProvider;
        this.keyboardController = keyboardController;

        this.shareButtonController = eventReporter2;

        // The container must carry a BottomSheetBehavior in its layout params, or from() throws.
        this.bsBehavior = BottomSheetBehavior.from(view);

        this.resultsContainer = (ViewGroup)view.findViewById(R.id.results_view_container);

        // thread-safety mode passed to lazy()
        final int lazyMode = 3;

        this.progressContainer$delegate = LazyKt.lazy(lazyMode, new Function0() {
            public final View invoke() {
                return view.findViewById(R.id.progress_container);
            }
        });

        this.errorView$delegate = LazyKt.lazy(lazyMode, new Function0() {
            public final View invoke() {
                return view.findViewById(R.id.error_view_container);
            }
        });

        this.progressView$delegate = LazyKt.lazy(lazyMode, new Function0() {
            public final ProgressBar invoke() {
                return (ProgressBar)getProgressContainer().findViewById(R.id.progress_view);
            }
        });

        this.errorTitleView$delegate = LazyKt.lazy(lazyMode, new Function0() {

            public final TextView invoke() {
                return (TextView) (getErrorView().findViewById(R.id.error_title));
            }

        });

        this.errorDescriptionView$delegate = LazyKt.lazy(lazyMode, new Function0() {
            public final TextView invoke() {
                return (TextView)getErrorView().findViewById(R.id.error_description);
            }
        });

        this.errorTextContainer$delegate = LazyKt.lazy(lazyMode, new Function0() {
            public final ViewGroup invoke() {
                return (ViewGroup)getErrorView().findViewById(R.id.error_text_container);
            }
        });

        this.previewHeight = bottomSheetHeightProvider.getBsHeight();

        // Any theme change reruns the full theme pass, without the feature-enabled check made at
        // construction.
        this.themeChangeObserver = isDarkTheme -> applyThemeInternal();

        // The sheet starts closed with the toolbar allowed.
        this.state = 1;
        this.hasToolbar = true;

        // Not fitting to contents makes the half-expanded state available. Save flags of 0 mean
        // none of the behavior's peek, fit or hideable settings are restored after recreation.
        this.bsBehavior.setFitToContents(false);
        this.bsBehavior.setSaveFlags(0);

        this.bsBehavior.addBottomSheetCallback(new MtUiBottomDialog$1(this, 13));
        // The shared lambda class is typed over Any?; its inset kinds return Unit.
        ViewInsetsKt.doOnApplyWindowInsets(view, (Function4) new XFlagsModuleLambda0(this, 5));

        this.getProgressContainer().getViewTreeObserver().addOnGlobalLayoutListener(new StandardMenuPopup$1(this, 4));

        // With a valid layout the view's height is already known, so the ratio and the initial
        // theme are applied now; otherwise a layout-change listener is registered instead.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            this.updateHalfExpandedRatio();
            view.postInvalidate();

            // Guard so the initial theme pass runs at most once.
            if (!this.themeAppliedOnInitialize) {
                this.themeAppliedOnInitialize = true;
                if (this.themeProvider.getFeatureEnabled()) {
                    this.applyThemeInternal();
                }
            }
        }
        else {
            view.addOnLayoutChangeListener(new BaseBottomSheetResultsViewHolder$LayoutListener(this));
        }

        // Share presses from the controller are forwarded to every callback's onShare.
        this.shareButtonController.shareListener = new Function0() {
            public final Object invoke() {
                for (BottomSheetCallback bottomSheetCallback : callbacks) {
                    bottomSheetCallback.onShare(new AutoScrollableNSV$$ExternalSyntheticLambda0(18));
                }
                return Unit.INSTANCE;
            }
        };

        themeProvider.addThemeChangedObserver(this.themeChangeObserver);
        keyboardController.addObserver((KeyboardController$Observer)this);

        view.attachCentering(this.getErrorView(), this.getProgressView());
    }

    /**
     * Requires themeProvider to be an AndroidPaletteColorsProvider, or the casts throw
     * ClassCastException. With the palette feature off, the title and description use the light
     * primary text resource, and the button uses its own text resource and a light fill tint. With
     * it on, all three take the palette's primary text color and the button background takes
     * fill6.
     */
    public final void applyErrorViewTheme() {
        TextView titleView = (TextView)this.errorTitleView$delegate.getValue();
        AndroidPaletteColorsProvider palette = (AndroidPaletteColorsProvider)this.themeProvider;
        titleView.setTextColor(!palette.getFeatureEnabled() ? ContextCompat.getColor(titleView.getContext(), R.color.smartcamera_text_and_icon_primary_light) : (int)palette.getTextAndIconsPrimary());
        TextView descriptionView = (TextView)this.errorDescriptionView$delegate.getValue();
        AndroidPaletteColorsProvider palette2 = (AndroidPaletteColorsProvider)this.themeProvider;
        descriptionView.setTextColor(!palette2.getFeatureEnabled() ? ContextCompat.getColor(descriptionView.getContext(), R.color.smartcamera_text_and_icon_primary_light) : (int)palette2.getTextAndIconsPrimary());
        TextView button = (TextView)this.getErrorView().findViewById(R.id.error_button);
        AndroidPaletteColorsProvider palette3 = (AndroidPaletteColorsProvider)this.themeProvider;
        button.setTextColor(!palette3.getFeatureEnabled() ? ContextCompat.getColor(button.getContext(), R.color.smartcamera_error_bottomsheet_button_text) : (int)palette3.getTextAndIconsPrimary());

        if (((AndroidPaletteColorsProvider)this.themeProvider).getFeatureEnabled()) {
            button.getBackground().setTint(((AndroidPaletteColorsProvider)this.themeProvider).getFill6());
        }
        else {
            button.getBackground().setTint(ContextCompat.getColor(button.getContext(), R.color.smartcam_fill_6_light));
        }
    }

    /**
     * Error colors are refreshed only while the error panel is visible; showError applies them
     * itself when the panel is shown.
     */
    public void applyThemeInternal() {
        this.view.applyTheme(this.themeProvider);
        this.getProgressView().getIndeterminateDrawable().setTint(this.themeProvider.getTextAndIconsPrimary());
        this.getProgressContainer().setBackgroundColor(this.themeProvider.getBackgroundPrimary());
        if (this.getErrorView().getVisibility() == View.VISIBLE) {
            this.applyErrorViewTheme();
        }
    }


    /**
     * Observers are removed and callbacks cleared before hide(), so any collapse handling it runs
     * reaches no listener.
     */
    public final void destroy() {
        this.themeProvider.removeThemeChangedObserver(this.themeChangeObserver);
        this.keyboardController.removeObserver((KeyboardController$Observer)this);
        this.callbacks.clear();
        this.hide();
    }

    public final View getErrorView() {
        return (View)this.errorView$delegate.getValue();
    }

    public final View getProgressContainer() {
        return (View)this.progressContainer$delegate.getValue();
    }

    public final ProgressBar getProgressView() {
        return (ProgressBar)this.progressView$delegate.getValue();
    }

    /**
     * Collapses with zero peek height, animated, so the sheet goes fully below while its behavior
     * stays collapsed rather than hidden. this.state is not changed here. Collapse handling runs
     * at once only when the state already equals 1, as when called from setState(1).
     */
    public final void hide() {
        this.bsBehavior.setPeekHeight(0, true);
        this.bsBehavior.setState(4);
        this.resultsContainer.setVisibility(View.INVISIBLE);
        this.getProgressContainer().setVisibility(View.GONE);
        this.hideError();
        this.pendingState = 1;
        if (this.state == 1) {
            this.onCollapsed();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the error view taking part in layout, unlike the progress
     * container.
     */
    public void hideError() {
        this.getErrorView().setVisibility(View.INVISIBLE);
    }

    /**
     * Once progress is gone, the share button may now qualify to appear.
     */
    public void hideProgress() {
        this.getProgressContainer().setVisibility(View.GONE);
        this.maybeShowShareButton();
    }

    public final boolean isVisible() {
        return this.state != 1;
    }

    /**
     * Shows the share button only when it is enabled, the sheet is open, and neither the progress
     * nor the error panel is visible. It never hides the button.
     */
    public void maybeShowShareButton() {
        if (this.shareButtonController.isEnabled() &&
                this.getProgressContainer().getVisibility() != View.VISIBLE &&
                this.state != 1 &&
                this.getErrorView().getVisibility() != View.VISIBLE) {
            this.shareButtonController.show();
        }
    }

    public void onBottomSheetFullSize() {
        for (BottomSheetCallback bottomSheetCallback : this.callbacks) {
            bottomSheetCallback.onExpanded();
        }
    }

    public void onBottomSheetMinimalSize() {
        for (BottomSheetCallback bottomSheetCallback: this.callbacks) {
            bottomSheetCallback.onHalfSize();
        }
    }

    /**
     * After onClose is sent, a sheet the behavior left hidden is moved to collapsed with zero peek
     * and no animation. That is the same resting state hide() uses.
     */
    public void onCollapsed() {
        for (BottomSheetCallback bottomSheetCallback: this.callbacks) {
            bottomSheetCallback.onClose();
        }

        if (this.bsBehavior.getState() == 5) {
            bsBehavior.setPeekHeight(0, false);
            bsBehavior.setState(4);
        }

        this.shareButtonController.hide();
    }

    public final void onExpanded() {
        for (BottomSheetCallback bottomSheetCallback: this.callbacks) {
            bottomSheetCallback.onShow();
        }
    }

    /**
     * Only the keyboard appearing matters: an open sheet is fully expanded, and the keyboard
     * closing leaves the sheet as it is.
     */
    @Override
    public final void onKeyboardChanged(boolean visible) {
        if (visible) {
            if (state != 1) {
                bsBehavior.setState(3);
            }
        }
    }

    /**
     * The ratio is (contentHeight + insetBottom) / view height, replaced by 0.33 unless it lies in
     * (0, 1]. Example: 552 + 48 over a 2000 px view gives 0.3 and a target top of 2000 - 600 =
     * 1400.
     */
    public final void setMinimalStateHeight(boolean animate, float contentHeight) {
        final int mainContainerHeight = this.view.getHeight();
        float contentHeightWithPadding = contentHeight + insetBottom;
        float initialBottomSheetTop = contentHeightWithPadding / this.view.getHeight();
        // A zero view height gives Infinity or NaN, and both fail this check and fall back to
        // 0.33.
        boolean bsRatioValid = initialBottomSheetTop <= 1 && initialBottomSheetTop > 0;
        if (bsRatioValid == false) {
            initialBottomSheetTop = 0.33f;
        }
        final float newHalfExpandedRatio = initialBottomSheetTop;

        float bsTopHalfExpanded = mainContainerHeight - mainContainerHeight * initialBottomSheetTop;
        float bsTopCurrent = view.getTop();

        // Animates only when asked to and in half-size state 2. Otherwise the ratio is set
        // directly and the behavior repositions on the requested layout.
        if (animate && state == 2) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(bsTopCurrent, bsTopHalfExpanded);
            valueAnimator.setDuration(200);
            valueAnimator.setInterpolator(new PathInterpolator(0,0,0.58f ,1));
            valueAnimator.addUpdateListener(new SlaveholderPathArtist$$ExternalSyntheticLambda0(this, mainContainerHeight, 3));
            // While the sheet moves, parallax on the preview's AutoscrollBehavior is switched off
            // if heightAnimatorListener is set; its value must be a SearchCameraModeFacade.
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    VersionVertex listener = heightAnimatorListener;
                    if (listener != null) {
                        ((AutoscrollBehavior)((SearchCameraModeFacade)listener.value).previewScrollingController.pending).parallaxEnabled = false;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // At the end the views are recentered for the visible sheet height (container
                    // height minus top). Only then is the new ratio committed, so the behavior's
                    // resting position matches where the animation stopped.
                    int top = view.getTop();
                    updateBottomSheetViewsCentering(mainContainerHeight - top);
                    bsBehavior.setHalfExpandedRatio(newHalfExpandedRatio);
                    view.requestLayout();
                    VersionVertex listener = heightAnimatorListener;
                    if (listener != null) {
                    ((AutoscrollBehavior)((SearchCameraModeFacade)listener.value).previewScrollingController.pending).parallaxEnabled = true;
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            valueAnimator.start();
        }
        else {
            bsBehavior.setHalfExpandedRatio(initialBottomSheetTop);
            view.requestLayout();
        }
    }

    public final void setState(int state) {
        // Repeating the current state does nothing, so no callback fires twice for it.
        if (this.state == state) return;
        this.pendingState = 0;
        int oldState = this.state;
        this.state = state;
        // Read before any behavior change below, so toolbar, menu and logo follow the sheet's
        // position before this transition. All three show unless the sheet is fully expanded, and
        // the toolbar also needs hasToolbar.
        boolean isClosed = this.bsBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED;
        boolean toolbarVisible = this.hasToolbar && isClosed;
        ExternalCameraControls controlsFacade = this.externalControlsFacade;
        controlsFacade.cameraUiFacade.toggleToolbarVisibility(toolbarVisible);
        controlsFacade.toggleMenuVisibility(isClosed);
        controlsFacade.cameraUiFacade.toggleLogoVisibility(isClosed);

        // states are numbered from 1, ordinal() maps them to 0..3
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.state)) {
            // State 1 closes everything: hide() sees state 1 and runs onCollapsed, which sends
            // onClose and hides the share button.
            case 0:
                this.hide();
                return;
            case 1:
                // State 2 asks for half expanded, and falls back to collapsed if the behavior
                // still reports hidden after the request.
                this.bsBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                if (this.bsBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    this.bsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

                // onShow fires only when the sheet opens from closed, not when it moves between
                // open sizes.
                if (oldState == 1) {
                    this.onExpanded();
                }
                this.maybeShowShareButton();
                this.onBottomSheetMinimalSize();
                return;
            case 2:
                // State 3 leaves the behavior's state as it is and only sends notifications.
                if (oldState == 1) {
                    this.onExpanded();
                }
                this.maybeShowShareButton();
                this.onBottomSheetFullSize();
                return;
            case 3:
                // State 4 (error) sends onShow even if the sheet is already open. hideProgress may
                // show the share button because the error view is not visible yet, so the button
                // is hidden again right after.
                this.onExpanded();
                this.resultsContainer.setVisibility(View.GONE);
                this.hideProgress();
                this.shareButtonController.hide();
                // Visibility is posted to the view's message queue, and then accessibility focus
                // moves to the error text so a screen reader announces it.
                this.getErrorView().post(new Runnable() {
                    public void run() {
                        getErrorView().setVisibility(View.VISIBLE);
                        ((ViewGroup)errorTextContainer$delegate.getValue()).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                    }
                });
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * title must be non-null and is shown when non-empty, even if it is only whitespace.
     * description is shown only when non-null and non-blank. The button needs both a listener and
     * a non-blank title. Example: ("Nothing found", " ", "Retry", null) shows only the title.
     */
    public void showError(String title, String description, String actionButtonTitle, Function0 actionButtonListener) {
        TextView titleView = (TextView)this.errorTitleView$delegate.getValue();
        if (title.length() > 0) {
            titleView.setText((CharSequence)title);
            titleView.setVisibility(View.VISIBLE);
        }
        else titleView.setVisibility(View.GONE);

        TextView descriptionView = (TextView)this.errorDescriptionView$delegate.getValue();
        if (description != null && !StringsKt.isBlank((CharSequence)description)) {
            descriptionView.setText((CharSequence)description);
            descriptionView.setVisibility(View.VISIBLE);
        }
        else descriptionView.setVisibility(View.GONE);

        AndroidPaletteColorsProvider palette = (AndroidPaletteColorsProvider)this.themeProvider;
        descriptionView.setTextColor(!palette.getFeatureEnabled() ? ContextCompat.getColor(descriptionView.getContext(), R.color.smartcamera_text_and_icon_primary_light) : (int)palette.getTextAndIconsPrimary());
        TextView errorButton = (TextView)this.getErrorView().findViewById(R.id.error_button);
        if (actionButtonListener == null || actionButtonTitle == null || StringsKt.isBlank((CharSequence)actionButtonTitle)) {
            errorButton.setVisibility(View.GONE);
        }
        else {
            errorButton.setText(actionButtonTitle);
            errorButton.setOnClickListener(new HeaderView$$ExternalSyntheticLambda2(15, actionButtonListener));
            errorButton.setVisibility(View.VISIBLE);
        }
        // Switches to the error state before theming; the panel's visibility itself is posted by
        // setState.
        this.setState(4);
        this.applyErrorViewTheme();
    }

    public final void showProgress() {
        this.resultsContainer.setVisibility(View.VISIBLE);
        this.getProgressContainer().setVisibility(View.VISIBLE);
        this.hideError();
        this.shareButtonController.hide();
        // A full-size sheet stays full size; closed, half-size and error states all move to half
        // size.
        if (this.state != 3) {
            this.setState(2);
        }
        // Accessibility focus goes to the spinner through a posted runnable, and only when both
        // the spinner and its container are visible.
        if (this.getProgressView().getVisibility() == View.VISIBLE && this.getProgressContainer().getVisibility() == View.VISIBLE) {
            this.getProgressView().post(new Runnable() {
                public void run() {
                    getProgressView().performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            });
        }
    }

    public void showResultView() {
        this.resultsContainer.setVisibility(View.VISIBLE);
        this.hideError();
        // Same rule as showProgress: full size is kept, and any other state becomes half size.
        if (this.state != 3) {
            this.setState(2);
        }
    }

    /**
     * bsTop is the visible sheet height, as the animator passes container height minus top. The
     * space below the drag handle is halved, and each view is offset by half its own height,
     * clamped at 0. Example: 600 visible, a handle bottom of 40 and a 100 px spinner give 280 - 50
     * = 230. The error height is halved with integer division, so 201 gives 280 - 100 = 180.
     */
    public final void updateBottomSheetViewsCentering(float bsTop) {
        float centerXDelta = bsTop - this.view.getDragHandleView().getBottom();
        float progressY = Math.max(0, centerXDelta / 2 - this.getProgressView().getHeight() / 2f);
        this.getProgressView().setTranslationY(progressY);
        float errorY = centerXDelta / 2 - this.getErrorView().getHeight() / 2;
        this.getErrorView().setTranslationY(Math.max(0, (int) errorY));
    }

    /**
     * Same ratio rule as setMinimalStateHeight, but applied to previewHeight and never animated;
     * the constructor calls it once the view has been laid out.
     */
    public final void updateHalfExpandedRatio() {
        float contentHeightWithPadding = this.previewHeight + this.insetBottom;
        float bottomSheetHalfExpandedRatio = (float)contentHeightWithPadding / this.view.getHeight();
        if (!(bottomSheetHalfExpandedRatio <= 1) || !(bottomSheetHalfExpandedRatio > 0)) {
            bottomSheetHalfExpandedRatio = 0.33f;
        }
        this.bsBehavior.setHalfExpandedRatio(bottomSheetHalfExpandedRatio);
    }
}
