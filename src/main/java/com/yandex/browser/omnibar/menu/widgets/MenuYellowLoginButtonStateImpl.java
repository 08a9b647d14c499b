/*
 * Tracks whether the menu's yellow login button is enabled and exposes it as a read-only StateFlow
 * that starts as false. The constructor registers a browser loading listener and an
 * activity-destroy callback, then computes the state once. The listener is removed again when the
 * activity is destroyed.
 */
package com.yandex.browser.omnibar.menu.widgets;

import androidx.annotation.NonNull;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.utils.PackageUtils;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.chromium.chrome.browser.yandex.signin.PortalSigninService;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MenuYellowLoginButtonStateImpl implements ActivityDestroy {
	@NonNull
	public final BroMapiFeature commonMobileMenu;
	@NonNull
	public final BrowserLoadingController browserLoadingController;
	@NonNull
	public final Lazy browserPortalSigninService;
	@NonNull
	public final MutableStateFlow _enabledState;
	@NonNull
	public final StateFlow enabledState;
	@NonNull
	public final MenuYellowLoginButtonStateImpl$BrowserLoadingListener browsingLoadingListener;

	public MenuYellowLoginButtonStateImpl(@NonNull BroMapiFeature commonMobileMenu,
			@NonNull BrowserLoadingController browserLoadingController,
			@NonNull Lazy browserPortalSigninService,
			@NonNull ActivityCallbackDispatcher activityCallbackDispatcher) {
		this.commonMobileMenu = commonMobileMenu;
		this.browserLoadingController = browserLoadingController;
		this.browserPortalSigninService = browserPortalSigninService;
		// Starting at false gives subscribers a value before updateState has run.
		this._enabledState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
		// Read-only view for outside callers; writes go only through _enabledState.
		this.enabledState = FlowKt.asStateFlow(this._enabledState);
		this.browsingLoadingListener = new MenuYellowLoginButtonStateImpl$BrowserLoadingListener(this);
		// Registered before updateState runs; onActivityDestroy removes it.
		this.browserLoadingController.addLoadingListener(this.browsingLoadingListener);
		// Makes onActivityDestroy get called so the loading listener can be removed.
		activityCallbackDispatcher.addListener(this);
		updateState();
	}

	@Override
	public final void onActivityDestroy() {
		this.browserLoadingController.removeLoadingListener(this.browsingLoadingListener);
	}

	/**
	 * Uses a compare-and-set loop: it reads the current value and, when the common menu feature is
	 * off, tries to replace it with YELLOW_SIGNING_MENU's enabled flag. If another thread changed
	 * the value in between, compareAndSet fails and the loop reads again. For example, with the
	 * value false and the flag on, compareAndSet(false, true) succeeds and the loop ends.
	 */
	public final void updateState() {
		MutableStateFlow stateFlow;
		Object currentValue;
		do {
			stateFlow = this._enabledState;
			currentValue = stateFlow.getValue();
			Feature feature = this.commonMobileMenu;
			// While the common mobile menu is enabled the state is left unchanged.
			if (feature.isEnabled()) {
				if (feature.isEnabled()) {
					feature.getBooleanParam("force_yellow_button");
				}
				this.browserPortalSigninService.get();
				if (PortalSigninService.isNeverSignedIn()) {
					long firstInstallTime = PackageUtils.sInstance.mFirstInstallTime;
					if (feature.isEnabled()) {
						feature.getIntParam("days_without_login");
						return;
					}
				}
				return;
			}
		}
		while (!stateFlow.compareAndSet(currentValue, Features.YELLOW_SIGNING_MENU.isEnabled()));
	}
}
