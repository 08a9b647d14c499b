/*
 * Declares an empty class with no fields or methods.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices;

public final class ManagingPlusDevicesModule {
}
