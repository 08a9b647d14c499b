/*
 * Stores references to an activity, a view controller provider, a lazily supplied fullscreen
 * controller, a tab page facade and an OnBackPressedDispatcher, and keeps a list of observers
 * managed through the Observable interface. The constructor only assigns these fields; observers
 * are added and removed one at a time.
 */
package ru.yandex.searchplugin.morda.backpress;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.yatagan.Lazy;
import com.yandex.searchapp.flexntp.FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.browser.ntp.StandaloneMordaViewControllerProvider;

public final class SearchAppNtpBackPressDispatcher implements Observable {
    public final Activity mActivity;
    public final StandaloneMordaViewControllerProvider mViewControllerProvider;
    /**
     * Kept as a Lazy wrapper, so the fullscreen controller is not resolved when this object is
     * built.
     */
    public final Lazy mWebViewPageFullscreenController;
    public final TabPageFacade mTabPageFacade;
    public final OnBackPressedDispatcher mOnBackPressedDispatcher;
    /**
     * Shared by addObserver and removeObserver as the single store of registered observers.
     */
    public final ObserverList mObservers = new ObserverList();

    public SearchAppNtpBackPressDispatcher(
            final YandexBrowserMainActivity mainActivity,
            final StandaloneMordaViewControllerProvider standaloneMordaViewControllerProvider,
            final Lazy webViewPageFullscreenController,
            final SearchAppTabPageFacade tabPageFacade,
            final OnBackPressedDispatcher mOnBackPressedDispatcher
    ) {
        mActivity = mainActivity;
        mViewControllerProvider = standaloneMordaViewControllerProvider;
        mWebViewPageFullscreenController = webViewPageFullscreenController;
        mTabPageFacade = tabPageFacade;
        this.mOnBackPressedDispatcher = mOnBackPressedDispatcher;
    }

    @Override
    public final void addObserver(final Object observer) {
        // The cast means an observer of any other type throws ClassCastException and is never
        // added.
        mObservers.addObserver((FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3) observer);
    }

    @Override
    public final void removeObserver(final Object observer) {
        // Removal uses the same cast, so the same type rule applies here.
        mObservers.removeObserver((FlexNtpApplicationUpdateController$$ExternalSyntheticLambda3) observer);
    }
}
