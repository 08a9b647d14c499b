/*
 * Interface that declares no methods; implementations share only the type.
 */
package com.yandex.browser.profile.login.api;

public interface ProfileLoginWebAuthNavigator {}
