/*
 * Drives the neurotools bottom sheet container. The constructor puts the sheet behavior into a
 * hidden, hideable state with zero peek height and hides the sheet whenever the activity enters
 * picture-in-picture. Callers change the layout through updateShowConfiguration, which posts work
 * to the container view and compares the requested ShowConfiguration with one read back from the
 * live views by getCurrentConfiguration. It then either reports that nothing changed or applies
 * the new sizes, instantly through updateSize or with a ValueAnimator. Both paths share
 * setContainerBottomMargin and setShadowAlpha, and the latter also pushes a status bar override so
 * the bar follows the shadow.
 */
package com.yandex.browser.neurotools.bottomsheet.ui.container;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel;
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContainerViewProvider;
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContentViewProvider;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.yazeka.R;

import javax.inject.Provider;

import ru.yandex.mt.ui.MtUiBottomDialog$1;

import yads.UnmatchedBranch;

public final class NeurotoolsBottomSheetController {

    public final Activity activity;
    public final NeurotoolsContainerViewProvider viewProvider;
    public final NeurotoolsContentViewProvider contentViewProvider;
    /**
     * Milliseconds for the animated branch of updateShowConfiguration; updateSize ignores it.
     */
    public final long animationDuration;
    public final DarkTheme darkTheme;
    public final StatusBarManager statusBarManager;
    public final NavigationBarManagerImpl navBarManager;
    public final InaccessibilitySource inaccessibilitySource;
    public final StatusBarColorSource statusBarColorSource;
    public final NavigationBarColorSource navigationBarColorSource;
    public final AccessibilityManagerController accessibilityManagerController;
    public final WebSearcher omniboxOverlayController;

    /**
     * Only read here: hide is requested on entering picture-in-picture, and isRestrictedHeight and
     * isHiding gate the shadow in _access$updateShadow.
     */
    public final NeurotoolsStateModel stateModel;

    public final ThemeChangeListener themeChangeObserver = new ThemeChangeListener(this, 19);

    /**
     * May stay null; every notification below is null-checked, so result codes are silently
     * dropped until a listener is set.
     */
    public StateListener stateListener;

    /**
     * Receives results from updateShowConfiguration; onShown and onHidden are never called in this
     * class.
     */
    public interface StateListener {
        void onShown();

        /**
         * resultCode is 1 when a configuration was applied, 2 when the provider gave null, and 3
         * when the sheet was hidden or the request matched the current state; identifier echoes
         * the caller's requestId.
         */
        void onConfigurationChangeFinished(int resultCode, int identifier);

        void onHidden();
    }

    /**
     * How the content container's height is chosen. Fixed carries a pixel height and FitContent
     * lets the behavior size the sheet to its content. updateSize and the animator accept only
     * these two; any other implementation reaches UnmatchedBranch.fail() and the step returns
     * early.
     */
    public interface BottomSheetHeightPolicy {
        /**
         * Value type compared by height alone, so two Fixed(300) instances are equal and an
         * unchanged height counts as no change.
         */
        final class Fixed implements BottomSheetHeightPolicy {
            public final int height;

            public Fixed(int height) {
                this.height = height;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof Fixed)) return false;
                Fixed that = (Fixed) obj;
                return this.height == that.height;
            }

            @Override
            public final int hashCode() {
                return Integer.hashCode(this.height);
            }

