package com.yandex.browser.ui.rootlayout;

/**
 * The watcher runs kind 0 itself and hands every other kind to onPostPreDraw, which the owners'
 * subclasses override.
 */
public class PostPreDrawListener {
    public final int kind;
    public final Object owner;

    public PostPreDrawListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    public void onPostPreDraw() {
        throw new IllegalStateException("Unknown kind " + this.kind);
    }
}
