/*
 * Represents one observer registration as a Disposable. A kind id picks which source type f$0 and
 * which observer type f$1 are cast to when close runs.
 */
package com.yandex.bricks;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import com.yandex.alice.io.engine.IOStateHolder;
import com.yandex.alice.io.engine.IOStateObserver;
import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.lib.alice.account.AliceAccountInfoProviderImpl;
import com.yandex.browser.lib.alice.account.AliceOAuthTokenProviderImpl;
import com.yandex.browser.theme.dark.DarkTheme$Observer;
import com.yandex.browser.theme.dark.TabBackgroundColorProviderImpl;

/**
 * The subscription a registration returns: closing it removes the observer f$1 from the source
 * f$0 (and, for account providers, unhooks their own sources once the last observer is gone).
 */
public class Brick$$ExternalSyntheticLambda1 implements Disposable {
    /**
     * Selects the branch in close. Only 0, 1, 2, 3 and 6 are handled; any other value is accepted
     * here and throws IllegalArgumentException only when close runs.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public Brick$$ExternalSyntheticLambda1(int classId, Object source, Object observer) {
        this.$r8$classId = classId;
        this.f$0 = source;
        this.f$1 = observer;
    }

    @Override
    public final void close() {
        switch ($r8$classId) {
            // Lifecycle observers are removed from the Lifecycle itself, while cases 1 and 6
            // remove from an observer list held by the source.
            case 0:
                ((Lifecycle) f$0).removeObserver((LifecycleObserver) f$1);
                return;
            case 1:
                ((IOStateHolder) f$0).listeners.removeObserver((IOStateObserver) f$1);
                return;
            case 2: {
                AliceAccountInfoProviderImpl provider = (AliceAccountInfoProviderImpl) f$0;
                provider.observers.removeObserver(f$1);
                // The emptiness check comes after the removal. With two subscriptions, closing the
                // first leaves the provider hooked, and closing the second unhooks its account and
                // display-info listeners.
                if (provider.observers.isEmpty()) {
                    provider.portalAccountProvider.removeAccountObserver(provider.accountListener);
                    provider.displayInfoProvider.removeObserver(provider.displayInfoListener);
                }
                return;
            }
            case 3: {
                AliceOAuthTokenProviderImpl provider = (AliceOAuthTokenProviderImpl) f$0;
                provider.observers.removeObserver(f$1);
                // As in case 2, the token observer is removed only once no observers are left.
                if (provider.observers.isEmpty()) {
                    provider.accountTokenProvider.removeTokenObserver(provider.tokenChangeObserver);
                }
                return;
            }
            case 6:
                ((TabBackgroundColorProviderImpl) f$0).darkTheme.removeObserver((DarkTheme$Observer) f$1);
                return;
            default:
                throw new IllegalArgumentException("Unknown subscription kind " + $r8$classId);
        }
    }
}
