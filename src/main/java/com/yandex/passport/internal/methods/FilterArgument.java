/*
 * Wraps a Filter with the UriHandler.FILTER handler, which decides its key and Bundle encoding.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.Filter;

public final class FilterArgument
extends HandlerArgument {
    public FilterArgument(Filter filter) {
        super(UriHandler.FILTER, filter);
    }
}
