/*
 * One popup dismiss callback shared by two uses, which picks its cleanup by classId. first and
 * second are untyped, and their real types depend on that id. Id 0 serves the sync snackbar, and
 * any other id takes the second path.
 */
package com.yandex.browser.sync;

import android.view.View;
import android.widget.PopupWindow;

import com.yandex.alice.engine.impl.SpotterListenerImpl;
import com.yandex.alicekit.core.accessibility.AccessibilityUtils;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.dialog.alicev2.PhraseSpottedListener;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher;

import yads.ii;

public final class SyncSnackBarDismissListener implements PopupWindow.OnDismissListener {
    public final int classId;
    public final Object first;
    public final Object second;

    public SyncSnackBarDismissListener(int i, Object first, Object second) {
        this.classId = i;
        this.first = first;
        this.second = second;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.classId) {
            case 0:
                SyncSnackBarImpl syncSnackBarImpl = (SyncSnackBarImpl) this.first;
                Optional optional = (Optional) this.second;
                // Removes every pending callback on the snackbar's handler, including the delayed
                // one posted by show, so none of them runs after the popup closes.
                syncSnackBarImpl.mHandler.removeCallbacksAndMessages(null);
                // A null or empty Optional means show found no accessibility dispatcher, so
                // clearing the handler is the only step. Otherwise the views that show hid from
                // accessibility are restored, and the dispatcher's snackbar reference is cleared.
                if (optional != null && optional.isPresent()) {
                    AccessibilitySnackbarBackDispatcher accessibilitySnackbarBackDispatcher = (AccessibilitySnackbarBackDispatcher) optional.get();
                    InaccessibilitySource inaccessibilitySource = InaccessibilitySource.SNACKBAR;
                    accessibilitySnackbarBackDispatcher.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(inaccessibilitySource);
                    accessibilitySnackbarBackDispatcher.syncSnackbar = null;
                    return;
                }
                return;
            default:
                ii handler = (ii) this.first;
                View view = (View) this.second;
                ((SpotterListenerImpl) handler.e).observers.removeObserver((PhraseSpottedListener) handler.h);
                // Accessibility focus moves to the view captured at construction, after the
                // observer has been removed.
                AccessibilityUtils.gainAccessibilityFocus(view);
                handler.g = null;
                return;
        }
    }
}
