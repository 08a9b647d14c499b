/*
 * Owns the shared preferences file "cache_prefs" and can wipe it.
 */
package com.yandex.divpro.repository;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheHeadersHolderImpl {
    public final SharedPreferences prefs;

    public CacheHeadersHolderImpl(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = context.getSharedPreferences("cache_prefs", 0);
    }

    /** Forgets every stored cache header. */
    public void clear() {
        // apply commits asynchronously, so a read right after this call may still briefly see old
        // values on disk.
        this.prefs.edit().clear().apply();
    }
}
