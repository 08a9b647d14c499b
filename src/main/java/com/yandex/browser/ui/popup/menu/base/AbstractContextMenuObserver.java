/*
 * Pairs an owner object with a numeric kind. The context menu registers one as its display-change
 * observer.
 */
package com.yandex.browser.ui.popup.menu.base;

public final class AbstractContextMenuObserver {
    public final int classId;
    public final Object owner;

    public AbstractContextMenuObserver(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
