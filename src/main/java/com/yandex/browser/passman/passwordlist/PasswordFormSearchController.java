/*
 * Runs a text search over the stored password forms on a parallel executor, one batch at a time,
 * and cancels it when the activity is destroyed. searchFromIndex submits one task per form in its
 * batch plus one follow-up task. That task either continues with the next batch or, after the last
 * batch, runs the list-update runnable for the callback. Every submitted Future is kept in
 * mFutureList, so cancelAllTasks can cancel them and also clear the handler's queue.
 */
package com.yandex.browser.passman.passwordlist;

import android.os.Handler;

import androidx.fragment.app.FragmentTransitionImpl$1;
import androidx.recyclerview.widget.ItemTouchHelper$4;
import androidx.core.content.ContextCompat;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda11;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class PasswordFormSearchController implements ActivityDestroy {
    public final PostTaskExecutors$ExecutorServiceWrapper mParallelExecutor;
    public final Object mPasswordStorageProvider;
    public final int mMainColor;
    public final int mSelectionColor;
    public final ArrayList mFutureList = new ArrayList();
    public final Handler mHandler = new Handler();
    public final Object mLock = new Object();
    public int mForthcomingTaskIndex = 0;

    public PasswordFormSearchController(PassmanBaseActivity passmanBaseActivity, PasswordStorageProvider passwordStorageProvider, ExecutorsProvider executorsProvider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mMainColor = ContextCompat.getColor(passmanBaseActivity, R.color.bro_settings_item_string_color);
        this.mSelectionColor = passmanBaseActivity.getResources().getColor(R.color.bro_preference_title_text_color, null);
        this.mPasswordStorageProvider = passwordStorageProvider;
        this.mParallelExecutor = YaExecutor.PARALLEL_EXECUTOR;
        // Registering here is what makes onActivityDestroy run, so a search does not keep going
        // after the activity is gone.
        activityCallbackDispatcher.addListener(this);
    }

    public final void cancelAllTasks() {
        ArrayList futureList = this.mFutureList;
        int size = futureList.size();
        for (int i = 0; i < size; i++) {
            Future future = (Future) futureList.get(i);
            // Passing true also interrupts tasks that are already running, not only those still
            // queued.
            future.cancel(true);
        }
        // A null token makes Handler drop every pending callback and message, not only those with
        // a given token.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityDestroy() {
        cancelAllTasks();
    }

    // Searches the password forms in batches of 100, starting at fromIndex.
    public final void searchFromIndex(String text, PrfHmacJce callback, int fromIndex) {
        ItemTouchHelper$4 nextTask;
        List passwordForms = ((PasswordStorageProvider) this.mPasswordStorageProvider).get().mPasswordForms;
        int endIndex = fromIndex + 100;
        // Another batch is chained only while endIndex stays below the last index. With 250 forms,
        // fromIndex 0 gives 100 < 249, so the next task starts at 100. fromIndex 200 gives 300, so
        // endIndex is clamped to 250 and the update runnable runs instead. With 101 forms, 100 <
        // 100 fails and this single batch takes all 101.
        if (endIndex < passwordForms.size() - 1) {
            nextTask = new ItemTouchHelper$4(this, new JniAliceCapability$$ExternalSyntheticLambda11(this, text, callback, endIndex, 6), endIndex, 7);
        } else {
            endIndex = passwordForms.size();
            nextTask = new ItemTouchHelper$4(this, new PasswordFormSearchController$UpdateListRunnable(callback), endIndex, 7);
        }
        for (int i = fromIndex; i < endIndex; i++) {
            this.mFutureList.add(this.mParallelExecutor.submit(new FragmentTransitionImpl$1(this, (PasswordForm) passwordForms.get(i), text, callback, i)));
        }
        // The follow-up task is submitted after the batch's form tasks, and its Future is tracked
        // too, so cancelling also stops it if it has not started.
        this.mFutureList.add(this.mParallelExecutor.submit(nextTask));
    }
}
