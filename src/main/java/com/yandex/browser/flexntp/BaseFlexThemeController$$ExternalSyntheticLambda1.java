/*
 * Routes an incognito state change to one of many unrelated components. The constructor stores a
 * target object and an integer selector, and onIncognitoStateChanged switches on the selector,
 * casts the target to the type that branch expects and calls into it. Most branches either trigger
 * a recompute on the target, such as theme, menu, bar colors or counters, or copy the current
 * incognito flag into the target's own state. The selector and the target's type must agree,
 * because a mismatch only surfaces as a ClassCastException when the observer fires.
 */
package com.yandex.browser.flexntp;

import android.view.View;

import androidx.lifecycle.SafeLiveData;

import coil.util._Collections;

import com.yandex.alice.voice.ui.VoiceInputButton;
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoCookieSetter$BrowserLoadingListener;
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoCookieSetter;
import com.yandex.browser.incognito.IncognitoStateHelper$StateObserver;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.menu.chinese.SlidingMenuModeController;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuContentController;
import com.yandex.browser.omnibar.bars.address.theme.IncognitoPaintController;
import com.yandex.browser.omnibar.menu.items.NtpNewTabMenuItemController;
import com.yandex.browser.tabs.navigation.complexnav.SerpWebTabHolder;
import com.yandex.browser.theme.SearchAppNavigationBarDefaultColorController;
import com.yandex.browser.ui.SearchAppStatusBarDefaultColorOverride;
import com.yandex.browser.yazeka.theme.YazekaAppNavigationBarDefaultColorController;
import com.yandex.browser.yazeka.theme.YazekaAppStatusBarDefaultColorOverride;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.MenuThemeController$ModeListener;
import com.yandex.omnibarmenu.ThemeChangedObserver;
import com.yandex.voicesearch.searchapp.MordaFlexNtpVoiceInputViewAdapter;
import com.yandex.yazeka.YazekaAppSearchUriRewriterImpl;
import com.yandex.yazeka.YazekaAppSearchUriRewriterStateHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Lazy;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.feedback.FeedbackFormLauncher;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationDataChangedCallback;
import ru.yandex.searchplugin.navigation.toolbar.TabCounterUpdateObservable;
import ru.yandex.searchplugin.reasoning.ReasoningAvailabilityProvider;

public final class BaseFlexThemeController$$ExternalSyntheticLambda1 implements IncognitoStateHelper$StateObserver {
    /**
     * Selects the branch in onIncognitoStateChanged; values 0 to 15 each have their own case, and
     * any other value runs the ReasoningAvailabilityProvider branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The object the chosen branch acts on, stored untyped and cast inside each case.
     */
    public final /* synthetic */ Object f$0;

    /**
     * The argument order is target first, then selector, the reverse of the field order.
     */
    public BaseFlexThemeController$$ExternalSyntheticLambda1(Object target, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
    }

