/*
 * A mutator whose mutate does nothing, leaving the given LoadUriParams exactly as passed.
 */
package ru.yandex.searchplugin.webview;

import com.yandex.browser.lib.tab.params.LoadUriParams;

public final class NoOpLoadUriParamsMutator implements NewTabLoadUriParamsMutator {
    @Override
    public final void mutate(LoadUriParams loadUriParams) {
    }
}
