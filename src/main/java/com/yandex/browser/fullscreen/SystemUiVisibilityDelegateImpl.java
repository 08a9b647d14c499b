/*
 * Has no members; its presence in SystemUiVisibilityHelper's optional delegate alone selects a
 * smaller set of flags.
 */
package com.yandex.browser.fullscreen;

public final class SystemUiVisibilityDelegateImpl {
}
