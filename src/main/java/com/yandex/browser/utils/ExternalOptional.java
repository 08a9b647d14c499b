/*
 * Wraps one Optional, and getOptional returns that same reference.
 */
package com.yandex.browser.utils;

import com.yandex.yatagan.Optional;

public final class ExternalOptional {
    public final Optional optional;

    public ExternalOptional(Optional optional) {
        super();
        this.optional = optional;
    }

    public final Optional getOptional() {
        return this.optional;
    }
}
