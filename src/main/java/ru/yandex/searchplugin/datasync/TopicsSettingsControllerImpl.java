/*
 * Keeps a cached copy of push-topic settings fetched from a server and turns them into
 * notification channel groups and channels. invokeUpdateIfNeededSync holds a lock and asks
 * isOutdated whether a network fetch is needed. If not, it fills the in-memory copy from JSON
 * stored in SharedPreferences, falling back to the network when nothing usable is stored. A
 * network load saves the JSON together with the version code, elapsed-realtime timestamp and
 * locale tag that isOutdated later compares, then passes the validated entries to the notification
 * channel manager. removeData clears all four stored keys at once.
 */
package ru.yandex.searchplugin.datasync;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.squareup.moshi.Moshi;
import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.net.portal.PortalRequestProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.images.ImagesLogger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.ReentrantLock;

import okio.Buffer;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.yandex.searchplugin.ApplicationModule$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.datasync.model.TopicsSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushGroupSettings;
import ru.yandex.searchplugin.datasync.model.TopicsSettings$PushSetting;
import ru.yandex.searchplugin.datasync.net.TopicsSettingsParser;
import ru.yandex.searchplugin.datasync.net.TopicsSettingsRequest;
import ru.yandex.searchplugin.datasync.net.TopicsSettingsRequest$Builder;
import ru.yandex.searchplugin.datasync.net.TopicsSettingsResponse;
import ru.yandex.searchplugin.morda.net.Request;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;
import ru.yandex.searchplugin.notifications.NotificationChannelManagerImpl;
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelEntity;
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelGroupEntity;

public final class TopicsSettingsControllerImpl {
    /**
     * Compared against a difference of SystemClock.elapsedRealtime readings, so wall-clock changes
     * do not affect freshness.
     */
    private static final int FRESHNESS_PERIOD_MS = 28800000;
    // 8 hours

    private static final String BASENAME = "topics_settings_json";
    /**
     * This key, the two after it and BASENAME (which holds the settings JSON) are written together
     * by loadByNetwork and removed together by removeData.
     */
    private static final String KEY_DOWNLOAD_VERSION_CODE = "download_version_code";
    private static final String KEY_DOWNLOAD_TIME = "download_time";
    private static final String KEY_LANGUAGE = "topics_settings_language";
    private static final String PREFERENCES_NAME = "topicSettings";

    public final Context mContext;
    public final DatasyncUriAppBridge mDatasyncUriAppDelegate;
    public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
    public final MultiRoleAdapter mAppBuildInfo;
    public final Lazy mNotificationChannelManagerProvider;
    public final PortalRequestProvider mPortalRequestProvider;
    public final RequestParamBuildersImpl mRequestParamBuilders;
    public final Lazy mRequestExecutorServiceProvider;
    public final SharedPreferences mPreferences;
    /**
     * Serializes invokeUpdateIfNeededSync, so concurrent callers cannot both start a load. A
     * second caller waits, then re-runs isOutdated against the data the first one saved.
     */
    public final ReentrantLock mLock = new ReentrantLock();

    /**
     * Volatile so that readers outside the lock see the latest assignment. It stays null until a
     * disk or network load returns settings.
     */
    public volatile TopicsSettings mCurrentSettings = null;
    public final ApplicationModule$$ExternalSyntheticLambda0 mOAuthTokenProvider;

    public TopicsSettingsControllerImpl(Context context, RequestParamBuildersImpl requestParamBuilders,
                                 PostTaskExecutors$ExecutorServiceWrapper executorService,
                                 Lazy requestExecutorServiceProvider,
                                 DatasyncUriAppBridge datasyncUriAppDelegate,
                                 ApplicationModule$$ExternalSyntheticLambda0 oAuthTokenProvider,
                                 Lazy notificationChannelManagerProvider,
                                 MultiRoleAdapter appBuildInfo, PortalRequestProvider portalRequestProvider) {
        mContext = context;
        mRequestParamBuilders = requestParamBuilders;
        mExecutorService = executorService;
        mRequestExecutorServiceProvider = requestExecutorServiceProvider;
        mDatasyncUriAppDelegate = datasyncUriAppDelegate;
        mOAuthTokenProvider = oAuthTokenProvider;
        // One private preference file holds both the JSON and the metadata that isOutdated checks.
        mPreferences = context.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        mNotificationChannelManagerProvider = notificationChannelManagerProvider;
        mAppBuildInfo = appBuildInfo;
        mPortalRequestProvider = portalRequestProvider;
    }

