package ru.yandex.searchplugin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.android.log.Logger;
import com.yandex.android.utils.NamedRunnable;
import com.yandex.android.utils.UriUtils;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.GpautoWarmup;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.di.Yatagan$WhoCallsProcessStartComponent;
import com.yandex.browser.push.SearchAppMetricaPushInitializer;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.report.metrica.initialization.MetricaInitStateProvider;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.browser.root.YandexApplicationComponentInitializer;
import com.yandex.datasync.editor.Editor;
import com.yandex.images.ImageManagerImpl;

import flex.command.Command;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.chromium.base.task.PostTask;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.mt.ui.MtUiActionRunnable;
import ru.yandex.searchplugin.datasync.TopicsSettingsControllerImpl;
import ru.yandex.searchplugin.datasync.dagger.DatasyncModule$1;
import ru.yandex.searchplugin.images.ImageCacheCleaner;
import ru.yandex.searchplugin.monitors.BackgroundDetectorImpl;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkLocationProvider;
import ru.yandex.searchplugin.runtime.TaskImpl;
import ru.yandex.searchplugin.runtime.TaskRunner;
import ru.yandex.searchplugin.runtime.WorkerThreadExecutor;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.StartCorePreferencesManager;
import ru.yandex.video.player.feature.FeatureConfigurator;


public final class AppStarter$1 extends NamedRunnable {
    public final int $r8$classId;
    public final Object this$0;

    public AppStarter$1(Runnable runnable, String name) {
        super(name, 0);
        this.$r8$classId = 1;
        this.this$0 = runnable;
    }

    public AppStarter$1(Object target, int classId) {
        super("poll tasks", 0);
        this.$r8$classId = classId;
        this.this$0 = target;
    }

    public AppStarter$1(ImageCacheCleaner imageCacheCleaner) {
        super("CleanUpImageCache", 0);
        this.$r8$classId = 10;
        this.this$0 = imageCacheCleaner;
    }

    public AppStarter$1(SuggestSdkLocationProvider suggestSdkLocationProvider) {
        super("RefreshGeoLocation", 0);
        this.$r8$classId = 11;
        this.this$0 = suggestSdkLocationProvider;
    }

    public AppStarter$1(UserFeedbackPopup$1 feedbackPopupCallback) {
        super("initLoggerInWhoCallsProcess", 0);
        this.$r8$classId = 4;
        this.this$0 = feedbackPopupCallback;
    }

    public AppStarter$1(AppStarter appStarter) {
        super("FontScale", 0);
        this.$r8$classId = 0;
        this.this$0 = appStarter;
    }

    public AppStarter$1(DatasyncModule$1 taskPoller) {
        super(taskPoller.mThreadNameSuffix, 0);
        this.$r8$classId = 3;
        this.this$0 = taskPoller;
    }

    public AppStarter$1(YandexApplicationComponentInitializer yandexApplicationComponentInitializer) {
        super("MetrikaPushSDK_initialization", 0);
        this.$r8$classId = 5;
        this.this$0 = yandexApplicationComponentInitializer;
    }

    public AppStarter$1(GpautoWarmup gpautoWarmup) {
        super("LocationWarmup", 0);
        this.$r8$classId = 2;
        this.this$0 = gpautoWarmup;
    }

    public AppStarter$1(AppPreferencesManagerImpl appPreferencesManagerImpl) {
        super("AppPreferencesManagerImpl", 0);
        this.$r8$classId = 14;
        this.this$0 = appPreferencesManagerImpl;
    }

    public AppStarter$1(TopicsSettingsControllerImpl topicsSettingsControllerImpl) {
        super("TopicsSettingsInvalidate", 0);
        this.$r8$classId = 9;
        this.this$0 = topicsSettingsControllerImpl;
    }

    public AppStarter$1(Editor editor) {
        super("Datasync-editor-commit", 0);
        this.$r8$classId = 8;
        this.this$0 = editor;
    }

    public AppStarter$1(YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent) {
        super("CheckBadgeCounterAvailable", 0);
        this.$r8$classId = 6;
        this.this$0 = yazekaAppMainApplicationComponent;
    }

    public AppStarter$1(CookieSyncActivityLifecycleCallbacks cookieSyncActivityLifecycleCallbacks) {
        super("AddAliceIcon", 0);
        this.$r8$classId = 7;
        this.this$0 = cookieSyncActivityLifecycleCallbacks;
    }

