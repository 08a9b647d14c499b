/*
 * Reads a context Alice tab state from a wrapped Android Bundle. Each getter looks up its own
 * fixed key on every call. The constructor keeps the reference to the bundle it is given.
 */
package com.yandex.browser.session.tabstates.impl.bundleparams;

import android.os.Bundle;

import com.yandex.browser.session.tabstates.api.params.ContextAliceState;

public final class ParcelContextAliceState implements ContextAliceState {

    public final Bundle bundleChromiumState;

    public ParcelContextAliceState(Bundle bundle) {
        this.bundleChromiumState = bundle;
    }

    @Override
    public String getUrl() {
        return bundleChromiumState.getString("context_alice_url_key");
    }

    @Override
    public boolean isSheetOpen() {
        // An absent key reads as a closed sheet.
        return bundleChromiumState.getBoolean("context_alice_sheet_open_key", false);
    }
}
