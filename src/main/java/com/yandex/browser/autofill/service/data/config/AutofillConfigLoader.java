/*
 * Groups the state a config load needs. The application context and executor provider are fixed at
 * construction. Mutable slots for a cached config, a parse task and result observers start out
 * null or empty.
 */
package com.yandex.browser.autofill.service.data.config;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.yandex.browser.base.utils.ExecutorsProvider;

import org.chromium.base.ObserverList;

public final class AutofillConfigLoader {

    /**
     * Null until a config has been cached, so any reader must handle the empty case.
     */
    @Nullable
    public ConfigInfo mCachedConfigInfo;
    @NonNull
    public final Application mContext;
    @NonNull
    public final ExecutorsProvider mExecutorsProvider;
    @NonNull
    public final ObserverList mResultCallbacks = new ObserverList();
    @Nullable
    public JobIntentService.CommandProcessor mParseConfigTask;

    public AutofillConfigLoader(@NonNull Application context, @NonNull ExecutorsProvider executorsProvider) {
        mContext = context;
        mExecutorsProvider = executorsProvider;
    }
}
