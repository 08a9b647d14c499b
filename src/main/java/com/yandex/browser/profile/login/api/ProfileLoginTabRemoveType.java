/*
 * Enum with exactly two constants, ALL and CLOUDY, held by ProfileLoginDataType$Tab.
 */
package com.yandex.browser.profile.login.api;

public enum ProfileLoginTabRemoveType {

	ALL,
	CLOUDY;
}
