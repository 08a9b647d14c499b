/*
 * Exposes the portal display info to the menu as LiveData<LoginInfo> and opens a login, profile or
 * settings page on request. On construction it registers for activity callbacks and display-info
 * updates, restores cached info if needed and publishes an initial LoginInfo copied from it, or
 * null when none exists. Later values arrive through the public setValue, and getLoginInfo hands
 * out this object itself. openLoginPage picks a target by login source and account state, lets the
 * source adjust the load parameters and passes them to the one-login item controller.
 */
package com.yandex.browser.omnibar.menu.widgets;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.menu.items.onelogin.DefaultOneLoginItemController;
import com.yandex.browser.menu.items.onelogin.OneLoginItemController;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.portal.auth.api.PortalDisplayInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.profile.login.impl.fragment.searchapp.ProfileLoginSearchappSettingsFragment;
import com.yandex.browser.sync.signin.portal.account.OneLoginUriProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade;
import com.yandex.omnibarmenu.widgets.onelogin.LoginInfo;
import com.yandex.omnibarmenu.widgets.onelogin.LoginSource;
import com.yandex.yatagan.Optional;

import kotlin.jvm.functions.Function1;

public final class OneLoginFacade extends LiveData<LoginInfo> implements LoginFacade {
	@NonNull
	public final Activity mActivity;
	@NonNull
	public final PortalDisplayInfoProviderImpl mDisplayInfoProvider;
	@NonNull
	public final OneLoginItemController mController;
	@NonNull
	public final OneLoginUriProvider mOneLoginUriProvider;
	@NonNull
	public final Optional mCorporatePoliciesApiFacade;
	@NonNull
	public final PortalAccountFacadeImpl mAccountProvider;
	@NonNull
	public final Optional mShowMenuAccess;
	/**
	 * Created at field initialisation, so it already exists when the constructor registers it with
	 * the display info provider.
	 */
	@NonNull
	public final DisplayInfoUpdateObserver mDisplayInfoUpdateObserver = new DisplayInfoUpdateObserver(this, 0);

	public OneLoginFacade(@NonNull YandexBrowserMainActivity activity,
			@NonNull PortalDisplayInfoProviderImpl displayInfoProvider,
			@NonNull PortalAccountFacadeImpl accountProvider,
			@NonNull DefaultOneLoginItemController controller,
			@NonNull OneLoginUriProvider oneLoginUriProvider,
			@NonNull ActivityCallbackDispatcher activityCallbackDispatcher,
			@NonNull Optional showMenuAccess) {
		super();
		this.mActivity = activity;
		this.mDisplayInfoProvider = displayInfoProvider;
		this.mController = controller;
		this.mOneLoginUriProvider = oneLoginUriProvider;
		// The corporate policies facade is not injected; it is fixed to Optional.Empty here.
		this.mCorporatePoliciesApiFacade = Optional.Empty;
		this.mAccountProvider = accountProvider;
		this.mShowMenuAccess = showMenuAccess;
		activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 10));
		// The observer is registered before restoreFromCacheIfNeeded, and mDisplayInfo is read
		// only after the restore, so a cached entry can seed the initial value.
		this.mDisplayInfoProvider.addObserver(this.mDisplayInfoUpdateObserver);
		this.mDisplayInfoProvider.restoreFromCacheIfNeeded();
		PortalDisplayInfo portalDisplayInfo = this.mDisplayInfoProvider.mDisplayInfo;
		LoginInfo loginInfo;
		// With no display info the LiveData starts with a null value, which observers must handle.
		if (portalDisplayInfo == null) {
			loginInfo = null;
		} else {
			loginInfo = new LoginInfo(portalDisplayInfo.getPrimaryDisplayName(), portalDisplayInfo.getSecondaryDisplayName(), portalDisplayInfo.getEmail(), portalDisplayInfo.getAvatar(), portalDisplayInfo.getHasPlus(), portalDisplayInfo.isChild());
		}
		setValue(loginInfo);
	}

	@Override
	public final void setValue(LoginInfo value) {
		// Public, as the display info provider sets the login info from outside.
		super.setValue(value);
	}

	@Override
	@NonNull
	public final LiveData<LoginInfo> getLoginInfo() {
		// The facade is itself the LiveData, so observers subscribe directly to this instance.
		return this;
	}

	@Override
	public final void openLoginPage(@NonNull LoginSource loginSource) {
		// If the corporate policies facade is present, the method throws the error built from it
		// instead of opening any page.
		if (!this.mCorporatePoliciesApiFacade.isPresent()) {
			// With profile login enabled, avatar taps open the profile login settings screen
			// tagged with the menu origin. Otherwise they use the same profile-or-auth choice as
			// other sources.
			if (loginSource == LoginSource.MENU_AVATAR) {
				if (CompositeConditions.isProfileLoginEnabled()) {
					String otherSettings = SettingsOpenHelper.OTHER_SETTINGS;
					Config.isBrowser();
					Activity activity = this.mActivity;
					String str = "menu";
					String name = ProfileLoginSearchappSettingsFragment.class.getName();
					int i = 0;
					SettingsOpenHelper.openSettings(i, 1, activity, str, name);
				} else {
					if (this.mShowMenuAccess.isPresent()) {
						Config.isBrowser();
					}
					// A logged-in account goes to the profile page; anyone else goes to the auth
					// page with the browser menu origin.
					if (this.mAccountProvider.isLoggedIn()) {
						LoadUriParams defaultPortalParams = this.mOneLoginUriProvider.obtainLoadUriParams(
								"https://%s.yandex.%s/profile");
						// The source's withSource function receives the default params and returns
						// the params actually opened, so each source can tag or alter the request.
						this.mController.doOpenPassport((LoadUriParams) ((Function1<LoadUriParams, Object>) loginSource.withSource).invoke(defaultPortalParams));
						return;
					}
					LoadUriParams defaultPortalParams = this.mOneLoginUriProvider.obtainLoadUriParams(
							"https://%s.yandex.%s/auth?origin=browser_android_menu");
					this.mController.doOpenPassport((LoadUriParams) ((Function1<LoadUriParams, Object>) loginSource.withSource).invoke(defaultPortalParams));
				}
			} else if (this.mAccountProvider.isLoggedIn()) {
				LoadUriParams defaultPortalParams = this.mOneLoginUriProvider.obtainLoadUriParams(
						"https://%s.yandex.%s/profile");
				this.mController.doOpenPassport((LoadUriParams) ((Function1<LoadUriParams, Object>) loginSource.withSource).invoke(defaultPortalParams));
			} else {
				LoadUriParams defaultPortalParams = this.mOneLoginUriProvider.obtainLoadUriParams(
						"https://%s.yandex.%s/auth?origin=browser_android_menu");
				this.mController.doOpenPassport((LoadUriParams) ((Function1<LoadUriParams, Object>) loginSource.withSource).invoke(defaultPortalParams));
			}
		} else {
			throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(this.mCorporatePoliciesApiFacade);
		}
	}
}
