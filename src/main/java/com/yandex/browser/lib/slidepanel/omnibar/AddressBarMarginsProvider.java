/*
 * Interface with one registration method, addListener, which takes a
 * CommonVariablesUpdater$$ExternalSyntheticLambda0 listener.
 */
package com.yandex.browser.lib.slidepanel.omnibar;

import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesUpdater$$ExternalSyntheticLambda0;

public interface AddressBarMarginsProvider {
    void addListener(CommonVariablesUpdater$$ExternalSyntheticLambda0 listener);
}
