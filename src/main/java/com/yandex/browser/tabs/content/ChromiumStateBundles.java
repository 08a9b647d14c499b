/*
 * Writes tab-state objects into Bundle entries. For each kind, a Parcel* state that already
 * carries a bundle is copied whole, while any other implementation is written field by field under
 * fixed string keys. A null bundle or null state makes every put method do nothing.
 */
package com.yandex.browser.tabs.content;

import android.os.Bundle;

import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.params.NeuroState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelContextAliceState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNativeState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNeuroState;

/**
 * Native, neuro and Alice tab state kept in one bundle, under the keys their Parcel* readers use.
 */
public final class ChromiumStateBundles {

    private ChromiumStateBundles() {
    }

    /**
     * Null state gives null. A ParcelNativeState hands back its own bundle field itself, so
     * changes to the result reach that state; any other state gets a fresh bundle.
     */
    public static Bundle getFromNativeState(NativeState state) {
        if (state == null) {
            return null;
        }
        if (state instanceof ParcelNativeState) {
            return ((ParcelNativeState) state).bundleChromiumState;
        }
        Bundle bundle = new Bundle();
        putNativeState(bundle, state);
        return bundle;
    }

    public static void putNativeState(Bundle bundle, NativeState state) {
        if (bundle == null || state == null) {
            return;
        }
        // putAll copies every key of the state's bundle, overwriting keys of the same name already
        // in the target.
        if (state instanceof ParcelNativeState) {
            bundle.putAll(((ParcelNativeState) state).bundleChromiumState);
            return;
        }
        bundle.putByteArray("TABBASE_CHROMIUM_STATE", state.getChromiumState());
        // A negative size leaves the size key out, so zero and up are stored and anything below is
        // absent.
        if (state.getDecompressedSize() >= 0) {
            bundle.putInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", state.getDecompressedSize());
        }
    }

    public static void putNeuroState(Bundle bundle, NeuroState state) {
        if (bundle == null || state == null) {
            return;
        }
        if (state instanceof ParcelNeuroState) {
            bundle.putAll(((ParcelNeuroState) state).bundleChromiumState);
            return;
        }
        bundle.putString("prompt_key", state.getPrompt());
        bundle.putString("editor_type_key", state.getEditorType());
    }

    public static void putContextAliceState(Bundle bundle, ContextAliceState state) {
        if (bundle == null || state == null) {
            return;
        }
        if (state instanceof ParcelContextAliceState) {
            bundle.putAll(((ParcelContextAliceState) state).bundleChromiumState);
            return;
        }
        String url = state.getUrl();
        // A null or empty url adds no key at all.
        if (url != null && !url.isEmpty()) {
            bundle.putString("context_alice_url_key", url);
        }
        // A closed sheet writes nothing rather than false, so the key is present only when the
        // sheet is open.
        if (state.isSheetOpen()) {
            bundle.putBoolean("context_alice_sheet_open_key", true);
        }
    }
}
