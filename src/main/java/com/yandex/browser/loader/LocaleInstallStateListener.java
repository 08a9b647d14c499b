/*
 * Listens for split-install state updates. When a language install finishes, it saves the set of
 * installed split languages under the preference key installed_split_languages.
 * LocaleResourcesManager creates it and registers it with the same wrapper whose languages it
 * reads.
 */
package com.yandex.browser.loader;

import coil.util._FileSystems;

import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.zza;
import com.yandex.browser.dfm.SplitInstallManagerWrapper;

import java.util.Set;

public final class LocaleInstallStateListener implements SplitInstallStateUpdatedListener {
    public final LocaleResourcesManager manager;

    public final SplitInstallManagerWrapper wrapper;
    public LocaleInstallStateListener(LocaleResourcesManager localeResourcesManager,
            SplitInstallManagerWrapper splitInstallManagerWrapper) {
        this.manager = localeResourcesManager;
        this.wrapper = splitInstallManagerWrapper;
    }

    @Override
    public final void onStateUpdate(Object update) {
        LocaleResourcesManager manager = this.manager;
        SplitInstallManagerWrapper wrapper = this.wrapper;
        zza state = (zza) update;
        // Status 5 is a finished install.
        if(!state.languages().isEmpty() && state.zzb == 5) {
            Set<String> installedLanguages = wrapper.getInstalledLanguages();
            // Stores the wrapper's full installed set, not only the languages named in this
            // update.
            _FileSystems.getInstance(manager.mContext).edit()
                    .putStringSet("installed_split_languages", installedLanguages).apply();
        }
    }
}