            @Override
            public final String toString() {
                return "Fixed(height=" + this.height + ")";
            }
        }

        /**
         * Used as a singleton, but equals matches on type, so any FitContent instance compares
         * equal to INSTANCE.
         */
        final class FitContent implements BottomSheetHeightPolicy {
            public static final FitContent INSTANCE = new FitContent();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                return obj instanceof FitContent;
            }

            @Override
            public final int hashCode() {
                return -440677636;
            }

            @Override
            public final String toString() {
                return "FitContent";
            }
        }
    }

    /**
     * Full target layout of the sheet, compared field by field with getCurrentConfiguration() to
     * skip no-op updates. bottomSheetHeight must be non-null because equals and hashCode
     * dereference it.
     */
    public static final class ShowConfiguration {
        public final BottomSheetHeightPolicy bottomSheetHeight;
        /**
         * Height in pixels given to the omnibox overlay view.
         */
        public final int bottomOverlayHeight;
        /**
         * Bottom margin of the whole container; setContainerBottomMargin subtracts it from
         * bottomWidgetsHeight to get the content padding.
         */
        public final int bottomMargin;
        /**
         * When true, the behavior's touchEventsPassthroughView is set to the top space view; when
         * false, it is cleared.
         */
        public final boolean topSpacePassthroughTouches;
        /**
         * Passed to setContainerBottomMargin as the total bottom space, not applied as a view
         * height.
         */
        public final int bottomWidgetsHeight;

        public ShowConfiguration(BottomSheetHeightPolicy bottomSheetHeight, int bottomOverlayHeight, int bottomMargin, boolean topSpacePassthroughTouches, int bottomWidgetsHeight) {
            this.bottomSheetHeight = bottomSheetHeight;
            this.bottomOverlayHeight = bottomOverlayHeight;
            this.bottomMargin = bottomMargin;
            this.topSpacePassthroughTouches = topSpacePassthroughTouches;
            this.bottomWidgetsHeight = bottomWidgetsHeight;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ShowConfiguration)) return false;
            ShowConfiguration that = (ShowConfiguration) obj;
            return this.bottomSheetHeight.equals(that.bottomSheetHeight) &&
                   this.bottomOverlayHeight == that.bottomOverlayHeight &&
                   this.bottomMargin == that.bottomMargin &&
                   this.topSpacePassthroughTouches == that.topSpacePassthroughTouches &&
                   this.bottomWidgetsHeight == that.bottomWidgetsHeight;
        }

        /**
         * Combines all fields with the usual multiply-by-31 scheme so equal configurations hash
         * alike.
         */
        @Override
        public final int hashCode() {
            int result = this.bottomSheetHeight.hashCode();
            result = result * 31 + Integer.hashCode(this.bottomOverlayHeight);
            result = result * 31 + Integer.hashCode(this.bottomMargin);
            result = result * 31 + Boolean.hashCode(this.topSpacePassthroughTouches);
            return result * 31 + Integer.hashCode(this.bottomWidgetsHeight);
        }

        @Override
        public final String toString() {
            return "ShowConfiguration(bottomSheetHeight=" + this.bottomSheetHeight + ", bottomOverlayHeight=" + this.bottomOverlayHeight + ", bottomMargin=" + this.bottomMargin + ", topSpacePassthroughTouches=" + this.topSpacePassthroughTouches + ", bottomWidgetsHeight=" + this.bottomWidgetsHeight + ")";
        }
    }

    public NeurotoolsBottomSheetController(
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Activity activity,
            NeurotoolsContainerViewProvider neurotoolsContainerViewProvider,
            NeurotoolsContentViewProvider neurotoolsContentViewProvider,
            DarkTheme darkTheme,
            NeurotoolsStateModel neurotoolsStateModel,
            AccessibilityManagerController accessibilityManagerController,
            StatusBarManager statusBarManager,
            NavigationBarManagerImpl navigationBarManagerImpl,
            long animationDuration,
            InaccessibilitySource inaccessibilitySource,
            StatusBarColorSource statusBarColorSource,
            NavigationBarColorSource navigationBarColorSource,
            WebSearcher webSearcher) {
        this.activity = activity;
        this.viewProvider = neurotoolsContainerViewProvider;
        this.contentViewProvider = neurotoolsContentViewProvider;
        this.darkTheme = darkTheme;
        this.stateModel = neurotoolsStateModel;
        this.accessibilityManagerController = accessibilityManagerController;
        this.statusBarManager = statusBarManager;
        this.navBarManager = navigationBarManagerImpl;
        this.animationDuration = animationDuration;
        this.inaccessibilitySource = inaccessibilitySource;
        this.statusBarColorSource = statusBarColorSource;
        this.navigationBarColorSource = navigationBarColorSource;
        this.omniboxOverlayController = webSearcher;


        NeurotoolsContainerViewProvider neurotoolsContainerViewProvider2 = neurotoolsContainerViewProvider;
        // Sets the starting state before any show: the sheet can hide, skips the collapsed state,
        // starts hidden and has no peek height, so it is either fully open or gone.
        NeurotoolsBottomSheetBehavior behavior = neurotoolsContainerViewProvider2.getContainerBehavior();
        behavior.setHideable(true);
        behavior.setSkipCollapsed(true);
        // 5 is BottomSheetBehavior.STATE_HIDDEN
        behavior.setState(5);
        behavior.setPeekHeight(0, false);
        // Calls the behavior's layout pass directly so the sheet is placed for the hidden state
        // right away instead of waiting for the next layout.
        behavior.onLayoutChild(neurotoolsContainerViewProvider2.getCoordinator(), neurotoolsContainerViewProvider2.getSheetContainer(), 0);

        // Width cap from resources; updateSize reapplies it so it follows resource changes such as
        // rotation.
        int maxWidth = activity.getResources().getDimensionPixelSize(R.dimen.neurotools_bottom_sheet_max_width);
        neurotoolsContainerViewProvider2.getSheetContainer().setLinearLayoutMaxWidth(maxWidth);
        neurotoolsContainerViewProvider2.getSheetContainer().requestLayout();

        // isPip remembers the last seen mode, so the sheet is hidden only on the transition into
        // picture-in-picture and not again on later configuration changes while still in it.
        activityCallbackDispatcher.addListener(new ConfigurationChange() {
            public boolean isInPip;

            @Override
            public final void onActivityConfigurationChanged(Configuration configuration) {
                boolean isInPictureInPictureMode = NeurotoolsBottomSheetController.this.activity.isInPictureInPictureMode();
                if (isInPictureInPictureMode != isInPip) {
                    isInPip = isInPictureInPictureMode;
                    if (isInPictureInPictureMode) {
                        NeurotoolsBottomSheetController.this.stateModel.hide(NeurotoolsStateModel.CloseSource.OTHER);
                    }
                }
            }
        });
        this.bottomSheetCallback = new MtUiBottomDialog$1(this, 7);
        this.topSpaceClickListener = new NeurotoolsBottomSheetController$TopSpaceClickListener(this);
    }

    public final MtUiBottomDialog$1 bottomSheetCallback;

    public final View.OnClickListener topSpaceClickListener;

    /**
     * Takes a slide offset and sets the shadow alpha. Negative offsets are clamped to 0, and the
     * offset is scaled by a fixed factor, so a full offset of 1 gives that factor as the alpha.
     * The shadow is forced to 0 when the model reports restricted height, or when it is hiding and
     * the shadow is already at 0, so a closing sheet does not show its shadow again.
     */
    public static final void _access$updateShadow(NeurotoolsBottomSheetController controller, float slideOffset) {
        NeurotoolsStateModel stateModel = controller.stateModel;
        boolean shadowHidden = controller.viewProvider.getSheetContainerShadow().getAlpha() == 0.0f;
        if (!stateModel.isRestrictedHeight() && (!stateModel.isHiding() || !shadowHidden)) {
            controller.setShadowAlpha(Math.max(slideOffset, 0.0f) * 0.5882353f);
            return;
        }
        controller.setShadowAlpha(0.0f);
    }

    /**
     * Reads the layout back from the live views instead of keeping a copy, so it reflects whatever
     * was last applied. The height policy is FitContent when the behavior fits to contents,
     * otherwise Fixed with the content container's current height. The margin falls back to 0 when
     * the layout params are not margin params.
     */
    public final ShowConfiguration getCurrentConfiguration() {
        NeurotoolsContainerViewProvider neurotoolsContainerViewProvider = this.viewProvider;
        BottomSheetHeightPolicy bottomSheetHeightPolicy = neurotoolsContainerViewProvider.getContainerBehavior().isFitToContents() ? BottomSheetHeightPolicy.FitContent.INSTANCE : new BottomSheetHeightPolicy.Fixed(neurotoolsContainerViewProvider.getContentContainer().getHeight());
        int height = neurotoolsContainerViewProvider.getOmniboxOverlay().getHeight();
        ViewGroup.LayoutParams marginLayoutParams = neurotoolsContainerViewProvider.getContainer().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = marginLayoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) marginLayoutParams : null;
        int bottomMargin = marginLayoutParams2 != null ? marginLayoutParams2.bottomMargin : 0;
        boolean passthroughTouches = neurotoolsContainerViewProvider.getContainerBehavior().getTouchEventsPassthroughView() != null;
        return new ShowConfiguration(bottomSheetHeightPolicy, height, bottomMargin, passthroughTouches, contentViewProvider.getBottomWidgets().getHeight());
    }

    /**
     * Sets the container's bottom margin and pads the content container by what is left of
     * totalBottomSpace. With bottomMargin 40 and totalBottomSpace 120 the content gets 80 px of
     * bottom padding. With no margin params the margin is skipped, but both paddings are still
     * set.
     */
    public final void setContainerBottomMargin(int bottomMargin, int totalBottomSpace) {
        View container = this.viewProvider.getContainer();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = bottomMargin;
            container.setLayoutParams(marginLayoutParams);
        }
        NeurotoolsContentViewProvider contentViewProvider = this.contentViewProvider;
        View bottomWidgets = contentViewProvider.getBottomWidgets();
        bottomWidgets.setPadding(bottomWidgets.getPaddingLeft(), bottomWidgets.getPaddingTop(), bottomWidgets.getPaddingRight(), -bottomMargin);
        View contentContainer = contentViewProvider.getContentContainer();
        contentContainer.setPadding(contentContainer.getPaddingLeft(), contentContainer.getPaddingTop(), contentContainer.getPaddingRight(), totalBottomSpace - bottomMargin);
    }

    /**
     * Sets the shadow view's alpha and mirrors it into a status bar override that keeps the
     * current bar color. The flag passed second is true only when alpha is below 0.5 and the
     * current color is not dark; at alpha 0.7, or with a dark bar color, it is false.
     */
    public final void setShadowAlpha(float alpha) {
        this.viewProvider.getSheetContainerShadow().setAlpha(alpha);
        StatusBarManager statusBarManager = this.statusBarManager;
        int color = statusBarManager.getCurrent().color;
        boolean z = alpha < 0.5f && !CommonKt.isDarkColor(color);
        StatusBarColorOverride statusBarColorOverride = new StatusBarColorOverride(color, z, alpha, false, Color.BLACK, null, false);
        statusBarManager.putOverride(0, this.statusBarColorSource, statusBarColorOverride);
    }

    /**
     * Runs the whole check on the container's message queue, so it sees views after pending
     * layout. It returns only whether the post was queued. requestId 1 forces the update even when
     * the requested configuration equals the current one; other ids skip it with result 3.
     */
    public final boolean updateShowConfiguration(Provider showConfiguration, int requestId, boolean animate) {
        return this.viewProvider.getContainer().post(() -> {
            NeurotoolsContainerViewProvider neurotoolsContainerViewProvider = this.viewProvider;
            int state = neurotoolsContainerViewProvider.getContainerBehavior().getState();
            // 5 is BottomSheetBehavior.STATE_HIDDEN
            if (state == 5) {
                StateListener listener = this.stateListener;
                if (listener != null) {
                    listener.onConfigurationChangeFinished(3, requestId);
                }
                return;
            }
            ShowConfiguration configuration = (ShowConfiguration) showConfiguration.get();
            if (configuration == null) {
                StateListener listener = this.stateListener;
                if (listener != null) {
                    listener.onConfigurationChangeFinished(2, requestId);
                }
            } else if (getCurrentConfiguration().equals(configuration) && requestId != 1) {
                StateListener listener = this.stateListener;
                if (listener != null) {
                    listener.onConfigurationChangeFinished(3, requestId);
                }
            } else {
                // The animated path moves the content and overlay heights and fades the shadow
                // over animationDuration. Margin and touch passthrough are applied at once, and
                // the fit-to-contents flag and max width are not touched. The listener hears
                // result 1 right after start, before the animation ends.
                if (animate) {
                    float startShadowAlpha = neurotoolsContainerViewProvider.getSheetContainerShadow().getAlpha();
                    // Runs from 1 to 0, so value is the share still left and 1 - value is progress
                    // toward the target.
                    ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
                    animator.setDuration(this.animationDuration);
                    animator.addUpdateListener(animation -> {
                        float value = (Float) animation.getAnimatedValue();
                        // The current side is read from the live views on every frame rather than
                        // fixed at start. A FitContent side on either end uses the content
                        // container's present height.
                        BottomSheetHeightPolicy currentPolicy = getCurrentConfiguration().bottomSheetHeight;
                        int currentHeight;
                        if (currentPolicy instanceof BottomSheetHeightPolicy.FitContent) {
                            currentHeight = neurotoolsContainerViewProvider.getContentContainer().getHeight();
                        } else {
                            if (!(currentPolicy instanceof BottomSheetHeightPolicy.Fixed)) {
                                UnmatchedBranch.fail();
                                return;
                            }
                            currentHeight = ((BottomSheetHeightPolicy.Fixed) currentPolicy).height;
                        }
                        BottomSheetHeightPolicy targetPolicy = configuration.bottomSheetHeight;
                        int targetHeight;
                        if (targetPolicy instanceof BottomSheetHeightPolicy.FitContent) {
                            targetHeight = neurotoolsContainerViewProvider.getContentContainer().getHeight();
                        } else {
                            if (!(targetPolicy instanceof BottomSheetHeightPolicy.Fixed)) {
                                UnmatchedBranch.fail();
                                return;
                            }
                            targetHeight = ((BottomSheetHeightPolicy.Fixed) targetPolicy).height;
                        }
                        float progress = 1 - value;
                        // Interpolates toward the target. With current 400, target 600 and value
                        // 0.75, progress is 0.25, giving 400 - (400 - 600) * 0.25 = 450.
                        int contentHeight = (int) (currentHeight - (currentHeight - targetHeight) * progress);
                        int currentOverlayHeight = getCurrentConfiguration().bottomOverlayHeight;
                        int overlayHeight = (int) (currentOverlayHeight - progress * (currentOverlayHeight - configuration.bottomOverlayHeight));
                        neurotoolsContainerViewProvider.getContentContainer().setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, contentHeight));
                        neurotoolsContainerViewProvider.getOmniboxOverlay().setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, overlayHeight));
                        // Fades the shadow linearly from its alpha at the start down to 0 as value
                        // reaches 0.
                        setShadowAlpha(startShadowAlpha * value);
                    });
                    animator.start();
                    setContainerBottomMargin(configuration.bottomMargin, configuration.bottomWidgetsHeight);
                    boolean isTop = configuration.topSpacePassthroughTouches;
                    NeurotoolsBottomSheetBehavior behavior = neurotoolsContainerViewProvider.getContainerBehavior();
                    View topSpaceView = neurotoolsContainerViewProvider.getTopSpace();
                    behavior.setTouchEventsPassthroughView(!isTop ? null : topSpaceView);
                } else {
                    updateSize(configuration);
                }
                StateListener listener = this.stateListener;
                if (listener != null) {
                    listener.onConfigurationChangeFinished(1, requestId);
                }
            }
        });
    }

    /**
     * Applies a configuration without animation. It sets the overlay height, switches the behavior
     * between fit-to-contents and a fixed content height, and then applies margin, padding, touch
     * passthrough and the max width. In the FitContent case the content container's layout params
     * keep their previous height.
     */
    public final void updateSize(ShowConfiguration configuration) {

        int height = configuration.bottomOverlayHeight;
        NeurotoolsContainerViewProvider neurotoolsContainerViewProvider = this.viewProvider;
        neurotoolsContainerViewProvider.getOmniboxOverlay().setLayoutParams(new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(-1, height));

        BottomSheetHeightPolicy bottomSheetHeightPolicy = configuration.bottomSheetHeight;
        // Only Fixed writes a height; FitContent leaves sizing to the behavior.
        if (bottomSheetHeightPolicy instanceof BottomSheetHeightPolicy.FitContent) {
            neurotoolsContainerViewProvider.getContainerBehavior().setFitToContents(true);
        } else {
            if (!(bottomSheetHeightPolicy instanceof BottomSheetHeightPolicy.Fixed)) {
                UnmatchedBranch.fail();
                return;
            }
            neurotoolsContainerViewProvider.getContainerBehavior().setFitToContents(false);
            int height2 = ((BottomSheetHeightPolicy.Fixed) bottomSheetHeightPolicy).height;
            neurotoolsContainerViewProvider.getContentContainer().setLayoutParams(new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(-1, height2));
        }
        setContainerBottomMargin(configuration.bottomMargin, configuration.bottomWidgetsHeight);
        boolean isTop = configuration.topSpacePassthroughTouches;
        NeurotoolsBottomSheetBehavior behavior = neurotoolsContainerViewProvider.getContainerBehavior();
        View topSpaceView = neurotoolsContainerViewProvider.getTopSpace();
        behavior.setTouchEventsPassthroughView(!isTop ? null : topSpaceView);
        // Re-reads the width cap and requests layout so the sheet is measured again with it.
        int maxWidth = this.activity.getResources().getDimensionPixelSize(R.dimen.neurotools_bottom_sheet_max_width);
        neurotoolsContainerViewProvider.getSheetContainer().setLinearLayoutMaxWidth(maxWidth);
        neurotoolsContainerViewProvider.getSheetContainer().requestLayout();
    }

    /**
     * Tints the pin and the content background with the secondary background color for the active
     * theme. SRC_IN keeps each drawable's shape and alpha but replaces its color, so calling this
     * again after a theme switch recolors both views in place.
     */
    public final void updateTheme() {
        int colorRes = this.darkTheme.isEnabled() ? R.color.color_background_secondary_dark : R.color.color_background_secondary_light;
        int color = this.activity.getColor(colorRes);
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);

        NeurotoolsContainerViewProvider neurotoolsContainerViewProvider = this.viewProvider;
        neurotoolsContainerViewProvider.getPin().setColorFilter(colorFilter);
        neurotoolsContainerViewProvider.getContentContainer().getBackground().setColorFilter(colorFilter);
    }
}
