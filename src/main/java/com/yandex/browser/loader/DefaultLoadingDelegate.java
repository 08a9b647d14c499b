/*
 * Starts the browser processes on demand. Once the full browser is already running, it reloads
 * locale resources instead of starting again. A static initializer publishes a sorted locale array
 * to ResourceBundle before any instance exists. startBrowserProcessSync is the entry point: it
 * first asks shouldReloadResources, and only on the start path does it call configureUA, start the
 * processes and apply the foreground startup delay, at most once per instance.
 */
package com.yandex.browser.loader;

import J.N;

import android.content.Context;

import androidx.webkit.WebViewFeatureApp;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.glue.LibraryMetadata;
import com.yandex.browser.lib.app.commons.startupdelayexp.StartupTimeDelay;
import com.yandex.browser.root.NativeLibraryInitExtras;
import com.yandex.yazeka.R;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.chromium.base.CommandLine;
import org.chromium.base.LocaleUtils;
import org.chromium.base.Log;
import org.chromium.base.ThreadUtils;
import org.chromium.base.library_loader.ProcessInitException;
import org.chromium.base.task.PostTask;
import org.chromium.components.crash.browser.CrashpadExtractor$Holder;
import org.chromium.content.browser.BrowserStartupControllerImpl;
import org.chromium.ui.base.ResourceBundle;
import org.zenvovel.text.TextProvider$$ExternalSyntheticLambda1;

/**
 * Starts the browser process and keeps the native locale resources in sync.
 */
public final class DefaultLoadingDelegate {
    public final BrowserLoadingDelegateExecutors$PostTaskExecutor mExecutor;
    public final ChromeResourceBundle mChromeResourceBundle;
    public final NativeLibraryInitExtras mNativeLibraryInitOnWorkerThreadExtras;
    public final StartupTimeDelay mDelay;

    /**
     * Set only after a successful start, so the delay in mDelay runs at most once per instance. A
     * start that throws leaves it false, so the delay still runs on the next successful call.
     */
    public boolean mNativeInitializationCompleted;

    // Sorted union of the locale lists bundled with the browser and with its resources.
    static {
        String[] browserLocales = LibraryMetadata.UNCOMPRESSED_LOCALES;
        // The array takes the browser list's element type, so the String[] cast below holds. Its
        // 16 slots are then filled by the copy from the resources list.
        Object[] locales = (Object[]) Array.newInstance(browserLocales.getClass().getComponentType(), 16);
        System.arraycopy(browserLocales, 0, locales, 0, 0);
        System.arraycopy(com.yandex.browser.glue.resources.LibraryMetadata.UNCOMPRESSED_LOCALES, 0, locales, 0, 16);
        String[] sortedLocales = (String[]) locales;
        Arrays.sort(sortedLocales);
        // Arrays.sort puts the strings in lexicographic order before they become ResourceBundle's
        // available locales.
        ResourceBundle.sAvailableLocales = sortedLocales;
    }

    public DefaultLoadingDelegate(
            BrowserLoadingDelegateExecutors$PostTaskExecutor executor,
            ChromeResourceBundle chromeResourceBundle,
            NativeLibraryInitExtras nativeLibraryInitOnWorkerThreadExtras,
            StartupTimeDelay delay) {
        mExecutor = executor;
        mChromeResourceBundle = chromeResourceBundle;
        mNativeLibraryInitOnWorkerThreadExtras = nativeLibraryInitOnWorkerThreadExtras;
        mDelay = delay;
    }

    /**
     * The mobile switch is removed only for wide screens: smallest width at least 600, and either
     * the device is not foldable or the feature is off. For example, 720 on a non-foldable tablet
     * removes it. 360 on a phone, or 700 on a foldable with the feature on, appends it with a null
     * value.
     */
    public static void configureUA() {
        CommandLine commandLine = CommandLine.sInstance;
        if (com.yandex.browser.foldable.FoldableDevicesHelper.getCurrentSmallestScreenWidthAllowingFallback(Log.sApplicationContext) >= 600
                && (!Config.sConfigCore.isDeviceFoldable()
                || !Features.MOBILE_UA_ON_PHONE_DEVICE_CONFIGURATIONS.isEnabled())) {
            commandLine.removeSwitch("use-mobile-user-agent");
            return;
        }
        commandLine.appendSwitchWithValue("use-mobile-user-agent", null);
    }

    /**
     * Returns false before the full browser has started, which sends startBrowserProcessSync down
     * the start path. After that, it returns true when the resource string
     * current_detected_ui_locale_name and the string from N.M_ZLOiuw() differ according to
     * WebViewFeatureApp.equals.
     */
    public final boolean shouldReloadResources() {
        if (BrowserStartupControllerImpl.getInstance().isFullBrowserStarted()) {
            return !WebViewFeatureApp.equals(Log.sApplicationContext.getResources()
                    .getString(R.string.current_detected_ui_locale_name), (String) N.M_ZLOiuw());
        }
        return false;
    }

    /**
     * Starts the browser process synchronously, or reloads the locale resources if the UI locale
     * has changed since the browser was started.
     *
     * @throws LoadException if the browser process fails to start
     */
    public final void startBrowserProcessSync() throws LoadException {
        Object crashpadExtractor = CrashpadExtractor$Holder.INSTANCE;
        Context applicationContext = Log.sApplicationContext;
        PostTask.postTask(new TextProvider$$ExternalSyntheticLambda1(9, crashpadExtractor, applicationContext), 0);

        if (shouldReloadResources()) {
            // Reload path: passes the default locale string to N.M13Cyjqp, then posts the
            // accept-languages runnable ahead of pending UI-thread work. No browser start happens
            // on this path.
            N.M13Cyjqp(LocaleUtils.getDefaultLocaleString());
            ThreadUtils.getUiThreadHandler()
                    .postAtFrontOfQueue(
                            new ChromeResourceBundle$AcceptLanguagesRunnable(mChromeResourceBundle, null));
        }
        else {
            // Called before startBrowserProcessesSync so the use-mobile-user-agent switch is
            // already set or cleared when the processes start.
            configureUA();
            try {
                BrowserStartupControllerImpl.getInstance().startBrowserProcessesSync();
            }
            catch (ProcessInitException e) {
                // Callers only need to handle LoadException; the ProcessInitException is kept as
                // its cause.
                throw new LoadException("Failed to start browser process", e);
            }

            if (!mNativeInitializationCompleted) {
                mDelay.applyBrowserProcessForegroundDelay();
                mNativeInitializationCompleted = true;
            }
        }
    }
}
