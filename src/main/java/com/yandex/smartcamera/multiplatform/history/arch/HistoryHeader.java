/*
 * Five header kinds; HistoryStateWhenMappings.headerMapping is indexed by their ordinals.
 */
package com.yandex.smartcamera.multiplatform.history.arch;

public enum HistoryHeader {
    SAVE_DISABLED,
    SAVE_DISABLED_FAILED,
    SAVE_ENABLED,
    SAVE_ENABLED_FAILED,
    CLEAR_FAILED
}
