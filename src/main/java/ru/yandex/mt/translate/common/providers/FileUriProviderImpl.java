/*
 * Keeps an authority string together with the application context of the given context, so only
 * the application-wide context is stored.
 */
package ru.yandex.mt.translate.common.providers;

import android.content.Context;

public final class FileUriProviderImpl {
    public final Context appContext;
    public final String authority;

    public FileUriProviderImpl(Context context, String authority) {
        this.authority = authority;
        this.appContext = context.getApplicationContext();
    }
}
