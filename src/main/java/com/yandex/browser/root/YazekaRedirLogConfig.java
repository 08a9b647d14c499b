/*
 * Supplies the values a RedirLogConfig asks for: the browser uuid, region, user agent, version
 * name, uid and a message-limit flag. Most of them are read fresh on each call from singletons,
 * the geo settings wrapper or feature flags. Only the uid is cached, in userId, after its first
 * non-null read.
 */
package com.yandex.browser.root;

import android.app.Application;
import android.os.Build;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.config.Features;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.experiments.AppDataProvider;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.browser.report.realtime.RedirLogConfig;

import okhttp3.Cookie$Companion;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class YazekaRedirLogConfig extends RedirLogConfig {

	public final AppPreferencesManagerImpl appPreferencesManager;
	/**
	 * A lambda wrapper whose captured f$0 is cast to GeoSettingsManager in getRegionId.
	 */
	public final DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 geoSettingsManager;
	public String userId;

	public YazekaRedirLogConfig(Application application, AppPreferencesManagerImpl appPreferencesManager, DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 geoSettingsManager) {
		super(application);
		this.appPreferencesManager = appPreferencesManager;
		this.geoSettingsManager = geoSettingsManager;
	}

	@Override
	public final String getBrowserUuid() {
		// Reads the shared AppDataProvider instance, so sInstance must already be set when this is
		// called.
		return AppDataProvider.sInstance.mUuid;
	}

	@Override
	public final int getRegionId() {
		DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 geoSettingsManagerWrapper = this.geoSettingsManager;
		GeoSettingsManager unwrapped = (GeoSettingsManager)geoSettingsManagerWrapper.f$0;
		if (unwrapped != null) {
			return unwrapped.getRegionId();
		}
		// Region 0 is returned when the wrapper holds no GeoSettingsManager.
		return 0;
	}

	@Override
	public final String getUserAgent() {
		String appVersionPostfix = Features.SEARCHAPP_USER_AGENT.getStringParam("searchapp_user_agent_version_postfix");
		// For release 14, model X1, app version 1.2 and postfix -b, the result is Mozilla/5.0
		// (Linux; Android 14; X1) AppleWebKit/537.36 (KHTML, like Gecko) YandexSearch/1.2-b.
		String searchAppVersion = PendingValue$$ExternalSyntheticOutline0.m("YandexSearch/", Cookie$Companion.getAppVersionForUserAgent());
		// A null postfix becomes an empty string, so the text null is never appended.
		String searchAppVersion2 = appVersionPostfix == null ? "" : appVersionPostfix;
		// Platform part, WebKit part, then the search app version with its optional postfix
		return Fragment$5$$ExternalSyntheticOutline0.m(new StringBuilder(), ZoomStateImpl$$ExternalSyntheticOutline0.m_2("Mozilla/5.0 (Linux; Android ", Build.VERSION.RELEASE, "; ", Build.MODEL, ")"), " AppleWebKit/537.36 (KHTML, like Gecko) ", searchAppVersion, searchAppVersion2);
	}

	@Override
	public final String getVersionName() {
		return AppBridges.INSTANCE.mBuildConfig.getVersionName();
	}

	@Override
	public final String getYandexUid() {
		// Preferences are queried only while userId is null. A null result is not kept, so it is
		// asked again on the next call, and once a value is stored, later preference changes are
		// not seen.
		if (userId == null) {
			userId = appPreferencesManager.getYandexUid();
		}
		return userId;
	}

	@Override
	public final boolean isUnlimitedMessageConstraints() {
		// The feature flag is read on each call and nothing is stored.
		return Features.UNLIMITED_RT_MESSAGES.isEnabled();
	}
}
