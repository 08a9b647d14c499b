/*
 * Reports over Mojo whether a pinned home-screen shortcut exists for a URL. hasShortcut parses the
 * Mojo Url into an Android Uri and maps it to a shortcut id through
 * RoomDatabaseAppKt.getShortcutIdByUri, using the controller's context. It then asks the
 * controller whether that id is pinned, wraps the boolean in a HasShortcutResult and sends it back
 * on the responder as a response message. close and onConnectionError do nothing.
 */
package com.yandex.browser.turboapps.api.shortcuts;

import android.net.Uri;

import androidx.room.RoomDatabaseAppKt;

import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.HasShortcutResult;
import com.yandex.browser.turboapps.api.mojom.ShortcutsBackend;
import com.yandex.browser.turboapps.api.mojom.ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams;

import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.MojoException;
import org.chromium.url.mojom.Url;

public final class ShortcutsBackendImpl implements ShortcutsBackend {

    public final ShortcutControllerModern shortcutController;

    public ShortcutsBackendImpl(ShortcutControllerModern shortcutController) {
        this.shortcutController = shortcutController;
    }

    @Override
    public final void close() {

    }

    @Override
    public final void onConnectionError(MojoException e) {

    }

    @Override
    public final void hasShortcut(Url url,
            AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        HasShortcutResult result = new HasShortcutResult(18);
        Uri uri = Uri.parse(url.url);
        String shortcutId = RoomDatabaseAppKt.getShortcutIdByUri(shortcutController.mContext, uri);
        // A URL with no known shortcut id counts as not pinned, so the controller is only asked
        // about an id that exists.
        boolean isPinned = shortcutId == null ? false : shortcutController.isShortcutPinned(shortcutId);
        // The tag and the boolean value are both set before serialization, so the reply always
        // carries the has-shortcut field.
        result.tag = 0;
        result.mHasShortcut = isPinned;
        ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams params = new ShortcutsBackend_Internal$ShortcutsBackendHasShortcutResponseParams(0);
        params.result = result;
        // As in the other backends, flag 2 marks a response, and the echoed request id pairs it
        // with the caller's pending hasShortcut call.
        ServiceMessage message = params.serializeWithHeader(responder.mCore,
                new MessageHeader(0, 2, responder.mRequestId));
        responder.mMessageReceiver.accept(message);
    }
}
