package com.yandex.browser.autofill.service.data.config;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.ExecutorsProvider;

import org.chromium.base.ObserverList;

public final class AutofillConfigLoader {

    /**
     * Null until a config is cached, so readers must check for null before use.
     */
    @Nullable
    public ConfigInfo mCachedConfigInfo;
    @NonNull
    public final Application mContext;
    @NonNull
    public final ExecutorsProvider mExecutorsProvider;
    @NonNull
    public final ObserverList mResultCallbacks = new ObserverList();
    /**
     * Null until a parse task is assigned. Typed by the task's public base class: the
     * JobIntentService.CommandProcessor that DataUsageStorage assigns is not accessible here.
     */
    @Nullable
    public AsyncTask mParseConfigTask;

    public AutofillConfigLoader(@NonNull Application context, @NonNull ExecutorsProvider executorsProvider) {
        mContext = context;
        mExecutorsProvider = executorsProvider;
    }
}
