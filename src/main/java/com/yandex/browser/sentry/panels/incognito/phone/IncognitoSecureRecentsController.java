/*
 * Keeps the window's FLAG_SECURE in step with incognito state, which keeps incognito content off
 * the recents screen. The constructor registers with the activity callback dispatcher. On activity
 * create, the invalidator is added to the Activator and TabManager, and on destroy it is removed.
 * Each activation or tab event then calls invalidate, which works out the wanted flag from the
 * current state and changes the window only when that differs from what is set.
 */
package com.yandex.browser.sentry.panels.incognito.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.tabs.TabManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

public final class IncognitoSecureRecentsController implements ActivityCreate, ActivityDestroy {

    public final Window mWindow;
    public final IncognitoStateHelperImpl mIncognitoStateHelper;
    public final Activator mActivator;
    public final TabManager mTabManager;
    public final Optional mCorporatePoliciesApiFacade;
    public final IncognitoSecureRecentsController$Invalidator mInvalidator;

    public IncognitoSecureRecentsController(
            YandexBrowserMainActivity activity,
            IncognitoStateHelperImpl incognitoStateHelper,
            Activator activator,
            TabManager tabManager,
            ActivityCallbackDispatcher activityCallbackDispatcher
    ) {
        mWindow = activity.getWindow();
        mIncognitoStateHelper = incognitoStateHelper;
        mActivator = activator;
        mTabManager = tabManager;
        mCorporatePoliciesApiFacade = Optional.Empty;
        mInvalidator = new IncognitoSecureRecentsController$Invalidator(this);
        // Registration with the dispatcher is what makes onActivityCreate and onActivityDestroy
        // below get called.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(
            final Intent intent,
            final Bundle savedInstanceState
    ) {
        // Listeners are attached only here, so invalidate never runs from these events before the
        // activity is created.
        mActivator.addActivationListener(mInvalidator);
        mTabManager.addTabManagerListener(mInvalidator);
    }

    @Override
    public final void onActivityDestroy() {
        mActivator.removeActivationListener(mInvalidator);
        // Removal goes through mTabListeners directly, which is a different path from the
        // addTabManagerListener call used to add.
        mTabManager.mTabListeners.removeObserver(mInvalidator);
    }

    // Hides incognito content from the recents screen via FLAG_SECURE.
    final void invalidate() {
        // This reads the flag that is actually set on the window, not a cached value, so any other
        // code that changes the flag is taken into account.
        final boolean recentsSecured =
                (mWindow.getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE)
                        == WindowManager.LayoutParams.FLAG_SECURE;
        // The facade is set to Optional.Empty in the constructor; if it were present, invalidate
        // would throw the error built from it.
        if (mCorporatePoliciesApiFacade.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(mCorporatePoliciesApiFacade);
        }
        // Example: in incognito with the tab switcher open and the Activator inactive, both sides
        // of the OR are false, so no flag is needed; with the tab switcher closed in incognito,
        // the flag is needed.
        final boolean recentsNeedSecure =
                (!mTabManager.mViewStateController.isTabSwitcherViewStateActive()
                        || (mActivator.isActive() && !mActivator.mIsDeactivationInProgress))
                        && mIncognitoStateHelper.isIncognito();
        // The early return means addFlags or clearFlags is called only when the wanted state
        // differs from the current one.
        if (recentsSecured == recentsNeedSecure) {
            return;
        }
        if (recentsNeedSecure) {
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

}
