/*
 * Drives the omnibar title area of a search-app style address bar. It picks the text to show for
 * the active tab and writes it into a two-slot TitleView, swapping slots with a 300 ms animation
 * when the title changes. displayTitle stores a BarTitle and calls updateBarTitle, which derives
 * the display text and rebuilds the BarTitle for the current tab type and feature parameters. It
 * then makes sure both slots hold PhoneTitleTextView instances, fills them and sets an
 * accessibility description. displayNotification takes over the title area until hideNotification
 * clears mIsNotificationShown and renders the stored title again; colors come from the theme
 * through extractColor and updateTitleViewTextColor.
 */
package com.yandex.browser.omnibar.bars.address.view;

import J.N;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

import com.yandex.alice.quark.impl.InitErrors;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.PhoneProtectTitleTextView;
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.ProtectTitleStateObservable;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.protect.PageInfoHolderFactory;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.screenshots.ScreenshotFlashAnimator$showFlashAnimation$1;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.EarlyTabTypeEvents;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController$8;
import com.yandex.browser.tabs.search2bro.Search2BroYellowskinController;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.theme.strategies.addressbar.DefaultAddressBarStrategy;
import com.yandex.browser.ytp.YtpTabsChangedListener;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Objects;

public final class Search2BroTitleViewController implements TitleViewController {
    public final ExternalTitlebarViewAnimationLimiter mExternalTitlebarViewAnimationLimiter;
    /**
     * Hint color read from the current theme by extractColor and pushed to the title view only by
     * updateTitleViewTextColor.
     */
    public int mHintTextColor;
    /**
     * When true, updateBarTitle shows the BarTitle's text field instead of the derived omnibar
     * text, but only if that text is non-empty.
     */
    public boolean mInYellowSkinMode = false;
    /**
     * Set when the last render used a tab-specific custom title, so that a later render with
     * unchanged text can keep mLastTitle.
     */
    public boolean mIsLastTurboApp = false;
    /**
     * While true, updateBarTitle returns at once, so titles passed to displayTitle are stored but
     * not rendered until hideNotification.
     */
    public boolean mIsNotificationShown;
    /**
     * Title from the previous render, compared with the new one to decide whether to animate;
     * displayNotification sets it to null so the next title counts as changed.
     */
    public String mLastTitle;
    /**
     * Most recently requested title; it stays null until displayTitle is first called, and
     * updateBarTitle then falls back to BarTitle.EMPTY.
     */
    public BarTitle mBarTitle;
    public final Optional mProtectIconProvider;
    public final Lazy mProtectStatusPopupViewController;
    public final EarlyTabTypeEvents mEarlyTabTypeEvents;
    public int mThemeTextColor;
    public int mDisplayedProtectState;
    /**
     * Text field of the last rendered BarTitle, used to tell whether the page text changed since a
     * custom title was shown.
     */
    public String mLastUrl;
    public final MenuTabProvider mMenuTabProvider;
    public final ViewGroup mRootView;
    /**
     * When non-null, this color replaces mThemeTextColor as the title color; the hint color is
     * never overridden.
     */
    public Integer mOverriddenTextColor;
    public final TitleView mTitleView;

