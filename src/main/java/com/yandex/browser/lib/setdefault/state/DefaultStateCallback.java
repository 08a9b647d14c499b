package com.yandex.browser.lib.setdefault.state;

import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;

/**
 * Called when default state result received
 */
public interface DefaultStateCallback {

    /**
     * @param result received default state result
     */
    void onReceived(DefaultStateResult result);
}
