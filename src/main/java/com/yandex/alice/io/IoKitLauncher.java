/*
 * Performs one-time startup of the IO SDK speech stack. It registers converted spotter models,
 * loads a native library and refreshes unpacked assets, then initializes SpeechKit through the
 * AllLauncher. init runs the whole sequence inside a lock shared by all instances and marks the
 * instance initialized first, so later calls return at once. The configurator built from this
 * fills an AllLauncherExternalConfig. That config supplies the library name, the SpeechKit logger
 * and the input to makeConfig. Models are registered before the library loads, and SpeechKit is
 * initialized only after the assets are unpacked.
 */
package com.yandex.alice.io;

import android.content.Context;

import androidx.pdf.view.PdfView$$ExternalSyntheticLambda2;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.AliceDebugConfig;
import com.yandex.alice.AliceRequestParamsProvider;
import com.yandex.alice.AppConfig$DefaultAppConfig;
import com.yandex.alice.SpotterConfig;
import com.yandex.alice.SpotterModel;
import com.yandex.alice.UniproxyConfig;
import com.yandex.alice.alice2.Alice2Experiments;
import com.yandex.alice.io.voice.IOSdkSpotterModelsManager;
import com.yandex.io.all.AllLauncher;
import com.yandex.io.all.AllLauncherExternalConfig;
import com.yandex.io.shared.assets.IOSdkAssetsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;

import ru.yandex.speechkit.SpeechKitInitializationDelegate;

public final class IoKitLauncher implements SpeechKitInitializationDelegate {
    /**
     * A per-instance flag, read and written only under IoSdkInitLock, so a second launcher
     * instance would run init again.
     */
    public boolean initialized;
    public final Context context;
    public final AliceRequestParamsProvider aliceRequestParamsProvider;
    public final ExperimentConfig experimentConfig;
    public final AllLauncher launcher;
    public final SpotterConfig spotterConfig;
    public final AppConfig$DefaultAppConfig speechKitLoggerProvider;
    public final Alice2Experiments quarkensteinNativeLibProvider;
    public final UniproxyConfig uniproxyConfig;
    public final IOSdkSpotterModelsManager ioSdkSpotterModelsManager;
    public final AliceDebugConfig aliceDebugConfig;

    public IoKitLauncher(Context context, AllLauncher allLauncher, AppConfig$DefaultAppConfig speechKitLoggerProvider, UniproxyConfig uniproxyConfig, SpotterConfig spotterConfig, IOSdkSpotterModelsManager ioSdkSpotterModelsManager, AliceDebugConfig aliceDebugConfig, AliceRequestParamsProvider aliceRequestParamsProvider, ExperimentConfig experimentConfig, Alice2Experiments quarkensteinNativeLibProvider) {
        this.context = context;
        this.launcher = allLauncher;
        this.speechKitLoggerProvider = speechKitLoggerProvider;
        this.uniproxyConfig = uniproxyConfig;
        this.spotterConfig = spotterConfig;
        this.ioSdkSpotterModelsManager = ioSdkSpotterModelsManager;
        this.aliceDebugConfig = aliceDebugConfig;
        this.aliceRequestParamsProvider = aliceRequestParamsProvider;
        this.experimentConfig = experimentConfig;
        this.quarkensteinNativeLibProvider = quarkensteinNativeLibProvider;
    }

    @Override
    public final void init() {
        // The lock is a single static object, so init on different instances never runs
        // concurrently.
        synchronized (IoSdkInitLock.INSTANCE) {
            if (this.initialized) {
                return;
            }
            // Set before any work, so if a later step throws, further init calls on this instance
            // return without retrying.
            this.initialized = true;
            IOSdkSpotterModelsManager ioSdkSpotterModelsManager = this.ioSdkSpotterModelsManager;
            Iterable iterable = (Iterable) this.spotterConfig.getAvailableSpotterModels();
            // Presized to the iterable's size when it is a Collection, otherwise to 10.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(CompatibilityUtilsKt.asIOModel((SpotterModel) it.next()));
            }
            ioSdkSpotterModelsManager.initializeSpotterModels(arrayList);
            AllLauncher allLauncher = this.launcher;
            PdfView$$ExternalSyntheticLambda2 configurator = new PdfView$$ExternalSyntheticLambda2(this, 25);
            AllLauncherExternalConfig config = new AllLauncherExternalConfig();
            // The config must be filled here, before any getter below reads it.
            configurator.invoke(config);
            String nativeLibName = config.getNativeLibName();
            try {
                Runtime.getRuntime().loadLibrary(nativeLibName);
            } catch (UnsatisfiedLinkError e) {
                // A missing or unloadable library ends the process with status 1 instead of
                // throwing to the caller.
                System.exit(1);
            }
            IOSdkAssetsManager assetsManager = allLauncher.assetsManager;
            File assetsRootDir = assetsManager.assetsRootDir;
            // The versioned path for the current assets; if it already exists, the old root is
            // kept and only unpacking runs.
            File file = assetsManager.toVersionedFile(assetsRootDir, null);
            // Drop assets of another version before unpacking the current one
            if (!file.exists() && assetsRootDir.exists() && !FilesKt.deleteRecursively(assetsRootDir)) {
                // Failing to delete the old assets aborts init with initialized already true.
                throw new IllegalStateException("Cannot delete existing assets " + assetsRootDir);
            }
            // Unpacking runs on every first init, whether or not the versioned file already
            // existed.
            assetsManager.unpackAsset(file, "quark");
            // The logger and the launcher config both come from the same external config filled
            // above.
            allLauncher.launcher.initializeSpeechkitOnly(config.getSpeechKitLogger(), allLauncher.makeConfig(config));
        }
    }
}
