package com.google.mlkit.common.sdkinternal;

import J.N;

import android.content.Context;
import android.graphics.Rect;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.StrictMode;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.utils.futures.ChainingListenableFuture;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.processing.Edge;
import androidx.camera.video.Recorder$$ExternalSyntheticLambda7;
import androidx.compose.ui.draw.DrawResult;
import androidx.concurrent.futures.CallbackToFutureAdapter$Completer;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaBrowserServiceCompat$ConnectionRecord;
import androidx.media.MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$MediaBrowserServiceApi26;
import androidx.work.Configuration$Builder;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerWrapper$1;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.WorkForegroundUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import coil.disk.DiskLruCache$Editor;
import coil.memory.MemoryCacheService;

import com.apollographql.apollo.api.Operation$Data;
import com.apollographql.apollo.interceptor.ApolloInterceptor$InterceptorRequest;
import com.apollographql.apollo.internal.interceptor.ApolloCacheInterceptor;
import com.bumptech.glide.load.Option$1;
import com.bumptech.glide.load.engine.CallbackException;
import com.bumptech.glide.load.engine.EngineJob;
import com.bumptech.glide.load.engine.EngineJob$ResourceCallbackAndExecutor;
import com.bumptech.glide.load.engine.executor.GlideExecutor$DefaultThreadFactory;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.util.Executors;
import com.facebook.appevents.AppEventCollection;
import com.google.android.exoplayer2.text.ssa.SsaSubtitle;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.google.android.play.core.splitinstall.zza;
import com.google.android.play.core.splitinstall.zzaa;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.common.MlKitException;
import com.yandex.alice.engine.base.AliceRecognizerBase;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.autofill.AutofillKeyboardAccessory;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryPresenter;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.NonNullFutureCallback;
import com.yandex.browser.base.utils.ViewKt$doOnDraw$1;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.dashboard.dashboardservice.DashboardInfoUpdateProviderOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.offline.OfflinePageBridgeForActivity;
import com.yandex.browser.passman.MasterPasswordController;
import com.yandex.browser.passman.RecoveryKeyController;
import com.yandex.browser.passman.conflicts.DeleteKeyConflictController;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.push.portal.PortalPushTopic;
import com.yandex.browser.push.portal.PortalPushTopicsManager;
import com.yandex.browser.push.portal.channels.PushChannelGroup;
import com.yandex.browser.server_configs.ServerConfigsManager$ConfigRegistrar;
import com.yandex.browser.server_configs.ServerConfigsManager$Observer;
import com.yandex.browser.speech.CirclesAnimationView;
import com.yandex.browser.standalonecloud.UtilsKt$executeWhenVisible$1$1$1;
import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBooster;
import com.yandex.browser.startup.StartupInfoFetcher$1;
import com.yandex.browser.ui.rootlayout.OnDrawListenerHelper;
import com.yandex.browser.utils.CancelableCallbacksTracker$wrap$1;
import com.yandex.clid.ClidStorage$$ExternalSyntheticLambda2;
import com.yandex.div.core.ObserverList;
import com.yandex.div.core.expression.variables.DivVariableController;
import com.yandex.div.core.expression.variables.VariableControllerImpl;
import com.yandex.div.data.Variable;
import com.yandex.images.ImagesLogger;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.Promise$$ExternalSyntheticLambda1;
import org.chromium.chrome.browser.offlinepages.OfflinePageBridge;
import org.chromium.media.MediaDrmBridge$5;
import org.json.JSONException;
import org.json.JSONObject;

import yads.k92;

// Runs one of several unrelated tasks, selected by $r8$classId.
public final class zzfApp implements Runnable {
    public final Object zzb;
    public final int $r8$classId;
    public final Object zza_2;

    /**
     * The boolean is ignored. This constructor stores obj in zzb and obj2 in zza_2, which is the
     * opposite of the three-argument constructor below.
     */
    public zzfApp(Object obj, int i, Object obj2, boolean z) {
        this.$r8$classId = i;
        this.zzb = obj;
        this.zza_2 = obj2;
    }

