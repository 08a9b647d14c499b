package com.yandex.browser.protect;

import com.yandex.browser.utils.AlertDialogBuilder;

/**
 * The anti-ad counter's provider (the merged DivAction's one-argument role): it holds the
 * incognito provider whose state picks the counter's colours.
 */
public final class AntiAdCounterProvider {
    public final AlertDialogBuilder incognitoProvider;

    public AntiAdCounterProvider(AlertDialogBuilder incognitoProvider) {
        this.incognitoProvider = incognitoProvider;
    }
}
