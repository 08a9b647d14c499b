/*
 * Contract for adding a shortcut and for reporting whether shortcuts are enabled.
 */
package com.yandex.smartcam;

public interface ShortcutController {
    void addShortcut();

    boolean isEnabled();
}
