/*
 * Wraps a Bundle that holds a tab's browser engine state bytes and their decompressed size, and
 * reads both when asked. fromBundle is the checked way to build one.
 */
package com.yandex.browser.session.tabstates.impl.bundleparams;

import android.os.Bundle;

import com.yandex.browser.session.tabstates.api.params.NativeState;

public final class ParcelNativeState implements NativeState {

    public final Bundle bundleChromiumState;

    public ParcelNativeState(Bundle bundle) {
        this.bundleChromiumState = bundle;
    }

    @Override
    public byte[] getChromiumState() {
        byte[] result = bundleChromiumState.getByteArray("TABBASE_CHROMIUM_STATE");
        // A missing array becomes an empty array, so this getter never returns null.
        return result != null ? result : new byte[0];
    }

    @Override
    public int getDecompressedSize() {
        // -1 is returned when no size was stored.
        return bundleChromiumState.getInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", -1);
    }

    public static ParcelNativeState fromBundle(Bundle bundle) {
        // A null bundle, or one without the state bytes, yields null instead of an instance.
        if (bundle == null || !bundle.containsKey("TABBASE_CHROMIUM_STATE")) {
            return null;
        }
        return new ParcelNativeState(bundle);
    }
}
