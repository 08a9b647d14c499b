/*
 * Holds a stub card id string and a parsing error logger factory, both fixed at construction. This
 * class has no methods that use them.
 */
package com.yandex.browser.divntp.profile;

import com.yandex.browser.utils.DivParsingErrorLoggerFactory;

public final class DivParsingEnvironmentFactory {
    public final DivParsingErrorLoggerFactory divParsingErrorLoggerFactory;
    public final String stubCardId;

    public DivParsingEnvironmentFactory(String str, DivParsingErrorLoggerFactory divParsingErrorLoggerFactory) {
        this.stubCardId = str;
        this.divParsingErrorLoggerFactory = divParsingErrorLoggerFactory;
    }
}
