/*
 * Runs when the browser's deferred start fires: it first makes sure the shared OkHttp client
 * exists, then, if the translate feature's "ocr_component_auto_install" flag is on, hands a
 * translate auto-install task to the activity's idle scheduler. The constructor only stores its
 * four collaborators, and those are used only by that task.
 */
package com.yandex.browser.translate;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.yatagan.Lazy;

import okhttp3.OkHttpClient;

import ru.yandex.mt.network.provider.SharedOkHttpClientProvider;
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl;
import ru.yandex.searchplugin.translate.tasks.TranslateAutoInstallTask;

public final class TranslateComponentInitializer implements DeferredActivityStart {
    public final FragmentActivity activity;
    /**
     * Passed to the auto-install task without being resolved here.
     */
    public final Lazy componentDependenciesLazy;
    public final ActivityIdleTaskScheduler idleTaskScheduler;
    public final ArcadiaNativeLibManagerImpl nativeLibsManager;

    public TranslateComponentInitializer(YandexBrowserMainActivity fragmentActivity,
                                         ActivityIdleTaskScheduler activityIdleTaskScheduler,
                                         ArcadiaNativeLibManagerImpl arcadiaNativeLibManager,
                                         Lazy lazy) {
        this.activity = fragmentActivity;
        this.idleTaskScheduler = activityIdleTaskScheduler;
        this.nativeLibsManager = arcadiaNativeLibManager;
        this.componentDependenciesLazy = lazy;
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        FragmentActivity fragmentActivity = this.activity;
        // Set up the shared HTTP client once, unless it is already there
        if (!SharedOkHttpClientProvider.INSTANCE.isInitialized()) {
            // The lock is taken only after the unlocked check. If the client is set between that
            // check and the lock, the inner check throws rather than replacing the existing
            // client.
            synchronized (SharedOkHttpClientProvider.instance) {
                if (SharedOkHttpClientProvider.sharedOkHttpClient != null) {
                    throw new IllegalStateException("Shared client already initialized and cannot be modified");
                }
                fragmentActivity.getApplicationContext();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // The client uses the builder's default settings, with no interceptors or timeouts
                // changed.
                SharedOkHttpClientProvider.sharedOkHttpClient = new OkHttpClient(builder);
            }
        }
        TabletFeature feature = Features.TRANSLATE;
        // When the parameter is absent the flag counts as off, so nothing is scheduled.
        if (ConfigCore.getParam_gJ3kvFI(feature, "ocr_component_auto_install", false)) {
            TranslateAutoInstallTask translateAutoInstallTask = new TranslateAutoInstallTask(fragmentActivity, this.nativeLibsManager, this.componentDependenciesLazy);
            // The task is queued with 10000L as the scheduler's second argument instead of running
            // during start.
            this.idleTaskScheduler.addTask(translateAutoInstallTask, 10000L);
        }
    }
}
