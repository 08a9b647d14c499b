/*
 * Opens a messenger chat from a link: openMessengerLink pulls a chat GUID from the URI and hands
 * it, with the URI, to the web SDK wrapper. webSdk is a mutable field that stays null until it is
 * assigned.
 */
package com.yandex.browser.lib.messenger;

import android.net.Uri;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.lib.messenger.websdk.GuidUtilsKt;

import kotlin.jvm.functions.Function0;

public class MessengerLauncher {

    public final Function0 contextProvider;
    public MessengerWebSdkWrapper webSdk;

    public MessengerLauncher(Function0 getLaunchContext) {
        this.contextProvider = getLaunchContext;
    }

    public final void openMessengerLink(Uri uri, String source) {
        MessengerWebSdkWrapper messengerWebSdkWrapper = this.webSdk;
        if (messengerWebSdkWrapper == null) {
            return;
        }
        if (Log.isEnabled()) {
            uri.toString();
        }
        String chatId = GuidUtilsKt.extractChatGuid(uri);
        // A URI without an extractable chat id is ignored, and nothing on the wrapper changes.
        if (chatId == null) {
            return;
        }
        // Both values are stored on the wrapper before openMessenger is called.
        messengerWebSdkWrapper.lastChatGuid = chatId;
        messengerWebSdkWrapper.lastUri = uri;
        messengerWebSdkWrapper.openMessenger();
    }
}
