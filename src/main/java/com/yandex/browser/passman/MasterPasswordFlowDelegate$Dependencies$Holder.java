/*
 * Exposes the dependency set that the master-password flow delegate needs.
 */
package com.yandex.browser.passman;

public interface MasterPasswordFlowDelegate$Dependencies$Holder {
    MasterPasswordFlowDelegate$Dependencies getMasterPasswordFlowDelegateDependencies();
}
