/*
 * Groups the download settings: a default-directory row, a download-manager row and an optional
 * download-without-confirm row. init() registers the category and its rows. It also ties the
 * manager row's visibility to the directory row's appearance through an observer, so the manager
 * row follows whatever visibility the directory row reports. preferences() returns the same
 * behaviors and leaves out the optional one when it holds no value.
 */
package com.yandex.app.lib.preferences.init;

import androidx.annotation.NonNull;

import com.yandex.app.lib.preferences.behavior.MultilinePreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.app.lib.preferences.categories.DownloadCategoryAppearance;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;

public final class DownloadPreferencesCategory implements PreferencesCategory {

    public final PreferenceFragmentInitializer initializer;
    public final DownloadCategoryAppearance downloadCategoryAppearance;
    public final MultilinePreferenceBehavior downloadManagerBehavior;
    public final MultilinePreferenceBehavior defaultDirectoryBehavior;
    public final Optional<PreferenceBehavior> downloadWithoutConfirmBehavior;

    /**
     * The initializer arrives as restorer and is stored as initializer; the other arguments are
     * kept as given.
     */
    public DownloadPreferencesCategory(
        @NonNull PreferenceFragmentInitializer restorer,
        @NonNull MultilinePreferenceBehavior defaultDirectoryBehavior,
        @NonNull MultilinePreferenceBehavior downloadManagerBehavior,
        @NonNull DownloadCategoryAppearance downloadCategoryAppearance,
        @NonNull Optional<PreferenceBehavior> downloadWithoutConfirmBehavior
    ) {
        this.downloadCategoryAppearance = downloadCategoryAppearance;
        this.defaultDirectoryBehavior = defaultDirectoryBehavior;
        this.downloadWithoutConfirmBehavior = downloadWithoutConfirmBehavior;
        this.downloadManagerBehavior = downloadManagerBehavior;
        this.initializer = restorer;

    }

    @NonNull
    @Override
    public List<PreferenceBehavior> preferences() {
        // filterNotNull drops a null downloadWithoutConfirmBehavior.value, so with the two
        // non-null rows the list holds two or three entries. Copying into an ArrayList returns a
        // mutable list. Order is manager, directory, then without-confirm.
        return new ArrayList<>(ArraysKt.filterNotNull(new PreferenceBehavior[]{
            downloadManagerBehavior,
            defaultDirectoryBehavior,
            downloadWithoutConfirmBehavior.value
        }));
    }

    @NonNull
    @Override
    public CategoryAppearance appearance() {
        return downloadCategoryAppearance;
    }

    @Override
    public void init() {
        initializer.initCategory(R.string.app_category_key_downloads, downloadCategoryAppearance);
        initializer.initPreference(
            R.string.app_preference_key_download_default_directory,
            defaultDirectoryBehavior
        );
        // The observer copies the directory row's visibility onto the manager row each time the
        // directory appearance notifies. It does not run on registration, so the manager row keeps
        // its own visibility until the first notification.
        defaultDirectoryBehavior.appearance.addObserver(() -> {
            downloadManagerBehavior.setVisibility(
                defaultDirectoryBehavior.appearance.isVisible()
            );
        });

        // Registered only when present, between the directory and manager rows, so registration
        // order here differs from the order preferences() lists them in.
        downloadWithoutConfirmBehavior.ifPresent((value) -> {
            initializer.initPreference(R.string.app_preference_key_download_without_confirm, value);
        });

        initializer.initPreference(
            R.string.app_preference_key_download_manager,
            downloadManagerBehavior
        );
    }
}