    @Override
    public final void run() {
        boolean z;
        // Each case casts zzb and zza_2 to the types it expects. The pair passed at construction
        // must match the selector, because a mismatch only surfaces when run() executes.
        switch (this.$r8$classId) {
            case 0:
                Callable callable = (Callable) this.zza_2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.zzb;
                Object result;
                try {
                    result = callable.call();
                } catch (MlKitException e) {
                    taskCompletionSource.setException(e);
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(new MlKitException("Internal error has occurred when executing ML Kit tasks", e2));
                    return;
                }
                taskCompletionSource.setResult(result);
                return;
            case 1:
                FutureCallback futureCallback = (FutureCallback) this.zzb;
                Object done;
                try {
                    done = Futures.getDone((Future) this.zza_2);
                } catch (Error e3) {
                    futureCallback.onFailure(e3);
                    return;
                } catch (RuntimeException e4) {
                    futureCallback.onFailure(e4);
                    return;
                } catch (ExecutionException e5) {
                    // The ExecutionException is unwrapped so the callback sees the original
                    // failure. The wrapper is passed only when it carries no cause.
                    Throwable cause = e5.getCause();
                    if (cause == null) {
                        futureCallback.onFailure(e5);
                        return;
                    }
                    futureCallback.onFailure(cause);
                    return;
                }
                futureCallback.onSuccess(done);
                return;
            case 2:
                try {
                    try {
                        Object uninterruptibly = Futures.getUninterruptibly((ListenableFuture) this.zza_2);
                        CallbackToFutureAdapter$Completer completer = ((FutureChain) ((ChainingListenableFuture) this.zzb)).mCompleter;
                        // With no completer, the result is discarded without error.
                        if (completer != null) {
                            completer.set(uninterruptibly);
                            return;
                        }
                        return;
                    } catch (ExecutionException e6) {
                        FutureChain futureChain = (FutureChain) ((ChainingListenableFuture) this.zzb);
                        Throwable cause2 = e6.getCause();
                        CallbackToFutureAdapter$Completer completer2 = futureChain.mCompleter;
                        if (completer2 != null) {
                            completer2.setException(cause2);
                            return;
                        }
                        return;
                    } catch (CancellationException unused) {
                        ((ChainingListenableFuture) this.zzb).cancel(false);
                        return;
                    }
                } finally {
                    ((ChainingListenableFuture) this.zzb).mOutputFuture = null;
                }
            case 3:
                ((Edge) this.zza_2).accept(this.zzb);
                return;
            case 4:
                AliceRecognizerBase aliceRecognizerBase = (AliceRecognizerBase) this.zzb;
                MediaSessionCompat$Token token = (MediaSessionCompat$Token) this.zza_2;
                ArrayList arrayList = (ArrayList) aliceRecognizerBase.aliceLifecycle;
                // Bundles queued before the token arrived receive the session binder once, and
                // then the queue is cleared. If the token has no extra binder, the queue is still
                // cleared and those bundles never get it.
                if (!arrayList.isEmpty()) {
                    IInterface extraBinder = token.getExtraBinder();
                    if (extraBinder != null) {
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            ((Bundle) arrayList.get(i)).putBinder("extra_session_binder", extraBinder.asBinder());
                        }
                    }
                    arrayList.clear();
                }
                ((MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$MediaBrowserServiceApi26) aliceRecognizerBase.permissionManager).setSessionToken((MediaSession.Token) token.getToken());
                return;
            case 5:
                Messenger messenger = (Messenger) ((DrawResult) this.zza_2).block;
                IBinder binder = messenger.getBinder();
                MediaBrowserServiceCompat$ConnectionRecord connectionRecord = (MediaBrowserServiceCompat$ConnectionRecord) ((MediaBrowserServiceCompat) ((MemoryCacheService) this.zzb).imageLoader).mConnections.remove(binder);
                // unlinkToDeath is called only for a connection that was still registered, so a
                // second disconnect for the same binder does nothing.
                if (connectionRecord != null) {
                    binder.unlinkToDeath(connectionRecord, 0);
                    return;
                }
                return;
            case 6:
                k92.get().debug(DelayedWorkTracker.TAG, "Scheduling work " + ((WorkSpec) this.zza_2).id);
                ((DelayedWorkTracker) this.zzb).mGreedyScheduler.schedule((WorkSpec) this.zza_2);
                return;
            case 7:
                SerialExecutor serialExecutor = (SerialExecutor) this.zza_2;
                try {
                    ((Runnable) this.zzb).run();
                    return;
                } finally {
                    // scheduleNext runs in finally so the queue keeps advancing even when the task
                    // throws. The task's throwable still propagates to the caller.
                    serialExecutor.scheduleNext();
                }
            case 8:
                WorkForegroundRunnable workForegroundRunnable = (WorkForegroundRunnable) this.zzb;
                SettableFuture settableFuture = workForegroundRunnable.mFuture;
                WorkSpec workSpec = workForegroundRunnable.mWorkSpec;
                try {
                    // get() blocks until the worker's foreground info is available. Any throwable
                    // from it, or the null check below, fails mFuture instead of escaping.
                    ForegroundInfo foregroundInfo = (ForegroundInfo) ((SettableFuture) this.zza_2).get();
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    k92.get().debug(WorkForegroundRunnable.TAG, "Updating notification for " + workSpec.workerClassName);
                    ListenableWorker listenableWorker = workForegroundRunnable.mWorker;
                    // The worker is flagged as running in the foreground before the notification
                    // update is posted.
                    listenableWorker.mRunInForeground = true;
                    WorkForegroundUpdater workForegroundUpdater = workForegroundRunnable.mForegroundUpdater;
                    Context context = workForegroundRunnable.mContext;
                    UUID uuid = listenableWorker.mWorkerParams.mId;
                    workForegroundUpdater.getClass();
                    SettableFuture settableFuture2 = new SettableFuture();
                    workForegroundUpdater.mTaskExecutor.executeOnBackgroundThread(new zzn(workForegroundUpdater, settableFuture2, uuid, foregroundInfo, context, 2));
                    // mFuture now completes with the background update's outcome, not at this
                    // point.
                    settableFuture.setFuture(settableFuture2);
                    return;
                } catch (Throwable th) {
                    settableFuture.setException(th);
                    return;
                }
            case 9:
                ApolloCacheInterceptor apolloCacheInterceptor = (ApolloCacheInterceptor) this.zzb;
                ApolloInterceptor$InterceptorRequest interceptorRequest = (ApolloInterceptor$InterceptorRequest) this.zza_2;
                try {
                    if (interceptorRequest.optimisticUpdates.isPresent()) {
                        Operation$Data data = (Operation$Data) interceptorRequest.optimisticUpdates.get();
                        ((Option$1) apolloCacheInterceptor.apolloStore).getClass();
                        new AtomicReference<>();
                        if (!new AtomicBoolean().compareAndSet(false, true)) {
                            throw new IllegalStateException("Already Executed");
                        }
                    }
                    return;
                } catch (Exception e7) {
                    ((Configuration$Builder) apolloCacheInterceptor.logger).getClass();
                    Arrays.copyOf(new Object[]{interceptorRequest.operation}, 1);
                    return;
                }
            case 10:
                SingleRequest singleRequest = (SingleRequest) this.zza_2;
                singleRequest.stateVerifier.throwIfRecycled();
                // The request lock is taken before the engine job lock. Any other code that holds
                // both must take them in this order.
                synchronized (singleRequest.requestLock) {
                    synchronized (((EngineJob) this.zzb)) {
                        // The failure callback fires only if this request is still registered with
                        // the job, so a request removed in the meantime is not notified.
                        if (((EngineJob) this.zzb).cbs.val$parts.contains(new EngineJob$ResourceCallbackAndExecutor((SingleRequest) this.zza_2, Executors.DIRECT_EXECUTOR))) {
                            EngineJob engineJob = (EngineJob) this.zzb;
                            SingleRequest singleRequest2 = (SingleRequest) this.zza_2;
                            engineJob.getClass();
                            try {
                                singleRequest2.onLoadFailed(engineJob.exception, 5);
                            } catch (Throwable th2) {
                                throw new CallbackException(th2);
                            }
                        }
                        ((EngineJob) this.zzb).decrementPendingCallbacks();
                    }
                }
                return;
            case 11:
                GlideExecutor$DefaultThreadFactory defaultThreadFactory = (GlideExecutor$DefaultThreadFactory) this.zzb;
                // The policy is installed on the current thread before the task runs. A network
                // call inside the task then ends the process instead of being logged.
                if (defaultThreadFactory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.zza_2).run();
                    return;
                } catch (Throwable th3) {
                    defaultThreadFactory.uncaughtThrowableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th3);
                        return;
                    }
                    return;
                }
            case 12:
                try {
                    ((SplitCompat) this.zzb).zzg((HashSet) this.zza_2);
                    return;
                } catch (Exception e8) {
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed", e8);
                    return;
                }
            case 13:
                zzaa installManager = (zzaa) this.zzb;
                SsaSubtitle ssaSubtitle = (SsaSubtitle) this.zza_2;
                ArrayList arrayList2 = ssaSubtitle.cues;
                ArrayList languageList = zzaa.zze(ssaSubtitle.cueTimesUs);
                Bundle bundle = new Bundle();
                bundle.putInt("session_id", 0);
                bundle.putInt("status", 5);
                bundle.putInt("error_code", 0);
                // Empty lists are left out of the bundle instead of being stored as empty.
                if (!arrayList2.isEmpty()) {
                    // The lists are copied, so the bundle does not share the caller's list
                    // instances.
                    bundle.putStringArrayList("module_names", new ArrayList<>(arrayList2));
                }
                if (!languageList.isEmpty()) {
                    bundle.putStringArrayList("languages", new ArrayList<>(languageList));
                }
                bundle.putLong("total_bytes_to_download", 0L);
                bundle.putLong("bytes_downloaded", 0L);
                installManager.zzb.zzk(zza.zzd(bundle));
                return;
            case 14:
                // Ownership is claimed with getAndSet, so the claim and the check for an existing
                // owner happen in one atomic step.
                AtomicReference atomicReference2 = (AtomicReference) ((DiskLruCache$Editor) this.zza_2).this$0;
                Thread currentThread = Thread.currentThread();
                // Only one thread may own the editor at a time.
                if (((Thread) atomicReference2.getAndSet(currentThread)) == null) {
                    z = true;
                } else {
                    z = false;
                }
                Preconditions.checkState(z);
                try {
                    ((Runnable) this.zzb).run();
                } catch (Throwable th4) {
                    // On failure, ownership is released and zzc still runs. Any throwable from
                    // that cleanup is attached as suppressed, so the task's original throwable is
                    // the one rethrown.
                    try {
                        atomicReference2.set(null);
                        ((DiskLruCache$Editor) this.zza_2).zzc();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
                // On success, ownership is released before zzc, the same order as the failure
                // path.
                atomicReference2.set(null);
                ((DiskLruCache$Editor) this.zza_2).zzc();
                return;
            case 15:
                View view = (View) this.zza_2;
                int i2 = 0;
                // A hidden view, or one with no on-screen area, keeps the share at 0 and is
                // skipped.
                if (view.isShown()) {
                    Rect rect = new Rect();
                    if (view.getGlobalVisibleRect(rect)) {
                        // Visible share of the view, in percent.
                        i2 = (rect.height() * rect.width() * 100) / (view.getHeight() * view.getWidth());
                    }
                }
                if (i2 >= 50) {
                    ((Recorder$$ExternalSyntheticLambda7) this.zzb).run();
                    return;
                }
                return;
            case 16:
                ViewGroup viewGroup = (ViewGroup) this.zza_2;
                ViewGroup findViewById = (ViewGroup) viewGroup.findViewById(R.id.autofill_keyboard_accessory);
                AutofillKeyboardAccessory view2 = (AutofillKeyboardAccessory) this.zzb;
                findViewById.removeView(view2);
                int i3 = AutofillKeyboardAccessory.$r8$clinit;
                KeyboardController keyboardController = view2.mKeyboardController;
                AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController = view2.mPasswordGeneratorBottomSheetController;
                Optional optional = view2.mAutofillAccessorySheetController;
                // The presenter is cached as a tag on the ViewGroup, so repeated runs reuse one
                // presenter per container.
                AutofillKeyboardAccessoryPresenter autofillKeyboardAccessoryPresenterr = (AutofillKeyboardAccessoryPresenter) viewGroup.getTag(R.id.bro_autofill_keyboard_accesory_presenter);
                if (autofillKeyboardAccessoryPresenterr == null) {
                    autofillKeyboardAccessoryPresenterr = new AutofillKeyboardAccessoryPresenter(viewGroup, keyboardController, autofillPasswordGeneratorBottomSheetController, optional);
                    viewGroup.setTag(R.id.bro_autofill_keyboard_accesory_presenter, autofillKeyboardAccessoryPresenterr);
                }
                View view3 = autofillKeyboardAccessoryPresenterr.mContainer;
                view3.findViewById(R.id.autofill_keyboard_accessory_container).setVisibility(8);
                autofillKeyboardAccessoryPresenterr.mPendingShowRequest = false;
                // Listeners are removed only while subscribed, and the flag is cleared first, so a
                // repeated hide does not remove them twice.
                if (autofillKeyboardAccessoryPresenterr.mIsSubscribed) {
                    autofillKeyboardAccessoryPresenterr.mIsSubscribed = false;
                    ((BrowserKeyboardController) autofillKeyboardAccessoryPresenterr.mKeyboardController).removeListener(autofillKeyboardAccessoryPresenterr.mKeyboardListener);
                    autofillKeyboardAccessoryPresenterr.mPasswordGeneratorController.observers.removeObserver(autofillKeyboardAccessoryPresenterr.mPasswordGeneratorObserver);
                    Object obj = autofillKeyboardAccessoryPresenterr.mAccessorySheetController.value;
                    if (obj != null) {
                        ((AutofillAccessorySheetController) obj).observers.removeObserver(autofillKeyboardAccessoryPresenterr.mAccessorySheetListener);
                    }
                }
                view3.setVisibility(8);
                Object obj2 = optional.value;
                if (obj2 != null) {
                    ((AutofillAccessorySheetController) obj2).dismiss();
                }
                ((View) viewGroup.getParent()).requestLayout();
                return;
            case 17:
                ((OnDrawListenerHelper) this.zza_2).removeListener((ViewKt$doOnDraw$1) this.zzb);
                return;
            case 18:
                HashSet hashSet = new HashSet();
                UnifiedUrl unifiedUrl = ((DashboardUrl) this.zza_2).mUnifiedUrl;
                DashboardInfoUpdateProviderOld dashboardInfoUpdateProviderOld = (DashboardInfoUpdateProviderOld) this.zzb;
                AppEventCollection appEventCollection = dashboardInfoUpdateProviderOld.mUrlSubscriptions;
                appEventCollection.getClass();
                HashSet hashSet2 = new HashSet();
                // Subscribers for this URL and those stored under the null key are collected into
                // one set.
                appEventCollection.collectImpl(unifiedUrl, hashSet2);
                appEventCollection.collectImpl(null, hashSet2);
                hashSet.addAll(hashSet2);
                Set set = (Set) dashboardInfoUpdateProviderOld.mAliasesMemCache.mUrlAliases.get(unifiedUrl);
                if (set == null) {
                    set = Collections.emptySet();
                }
                // Subscribers of the URL's aliases are added. The HashSet ensures a listener
                // registered more than once is notified only once.
                if (!set.isEmpty()) {
                    hashSet.addAll(dashboardInfoUpdateProviderOld.mUrlSubscriptions.collect(set));
                }
                DashboardInfoUpdateProviderOld._$$Nest$mnotifyListeners(dashboardInfoUpdateProviderOld, hashSet);
                return;
            case 19:
                FeaturesCommon featuresCommon = (FeaturesCommon) this.zzb;
                DashboardServiceOld dashboardServiceOld = (DashboardServiceOld) featuresCommon.mParamOverrideMap;
                NonNullFutureCallback nonNullFutureCallback = (NonNullFutureCallback) featuresCommon.mManager;
                DashboardInfoRequestImpl dashboardInfoRequestImpl = (DashboardInfoRequestImpl) featuresCommon.mFeatureOverrideMap;
                DashboardInfoBundleImpl dashboardInfoBundleImpl = (DashboardInfoBundleImpl) this.zza_2;
                // All steps run under the service's lock. The callback receives the info built
                // from the bundle before the bundle is marked immutable.
                synchronized (dashboardServiceOld) {
                    if (nonNullFutureCallback != null) {
                        nonNullFutureCallback.onSuccess(dashboardServiceOld.createDashboardInfo(dashboardInfoBundleImpl));
                    }
                    // A null bundle is allowed here. It is still passed to the UI-thread task and
                    // to the favicon update.
                    if (dashboardInfoBundleImpl != null) {
                        dashboardInfoBundleImpl.isImmutable = true;
                    }
                    YPay.runOnUiThread(new WorkerWrapper$1(15, dashboardServiceOld, dashboardInfoRequestImpl, dashboardInfoBundleImpl, false));
                    dashboardServiceOld.updateFaviconsFromHistoryDatabase(dashboardInfoBundleImpl, dashboardInfoRequestImpl);
                }
                return;
            case 20:
                OfflinePageBridgeForActivity offlinePageBridgeForActivity = (OfflinePageBridgeForActivity) this.zzb;
                Promise$$ExternalSyntheticLambda1 promiseCallback = (Promise$$ExternalSyntheticLambda1) this.zza_2;
                if (offlinePageBridgeForActivity.mBrowserLoadingController.isBrowserProcessReady()) {
                    // The wrapped callback is registered in mCallbacks before the native call, so
                    // it is already tracked when native code calls back.
                    CancelableCallbacksTracker$wrap$1 wrappedCallback = new CancelableCallbacksTracker$wrap$1(offlinePageBridgeForActivity, promiseCallback);
                    offlinePageBridgeForActivity.mCallbacks.addObserver(wrappedCallback);
                    OfflinePageBridge offlinePageBridge = offlinePageBridgeForActivity.getOfflinePageBridge();
                    offlinePageBridge.getClass();
                    ArrayList pages = new ArrayList<>();
                    N.MJ$y30Dy(offlinePageBridge.mNativeOfflinePageBridge, pages, "last_n", wrappedCallback);
                } else {
                    // Retry once the browser process is ready.
                    offlinePageBridgeForActivity.mPendingRunnables.put(promiseCallback, new zzfApp(offlinePageBridgeForActivity, 20, promiseCallback, false));
                }
                return;
            case 21:
                MasterPasswordController masterPasswordController = (MasterPasswordController) this.zzb;
                long j = masterPasswordController.mNativeMasterPasswordController;
                Callback callback = (Callback) this.zza_2;
                N.M9aKumoW(j, masterPasswordController, callback);
                return;
            case 22:
                RecoveryKeyController recoveryKeyController = (RecoveryKeyController) this.zzb;
                long j2 = recoveryKeyController.mNativeRecoveryKeyController;
                MediaDrmBridge$5 drmCallback = (MediaDrmBridge$5) this.zza_2;
                N.MCCZjesT(j2, recoveryKeyController, drmCallback);
                return;
            case 23:
                ProfileInfo profileInfo = (ProfileInfo) this.zzb;
                PopupWindow popupWindow = (PopupWindow) profileInfo.mProfileInfoBridge;
                // The reference is cleared after dismissing, so a repeated run does not dismiss
                // the same popup again.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    profileInfo.mProfileInfoBridge = null;
                }
                KeyboardTeaser keyboardTeaser = (KeyboardTeaser) this.zza_2;
                DeleteKeyConflictController deleteKeyConflictController = (DeleteKeyConflictController) keyboardTeaser.application;
                deleteKeyConflictController.mPasswordStorageProvider.mPasswordStorage.addObserver(deleteKeyConflictController.mSingleTimeReadyListener);
                return;
            case 24:
                StartupInfoFetcher$1 startupCallback = (StartupInfoFetcher$1) this.zzb;
                byte[] bArr = (byte[]) this.zza_2;
                // The bytes are decoded as UTF-8, and both lists are parsed from the same string.
                String str = new String(bArr, StandardCharsets.UTF_8);
                try {
                    SafePdfLoader safePdfLoader = (SafePdfLoader) startupCallback.val$callback;
                    ArrayList loadFromJsonData = ImagesLogger.loadFromJsonData(str);
                    List loadFromJsonData2 = PushChannelGroup.loadFromJsonData(str);
                    Iterator it = loadFromJsonData.iterator();
                    // Every topic starts with the manager's default enabled state before the lists
                    // are posted to the UI thread.
                    while (it.hasNext()) {
                        ((PortalPushTopic) it.next()).mEnabled = ((PortalPushTopicsManager) safePdfLoader.delegate).mDefaultEnabledState;
                    }
                    YPay.runOnUiThread(new ClidStorage$$ExternalSyntheticLambda2(safePdfLoader, loadFromJsonData, loadFromJsonData2, 2), 6);
                } catch (JSONException unused2) {
                    ((PortalPushTopicsManager) ((SafePdfLoader) startupCallback.val$callback).delegate).mTopicsLoaded = false;
                }
                return;
            case 25:
                ServerConfigsManager$ConfigRegistrar configRegistrar = (ServerConfigsManager$ConfigRegistrar) this.zzb;
                JSONObject jSONObject = (JSONObject) this.zza_2;
                // The value is stored before observers are notified, so an observer reading the
                // registrar sees the new config.
                configRegistrar.mLoaded = true;
                configRegistrar.mValue = jSONObject;
                Iterator it2 = configRegistrar.mObservers.iterator();
                while (it2.hasNext()) {
                    ((ServerConfigsManager$Observer) it2.next()).onConfigUpdate(configRegistrar.mName, configRegistrar.mValue);
                }
                return;
            case 26:
                View view4 = (View) this.zza_2;
                // Half of each dimension plus a 10 pixel margin, so the radius reaches past the
                // corners. For example, a 200x100 view gives 110 and 60, and sqrt(12100 + 3600) =
                // 125.3 is stored as 125. Odd sizes round down first, so 201/2 is 100.
                long measuredWidth = (view4.getMeasuredWidth() / 2) + 10;
                long measuredHeight = (view4.getMeasuredHeight() / 2) + 10;
                ((CirclesAnimationView) this.zzb).mMinRadius = (long) Math.sqrt((measuredHeight * measuredHeight) + (measuredWidth * measuredWidth));
                return;
            case 27:
                // Choreographer.getInstance needs a thread with a Looper. The work is deferred to
                // the next frame callback.
                Choreographer choreographer = Choreographer.getInstance();
                choreographer.postFrameCallback(new UtilsKt$executeWhenVisible$1$1$1(3, (ForegroundPriorityBooster) this.zzb, choreographer));
                return;
            case 28:
                Variable[] variables = (Variable[]) this.zzb;
                // The callee receives its own copy of the array, not the caller's array.
                DivVariableController._access$putOrUpdateInternal((DivVariableController) this.zza_2, Arrays.copyOf(variables, variables.length));
                return;
            default:
                Variable variable = (Variable) this.zzb;
                VariableControllerImpl variableControllerImpl = (VariableControllerImpl) this.zza_2;
                // Observers are copied to a list first, so an observer that adds or removes
                // observers during dispatch does not disturb the loop. Observers of any variable
                // run before observers of this variable's name.
                for (Function1 function1 : (List<Function1>) CollectionsKt.toList((Iterable) variableControllerImpl.onAnyVariableChangeObservers.values())) {
                    function1.invoke(variable);
                }
                // With no observers registered for this name, only the any-variable observers run.
                ObserverList observerList = (ObserverList) variableControllerImpl.onChangeObservers.get(variable.getName());
                if (observerList != null) {
                    ObserverList$ObserverListIterator observerListIterator = new ObserverList$ObserverListIterator(observerList);
                    while (observerListIterator.hasNext()) {
                        ((Function1) observerListIterator.next()).invoke(variable);
                    }
                    return;
                }
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.$r8$classId) {
            case 1:
                // Only selector 1 has a custom description. Every other selector uses the default
                // Object text.
                return zzfApp.class.getSimpleName() + "," + ((FutureCallback) this.zzb);
            default:
                return super.toString();
        }
    }

    /**
     * The selector comes first here, and obj goes to zza_2 while obj2 goes to zzb. Swapping the
     * arguments compiles but fails with a ClassCastException when run() casts them.
     */
    public zzfApp(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.zza_2 = obj;
        this.zzb = obj2;
    }
}
