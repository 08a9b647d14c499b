/*
 * Holds one shared instance, EMPTY; the class has no fields.
 */
package com.yandex.browser.sentry.scroll;

public final class TouchScrollHandler$TouchScroller$1 {

    public static final TouchScrollHandler$TouchScroller$1 EMPTY = new TouchScrollHandler$TouchScroller$1();

}
