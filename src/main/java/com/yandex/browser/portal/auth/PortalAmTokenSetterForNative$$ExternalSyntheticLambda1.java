/*
 * Implements a token observer whose behavior is picked by a class id captured with two opaque
 * objects. Id 0 forwards each token change, with the current account uid as a string, to the
 * native token bridge when the bridge's native pointer is nonzero. Any other id sends whether the
 * new token is non-null to a producer coroutine and then resets a login controller's auth-process
 * flow to false.
 */
package com.yandex.browser.portal.auth;

import J.N;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent;
import com.yandex.browser.portal.auth.api.PortalAccountTokenObserver;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.signin.token.PortalAmTokenProviderNativeBridge;
import com.yandex.browser.smartcamera.SmartCameraLoginController;

import kotlinx.coroutines.channels.ProducerCoroutine;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final /* synthetic */ class PortalAmTokenSetterForNative$$ExternalSyntheticLambda1 implements PortalAccountTokenObserver {
    /**
     * Selects the branch in onEvent: 0 takes the native forwarding path, and every other value
     * takes the coroutine path.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ PortalAmTokenSetterForNative$$ExternalSyntheticLambda1(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // com.yandex.browser.base.observer.Observer
    public final void onEvent(Event event) {
        int classId = this.$r8$classId;
        Object capturedFirst = this.f$0;
        Object capturedSecond = this.f$1;
        switch (classId) {
            case 0:
                PortalAmTokenSetterForNative portalAmTokenSetterForNative = (PortalAmTokenSetterForNative) capturedFirst;
                PortalAccountFacadeImpl portalAccountFacadeImpl = (PortalAccountFacadeImpl) capturedSecond;
                PortalAccountTokenEvent portalAccountTokenEvent = (PortalAccountTokenEvent) event;
                PortalAmTokenProviderNativeBridge portalAmTokenProviderNativeBridge = portalAmTokenSetterForNative.tokenNativeBridge;
                PortalAccountInfo accountInfo = portalAccountFacadeImpl.getAccountInfo();
                // String.valueOf on a null Long returns "null", so with no account the native side
                // gets the literal "null"; uid 42 becomes "42".
                String uid = String.valueOf(accountInfo != null ? Long.valueOf(accountInfo.getUid()) : null);
                String str = portalAccountTokenEvent.newToken;
                long nativeBridgePtr = portalAmTokenProviderNativeBridge.mNativeAmTokenProviderNativeBridge;
                // With a zero pointer the native call is skipped and this token change is not
                // forwarded at all.
                if (nativeBridgePtr != 0) {
                    N.MLf7JkVC(nativeBridgePtr, uid, str);
                    return;
                }
                return;
            default:
                ProducerScope producerScope = (ProducerScope) capturedFirst;
                SmartCameraLoginController smartCameraLoginController = (SmartCameraLoginController) capturedSecond;
                PortalAccountTokenEvent portalAccountTokenEvent2 = (PortalAccountTokenEvent) event;
                boolean hasToken = false;
                // A null new token gives false and any non-null token gives true, so the coroutine
                // sees presence only, never the token value.
                if (portalAccountTokenEvent2.newToken != null) {
                    hasToken = true;
                }
                Boolean hasTokenValue = Boolean.valueOf(hasToken);
                ProducerCoroutine producerCoroutine = (ProducerCoroutine) producerScope;
                // trySend does not suspend, and its result is ignored, so a value the channel
                // cannot accept is dropped.
                producerCoroutine.trySend_JP2dKIU(hasTokenValue);
                Boolean bool = Boolean.FALSE;
                MutableStateFlow stateFlowImpl = smartCameraLoginController.authProcessFlow;
                // getClass() is used only to throw NullPointerException if the flow is null,
                // before setValue runs.
                stateFlowImpl.getClass();
                // Runs after the send on every event, whatever hasToken is, so the auth-process
                // flow always ends at false.
                stateFlowImpl.setValue(bool);
                return;
        }
    }
}
