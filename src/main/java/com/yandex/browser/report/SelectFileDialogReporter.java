/*
 * Stores the observer it installs in mDialogObserver, so destroy clears the static slot only when
 * this reporter has set it. Each tab-dependency creation replaces any earlier observer.
 */
package com.yandex.browser.report;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.report.utils.CurrentUrlProvider;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.ui.base.SelectFileDialog;

/**
 * Installs a DialogObserver as the static SelectFileDialog.sObserver once tab dependencies exist,
 * and clears it on activity destroy.
 */
public final class SelectFileDialogReporter implements TabDependenciesCreateWithNative, ActivityDestroy {
    public SelectFileDialogReporter$DialogObserver mDialogObserver;
    public CurrentUrlProvider mCurrentUrlProvider;

    public SelectFileDialogReporter() {
    }

    @Override
    public final void onActivityDestroy() {
        // mDialogObserver is nulled together with the static slot, so a second destroy changes
        // nothing.
        if (this.mDialogObserver != null) {
            this.mDialogObserver = null;
            SelectFileDialog.sObserver = null;
        }
    }

    @Override
    public final void onTabDependenciesCreateWithNative() {
        SelectFileDialogReporter$DialogObserver dialogObserver = new SelectFileDialogReporter$DialogObserver(this);
        this.mDialogObserver = dialogObserver;
        SelectFileDialog.sObserver = dialogObserver;
    }
}
