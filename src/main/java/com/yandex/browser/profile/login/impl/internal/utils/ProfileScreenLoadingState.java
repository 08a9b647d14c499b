/*
 * Common marker type for the Idle, FirstButtonLoading and SecondButtonLoading states.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

public interface ProfileScreenLoadingState {
}
