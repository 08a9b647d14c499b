/*
 * Tracks one snackbar of each of three kinds and closes one on back press, restoring accessibility
 * for views hidden while it was shown. setSnackbar makes all visible views inaccessible when given
 * a Material snackbar and restores them when given null. onBackPressed checks the Yandex, Material
 * and sync snackbars in that fixed order. It dismisses the first non-null one, clears its field
 * and returns true, or returns false when all three are null.
 */
package ru.yandex.searchplugin.snackbar;

import com.google.android.material.snackbar.Snackbar;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.sync.SyncSnackBarImpl;

import kotlin.jvm.functions.Function0;

public final class AccessibilitySnackbarBackDispatcher {
    public final AccessibilityManagerController accessibilityManagerController;
    public Snackbar snackbar;
    public SyncSnackBarImpl syncSnackbar;
    public YandexSnackbar yandexSnackbar;

    public AccessibilitySnackbarBackDispatcher(AccessibilityManagerController accessibilityManagerController) {
        this.accessibilityManagerController = accessibilityManagerController;
    }

    public final boolean onBackPressed() {
        InaccessibilitySource inaccessibilitySource = InaccessibilitySource.SNACKBAR;
        if (this.yandexSnackbar != null) {
            // The model's dismissOnSwipe callback, when set, also runs on back, so closing by back
            // triggers the same callback as a swipe.
            Function0 function0 = this.yandexSnackbar.snackbarModel.dismissOnSwipe;
            if (function0 != null) {
                function0.invoke();
            }
            this.yandexSnackbar.dismiss();
            this.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(inaccessibilitySource);
            this.yandexSnackbar = null;
            return true;
        } else if (this.snackbar != null) {
            this.snackbar.dismiss();
            // Passing null both clears the field and restores the views, so this branch needs no
            // separate restore call.
            setSnackbar(null);
            return true;
        } else if (this.syncSnackbar == null) {
            return false;
        } else {
            this.syncSnackbar.hide();
            this.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(inaccessibilitySource);
            this.syncSnackbar = null;
            return true;
        }
    }

    /**
     * Storing a non-null snackbar hides the other views from accessibility until it is cleared by
     * this method with null.
     */
    public final void setSnackbar(Snackbar snackbar) {
        InaccessibilitySource inaccessibilitySource = InaccessibilitySource.SNACKBAR;
        if (snackbar != null) {
            this.accessibilityManagerController.makeInaccessibleAllVisibleView(inaccessibilitySource);
        } else {
            this.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(inaccessibilitySource);
        }
        this.snackbar = snackbar;
    }
}
