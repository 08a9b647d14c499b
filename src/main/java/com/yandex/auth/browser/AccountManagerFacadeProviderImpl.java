/*
 * Installs a YandexAccountManagerFacade as Chromium's process-wide AccountManagerFacade the first
 * time init or get runs, and then hands out whatever instance Chromium's
 * AccountManagerFacadeProvider holds. The delegate is resolved from its Lazy only at that moment.
 * After installing, it warms the facade's account cache: at once on the app's first start,
 * otherwise through the idle task scheduler.
 */
package com.yandex.auth.browser;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.signin.AccountManagerFacadeProvider;
import com.yandex.browser.utils.InstallationStateMonitor;
import com.yandex.yatagan.Lazy;

import org.chromium.components.signin.AccountManagerDelegate;
import org.chromium.components.signin.AccountManagerFacade;
import org.chromium.components.signin.YandexAccountManagerFacade;

public class AccountManagerFacadeProviderImpl implements AccountManagerFacadeProvider {

    private final Lazy<AccountManagerDelegate> mAccountManagerDelegate;
    private final IdleTaskScheduler mIdleTaskScheduler;
    private final InstallationStateMonitor mInstallationStateMonitor;
    /**
     * Per-instance guard. A second instance of this class would find the static slot already
     * filled and throw.
     */
    private boolean mFacadeInitialized;

    public AccountManagerFacadeProviderImpl(Lazy<AccountManagerDelegate> accountManagerDelegate,
                                            IdleTaskScheduler idleTaskScheduler,
                                            InstallationStateMonitor installationStateMonitor) {
        mAccountManagerDelegate = accountManagerDelegate;
        mIdleTaskScheduler = idleTaskScheduler;
        mInstallationStateMonitor = installationStateMonitor;
    }

    @Override
    public AccountManagerFacade get() {
        // init does nothing after its first run, so calling it here only ensures the static
        // instance is set before it is read.
        init();
        return org.chromium.components.signin.AccountManagerFacadeProvider.getInstance();
    }

    @Override
    public void init() {
        if (!mFacadeInitialized) {
            // Set before any work is done, so the body runs at most once per provider, even if it
            // throws below.
            mFacadeInitialized = true;
            final YandexAccountManagerFacade accountManagerFacade = new YandexAccountManagerFacade(mAccountManagerDelegate.get());
            if (org.chromium.components.signin.AccountManagerFacadeProvider.sInstance != null) {
                throw new IllegalStateException("AccountManagerFacade is already initialized!");
            }
            // Both the plain and the atomic static slots get the same facade, so readers of either
            // see it.
            org.chromium.components.signin.AccountManagerFacadeProvider.sInstance = accountManagerFacade;
            org.chromium.components.signin.AccountManagerFacadeProvider.sAtomicInstance.set(accountManagerFacade);
            // Warm up the accounts cache right away on first start, otherwise when the app is idle.
            if (mInstallationStateMonitor.isFirstStart()) {
                accountManagerFacade.warmUpAccountsCacheIfNeeded();
            } else {
                mIdleTaskScheduler.addTask(new IdleTask() {
                    @Override
                    public void run() {
                        accountManagerFacade.warmUpAccountsCacheIfNeeded();
                    }
                });
            }
        }
    }
}