    public Search2BroTitleViewController(
            AddressBarViewProvider addressBarViewProvider,
            BrowserMenuTabProvider menuTabProvider,
            SwitchThemeController themeController,
            Search2BroYellowskinController yellowskinController,
            PageInfoHolderFactory viewsProvider,
            EarlyTabTypeEvents earlyTabTypeEvents,
            Optional protectIconProviderOptional,
            Optional protectTitleStateProviderOptional,
            Lazy protectStatusPopupViewController,
            ExternalTitlebarViewAnimationLimiter externalTitlebarViewAnimationLimiter,
            Optional omniboxScrollingControllerOptional) {
        this.mRootView = addressBarViewProvider.getRoot();
        this.mTitleView = addressBarViewProvider.getTitleView();
        this.mEarlyTabTypeEvents = earlyTabTypeEvents;
        this.mExternalTitlebarViewAnimationLimiter = externalTitlebarViewAnimationLimiter;
        this.mProtectIconProvider = protectIconProviderOptional;
        this.mProtectStatusPopupViewController = protectStatusPopupViewController;
        this.mMenuTabProvider = menuTabProvider;
        this.mTitleView.setViewsProvider(viewsProvider);
        // Both the in and the out animation last 300 ms, so the outgoing and incoming slots move
        // for the same time.
        this.mTitleView.getInAnimation().setDuration(300L);
        this.mTitleView.getOutAnimation().setDuration(300L);

        themeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 8));
        // Reads the colors of the theme current at construction; updateTitleViewTextColor below
        // applies them.
        extractColor(themeController.mCurrentTheme);

        // The protect title observer and the protect icon callback are registered only when this
        // optional holds a value.
        Object provider = protectTitleStateProviderOptional.value;
        if (provider != null) {
            ProtectTitleStateObservable protectTitleStateProvider = (ProtectTitleStateObservable) provider;
            TitleStateObserver observer = new TitleStateObserver(this);
            protectTitleStateProvider.mObservers.addObserver(observer);
            this.mProtectIconProvider.ifPresent(new WebViewLambda5(this, 7));
        }
        // Must run after extractColor, otherwise the title and hint would get uninitialized zero
        // colors.
        updateTitleViewTextColor();
        yellowskinController.addObserverAndNotifyIfApplicable(
                new Search2BroBrowserControlsViewController$8(this, 2));

        // When a scrolling controller is supplied, its tab navigation observer and tab manager
        // listener are registered here, on the controller's own event sources.
        Object omniboxScrollingController = omniboxScrollingControllerOptional.value;
        if (omniboxScrollingController != null) {
            OmniboxScrollingController controller = (OmniboxScrollingController) omniboxScrollingController;
            controller.tabNavigationEvents.addObserver(new OmniboxScrollingController$TabObserver(controller), false);
            YtpTabsChangedListener listener = new YtpTabsChangedListener(controller, 1);
            controller.tabManager.addTabManagerListener(listener);
        }
    }

    /**
     * Replaces the next slot with a freshly inflated text view that shows the notification, then
     * swaps it in. The notification flag is raised and mLastTitle cleared even when no views
     * provider is set, in which case the view is left untouched.
     */
    @Override
    public final void displayNotification(TrayIcon.IconNotificationSpec spec) {
        this.mIsNotificationShown = true;
        this.mLastTitle = null;
        TitleView titleView = this.mTitleView;
        if (titleView.mTitleViewsProvider != null) {
            // Remove old view
            titleView.removeView(titleView.getNextView());

            // Inflate and setup new view
            PageInfoHolderFactory provider = (PageInfoHolderFactory) titleView.mTitleViewsProvider;
            TextView newView = (TextView) provider.mInflater.inflate(
                R.layout.bro_omnibar_address_title_text_search_app,
                titleView,
                false
            );
            // Padding is applied once on the bare view and again after text, color and protect
            // icon are set.
            titleView.mTitlePaddingDelegate.updateTitleViewPadding(newView);
            titleView.addView(newView);

            // Set notification content
            View nextView = titleView.getNextView();
            TextView textView = (TextView) nextView;

            textView.setText(spec.text);

            Integer colorOverride = titleView.mProtectTitleColor;
            // A protect title color held by the title view takes precedence over the
            // notification's own color.
            int textColor = colorOverride != null ? colorOverride : spec.notificationColor;
            textView.setTextColor(textColor);

            if (textView instanceof PhoneProtectTitleTextView) {
                ((PhoneProtectTitleTextView) textView).setProtectIcon(titleView.mProtectDrawable);
            }
            titleView.mTitlePaddingDelegate.updateTitleViewPadding(textView);

            // Set click listener
            View.OnClickListener clickListener = spec.onClickListener;
            // Without its own listener the notification view falls back to the title view's
            // default click handler.
            if (clickListener == null) {
                textView.setOnClickListener(titleView.mDefaultClickListener);
            } else {
                textView.setOnClickListener(clickListener);
            }

            // Set content description
            titleView.setContentDescription(spec.text);

            int[] gradientColors = spec.gradientTextColors;
            // The gradient decorator is attached only when colors are given and the inflated view
            // supports render decorators.
            if (gradientColors != null && textView instanceof RenderDecoratorTextView) {
                RenderDecoratorTextView decoratorView = (RenderDecoratorTextView) textView;
                GradientNotificationRenderDecorator decorator = new GradientNotificationRenderDecorator(gradientColors);
                decoratorView.setRenderDecorator(decorator);
            }

            // Toggle views
            View inView = titleView.getNextView();
            titleView.showNext();

            Animation anim = inView.getAnimation();
            if (anim != null) {
                Animation.AnimationListener listener = new ScreenshotFlashAnimator$showFlashAnimation$1(inView, 1);
                anim.setAnimationListener(listener);
            }
        }
    }

    /**
     * A title equal to the stored one is ignored, so repeated identical calls cause no render or
     * animation. barTitle must be non-null because equals is called on it.
     */
    @Override
    public final void displayTitle(BarTitle barTitle, boolean isAnimated) {
        BarTitle safeTitle = barTitle;
        if (safeTitle.equals(this.mBarTitle)) {
            return;
        }
        this.mBarTitle = safeTitle;
        updateBarTitle(isAnimated);
    }

    /**
     * Both colors are resolved from the theme strategy's address bar strategy against the title
     * view's resources. They take effect only when updateTitleViewTextColor runs.
     */
    public final void extractColor(ColorTheme theme) {
        DefaultAddressBarStrategy addressBarStrategy = theme.mStrategy.getAddressBarStrategy();
        TitleView view = this.mTitleView;
        this.mThemeTextColor = addressBarStrategy.getTitleColor(view.getResources());
        this.mHintTextColor = theme.mStrategy.getAddressBarStrategy().getHintColor(view.getResources());
    }

    /**
     * Renders the stored title with animation. Because displayNotification cleared mLastTitle, any
     * non-null title counts as changed and slides in.
     */
    @Override
    public final void hideNotification() {
        this.mIsNotificationShown = false;
        updateBarTitle(true);
    }

    public final void updateBarTitle(boolean animate) {
        if (!this.mIsNotificationShown) {
            BarTitle effectiveBarTitle = this.mBarTitle;
            if (effectiveBarTitle == null) {
                effectiveBarTitle = BarTitle.EMPTY;
            }

            String title = effectiveBarTitle.title;
            String text = effectiveBarTitle.text;
            // Yellow skin mode with non-empty text shows that text directly; otherwise the omnibar
            // text is derived from the whole BarTitle.
            boolean hasOmniboxText = this.mInYellowSkinMode && !TextUtils.isEmpty(text);
            String finalTitle = hasOmniboxText
                    ? text
                    : InitErrors.StartError.getOmnibarTextFromBarTitle(effectiveBarTitle);

            // Turbo app tabs give a custom title only when the controller's class id is 0 and its
            // base tab is a TurboAppTabController. Other tabs use the String returned for their
            // web contents, and a null result means no custom title.
            BrowserMenuTabController activeTab = this.mMenuTabProvider.getActiveTab();
            String customTitle = null;
            if (activeTab != null) {
                if (activeTab.isTurboApp()) {
                    if (activeTab.$r8$classId == 0) {
                        BaseTabController baseTab = (BaseTabController) activeTab.mBaseTabController;
                        if (baseTab instanceof TurboAppTabController) {
                            customTitle = ((TurboAppTabController) baseTab).getTurboAppTitle();
                        }
                    }
                } else {
                    customTitle = (String) N.McdNEDy5(activeTab.getWebContents());
                }
            }

            // Keep the last turbo app title while the page text has not changed
            String displayText;
            // Example: a custom title "Weather" sets mIsLastTurboApp. If the next render has no
            // custom title but its text equals mLastUrl, "Weather" is kept as both title and
            // display text. If the text changes, the flag resets and the raw text is shown.
            if (customTitle != null) {
                this.mIsLastTurboApp = true;
                finalTitle = customTitle;
                displayText = finalTitle;
            } else if (this.mLastUrl == null || this.mLastTitle == null || !this.mIsLastTurboApp
                    || !this.mLastUrl.equals(text)) {
                this.mIsLastTurboApp = false;
                displayText = text;
            } else {
                finalTitle = this.mLastTitle;
                displayText = finalTitle;
            }

            // Recorded after the comparison above, so the next call compares against this render's
            // text.
            this.mLastUrl = text;

            EarlyTabTypeEvents tabTypeEvents = this.mEarlyTabTypeEvents;
            BarTitle finalBarTitle;

            // On a sections tab with hint-on-sections, a non-hint title whose text equals its
            // title, or whose URL is about:blank, is rebuilt with a single space as host and the
            // section flag set. This branch uses the original text, not displayText.
            if (tabTypeEvents.tabType == TabTypeController$TabType.SECTIONS && Features.SECTIONS.getShowHintOnSections()) {
                boolean requiresPlaceholder = !effectiveBarTitle.isHint && (Objects.equals(text, title) || "about:blank".equals(effectiveBarTitle.getUrl()));
                if (requiresPlaceholder) {
                    finalBarTitle = new BarTitle(
                        effectiveBarTitle.url,
                        " ",
                        effectiveBarTitle.text,
                        title,
                        effectiveBarTitle.isTurboApp,
                        effectiveBarTitle.isIncognito,
                        effectiveBarTitle.isCustomTab,
                        effectiveBarTitle.isYandexSearch,
                        effectiveBarTitle.isHint,
                        true
                    );
                } else {
                    finalBarTitle = effectiveBarTitle;
                }
            } else if (tabTypeEvents.tabType == TabTypeController$TabType.SECTIONS && ConfigCore.getParam_gJ3kvFI(Features.SECTIONS, "title_in_omni_on_sections", false)) {
                finalBarTitle = new BarTitle(
                    "",
                    "",
                    displayText,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                );
            } else if (ConfigCore.getParam_gJ3kvFI(Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE, "title_in_omni_on_sections", false)
                    && (ConfigCore.getParam_gJ3kvFI(Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE, "hide_omni_on_sections", false)
                    && (ConfigCore.getParam_ErsxzFM(Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE, "zero_weather_url", "").equals(effectiveBarTitle.getUrl())
                    || UrlUtils.isYandexWeatherFromNtp(effectiveBarTitle.getUrl())))
            ) {
                finalBarTitle = new BarTitle(
                    "",
                    "",
                    displayText,
                    "",
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
                );
            } else {
                // When yellow-skin text is shown, the title is marked as a Yandex search whatever
                // the original flag says. The turbo app flag comes from mIsLastTurboApp, so a kept
                // custom title stays flagged.
                boolean searchIsYandex = true;
                if (!hasOmniboxText) {
                    searchIsYandex = effectiveBarTitle.isYandexSearch;
                }

                finalBarTitle = new BarTitle(
                    effectiveBarTitle.url,
                    effectiveBarTitle.host,
                    displayText,
                    title,
                    this.mIsLastTurboApp,
                    effectiveBarTitle.isIncognito,
                    effectiveBarTitle.isCustomTab,
                    searchIsYandex,
                    effectiveBarTitle.isHint,
                    effectiveBarTitle.isSection
                );
            }

            // Animation needs a caller request, a title that differs from the last one, and
            // permission from the tab list limiter. Example: with mLastTitle "A", finalTitle "B",
            // animate true and the limiter allowing it, the slots swap. Another render of "A"
            // updates in place.
            boolean titleChanged = animate && !Objects.equals(this.mLastTitle, finalTitle);
            boolean allowed = this.mExternalTitlebarViewAnimationLimiter.mIsAnimationAllowedByTabList;
            boolean shouldAnimate = titleChanged && allowed;

            // Updated even when no view is changed, so the next call compares against this title.
            this.mLastTitle = finalTitle;

            // Make sure both slots hold title text views
            TitleView titleView = this.mTitleView;
            // A slot that is empty or not a PhoneTitleTextView, for example one holding a
            // notification view, is replaced by a newly inflated title view. Without a views
            // provider both slots count as null and no view is touched below.
            View currentView = titleView.getCurrentView();
            if (titleView.mTitleViewsProvider == null) {
                currentView = null;
            } else if (currentView == null || !(currentView instanceof PhoneTitleTextView)) {
                titleView.removeView(currentView);
                currentView = ((PageInfoHolderFactory) titleView.mTitleViewsProvider).mInflater
                        .inflate(R.layout.bro_omnibar_address_title_text_search_app, titleView, false);
                titleView.addView(currentView);
            }
            View nextView = titleView.getNextView();
            if (titleView.mTitleViewsProvider == null) {
                nextView = null;
            } else if (nextView == null || !(nextView instanceof PhoneTitleTextView)) {
                titleView.removeView(nextView);
                nextView = ((PageInfoHolderFactory) titleView.mTitleViewsProvider).mInflater
                        .inflate(R.layout.bro_omnibar_address_title_text_search_app, titleView, false);
                titleView.addView(nextView);
            }
            // When animating, the next slot is the one brought in; otherwise the current slot is
            // rewritten in place.
            View inSlot = shouldAnimate ? nextView : currentView;

            if (inSlot != null) {
                // Clears click handling on that slot, which displayNotification may have set on a
                // view of this layout.
                inSlot.setOnClickListener(null);
                inSlot.setClickable(false);
                inSlot.setLongClickable(false);

                // The next slot is always filled, so it is ready for a later swap. The current
                // slot is filled only when not animating, so the outgoing view keeps its old text
                // while it animates out.
                if (nextView != null) {
                    this.mTitleView.prepareTitleText(nextView, finalBarTitle);
                }

                if (!shouldAnimate) {
                    this.mTitleView.prepareTitleText(currentView, finalBarTitle);
                }

                // Content Description logic
                String categoryText = this.mTitleView.getResources().getString(R.string.search2bro_address_title_view_description);
                String descriptionStr;
                String host = finalBarTitle.getHost();
                String barText = finalBarTitle.text;

                // Example: with category C, host "ya.ru" and text "Weather" the description is "C.
                // ya.ru Weather". An empty host, or one equal to the text ignoring case, gives "C.
                // Weather".
                if (TextUtils.isEmpty(host) || finalBarTitle.getHost().equalsIgnoreCase(barText)) {
                    descriptionStr = PendingValue$$ExternalSyntheticOutline0.m(categoryText, ". ", barText);
                } else {
                    StringBuilder sb = PendingValue$$ExternalSyntheticOutline0.m_2(categoryText, ". ");
                    sb.append(finalBarTitle.getHost());
                    sb.append(" ");
                    sb.append(barText);
                    descriptionStr = sb.toString();
                }
                this.mTitleView.setContentDescription(descriptionStr);

                // showNext brings in the next slot, whose 300 ms animation then gets the same
                // listener that displayNotification uses.
                if (shouldAnimate) {
                    this.mTitleView.showNext();
                    Animation anim = inSlot.getAnimation();
                    if (anim != null) {
                        Animation.AnimationListener listener = new ScreenshotFlashAnimator$showFlashAnimation$1(inSlot, 1);
                        anim.setAnimationListener(listener);
                    }
                }
            }

            Config.isBrowser();
            // Layout is requested on the root after every render, even when no slot was changed,
            // so the bar is measured again for the new text.
            this.mRootView.requestLayout();
        }
    }

    /**
     * Title color is the override when set, else the theme color; the hint color always comes from
     * the theme.
     */
    public final void updateTitleViewTextColor() {
        int color;
        if (this.mOverriddenTextColor == null) {
            color = this.mThemeTextColor;
        } else {
            color = this.mOverriddenTextColor;
        }
        this.mTitleView.setTitleColor(color);
        this.mTitleView.setHintColor(this.mHintTextColor);
    }
}
