/*
 * Exposes a neuro tab's prompt and editor type, read per call from a wrapped Bundle by fixed keys.
 */
package com.yandex.browser.session.tabstates.impl.bundleparams;

import android.os.Bundle;

import com.yandex.browser.session.tabstates.api.params.NeuroState;

public final class ParcelNeuroState implements NeuroState {

    public final Bundle bundleChromiumState;

    public ParcelNeuroState(Bundle bundle) {
        this.bundleChromiumState = bundle;
    }

    @Override
    public String getPrompt() {
        // A missing key reads as an empty string, not null, and so does the editor type below.
        return bundleChromiumState.getString("prompt_key", "");
    }

    @Override
    public String getEditorType() {
        return bundleChromiumState.getString("editor_type_key", "");
    }
}
