/*
 * Decides whether a link belongs to the messenger and opens it. canHandle fetches the launcher
 * from the holder, refuses the link while the launcher lacks a context provider or web SDK, and
 * otherwise accepts only messenger web SDK GUID URLs. handle then opens the parsed link tagged
 * "iot", so callers should check canHandle first.
 */
package com.yandex.iot.messenger.domain;

import android.net.Uri;

import com.yandex.browser.lib.messenger.MessengerLauncher;
import com.yandex.browser.lib.messenger.websdk.GuidUtilsKt;
import com.yandex.iot.javacompat.internal.MessengerLauncherJavaImpl;
import com.yandex.iot.links.LinkHandler;

public final class MessengerLinkHandler implements LinkHandler {

    public final MessengerLauncherJavaImpl messengerLauncher;

    public MessengerLinkHandler(MessengerLauncherJavaImpl messengerLauncher) {
        this.messengerLauncher = messengerLauncher;
    }

    @Override
    public final boolean canHandle(String link) {
        // The launcher is fetched anew on every call, so each check sees its current context
        // provider and web SDK.
        MessengerLauncher launcher = (MessengerLauncher) this.messengerLauncher.compat.geoSettingsManager.get();
        Uri uri = Uri.parse(link);
        // The launcher can only open links once it has a context and a web SDK
        if (launcher.contextProvider == null || launcher.webSdk == null) {
            return false;
        }
        return GuidUtilsKt.isMessengerWebSdkGuidUrl(uri);
    }

    /**
     * Does not repeat the canHandle checks.
     */
    @Override
    public final void handle(String link) {
        ((MessengerLauncher) this.messengerLauncher.compat.geoSettingsManager.get()).openMessengerLink(Uri.parse(link), "iot");
    }
}
