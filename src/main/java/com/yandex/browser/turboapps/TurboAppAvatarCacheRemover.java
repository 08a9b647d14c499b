/*
 * Clears a turbo app avatar cache through a native call once the browser's deferred start has
 * happened and a clear is pending. The flags isStarted, isPending and isInProgress gate
 * clearIfNeeded, so no second native clear starts while isInProgress is set. The constructor
 * registers an account observer, and the callback field is passed to the native call.
 */
package com.yandex.browser.turboapps;

import J.N;

import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.totalsync.TotalSyncCoordinatorObserver;
import com.yandex.browser.utils.DataCleaner$RemoveTask$$ExternalSyntheticLambda1;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class TurboAppAvatarCacheRemover implements DeferredActivityStartWithoutDestroy {
    public final DataCleaner$RemoveTask$$ExternalSyntheticLambda1 callback = new DataCleaner$RemoveTask$$ExternalSyntheticLambda1(this, 13);
    public boolean isInProgress;
    public boolean isPending;
    public boolean isStarted;

    public TurboAppAvatarCacheRemover(PortalAccountFacadeImpl portalAccountFacade) {
        portalAccountFacade.addAccountObserver(new TotalSyncCoordinatorObserver(this, 13));
    }

    public final void clearIfNeeded() {
        // Returns unless the remover is started, idle and pending; a request made before deferred
        // start, for example, stays pending until onDeferredBrowserStart runs this check again.
        if (!this.isStarted || this.isInProgress || !this.isPending) {
            return;
        }
        // The pending flag is cleared before the native call and isInProgress is set after it, so
        // a pending flag set again during a clear is kept, because isInProgress blocks a new call.
        this.isPending = false;
        N.MG$w5bqe(ProfileManager.getLastUsedRegularProfile(), this.callback);
        this.isInProgress = true;
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy
    public final void onDeferredBrowserStart() {
        this.isStarted = true;
        clearIfNeeded();
    }
}
