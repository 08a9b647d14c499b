/*
 * Unchecked wrapper for an IOException during tab group id serialization or deserialization,
 * carrying a fixed message and the cause.
 */
package com.yandex.browser.lib.tab.params.group;

import java.io.IOException;

public final class TabGroupSerializationException
extends RuntimeException {

    public TabGroupSerializationException(IOException cause) {
        super("Tab group serialization failed", cause);
    }

}