    /**
     * Can block on network I/O and on the portal request future. If the data is outdated it always
     * loads from the network, even when settings are in memory. If the data is fresh and already
     * in memory, it does nothing. If the data is fresh but not in memory, it tries disk first and
     * then the network when disk yields null.
     */
    public final void invokeUpdateIfNeededSync() {
        mLock.lock();
        try {
            if (isOutdated()) {
                mCurrentSettings = loadByNetwork();
            } else if (mCurrentSettings == null) {
                mCurrentSettings = loadByDisk();
                if (mCurrentSettings == null) {
                    mCurrentSettings = loadByNetwork();
                }
            }
        } catch (IOException e) {
            // On failure the current settings stay unchanged.
        } finally {
            // The finally block releases the lock even when an unchecked exception escapes,
            // because only IOException is caught.
            mLock.unlock();
        }
    }

    /**
     * The checks run in this order: version code mismatch, locale change, missing timestamp,
     * timestamp in the future, then age beyond the freshness period. The first one that hits
     * returns true.
     */
    public final boolean isOutdated() {
        // The default of 0 differs from the expected code, so a missing key counts as outdated.
        final int versionCode = mPreferences.getInt(KEY_DOWNLOAD_VERSION_CODE, 0);
        mAppBuildInfo.getClass();
        // The stored code must exactly equal the literal that loadByNetwork writes; the two
        // literals have to change together.
        if (versionCode != 25120711) {
            return true;
        }

        final String currentLanguageTag = ImagesLogger
                .getCurrentDeviceLocale(mContext)
                .toLanguageTag();
        // A locale change since the last download forces a reload.
        if (!mPreferences.getString(KEY_LANGUAGE, "")
                .equals(currentLanguageTag)) {
            return true;
        }

        final long downloadTime = mPreferences.getLong(KEY_DOWNLOAD_TIME, -1);
        // The -1 default marks a missing timestamp, for example after removeData.
        if (downloadTime == -1) {
            return true;
        }
        final long currentTime = SystemClock.elapsedRealtime();
        // elapsedRealtime restarts from zero at boot. A stored time later than now therefore means
        // the device has rebooted since the download, for example a download at 50,000,000 ms with
        // now at 1,000,000 ms. The stored data is wiped and a reload is forced.
        if (downloadTime > currentTime) {
            removeData();
            return true;
        }

        mDatasyncUriAppDelegate.getClass();
        // Example: with a download at 10,000,000 and now at 38,800,001, the difference is
        // 28,800,001, which exceeds the limit, so the data is outdated. At exactly 28,800,000 it
        // still counts as fresh.
        if (currentTime - downloadTime > FRESHNESS_PERIOD_MS) {
            return true;
        }
        return false;
    }

    /**
     * Returns null when the JSON is missing or empty, and when parsing fails. A parse failure also
     * clears all stored keys, so the next isOutdated call reports outdated.
     */
    public final TopicsSettings loadByDisk() {
        final String topicsSettingsJson = mPreferences.getString(BASENAME, null);
        if (TextUtils.isEmpty(topicsSettingsJson)) {
            return null;
        }

        try {
            Moshi moshi = TopicsSettingsParser.MOSHI;
            Buffer buffer = new Buffer();
            buffer.writeUtf8(topicsSettingsJson);
            return TopicsSettingsParser.readInternal(buffer);
        } catch (IOException e) {
            removeData();
            return null;
        }
    }