    @Override
    public final void onIncognitoStateChanged() {
        // Every case ends in a return, so no branch falls through into the next one.
        switch (this.$r8$classId) {
            case 0:
                ((BaseFlexThemeController) this.f$0).updateThemeInFlex();
                return;
            // If the browser process is ready, the cookie is stored right away. Otherwise a
            // loading listener is registered so that the store can happen once loading reports
            // back.
            case 1:
                DefaultSearchPromoCookieSetter defaultSearchPromoCookieSetter = (DefaultSearchPromoCookieSetter) this.f$0;
                BrowserLoadingController browserLoadingController = defaultSearchPromoCookieSetter.browserLoadingController;
                if (browserLoadingController.isBrowserProcessReady()) {
                    defaultSearchPromoCookieSetter.tryStoreDefaultSearchPromoCookieToIncognito();
                    return;
                } else {
                    browserLoadingController.addLoadingListener(new DefaultSearchPromoCookieSetter$BrowserLoadingListener(defaultSearchPromoCookieSetter));
                    return;
                }
            // Reads the mode once, then writes that mode into the MenuThemeController of each mode
            // listener and pushes that controller's recomputed menu theme to every one of its
            // theme observers.
            case 2:
                SlidingMenuModeController slidingMenuModeController = (SlidingMenuModeController) this.f$0;
                int mode = slidingMenuModeController.getMode();
                Iterator observerIterator = ((ObserverList) slidingMenuModeController.mObservers).iterator();
                while (true) {
                    ObserverList$ObserverListIterator observers = (ObserverList$ObserverListIterator) observerIterator;
                    if (!observers.hasNext()) {
                        return;
                    }
                    MenuThemeController$ModeListener modeListener = (MenuThemeController$ModeListener) observers.next();
                    MenuThemeController menuThemeController = modeListener.controller;
                    menuThemeController.menuMode = mode;
                    Iterator themeObserverIterator = menuThemeController.themeChangedObservers.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator themeObservers = (ObserverList$ObserverListIterator) themeObserverIterator;
                        if (themeObservers.hasNext()) {
                            ((ThemeChangedObserver) themeObservers.next()).onThemeChanged(menuThemeController.getMenuTheme());
                        } else {
                            // This break leaves only the inner loop; the outer loop moves on to
                            // the next mode listener and returns when none remain.
                            break;
                        }
                    }
                }
            case 3:
                ((SlidingMenuContentController) this.f$0).reconfigureMenu();
                return;
            // Observers are notified only when the cached flag differs from the helper's current
            // value, so repeated events without a real change stay silent.
            case 4:
                IncognitoPaintController incognitoPaintController = (IncognitoPaintController) this.f$0;
                boolean isIncognito = incognitoPaintController.mIncognitoStateHelper.isIncognito();
                if (incognitoPaintController.mIsIncognito != isIncognito) {
                    incognitoPaintController.mIsIncognito = isIncognito;
                    incognitoPaintController.notifyObservers$17();
                    return;
                }
                return;
            // In incognito the menu item switches to the usual-tab implementation, and outside
            // incognito to the incognito-tab one. The item is then refreshed either way.
            case 5:
                NtpNewTabMenuItemController ntpNewTabMenuItemController = (NtpNewTabMenuItemController) this.f$0;
                ntpNewTabMenuItemController.mCurrentImplementation = ntpNewTabMenuItemController.mIncognitoStateHelper.isIncognito() ? ntpNewTabMenuItemController.mNewUsualTabImplementation : ntpNewTabMenuItemController.mNewIncognitoTabImplementation;
                ntpNewTabMenuItemController.updateMenuItem();
                return;
            // Acts only while the new tab page is open. The remembered search page for the current
            // mode, incognito or regular, is dropped and siteVisited is reset; at other times
            // nothing changes.
            case 6:
                SerpWebTabHolder serpWebTabHolder = (SerpWebTabHolder) this.f$0;
                if (serpWebTabHolder.tabPageFacade.isNtpOpened$1()) {
                    if (serpWebTabHolder.incognitoStateHelper.isIncognito()) {
                        serpWebTabHolder.activeIncognitoSerp = null;
                    } else {
                        serpWebTabHolder.activeRegularSerp = null;
                    }
                    serpWebTabHolder.siteVisited = false;
                    return;
                }
                return;
            case 7:
                ((SearchAppNavigationBarDefaultColorController) this.f$0).update();
                return;
            // Recomputes the status bar override from the current state and publishes it through
            // defaultState.
            case 8:
                SearchAppStatusBarDefaultColorOverride searchAppStatusBarDefaultColorOverride = (SearchAppStatusBarDefaultColorOverride) this.f$0;
                searchAppStatusBarDefaultColorOverride.defaultState.setValue(searchAppStatusBarDefaultColorOverride.getStatusBarColorOverride());
                return;
            // Reading the lazy delegate creates the live data on first use; the relevant override
            // is then published through it. The next case does the same for the status bar.
            case 9:
                YazekaAppNavigationBarDefaultColorController yazekaAppNavigationBarDefaultColorController = (YazekaAppNavigationBarDefaultColorController) this.f$0;
                ((SafeLiveData) ((Lazy) yazekaAppNavigationBarDefaultColorController.overrideLiveData$delegate).getValue()).setValue(yazekaAppNavigationBarDefaultColorController.getRelevantOverride());
                return;
            case 10:
                YazekaAppStatusBarDefaultColorOverride yazekaAppStatusBarDefaultColorOverride = (YazekaAppStatusBarDefaultColorOverride) this.f$0;
                ((SafeLiveData) ((Lazy) yazekaAppStatusBarDefaultColorOverride.overrideLiveData$delegate).getValue()).setValue(yazekaAppStatusBarDefaultColorOverride.getRelevantOverride());
                return;
            // The button is held through a weak reference. If the reference is null or the button
            // has been collected, the preview update is skipped.
            case 11:
                MordaFlexNtpVoiceInputViewAdapter mordaFlexNtpVoiceInputViewAdapter = (MordaFlexNtpVoiceInputViewAdapter) this.f$0;
                WeakReference weakReference = (WeakReference) mordaFlexNtpVoiceInputViewAdapter.getValue();
                VoiceInputButton voiceInputButton = weakReference != null ? (VoiceInputButton) weakReference.get() : null;
                if (voiceInputButton != null) {
                    mordaFlexNtpVoiceInputViewAdapter.updatePreview(voiceInputButton);
                    return;
                }
                return;
            // If the rewriter value is still null, the incognito flag is simply not stored. A
            // rewriter created later does not get it from this event.
            case 12:
                YazekaAppSearchUriRewriterStateHelper yazekaAppSearchUriRewriterStateHelper = (YazekaAppSearchUriRewriterStateHelper) this.f$0;
                YazekaAppSearchUriRewriterImpl yazekaAppSearchUriRewriterImpl = (YazekaAppSearchUriRewriterImpl) yazekaAppSearchUriRewriterStateHelper.rewriter.value;
                if (yazekaAppSearchUriRewriterImpl != null) {
                    yazekaAppSearchUriRewriterImpl.isIncognito = yazekaAppSearchUriRewriterStateHelper.incognitoStateHelper.isIncognito();
                    return;
                }
                return;
            // In incognito the feedback button is hidden if it exists. Outside incognito
            // showFeedbackButton is called instead.
            case 13:
                FeedbackFormLauncher feedbackFormLauncher = (FeedbackFormLauncher) this.f$0;
                if (feedbackFormLauncher.incognitoStateHelper.isIncognito()) {
                    View view = feedbackFormLauncher.feedbackButton;
                    if (view != null) {
                        _Collections.gone(view);
                        return;
                    }
                    return;
                }
                feedbackFormLauncher.showFeedbackButton();
                return;
            // Sends the fixed argument 5 to notifyDataChanged on every incognito change.
            case 14:
                ((BottomNavigationDataChangedCallback) this.f$0).notifyDataChanged(5);
                return;
            case 15:
                ((TabCounterUpdateObservable) this.f$0).notifyTabCounterChanged();
                return;
            // Also taken for any selector outside 0 to 15.
            default:
                ((ReasoningAvailabilityProvider) this.f$0).updateState();
                return;
        }
    }
}
