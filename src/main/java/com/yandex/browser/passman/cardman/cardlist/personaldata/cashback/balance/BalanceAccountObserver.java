/*
 * Reacts to changes of the default portal account for one of three owners, chosen by variant. For
 * a BalanceModel it clears the balance flow and, when an account is signed in, queues a load of
 * the configured balance URL on the loader factory's after-native executor, with a callback bound
 * to the model. For a CardsListViewController it shows or hides the Yandex cards depending on
 * whether a new account exists. Otherwise it converts the new account to PortalUserInfo and sends
 * it as an account-changed message to the bound mojo observer proxy, if there is one.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;

import coil.util._Collections;

import com.yandex.browser.net.UrlLoaderFactoryImpl;
import com.yandex.browser.passman.cardman.cardlist.settings.CardsListViewController;
import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver;
import com.yandex.browser.portal.auth.api.PortalAccountEvent;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams;
import com.yandex.browser.turboapps.api.mojom.PortalUserInfo;
import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendObservableImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;

public final class BalanceAccountObserver implements DefaultPortalAccountObserver {
    // Selects which owner this shared observer class serves: 0 = BalanceModel, 1 = CardsListViewController, else PortalAuthBackendObservableImpl.
    public final int variant;
    /**
     * Owner that receives the event; its runtime type must match variant, or the cast in
     * onDefaultAccountStateChanged throws ClassCastException.
     */
    public final Object target;

    public BalanceAccountObserver(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver
    public final void onDefaultAccountStateChanged(PortalAccountEvent portalAccountEvent) {
        switch (this.variant) {
            case 0:
                BalanceModel balanceModel = (BalanceModel) this.target;
                MutableStateFlow stateFlowImpl = balanceModel._balance;
                // Reset comes before any load, so collectors see null while the new account's
                // balance loads and after sign-out, instead of the previous account's value.
                stateFlowImpl.setValue(null);
                // A null new account means nobody is signed in: nothing is requested and the flow
                // stays null.
                if (portalAccountEvent.getNewAccount() != null) {
                    UrlLoaderFactoryImpl urlLoaderFactoryImpl = (UrlLoaderFactoryImpl) balanceModel.urlLoaderFactory.get();
                    String balanceApi = balanceModel.balanceApi;
                    VideoEncoderSession$$ExternalSyntheticLambda2 modelCallback = new VideoEncoderSession$$ExternalSyntheticLambda2(balanceModel, 15);
                    // The request runs later on the after-native executor; its outcome reaches the
                    // model only through modelCallback, not through this method.
                    urlLoaderFactoryImpl.mAfterNativeExecutor.execute(new BalanceAccountObserver$LoadRunnable(modelCallback, balanceApi));
                    break;
                }
                break;
            case 1:
                ((CardsListViewController) this.target).updateYandexCardsVisibility(portalAccountEvent.getNewAccount() != null);
                break;
            default:
                PortalAuthBackendObservableImpl portalAuthBackendObservableImpl = (PortalAuthBackendObservableImpl) this.target;
                Interface$AbstractProxy portalAuthBackendObserver = portalAuthBackendObservableImpl.mObserver;
                // With no observer bound, the event is dropped rather than queued, so a later
                // observer does not receive it.
                if (portalAuthBackendObserver != null) {
                    // On sign-out the new account is null and is passed to the conversion as is.
                    PortalUserInfo mojo = _Collections.toPortalUserInfo(portalAccountEvent.getNewAccount());
                    PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams portalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams = new PortalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams(0);
                    portalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams.info = mojo;
                    Interface$AbstractProxy$HandlerImpl handlerImpl = portalAuthBackendObserver.mHandler;
                    // The params are serialized with a fresh header and handed to the proxy's
                    // message receiver; no response is read here.
                    handlerImpl.mMessageReceiver.accept(portalAuthBackendObserver_Internal$PortalAuthBackendObserverOnAccountChangedParams.serializeWithHeader(handlerImpl.mCore, new MessageHeader(0)));
                    break;
                }
                break;
        }
    }
}
