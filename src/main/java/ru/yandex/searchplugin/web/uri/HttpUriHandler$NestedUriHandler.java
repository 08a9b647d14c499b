/*
 * Base for handlers that HttpUriHandler calls directly in its nested chain. They expose no
 * schemes, and getSchemes throws UnsupportedOperationException if called.
 */
package ru.yandex.searchplugin.web.uri;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.browser.uri.handler.ContextfulUriHandler;

public abstract class HttpUriHandler$NestedUriHandler extends ContextfulUriHandler {
    /**
     * Create uri handler
     *
     * @param context The context for your handler
     */
    public HttpUriHandler$NestedUriHandler(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public final String[] getSchemes() {
        throw new UnsupportedOperationException("Shouldn't be used");
    }
}
