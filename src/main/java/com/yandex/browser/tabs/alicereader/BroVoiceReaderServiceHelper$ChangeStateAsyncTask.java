/*
 * Enables or disables app components off the main thread: each parameter object gives a context, a
 * component class and a new state, and these are applied through the package manager one after
 * another.
 */
package com.yandex.browser.tabs.alicereader;

import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;

public final class BroVoiceReaderServiceHelper$ChangeStateAsyncTask extends AsyncTask {
    @Override
    public final Object doInBackground(Object[] paramsArray) {
        BroVoiceReaderServiceHelper$ChangeStateParams[] params = (BroVoiceReaderServiceHelper$ChangeStateParams[]) paramsArray;
        for (BroVoiceReaderServiceHelper$ChangeStateParams changeStateParam : params) {
            Context context = changeStateParam.mContext;
            Class clazz = changeStateParam.mClass;
            int state = changeStateParam.mState;
            try {
                // The flags value 1 is PackageManager.DONT_KILL_APP, so the app keeps running. A
                // RuntimeException from one entry is dropped, and the loop goes on to the next
                // entry.
                context.getPackageManager()
                        .setComponentEnabledSetting(
                                new ComponentName(context.getApplicationContext(), clazz),
                                state,
                                1);
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }
}
