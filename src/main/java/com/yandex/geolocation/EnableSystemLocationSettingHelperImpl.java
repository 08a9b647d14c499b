/*
 * Declares an empty final class that the listener in this package holds a reference to.
 */
package com.yandex.geolocation;

public final class EnableSystemLocationSettingHelperImpl {
}
