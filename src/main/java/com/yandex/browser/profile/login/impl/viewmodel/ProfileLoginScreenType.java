/*
 * An empty marker type implemented by the screen-type classes above.
 */
package com.yandex.browser.profile.login.impl.viewmodel;

public interface ProfileLoginScreenType {}
