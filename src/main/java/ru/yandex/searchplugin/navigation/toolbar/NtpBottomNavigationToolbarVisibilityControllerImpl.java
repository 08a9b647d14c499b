/*
 * Decides whether the bottom navigation toolbar may be shown by tracking a bitmask of screens that
 * currently obstruct it, and notifies registered visibility listeners only when that decision
 * flips. Each update method owns one bit and goes through setDisturbViewState, and the toolbar is
 * allowed only when no bit is set. The constructor also attaches this controller to fullscreen
 * layout changes, the keyboard watcher, the activity lifecycle and tab list state by passing it to
 * each of those listeners.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.config.Config;
import com.yandex.iot.navigation.domain.NavigationService;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.navigation.ActiveScreenResolverImpl$tabVisibilityDispatcher$1;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase$OnGlobalLayoutListener;
import ru.yandex.searchplugin.tabs.TabListStateListenersImpl;

public final class NtpBottomNavigationToolbarVisibilityControllerImpl implements NtpBottomNavigationToolbarVisibilityController {

    /**
     * Starts with bit 32 set, the bit updateNtpClosed drives, so the toolbar stays hidden until
     * updateNtpClosed(false) clears it and no other bit is set.
     */
    public int mDisturbingViewsMask = 32;
    public final YandexBrowserMainActivity mActivity;
    public final SingleIteratorObserverList mVisibilityListeners = new SingleIteratorObserverList();
    public final SuggestViewControllerBase$OnGlobalLayoutListener mKeyboardWatcher;

    public NtpBottomNavigationToolbarVisibilityControllerImpl(YandexBrowserMainActivity yandexBrowserMainActivity, TabListStateListenersImpl tabListStateListenersImpl) {
        this.mActivity = yandexBrowserMainActivity;
        yandexBrowserMainActivity.getWindow().getDecorView().addOnLayoutChangeListener(new NtpBottomNavigationToolbarVisibilityControllerImpl$FullscreenLayoutListener(this));
        Config.isStartApp();
        // Parent of the toolbar stub, or of the inflated toolbar if the stub is gone
        View stubView = yandexBrowserMainActivity.findViewById(R.id.bottom_navigation_toolbar_stub);
        // If neither the stub nor the inflated toolbar is found, the keyboard watcher receives a
        // null container.
        ViewGroup contentView = (ViewGroup) (stubView != null ? stubView.getParent() : null);
        if (contentView == null) {
            View toolbarView = yandexBrowserMainActivity.findViewById(R.id.bottom_navigation_toolbar);
            contentView = (ViewGroup) (toolbarView != null ? toolbarView.getParent() : null);
        }
        this.mKeyboardWatcher = new SuggestViewControllerBase$OnGlobalLayoutListener(1, contentView, this);
        yandexBrowserMainActivity.getLifecycle().addObserver(new NavigationService.Observer(this, 2));
        tabListStateListenersImpl.mTabListStateObservers.addObserver(new ActiveScreenResolverImpl$tabVisibilityDispatcher$1(this, 1));
    }

    @Override
    public final boolean canShowToolbar() {
        return mDisturbingViewsMask == 0;
    }

    @Override
    public final void addObserver(Object obj) {
        mVisibilityListeners.addObserver((NtpBottomNavigationToolbarVisibilityController$VisibilityListener) obj);
    }

    @Override
    public final void removeObserver(Object obj) {
        mVisibilityListeners.removeObserver((NtpBottomNavigationToolbarVisibilityController$VisibilityListener) obj);
    }

    /**
     * Example: with mask 32, updateWelcomeScreen(true) gives 48 and updateNtpClosed(false) then
     * gives 16, both still hidden, so no listener is called; updateWelcomeScreen(false) then gives
     * 0, the result flips to true, and each listener gets onVisibilityChanged(true, false).
     */
    public final void setDisturbViewState(int mask, boolean show, boolean animate) {
        boolean canShow = canShowToolbar();
        int i = mDisturbingViewsMask;
        if (show) {
            // Setting an already set bit or clearing an already clear one leaves the mask
            // unchanged, so repeated calls with the same arguments notify nobody.
            i |= mask;
        } else {
            i &= ~mask;
        }
        mDisturbingViewsMask = i;
        boolean shouldShow = canShowToolbar();
        // Listeners hear only transitions between hidden and shown, not every bit change.
        if (canShow == shouldShow) {
            return;
        }
        Iterator it = mVisibilityListeners.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (observerListIterator.hasNext()) {
                ((NtpBottomNavigationToolbarVisibilityController$VisibilityListener) observerListIterator.next()).onVisibilityChanged(shouldShow, animate);
            } else {
                return;
            }
        }
    }

    @Override
    public final void updateNtpClosed(boolean z) {
        // Every update method passes animate as false, so changes from these paths are reported as
        // not animated.
        setDisturbViewState(32, z, false);
    }

    @Override
    public final void updateStandaloneSuggest(boolean z) {
        setDisturbViewState(64, z, false);
    }

    @Override
    public final void updateWelcomeScreen(boolean z) {
        setDisturbViewState(16, z, false);
    }
}
