/*
 * Do-nothing shortcut controller shared as one instance: addShortcut has no effect and isEnabled
 * always reports false.
 */
package com.yandex.smartcam;

public final class ShortcutControllerStub implements ShortcutController {
    public static final ShortcutControllerStub INSTANCE = new ShortcutControllerStub();

    @Override
    public final void addShortcut() {
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
