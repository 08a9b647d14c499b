/*
 * Builds the message and title for a feedback form. The message fills a localized template with
 * device, OS, app and per-user details; the title is a fixed string resource. The path constants
 * point at log and diagnostic files and are built once, with the platform separator, when the
 * class loads. Subclasses override both getters to add to or replace the default output, so
 * callers should read the message and title through the getters to pick up those changes.
 */
package com.yandex.browser.feedback;

import android.content.Context;
import android.os.Build;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.feedback.content.FeedbackInfo;
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl;
import com.yandex.yazeka.R;

import java.io.File;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

public class FeedbackIntentBuilder {

    public static final String GPU_INFO_FILE_PATH;
    public static final String LOGS_FILE_PATH;
    public static final String NEUROEDIT_LOGS_FILE_PATH;
    public static final String PASSMAN_LOGS_FILE_PATH;
    public static final String SPACES_LOGS_FILE_PATH;
    public static final String STORAGE_CONTENT_INFO_FILE_PATH;
    public final Context mContext;
    public final FeedbackInfo mFeedbackInfo;
    public final FeedbackAppearanceImpl mAppearance;
    public final int mFeedbackSource;

    static {
        // Each path starts with the separator, so on Android the first becomes "/logs/log.txt". It
        // is meant to be appended to a directory string that has no trailing separator; a base
        // ending in "/" would give a doubled slash.
        StringBuilder sb = new StringBuilder();
        String separator = File.separator;
        sb.append(separator);
        sb.append("logs");
        sb.append(separator);
        sb.append("log.txt");
        LOGS_FILE_PATH = sb.toString();
        // The three browser-profile log paths differ only in their last segment and share the
        // "app_chromium/Default" prefix.
        PASSMAN_LOGS_FILE_PATH = separator + "app_chromium" + separator + "Default" + separator + "Passman Logs";
        SPACES_LOGS_FILE_PATH = separator + "app_chromium" + separator + "Default" + separator + "Spaces Logs";
        NEUROEDIT_LOGS_FILE_PATH = separator + "app_chromium" + separator + "Default" + separator + "Neuroedit Logs";
        GPU_INFO_FILE_PATH = separator + "logs" + separator + "gpu-info.txt";
        STORAGE_CONTENT_INFO_FILE_PATH = separator + "logs" + separator + "storage-content-info.json";
    }

    public FeedbackIntentBuilder(Context context, FeedbackInfo feedbackInfo, FeedbackAppearanceImpl feedbackAppearanceImpl, int feedbackSource) {
        this.mContext = context;
        this.mFeedbackInfo = feedbackInfo;
        this.mAppearance = feedbackAppearanceImpl;
        this.mFeedbackSource = feedbackSource;
    }

    public String getFeedbackIntentMessage() {
        FeedbackInfo feedbackInfo = this.mFeedbackInfo;
        String uuid = feedbackInfo.getUuid();
        String deviceId = feedbackInfo.getDeviceId();
        String userAgent = feedbackInfo.getUserAgent();
        String cacheOnSdcardStatus = feedbackInfo.getCacheOnSdcardStatus();
        String kidsModeStatus = feedbackInfo.getKidsModeStatus();
        String accessibilityStatus = feedbackInfo.getAccessibilityStatus();
        FeedbackAppearanceImpl feedbackAppearanceImpl = this.mAppearance;
        Config.isBrowser();
        // The template is resolved through the appearance object's context, not mContext, so the
        // text comes from that context's resources.
        Context context = feedbackAppearanceImpl.context;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        zzfApp.getApplicationInfo();
        String applicationId = SearchAppApplicationInfo.applicationId;
        String appVersionName = AppBridges.INSTANCE.mBuildConfig.getVersionName();
        // The language tag is worked out from the context together with the current country code,
        // so the same device can report different tags in different countries.
        String languageTag = ConfigCore.getLanguageTag(context, ConfigCore.getCountryCode());
        // The ten arguments are positional, so their order must match the placeholders in the v5
        // template; adding or reordering a value means changing that resource as well.
        return context.getString(R.string.searchapp_settings_main_category_info_feedback_text_v5, new Object[]{model, release, appVersionName, uuid, deviceId, userAgent, languageTag, cacheOnSdcardStatus, kidsModeStatus, accessibilityStatus});
    }

    /**
     * Subclasses replace this default title for specific forms.
     */
    public int getTitleRes() {
        return R.string.feedback_form_title;
    }
}
