package com.yandex.browser.tablist.view;

import android.view.View;

/**
 * One Runnable shared by several unrelated tasks. classId picks the task that run performs, and
 * each task gives the four fields its own meaning.
 */
public final class TabListRecyclerView$1 implements Runnable {
    public final int classId;
    public final Object source;
    public final Object owner;
    public final int changeType;
    public final Object child;

    /**
     * General constructor. Its classId argument selects the branch, for example 0 for
     * accessibility.
     */
    public TabListRecyclerView$1(Object owner, View view, Object source, int changeType, int classId) {
        this.classId = classId;
        this.child = view;
        this.source = source;
        this.changeType = changeType;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.classId) {
            case 0:
                notifyAccessibilityStateChanged();
                break;
            // Kinds 1 (run when a condition holds), 2 (the DivKit hot reload) and 3 (waiting on the IME
            // proxy view) were created by no file but themselves and tie this task to classes in no
            // file (OverlayActivityKt$$ExternalSyntheticLambda1, HotReloadController) or to files with
            // errors of their own (SearchLibBridge): cut.
            // Kind 4 (the widget size update) moved, body unchanged, to
            // ru.yandex.searchlib.widget.ext.compat.WidgetActionHandlerApi15$WidgetSizeUpdate.
            default:
                throw new IllegalStateException("Unknown classId " + this.classId);
        }
    }

    private void notifyAccessibilityStateChanged() {
        TabListRecyclerView.notifySubtreeAccessibilityStateChangedImpl((TabListRecyclerView) this.owner,
                (View) this.child, (View) this.source, this.changeType);
    }
}
