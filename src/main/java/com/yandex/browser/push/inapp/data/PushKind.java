/*
 * Three-valued push classification; declaration order fixes each constant's ordinal.
 */
package com.yandex.browser.push.inapp.data;

public enum PushKind {
    ALICE,
    MINE,
    UNKNOWN
}
