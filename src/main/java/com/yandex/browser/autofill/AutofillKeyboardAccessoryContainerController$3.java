/*
 * Accessory sheet observer that repositions the container through the shared DiskLruCache$Editor
 * object whenever the sheet's height or visibility changes. Unlike the animation listener, it runs
 * regardless of the closed flag.
 */
package com.yandex.browser.autofill;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetObserver;

public final class AutofillKeyboardAccessoryContainerController$3 implements AutofillAccessorySheetObserver {
    public final DiskLruCache$Editor editor;

    public AutofillKeyboardAccessoryContainerController$3(DiskLruCache$Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onAccessorySheetHeightChanged() {
        this.editor.updateContainerPosition();
    }

    @Override
    public final void onAccessorySheetVisibilityChanged() {
        this.editor.updateContainerPosition();
    }
}
