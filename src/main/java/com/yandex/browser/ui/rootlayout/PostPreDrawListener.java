/*
 * Pairs an owner object with a kind code that WindowHelper$PostDrawEventWatcher.run switches on to
 * pick its action.
 */
package com.yandex.browser.ui.rootlayout;

public final class PostPreDrawListener {
    public final int kind;
    public final Object owner;

    public PostPreDrawListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