    @Override // com.yandex.android.utils.NamedRunnable
    public final void execute() {
        switch (this.$r8$classId) {
            case 0: {
                float fontScale = 0.0f;
                Context context = ((AppStarter) this.this$0).mAppContext;
                if (context.getResources() != null && context.getResources().getConfiguration() != null) {
                    fontScale = context.getResources().getConfiguration().fontScale;
                }
                if (fontScale != 0.0f) {
                    Command.getLogsProvider().logUserFontScale(fontScale);
                    return;
                }
                return;
            }
            case 1:
                ((Runnable) this.this$0).run();
                return;
            case 2: {
                BackgroundDetectorImpl backgroundDetectorImpl = ((GpautoWarmup) this.this$0).mBackgroundDetector;
                if (backgroundDetectorImpl.mResumedActivities > 0 || UriUtils.isAppOnForeground(backgroundDetectorImpl.mContext)) {
                    try {
                        ((GpautoManagerImpl) ((GpautoWarmup) this.this$0).mGpautoManagerProvider.get()).getLocation(0L);
                        return;
                    } catch (InterruptedException unused) {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 3: {
                DatasyncModule$1 taskPoller = (DatasyncModule$1) this.this$0;
                ArrayList arrayList;
                synchronized (taskPoller.mMonitor) {
                    if (taskPoller.mCurrentWorker != this) {
                        return;
                    }
                    arrayList = taskPoller.mPassedTasks;
                    if (arrayList == null) {
                        return;
                    }
                    taskPoller.mPassedTasks = null;
                }
                // Keep running batches until no new tasks were passed in meanwhile.
                boolean running = true;
                while (running) {
                    try {
                        int size = arrayList.size();
                        for (int index = 0; index < size; index++) {
                            Runnable task = (Runnable) arrayList.get(index);
                            try {
                                task.run();
                            } catch (RuntimeException unused) {
                            }
                        }
                    } catch (Throwable throwable) {
                        synchronized (((DatasyncModule$1) this.this$0).mMonitor) {
                            ((DatasyncModule$1) this.this$0).mCurrentWorker = null;
                        }
                        throw throwable;
                    }
                    synchronized (((DatasyncModule$1) this.this$0).mMonitor) {
                        DatasyncModule$1 poller = (DatasyncModule$1) this.this$0;
                        ArrayList nextTasks = poller.mPassedTasks;
                        if (nextTasks != null) {
                            poller.mPassedTasks = null;
                            arrayList = nextTasks;
                        } else {
                            poller.mCurrentWorker = null;
                            running = false;
                        }
                    }
                }
                return;
            }
            case 4: {
                UserFeedbackPopup$1 feedbackPopupCallback = (UserFeedbackPopup$1) this.this$0;
                Yatagan$WhoCallsProcessStartComponent processStartComponent = feedbackPopupCallback.getProcessStartComponent();
                MetricaInitStateProvider metricaInitStateProvider = processStartComponent.mMetricaInitStateProviderInstance;
                if (metricaInitStateProvider == null) {
                    metricaInitStateProvider = new MetricaInitStateProvider();
                    processStartComponent.mMetricaInitStateProviderInstance = metricaInitStateProvider;
                }
                metricaInitStateProvider.waitInitialized();
                Yatagan$WhoCallsProcessStartComponent preferencesComponent = feedbackPopupCallback.getProcessStartComponent();
                StartCorePreferencesManager startCorePreferencesManager = preferencesComponent.mStartCorePreferencesManagerInstance;
                if (startCorePreferencesManager == null) {
                    startCorePreferencesManager = new StartCorePreferencesManager(preferencesComponent.mApplication.getApplicationContext());
                    preferencesComponent.mStartCorePreferencesManagerInstance = startCorePreferencesManager;
                }
                Logger logger = Command.getLogger();
                logger.setLoggerDelegate(new FeatureConfigurator(null, new MainRoot$$ExternalSyntheticLambda2(11)));
                logger.setDebugLogsState();
                logger.setYandexUid(startCorePreferencesManager.mSharedPreferences.mSharedPreferences.getString("yandex_uid", null));
                logger.setWaitForMetrica(new MainRoot$$ExternalSyntheticLambda2(12));
                return;
            }
            case 5:
                ((SearchAppMetricaPushInitializer) ((YandexApplicationComponentInitializer) this.this$0).mMetricaPushInitializer.get()).mIdleTask.ensureFinished();
                return;
            case 6: {
                Application application = ((Yatagan$YazekaAppMainApplicationComponent) this.this$0).mApplication;
                // The library's public form of the same steps: up to three attempts to find a
                // badger for the launcher, then the badge count cleared to 0; a failure is dropped.
                if (ShortcutBadger.isBadgeCounterSupported(application)) {
                    try {
                        ShortcutBadger.applyCountOrThrow(application, 0);
                    } catch (ShortcutBadgeException badgeError) {
                    }
                }
                return;
            }
            case 7:
                PostTask.postTask(new MtUiActionRunnable(this, 28), 0);
                return;
            case 8:
                ((Editor) this.this$0).commit();
                return;
            case 9: {
                TopicsSettingsControllerImpl topicsSettingsControllerImpl = (TopicsSettingsControllerImpl) this.this$0;
                topicsSettingsControllerImpl.mLock.lock();
                try {
                    topicsSettingsControllerImpl.mCurrentSettings = null;
                    topicsSettingsControllerImpl.removeData();
                    return;
                } finally {
                    topicsSettingsControllerImpl.mLock.unlock();
                }
            }
            case 10: {
                long currentTimeMillis = System.currentTimeMillis();
                ImageCacheCleaner imageCacheCleaner = (ImageCacheCleaner) this.this$0;
                AliceIconPreferences aliceIconPreferences = imageCacheCleaner.mPreferences;
                SharedPreferences sharedPreferences = aliceIconPreferences.mPreferences;
                long lastCleanTime = sharedPreferences.getLong("image_cache_clean_last_time", -1L);
                if (lastCleanTime < 0) {
                    lastCleanTime = System.currentTimeMillis();
                    CachePolicy$EnumUnboxingLocalUtility.m(sharedPreferences, "image_cache_clean_last_time", lastCleanTime);
                }
                if (currentTimeMillis - lastCleanTime >= 43200000) {
                    ImageManagerImpl imageManagerImpl = imageCacheCleaner.mImageManager;
                    Future cleanUpInconstantIfLowFreeSpace = imageManagerImpl.mImageCache.cleanUpInconstantIfLowFreeSpace(imageManagerImpl.mExecutorService);
                    try {
                        cleanUpInconstantIfLowFreeSpace.get(5L, TimeUnit.SECONDS);
                        aliceIconPreferences.mPreferences.edit().putLong("image_cache_clean_last_time", currentTimeMillis).apply();
                        return;
                    } catch (InterruptedException | ExecutionException | TimeoutException unused) {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 11:
                try {
                    ((GpautoManagerImpl) ((SuggestSdkLocationProvider) this.this$0).mGpautoManagerProvider.get()).getLocation(900000L);
                    return;
                } catch (InterruptedException unused) {
                    return;
                }
            case 12: {
                SdkComponentHolder2 holder = (SdkComponentHolder2) this.this$0;
                ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) holder.secondary;
                if (!concurrentLinkedQueue.isEmpty()) {
                    TaskRunner taskRunner = (TaskRunner) holder.primary;
                    if (((AtomicInteger) taskRunner.activeCount).get() <= 0 && taskRunner.tryLockGlobal(false)) {
                        try {
                            TaskImpl taskImpl = (TaskImpl) concurrentLinkedQueue.poll();
                            if (taskImpl != null) {
                                TaskRunner.runTaskLockedIfNeeded(taskImpl);
                            }
                        } catch (InterruptedException unused) {
                            Thread.currentThread().interrupt();
                        } finally {
                            taskRunner.unlockGlobal();
                        }
                    }
                }
                return;
            }
            case 13: {
                WorkerThreadExecutor workerThreadExecutor = (WorkerThreadExecutor) this.this$0;
                workerThreadExecutor.mAttempIsScheduled = false;
                if (!workerThreadExecutor.mPendingTasks.isEmpty()) {
                    TaskRunner audioFocusListener = workerThreadExecutor.mTaskRunner;
                    ConcurrentLinkedQueue pendingTasks = workerThreadExecutor.mPendingTasks;
                    if (((AtomicInteger) audioFocusListener.activeCount).get() <= 0 && audioFocusListener.tryLockGlobal(false)) {
                        try {
                            TaskImpl taskImpl = (TaskImpl) pendingTasks.poll();
                            if (taskImpl != null) {
                                TaskRunner.runTaskLockedIfNeeded(taskImpl);
                            }
                        } catch (InterruptedException unused) {
                            Thread.currentThread().interrupt();
                        } finally {
                            audioFocusListener.unlockGlobal();
                        }
                    }
                }
                return;
            }
            case 14: {
                AppPreferencesManagerImpl appPreferencesManagerImpl = (AppPreferencesManagerImpl) this.this$0;
                Set<String> stringSet = appPreferencesManagerImpl.mSharedPreferences.mSharedPreferences.getStringSet("hosts", null);
                if (stringSet != null) {
                    ArrayMap arrayMap = new ArrayMap(0);
                    for (String str : stringSet) {
                        // Entries are stored as "key\0value".
                        String[] split = str.split("\u0000");
                        arrayMap.put(split[0], split[1]);
                    }
                    appPreferencesManagerImpl.mHosts = arrayMap;
                }
                appPreferencesManagerImpl.mInitializationLatch.countDown();
                return;
            }
            // Kind 15, the who-calls city id update, was cut: no file creates it any more, and its merged
            // MarkwonVisitorImpl owner is in no file.
            default:
                throw new IllegalStateException("unknown kind " + this.$r8$classId);
        }
    }
}
