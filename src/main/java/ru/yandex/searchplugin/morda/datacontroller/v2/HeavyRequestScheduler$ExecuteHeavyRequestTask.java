/*
 * Starts one attempt of a heavy home request and is reused as its own retry runnable. The
 * constructor fixes an attempt budget. Run checks that the dispatcher still waits on the same
 * request set. It then either does the work inline and passes the result to
 * MordaOptionalTasksModule.onResult, or submits it to the ConfigSaver's executor wrapped with that
 * same module. onResult decrements the budget and may post this task again.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import ru.yandex.json.BlockParser;
import ru.yandex.searchplugin.MainActivityProvider;
import ru.yandex.searchplugin.morda.HomeHeavyRequest;
import ru.yandex.searchplugin.morda.HomeMultiHeavyRequests;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateDispatcherImpl;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskHeavyRequest;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class HeavyRequestScheduler$ExecuteHeavyRequestTask implements Runnable {
    public final ConfigSaver configSaver;
    public final MainActivityProvider mStateProvider;
    public final HomeMultiHeavyRequests mHomeHeavyRequest;
    public final HomeHeavyRequest mRequest;
    public final BlockParser mCallback;
    public int mRemainingHeavyRequests;

    public HeavyRequestScheduler$ExecuteHeavyRequestTask(
            ConfigSaver configSaver,
            MainActivityProvider stateProvider,
            HomeMultiHeavyRequests homeHeavyRequests,
            HomeHeavyRequest request,
            BlockParser callback,
            MordaUpdateCause cause) {
        this.configSaver = configSaver;
        mStateProvider = stateProvider;
        mHomeHeavyRequest = homeHeavyRequests;
        mRequest = request;
        mCallback = callback;
        // The budget is one first attempt plus one per entry in the retry delay list that onResult
        // reads later, so three delays give a budget of four.
        mRemainingHeavyRequests = ((List) configSaver.mGeoSettingsManagerProvider).size() + 1;
    }

    @Override
    public final void run() {
        HomeHeavyRequest request = mRequest;
        // Skips the attempt if the dispatcher state now holds another request set (identity
        // compare), the request already finished, or the budget is spent, so a stale retry post
        // does nothing.
        if (((MordaUpdateDispatcherImpl) mStateProvider.arg).mState.mHomeHeavyRequest == mHomeHeavyRequest && !request.mFinished && mRemainingHeavyRequests != 0) {
            BlockParser callback = mCallback;
            MordaUpdateDispatcherImpl homeCardFactory = (MordaUpdateDispatcherImpl) callback.homeCardFactory;
            homeCardFactory.fireRequestStart(3);
            HeavyRequestScheduler$HeavyRequestHolder drmTypeProvider = new HeavyRequestScheduler$HeavyRequestHolder(request);
            MordaOptionalTasksModule optionalTasksModule = new MordaOptionalTasksModule(this);
            List homeHeavyRequests = (List) mHomeHeavyRequest.mHomeHeavyRequests;
            ConfigSaver configSaver = this.configSaver;
            // With a single request the work runs synchronously on the current thread and the
            // result goes straight to onResult, skipping the executor and handler hop.
            if (((List)homeHeavyRequests).size() == 1) {
                optionalTasksModule.onResult(((MordaTaskHeavyRequest) ((Yatagan$FeedSdkComponent$DoubleCheck) configSaver.mLocaleContextWrapperPreferences).get()).doWork(drmTypeProvider));
                return;
            }
            configSaver.getClass();
            HeavyRequestCallable runnable = new HeavyRequestCallable(configSaver, drmTypeProvider);
            HeavyRequestScheduler$1 task = new HeavyRequestScheduler$1(configSaver, runnable, optionalTasksModule);
            // Each submitted future is also recorded in the ConfigSaver's list before it is handed
            // to the executor.
            ArrayList arrayList = (ArrayList) configSaver.mVersioningPreferencesManager;
            arrayList.add(task);
            ((ExecutorService) configSaver.mLogsProvider).execute(task);
        }
    }
}
