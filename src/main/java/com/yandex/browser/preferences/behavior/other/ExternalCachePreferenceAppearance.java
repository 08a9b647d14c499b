/*
 * Describes the setting that stores the browser cache on external storage: it is visible only when
 * at least one external cache location exists, and its summary explains which location is in use.
 * The constructor registers an AppearanceLifecycleObserver wrapping this instance with the given
 * lifecycle. Summary data comes from the fields of mSummaryProvider, read as the stored preference
 * holder, a lazy ExternalCacheController and the Activity that supplies strings and its launch
 * intent. Runnable observers are kept in mObservers through addObserver and removeObserver.
 */
package com.yandex.browser.preferences.behavior.other;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.externalcache.ExternalCacheController;
import com.yandex.browser.externalcache.ExternalCachePathManager;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.onboarding.restrictions.AppearanceLifecycleObserver;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.sync.SyncManagerImpl$1;
import com.yandex.yazeka.R;

import java.util.Collections;

import org.chromium.base.ObserverList;

public final class ExternalCachePreferenceAppearance implements PreferenceAppearance {
	public final Observable mExternalStorageAvailability;
	/**
	 * Stores the Runnables passed to addObserver and removeObserver.
	 */
	public final ObserverList mObservers = new ObserverList();
	public final Lazy mExternalCache;
	public final SyncManagerImpl$1 mSummaryProvider;
	public final Resources mResources;

	public ExternalCachePreferenceAppearance(
			@NonNull Lifecycle lifecycle,
			@NonNull Observable externalStorageAvailability,
			@NonNull Lazy external_cache,
			@NonNull SyncManagerImpl$1 summaryProvider,
			Resources resources

	) {
		mExternalStorageAvailability = externalStorageAvailability;
		mResources = resources;
		mExternalCache = external_cache;
		mSummaryProvider = summaryProvider;
		lifecycle.addObserver(new AppearanceLifecycleObserver(this));
	}

	@Override
	public boolean isVisible() {
		ExternalCachePathManager pathManager = ((ExternalCacheController) mExternalCache.get()).mExternalCachePathManager;
		// Storage variants are computed lazily and cached
		if (pathManager.mExternalCacheVariants == null) {
			// The list is cached on the shared path manager, so later calls and any other code
			// using that manager reuse it without rebuilding; the unmodifiable wrapper stops
			// callers from changing it.
			pathManager.mExternalCacheVariants = Collections.unmodifiableList(LibBroHost.createVariants(pathManager.mContext));
		}
		// With no external cache locations the setting is hidden.
		return !pathManager.mExternalCacheVariants.isEmpty();
	}

	@Override
	public int getKeyRes() {
		return R.string.app_preference_key_other_external_cache;
	}

	@Override
	public String getTitle() {
		return mResources.getString(R.string.bro_settings_main_store_cache_on_sd);
	}

	@Override
	public String getSummary() {
		// The fields val$account, this$0 and val$callback are cast here to the preference holder,
		// the lazy controller and the activity.
		PreferenceHolder holder = (PreferenceHolder) mSummaryProvider.val$account;
		boolean enabled = (Boolean) holder.retrieve();
		Lazy controller =
				(Lazy) mSummaryProvider.this$0;
		// The stored setting and the currently active cache location differ
		boolean pendingChange = enabled ^ ((ExternalCacheController) controller.get()).isExternalCacheActive();
		Activity activity = (Activity) mSummaryProvider.val$callback;
		if (pendingChange) {
			return activity.getString(R.string.bro_settings_store_cache_on_sd_note);
		}
		Intent intent = activity.getIntent();
		// The warning appears only when the launch intent carries WARN_ABOUT_SD_CACHE and the
		// setting is off; getIntent may return null, so it is checked first.
		if (intent != null && intent.getBooleanExtra("WARN_ABOUT_SD_CACHE", false) && !(Boolean) holder.retrieve()) {
			return activity.getString(R.string.bro_settings_main_store_cache_sd_card_warning_2);
		}
		// Otherwise the summary reports where the cache actually is now, external or internal.
		if (((ExternalCacheController) controller.get()).isExternalCacheActive()) {
			return activity.getString(R.string.bro_settings_main_store_cache_sd_card);
		}
		return activity.getString(R.string.bro_settings_main_store_cache_internal);
	}

	@Override
	public void addObserver(@NonNull Runnable observer) {
		mObservers.addObserver(observer);
	}

	@Override
	public void removeObserver(@NonNull Runnable observer) {
		mObservers.removeObserver(observer);
	}
}
