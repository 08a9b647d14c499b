/*
 * Supplies the parameters for loading a URI, plus a separate fake set.
 */
package com.yandex.browser;

import com.yandex.browser.lib.tab.params.LoadUriParams;

public interface LoadUriParamsProvider {

    LoadUriParams getFakeLoadUriParams();

    LoadUriParams getLoadUriParams();
}
