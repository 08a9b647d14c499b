/*
 * Serves the turbo app user backend over Mojo. getUuid and getDeviceId read their value from the
 * providers of the lazily resolved delegate, replace null with an empty string, and write a
 * serialized response straight to the responder. getRegion instead reads the user's country. It
 * answers through the responder's call method with that region and whether it falls in the GDPR
 * group. close and onConnectionError do nothing.
 */
package com.yandex.browser.turboapps.api.user;

import com.yandex.browser.base.utils.Regions;
import com.yandex.browser.turboapps.api.mojom.UserBackend;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetDeviceIdResponseParams;
import com.yandex.browser.turboapps.api.mojom.UserBackend_Internal$UserBackendGetUuidResponseParams;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.yatagan.Lazy;

import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.device.mojom.Nfc_Internal$NfcPushResponseParamsProxyToResponder;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.MojoException;

public final class UserBackendImpl implements UserBackend {

    public final Lazy<UserBackendDelegate> delegate;

    public UserBackendImpl(Lazy<UserBackendDelegate> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() {

    }

    @Override
    public final void onConnectionError(MojoException e) {

    }

    @Override
    public final void getUuid(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback) {
        String uuid = delegate.get().uuidProvider.getUuid();

        // A null from the provider is sent as "", so the reply always carries a string.
        uuid = (uuid != null) ? uuid : "";

        UserBackend_Internal$UserBackendGetUuidResponseParams params = new UserBackend_Internal$UserBackendGetUuidResponseParams(0);
        params.uuid = uuid;
        // Header type 0 identifies this as the GetUuid reply, and flag 2 marks it as a response.
        // The echoed request id pairs it with the caller's pending call.
        ServiceMessage message = params.serializeWithHeader(callback.mCore,
                new MessageHeader(0, 2, callback.mRequestId));
        callback.mMessageReceiver.accept(message);
    }

    @Override
    public final void getDeviceId(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback) {
        String deviceId = delegate.get().deviceIdProvider.getDeviceId();

        // The same null-to-empty rule as getUuid applies, so the caller never gets a missing
        // device id.
        deviceId = (deviceId != null) ? deviceId : "";

        UserBackend_Internal$UserBackendGetDeviceIdResponseParams params = new UserBackend_Internal$UserBackendGetDeviceIdResponseParams(0);
        params.deviceId = deviceId;
        // Type 1 here, unlike 0 in getUuid, because the header type must be this method's ordinal
        // in the interface or the reply would be matched to the wrong call.
        ServiceMessage message = params.serializeWithHeader(callback.mCore,
                new MessageHeader(1, 2, callback.mRequestId));
        callback.mMessageReceiver.accept(message);
    }

    @Override
    public final void getRegion(Nfc_Internal$NfcPushResponseParamsProxyToResponder callback) {
        ClidIntentReporter userRegionProvider = delegate.get().userRegionProvider;
        final String region = UserCountryService.getUserCountry();
        // The GDPR flag is computed from the same country string that is returned, so the two
        // values in the reply always agree.
        final boolean isPrivatPrefReady = Regions.isFromGroup(region, Regions.GROUP_GDPR);

        callback.call(region, isPrivatPrefReady);
    }
}
