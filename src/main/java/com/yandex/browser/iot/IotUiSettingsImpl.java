/*
 * Implements IotUiSettings with no members of its own, adding only the interface type.
 */
package com.yandex.browser.iot;

import com.yandex.iot.interfaces.IotUiSettings;

public final class IotUiSettingsImpl implements IotUiSettings {

}
