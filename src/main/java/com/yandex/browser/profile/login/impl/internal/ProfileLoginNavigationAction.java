/*
 * Common type for navigation actions; Back and Screen are its implementations in these files.
 */
package com.yandex.browser.profile.login.impl.internal;

public interface ProfileLoginNavigationAction {
}
