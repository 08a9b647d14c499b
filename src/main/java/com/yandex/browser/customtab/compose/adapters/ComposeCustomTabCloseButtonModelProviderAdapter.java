/*
 * Holds a PassmanUrlOpenerImpl in a public final field named customTabCloseButtonModelProvider,
 * set once by the constructor and never reassigned.
 */
package com.yandex.browser.customtab.compose.adapters;

import com.yandex.browser.passman.PassmanUrlOpenerImpl;

public final class ComposeCustomTabCloseButtonModelProviderAdapter {

    public final PassmanUrlOpenerImpl customTabCloseButtonModelProvider;

    public ComposeCustomTabCloseButtonModelProviderAdapter(
        PassmanUrlOpenerImpl passmanUrlOpenerImpl
    ) {
        customTabCloseButtonModelProvider = passmanUrlOpenerImpl;
    }
}
