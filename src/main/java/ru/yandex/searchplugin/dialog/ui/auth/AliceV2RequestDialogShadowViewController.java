/*
 * Holds the root view provider given at construction and has no behaviour of its own.
 */
package ru.yandex.searchplugin.dialog.ui.auth;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

public final class AliceV2RequestDialogShadowViewController {
    public final OkHttpCallbackApp rootViewProvider;

    public AliceV2RequestDialogShadowViewController(final OkHttpCallbackApp rootViewProvider) {
        this.rootViewProvider = rootViewProvider;
    }
}
