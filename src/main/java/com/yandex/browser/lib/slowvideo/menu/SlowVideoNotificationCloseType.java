/*
 * The three close types that slow video dialog items report.
 */
package com.yandex.browser.lib.slowvideo.menu;

public enum SlowVideoNotificationCloseType {
    ONCE,
    DAY,
    FOREVER
}
