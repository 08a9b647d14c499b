/*
 * After the browser's deferred start, works out which languages from the device locales the build
 * supports but are not installed yet, and hands that set to the scheduler.
 */
package com.yandex.browser.dfm;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.divpro.ShowSource;

import java.util.List;
import java.util.Set;

import kotlin.UIntArray;
import kotlin.collections.CollectionsKt;

public final class SplitInstallLanguageDownloader implements DeferredActivityStart {

    public final DownloadLanguageBundleScheduler downloadLanguageScheduler;

    public final SplitInstallManagerWrapper splitInstallManagerWrapper;

    public SplitInstallLanguageDownloader(DownloadLanguageBundleScheduler downloadLanguageScheduler,
                                          SplitInstallManagerWrapper splitInstallManagerWrapper) {
        this.downloadLanguageScheduler = downloadLanguageScheduler;
        this.splitInstallManagerWrapper = splitInstallManagerWrapper;
    }

    @Override
    public final void onDeferredBrowserStart() {
        Set languagesInstalled = splitInstallManagerWrapper.getInstalledLanguages();
        String[] supportedLocales = AppBridges.INSTANCE.mBuildConfig.supportedStringLocales();
        List supportedLangs = ShowSource.toLanguages(new UIntArray.Iterator(supportedLocales, 5));
        LocaleList defaultLocales = LocaleList.getDefault();

        // Languages of the device locales that are supported but not installed yet
        Set langsToInstall = CollectionsKt.toMutableSet((Iterable) ShowSource.toLanguages(LocaleListCompat.wrap(defaultLocales)));

        // The order is remove, then intersect. For example, device languages {en, ru, tr} with
        // installed {en} and supported {en, ru} give {ru, tr} after the removal and {ru} after the
        // retain.
        langsToInstall.removeAll(languagesInstalled);
        langsToInstall.retainAll(CollectionsKt.toSet(supportedLangs));
        // An empty result becomes null, so schedule is called only when at least one language is
        // missing.
        Set resultLangs = langsToInstall.isEmpty() ? null : langsToInstall;

        if (resultLangs != null) {
            downloadLanguageScheduler.schedule(resultLangs);
        }
    }
}
