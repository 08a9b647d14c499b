/*
 * Watches account changes only while the Alice web UI is hidden. Once the component is created, it
 * follows web UI visibility: hiding subscribes an account observer to the portal account facade,
 * and showing unsubscribes it. On component destruction both subscriptions are dropped. The
 * destroy listener is registered in the constructor, but visibility tracking starts only in
 * onComponentCreate, so that call has to come before visibility events for the account observer to
 * be managed.
 */
package com.yandex.browser.alice.webui.auth;

import com.yandex.browser.alice.webui.AliceWebUiController;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.totalsync.AliceWebUiAccountObserver;

public final class AliceWebUiBackgroundLoginMonitor implements AliceWebUiComponentCreate, AliceWebUiComponentDestroy, AliceWebUiVisibilityObserver {
    public final AliceWebUiController uiController;
    public final PortalAccountFacadeImpl portalAccountProvider;
    public final AliceWebUiVisibilityObservable visibilityObservable;
    public final AliceWebUiAccountObserver accountObserver;

    public AliceWebUiBackgroundLoginMonitor(AliceWebUiCallbackDispatcher httpFormData, AliceWebUiVisibilityObservable aliceWebUiVisibilityObservable, PortalAccountFacadeImpl portalAccountFacadeImpl, AliceWebUiController aliceWebUiController) {
        this.visibilityObservable = aliceWebUiVisibilityObservable;
        this.portalAccountProvider = portalAccountFacadeImpl;
        this.uiController = aliceWebUiController;
        // One account observer instance, built around this monitor, is used for every add and
        // remove, so each removal targets the object that was added.
        this.accountObserver = new AliceWebUiAccountObserver(this, 1);
        httpFormData.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        AliceWebUiBackgroundLoginMonitor aliceWebUiBackgroundLoginMonitor = this;
        this.visibilityObservable.addObserver(aliceWebUiBackgroundLoginMonitor);
    }

    @Override
    public final void onComponentDestroy() {
        this.visibilityObservable.removeObserver(this);
        // Removing the account observer here covers destruction while the web UI is hidden and the
        // observer is still subscribed.
        this.portalAccountProvider.removeAccountObserver(this.accountObserver);
    }

    @Override // com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver
    public final void onHidden(AliceWebUiHideReason aliceWebUiHideReason) {
        this.portalAccountProvider.addAccountObserver(this.accountObserver);
    }

    @Override // com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver
    public final void onShown() {
        this.portalAccountProvider.removeAccountObserver(this.accountObserver);
    }
}
