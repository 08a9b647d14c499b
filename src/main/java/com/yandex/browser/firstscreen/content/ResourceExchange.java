/*
 * Holds one static map, keyed by the method names that ResourceProvider.call looks up.
 */
package com.yandex.browser.firstscreen.content;

import java.util.HashMap;

public abstract class ResourceExchange {
    public static final HashMap sDelegates = new HashMap();
}
