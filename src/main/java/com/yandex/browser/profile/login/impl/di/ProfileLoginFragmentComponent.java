/*
 * Exposes three dependencies for a login fragment: the QrStreamController returned by navigator(),
 * the DarkTheme, and the view-model factory.
 */
package com.yandex.browser.profile.login.impl.di;

import com.yandex.browser.profile.login.impl.internal.ProfileLoginViewModelFactory;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.imagesearch.qr.QrStreamController;

public interface ProfileLoginFragmentComponent {

	QrStreamController navigator();

	DarkTheme darkTheme();

	ProfileLoginViewModelFactory viewModelFactory();
}
