package com.yandex.iot.assets;

import android.content.Context;

public final class StringAssetReader {

    /**
     * The only state is the Context given to the constructor, and it is never reassigned.
     */
    public final Context context;

    public StringAssetReader(Context context) {
        this.context = context;
    }
}
