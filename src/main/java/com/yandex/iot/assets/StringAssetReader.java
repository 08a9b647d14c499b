/*
 * Loads a bundled asset through the app's Context and returns its full contents as a string.
 */
package com.yandex.iot.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StringAssetReader {

    public final Context context;

    public StringAssetReader(Context context) {
        this.context = context;
    }

    /** Reads the whole asset of the given name as UTF-8 text. */
    public String readAsset(String name) throws IOException {
        // try-with-resources closes the stream even when reading throws; if the asset cannot be
        // opened, the IOException goes to the caller.
        try (InputStream stream = this.context.getAssets().open(name)) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
