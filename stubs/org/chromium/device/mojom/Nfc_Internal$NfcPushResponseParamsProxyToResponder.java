// Stand-in for the browser engine's Nfc_Internal.NfcPushResponseParamsProxyToResponder (its native library is not available).
package org.chromium.device.mojom;

public class Nfc_Internal$NfcPushResponseParamsProxyToResponder implements com.yandex.browser.yazeka_chat.api.mojom.YazekaChatInfoCallback$GetChatInfo_Response, com.yandex.browser.yazeka_chat.api.mojom.YazekaChatLoadDialogCallback$LoadDialogById_Response, com.yandex.browser.yazeka_chat.api.mojom.YazekaChatRequestCallback$ChangeChatRequest_Response, com.yandex.browser.yazeka_chat.api.mojom.YazekaChatStreamingStopCallback$StopStreaming_Response {
    public Nfc_Internal$NfcPushResponseParamsProxyToResponder() {
    }

    /**
     * Ignores its arguments, so the fields stay null and 0; the generated responder stores them to
     * send replies.
     */
    public Nfc_Internal$NfcPushResponseParamsProxyToResponder(org.chromium.mojo.system.Core p0, org.chromium.mojo.bindings.MessageReceiver p1, long p2, int p3) {
    }

    public org.chromium.mojo.system.Core mCore;

    public org.chromium.mojo.bindings.MessageReceiverWithResponder mMessageReceiver;

    public long mRequestId;

    public void call(Object p0) {
    }

    public void call(Object p0, Object p1) {
    }

    public void call(Object p0, Object p1, Object p2) {
    }

    public void call(String p0, boolean p1) {
    }

    public void call(boolean p0) {
    }

    public void call(String p0) {
    }
}
