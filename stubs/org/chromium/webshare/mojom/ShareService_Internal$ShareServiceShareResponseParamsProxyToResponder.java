// Stand-in for the browser engine's ShareService_Internal.ShareServiceShareResponseParamsProxyToResponder (its native library is not available).
package org.chromium.webshare.mojom;

/**
 * Every call method is empty here, whereas Chromium's responder encodes the result into a response
 * message and sends it through mMessageReceiver.
 */
public class ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder implements org.chromium.personal_data.mojom.PersonalDataPageHandler$CreateContact_Response, org.chromium.personal_data.mojom.PersonalDataPageHandler$UpdateContact_Response, org.chromium.personal_data.mojom.PersonalDataPageHandler$RemoveContact_Response, org.chromium.personal_data.mojom.PersonalDataPageHandler$GetContact_Response, org.chromium.personal_data.mojom.PersonalDataPageHandler$GetContacts_Response, org.chromium.personal_data.mojom.PersonalDataPageHandler$ReloadIdProfiles_Response {
    public ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder() {
    }

    public ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageReceiver p1, long p2, int p3) {
    }

    public org.chromium.mojo.system.Core mCore;

    public org.chromium.mojo.bindings.MessageReceiverWithResponder mMessageReceiver;

    public long mRequestId;

    public void call(boolean p0) {
    }

    public void call() {
    }

    public void call(int result) {
    }

    public void call(int result, org.chromium.personal_data.mojom.Contact contact) {
    }

    public void call(int result, org.chromium.personal_data.mojom.Contact[] contacts) {
    }

    public void call(org.chromium.shape_detection.mojom.BarcodeDetectionResult[] p0) {
    }
}
