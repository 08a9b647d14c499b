/*
 * Starts an automatic offline install of the en→ru translation component when the app is idle, and
 * only over Wi-Fi. run() checks the active network, then either handles an already-synced offline
 * provider at once or registers this object as its listener and starts a sync, so onProviderSynced
 * runs either way. onProviderSynced reads the component status and either hands work to a
 * TinyWorker or stops listening. The completion and error callbacks send an event through the
 * unified logger and then unregister. The logger and provider are lazy values shared by all
 * callbacks.
 */
package ru.yandex.searchplugin.translate.tasks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.xplat.xflags.Version;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.common.listeners.TranslateOfflineListener;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.searchplugin.SearchLibCallable;
import ru.yandex.searchplugin.push.PushNotificationFactoryBaseConsumer;
import ru.yandex.searchplugin.translate.loggers.TranslateComponentInitializerLogger;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;
import ru.yandex.searchplugin.translate.searchapp.ArcadiaNativeLibManagerImpl;

public final class TranslateAutoInstallTask extends IdleTask implements TranslateOfflineListener {
    public final ArcadiaNativeLibManagerImpl nativeLibManager;
    public final Object logger$delegate;
    public final Object offlineProvider$delegate;
    public final FragmentActivity activity;
    public final com.yandex.yatagan.Lazy componentDependenciesLazy;

    public TranslateAutoInstallTask(FragmentActivity fragmentActivity, ArcadiaNativeLibManagerImpl arcadiaNativeLibManagerImpl, com.yandex.yatagan.Lazy componentDependenciesProvider) {
        this.activity = fragmentActivity;
        this.nativeLibManager = arcadiaNativeLibManagerImpl;
        this.componentDependenciesLazy = componentDependenciesProvider;
        // Both lazies use LazyThreadSafetyMode.NONE, so the first getValue builds each value
        // without any locking.
        this.logger$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TranslateAutoInstallTask$$ExternalSyntheticLambda2(this, 0));
        this.offlineProvider$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TranslateAutoInstallTask$$ExternalSyntheticLambda2(this, 1));
    }

    /**
     * Every use of the provider goes through this getter, so the provider is created on the first
     * call and reused after that.
     */
    public final TranslateOfflineProvider getOfflineProvider() {
        return (TranslateOfflineProvider) ((Lazy) offlineProvider$delegate).getValue();
    }

    @Override
    public final void onComponentInstallationProgress(int i, LangPair pair) {
    }

    @Override
    public final void onComponentInstallationComplete(LangPair pair) {
        final UnifiedLogger logger = ((TranslateComponentInitializerLogger) ((Lazy) logger$delegate).getValue()).logger;

        ArrayMap map = new ArrayMap(0);
        Version env = logger.env;
        // getClass() only forces a NullPointerException when env is null, before env.value is read
        // into the payload.
        env.getClass();
        map.put("sid", env.value);
        ((UnifiedLoggerTransport) logger.transport).send("ocr_component_auto_install_complete", map);
        ((BaseListenerHost) getOfflineProvider()).removeListener(this);
    }

    @Override
    public final void onComponentInstallationError(int i, LangPair pair) {
        final UnifiedLogger logger = ((TranslateComponentInitializerLogger) ((Lazy) logger$delegate).getValue()).logger;

        // The error payload adds the language pair string, the provider's error code and a fixed
        // type of 1 to the session id.
        String str = pair.getStr();
        ArrayMap map = new ArrayMap(0);
        Version env = logger.env;
        env.getClass();
        map.put("sid", env.value);
        map.put("dir", str);
        map.put("error_code", i);
        map.put("type", 1);
        ((UnifiedLoggerTransport) logger.transport).send("ocr_component_auto_install_error", map);
        ((BaseListenerHost) getOfflineProvider()).removeListener(this);
    }

    @Override
    public final void onComponentInstallationAbort(LangPair pair) {
    }

    @Override
    public final void onComponentUninstallationComplete(LangPair pair) {
    }

    @Override
    public final void onProviderSynced() {
        final LangPair ruLangPair = new LangPair("en", "ru");
        // The status is queried for component 1 and the en→ru pair. Statuses 2, 5 and 6 start
        // background work. Statuses 1, 3, 4 and 7 end the listening. Any other status leaves this
        // listener registered, so a later sync calls this method again.
        switch (((TranslateOfflineProviderImpl) getOfflineProvider()).getComponentStatus(1, ruLangPair)) {
            case 2:
            case 5:
            case 6:
                TinyWorker tinyWorker = TinyWorker.async(new SearchLibCallable(this, 3));
                tinyWorker.accept(new PushNotificationFactoryBaseConsumer(5, this, ruLangPair));
                tinyWorker.apply();
                return;
            case 1:
            case 3:
            case 4:
            case 7:
                ((BaseListenerHost) getOfflineProvider()).removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void run() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getApplicationContext().getSystemService("connectivity");
        // Without a connectivity service the task quits and installs nothing.
        if (connectivityManager == null) {
            return;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A missing active network maps to -1, which fails the Wi-Fi check like any other network
        // type.
        int type = activeNetworkInfo == null ? -1 : activeNetworkInfo.getType();
        // Auto-install only over Wi-Fi
        if (type != 1) {
            return;
        }
        // When the provider is already synced, it is handled directly. Otherwise the listener is
        // added before sync() starts, so the synced callback reaches this object.
        if (((TranslateOfflineProviderImpl) getOfflineProvider()).synced) {
            onProviderSynced();
        } else {
            ((BaseListenerHost) getOfflineProvider()).addListener(this);
            ((TranslateOfflineProviderImpl) getOfflineProvider()).sync();
        }
    }
}
