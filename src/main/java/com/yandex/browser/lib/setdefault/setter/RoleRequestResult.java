/*
 * Marker type shared by the singleton classes that describe role request outcomes.
 */
package com.yandex.browser.lib.setdefault.setter;

public interface RoleRequestResult {}