    public final TopicsSettings loadByNetwork() throws InterruptedIOException {
        final Uri emptyUri = Uri.EMPTY;
        // The portal request is started first and joined later, so building it can overlap with
        // building this request.
        final CompletableFuture<Request> portalRequest = mPortalRequestProvider.getRequest(RequestBuilder.BodyType.UrlEncoded);
        final TopicsSettingsRequest$Builder builder = new TopicsSettingsRequest$Builder(mRequestParamBuilders, mDatasyncUriAppDelegate);
        RequestParamBuildersImpl paramBuilders = builder.mRequestParamBuilders;
        builder.mLocaleBrick = paramBuilders.localeBrick;
        builder.mIdentityProvider = paramBuilders.identityBrick;
        builder.mWifiAndCellParamBrick = paramBuilders.wifiAndCellParamBrick;
        builder.param("app_platform", "android");
        final String oauthToken = ((PortalAccountFacadeImpl) mOAuthTokenProvider.f$0.get()).getToken();
        // With a null or empty token, no Authorization header is added.
        if (!TextUtils.isEmpty(oauthToken)) {
            builder.header("Authorization", "OAuth " + oauthToken);
        }

        // join blocks until the portal future completes and rethrows its failure as an unchecked
        // CompletionException, which is not caught here or in invokeUpdateIfNeededSync.
        final Request emptyRequest = portalRequest.join();
        if (emptyRequest != null) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) emptyRequest.getQueryParams().entrySet()) {
                // Only the first value of each multi-valued query parameter is copied; any later
                // values are dropped.
                builder.param((String) entry.getKey(), (String) ((List) entry.getValue()).get(0));
            }

            builder.headers(emptyRequest.getHeaders());
        }

        final TopicsSettingsRequest topicsRequest = (TopicsSettingsRequest) builder.build();
        final RequestExecutorServiceImpl requestExecutorService = (RequestExecutorServiceImpl) mRequestExecutorServiceProvider.get();
        requestExecutorService.getClass();
        final TopicsSettingsResponse response =
                (TopicsSettingsResponse) new RequestExecutorServiceImpl$2(requestExecutorService).execute(topicsRequest);
        // Nothing is stored until execute returns, so a failed request leaves the previous JSON
        // and timestamp in place.
        final TopicsSettings settings = response.mTopicsSettings;
        // The response object is serialized back to JSON, which loadByDisk later reads through
        // TopicsSettingsParser.
        final String json = TopicsSettingsParser.MOSHI.adapter(TopicsSettings.class).toJson(settings);
        final SharedPreferences.Editor preferencesEditor = mPreferences.edit()
                .putString(BASENAME, json);
        mAppBuildInfo.getClass();
        // apply writes to disk asynchronously, and this method returns without waiting for it.
        preferencesEditor.putInt(KEY_DOWNLOAD_VERSION_CODE, 25120711)
                .putLong(KEY_DOWNLOAD_TIME, SystemClock.elapsedRealtime())
                .putString(KEY_LANGUAGE, ImagesLogger.getCurrentDeviceLocale(mContext).toLanguageTag())
                .apply();

        // The capacity matches the source list, but invalid entries are skipped, so the result may
        // be shorter.
        final List<NotificationChannelGroupEntity> notificationChannelGroups =
                new ArrayList<>(settings.mPushGroups.size());
        for (TopicsSettings$PushGroupSettings groupSettings : (List<TopicsSettings$PushGroupSettings>) settings.mPushGroups) {
            //Проверяем валидность данных
            final String group = groupSettings.mGroup;
            final String title = groupSettings.mTitle;
            final String description = groupSettings.mDescription;
            // A group is kept only if its group id, title and description are all non-empty.
            if (TextUtils.isEmpty(group) || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
                continue;
            }
            NotificationChannelGroupEntity group2 = new NotificationChannelGroupEntity(group, title, description);
            if (Log.isEnabled()) {
                group2.toString();
            }
            notificationChannelGroups.add(group2);
        }
        final List<NotificationChannelEntity> notificationChannels =
                new ArrayList<>(settings.mPushes.size());
        for (TopicsSettings$PushSetting pushSetting : (List<TopicsSettings$PushSetting>) settings.mPushes) {
            //Проверяем валидность данных
            final String topicPush = pushSetting.mTopicPush;
            final String title = pushSetting.mTitle;
            final String description = pushSetting.mDescription;
            // A channel needs a non-empty topic, title and description. Its group is passed
            // through unchecked, so it may be null or empty.
            if (TextUtils.isEmpty(topicPush) || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
                continue;
            }
            String importance = pushSetting.mImportance;
            // A missing importance defaults to IMPORTANCE_LOW; the badge, light, vibration and
            // sound fields are passed through unchanged.
            if (importance == null) {
                importance = "IMPORTANCE_LOW";
            }
            NotificationChannelEntity channel =
                    new NotificationChannelEntity(topicPush, pushSetting.mGroup,
                            title, description, importance, pushSetting.mShowBadge,
                            pushSetting.mEnableLights, pushSetting.mEnableVibration,
                            pushSetting.mSound);
            if (Log.isEnabled()) {
                channel.toString();
            }
            notificationChannels.add(channel);
        }
        ((NotificationChannelManagerImpl) mNotificationChannelManagerProvider.get()).setChannelsData(notificationChannelGroups, notificationChannels);
        return settings;
    }

    /**
     * All four keys go in one edit, so the JSON and its metadata are removed together. After
     * apply, reads through this preferences object already see them gone.
     */
    public final void removeData() {
        mPreferences.edit()
                .remove(BASENAME)
                .remove(KEY_DOWNLOAD_VERSION_CODE)
                .remove(KEY_DOWNLOAD_TIME)
                .remove(KEY_LANGUAGE)
                .apply();
    }
}
