/*
 * A hook that may change a new tab's LoadUriParams in place. AS_IS is a shared instance that
 * leaves them unchanged.
 */
package ru.yandex.searchplugin.webview;

import com.yandex.browser.lib.tab.params.LoadUriParams;

public interface NewTabLoadUriParamsMutator {
   NoOpLoadUriParamsMutator AS_IS = new NoOpLoadUriParamsMutator();

   void mutate(LoadUriParams loadUriParams);
}
