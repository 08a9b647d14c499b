package ru.yandex.searchplugin.dialog.ui.auth;

import io.ktor.client.engine.okhttp.OkHttpCallback;

/**
 * Only stores the root view provider given at construction.
 */
public final class AliceV2RequestDialogShadowViewController {
    public final OkHttpCallback rootViewProvider;

    public AliceV2RequestDialogShadowViewController(final OkHttpCallback rootViewProvider) {
        this.rootViewProvider = rootViewProvider;
    }
}
