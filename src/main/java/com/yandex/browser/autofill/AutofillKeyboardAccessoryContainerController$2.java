/*
 * Keyboard animation listener that, at the start, at each progress step and at the end of a
 * keyboard animation, asks the shared DiskLruCache$Editor object to reposition the accessory
 * container.
 */
package com.yandex.browser.autofill;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.base.KeyboardController$KeyboardAnimationListener;

public final class AutofillKeyboardAccessoryContainerController$2 implements KeyboardController$KeyboardAnimationListener {
    public final DiskLruCache$Editor editor;

    public AutofillKeyboardAccessoryContainerController$2(DiskLruCache$Editor editor) {
        this.editor = editor;
    }

    @Override
    public final void onKeyboardAnimationFinished() {
        DiskLruCache$Editor editor = this.editor;
        // The initializer sets closed from the KEYBOARD_ACCESSORY_ANIMATION feature, so with the
        // feature off all animation frames are skipped and the container moves only on other
        // triggers.
        if (!editor.closed) {
            return;
        }
        editor.updateContainerPosition();
    }

    @Override
    public final void onKeyboardAnimationProgressed() {
        DiskLruCache$Editor editor = this.editor;
        if (!editor.closed) {
            return;
        }
        editor.updateContainerPosition();
    }

    @Override
    public final void onKeyboardAnimationStarted() {
        DiskLruCache$Editor editor = this.editor;
        if (!editor.closed) {
            return;
        }
        editor.updateContainerPosition();
    }
}
