/*
 * Marker interface that types the user settings component factory and declares no members.
 */
package com.yandex.pay.base.presentation.features.usersettings.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

public interface UserSettingsComponent$Factory extends IComponentFactory {
}
