/*
 * Backs the manual language selection settings by tracking which languages are downloading and
 * which locale tag is selected, while receiving install callbacks as an InstallLanguageObserver.
 * In-progress language codes live in a plain list that is changed in place and republished through
 * a LiveData after each start, success, failure or cancel. Success, cancel and non-null failure
 * remove every matching entry and log a download status event, and cancel and failure also show a
 * toast. The auto-select flag is observed forever from construction.
 */
package com.yandex.browser.preferences.language;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.language.InstallLanguageObserver;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import androidx.lifecycle.SafeLiveDataKt$sam$androidx_lifecycle_Observer$0;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ManualLanguageSelectionSettingsViewModel extends AndroidViewModel implements InstallLanguageObserver {
    public final SafeLiveData autoSelect;
    public final WebSearcher installLanguageController;
    /**
     * Working list of language codes being downloaded; after its first update,
     * _downloadingLanguage holds this same instance rather than a copy.
     */
    public final ArrayList downloadingLanguageValue;
    public final MutableLiveData _downloadingLanguage;
    public final MutableLiveData _selectedLocale;
    public final BarrierHolder snackbarController;

    public ManualLanguageSelectionSettingsViewModel(Application application, BarrierHolder snackbarController, WebSearcher installLanguageController) {
        super(application);
        this.snackbarController = snackbarController;
        this.installLanguageController = installLanguageController;
        // Auto-select starts true only when no manual language tag is stored for the application.
        autoSelect = new SafeLiveData(Boolean.valueOf(ManualLanguageSelection.getManualLanguageSelectionTag(getApplication()) == null));
        downloadingLanguageValue = new ArrayList();
        _downloadingLanguage = new MutableLiveData(new ArrayList());
        _selectedLocale = new MutableLiveData(ManualLanguageSelection.getManualLanguageSelectionTag(getApplication()));
        PdfViewerFragment$$ExternalSyntheticLambda2 forward = new PdfViewerFragment$$ExternalSyntheticLambda2(28, application, this);
        // observeForever ties the observer to no lifecycle owner, so it stays attached for the
        // whole life of this object.
        autoSelect.observeForever(new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(forward, 13));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Asks the install controller to cancel all pending installations when this object is
        // destroyed.
        installLanguageController.cancelAll();
    }

    @Override // com.yandex.browser.language.InstallLanguageObserver
    public final void onAllInstallationsCanceled() {
        // Clears the list in place rather than replacing it, so the published instance stays the
        // working one.
        downloadingLanguageValue.clear();
        _downloadingLanguage.setValue(downloadingLanguageValue);
    }

    @Override // com.yandex.browser.language.InstallLanguageObserver
    public final void onLanguageInstallationCanceled(String lang) {
        Context context = getApplication();
        
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, context.getString(R.string.bro_settings_manual_language_cancel_download), 0).show();
        ArrayList list = downloadingLanguageValue;
        Function1 predicate = new ManualLanguageSelectionSettingsViewModel$SameLanguagePredicate(lang);
        
        // Removes every entry equal to the language, not only the first, so a language started
        // twice is dropped entirely.
        CollectionsKt.removeAll(list, predicate);
        _downloadingLanguage.setValue(list);
        // Reports the cancel outcome together with the language code.
        ManualLanguageReporter.reporter.logEvent("language settings download status", ManualLanguageReporter.createDownloadFinishParams(ManualLanguageReporter.VALUE_LANGUAGE_SETTINGS_DOWNLOAD_CANCELED, lang));
    }

    @Override // com.yandex.browser.language.InstallLanguageObserver
    public final void onLanguageInstallationFailed(String lang) {
        Context context = getApplication();
        
        Toast.makeText(context, context.getString(R.string.bro_settings_manual_language_error_download), 0).show();
        // A null language still shows the error toast, but the list is left unchanged and nothing
        // is logged.
        if (lang != null) {
            ArrayList list = downloadingLanguageValue;
            Function1 predicate = new ManualLanguageSelectionSettingsViewModel$SameLanguagePredicate(lang);
            
            CollectionsKt.removeAll(list, predicate);
            _downloadingLanguage.setValue(list);
            ManualLanguageReporter.reporter.logEvent("language settings download status", ManualLanguageReporter.createDownloadFinishParams(ManualLanguageReporter.VALUE_LANGUAGE_SETTINGS_DOWNLOAD_FAILED, lang));
        }
    }

    @Override // com.yandex.browser.language.InstallLanguageObserver
    public final void onLanguageInstallationStarted(String lang) {
        ArrayList list = downloadingLanguageValue;
        // No duplicate check is made; starting "en" twice adds two entries, which a later removal
        // clears together.
        list.add(lang);
        _downloadingLanguage.setValue(list);
    }

    @Override // com.yandex.browser.language.InstallLanguageObserver
    public final void onLanguageInstalled(String lang) {
        ArrayList list = downloadingLanguageValue;
        Function1 predicate = new ManualLanguageSelectionSettingsViewModel$SameLanguagePredicate(lang);
        
        CollectionsKt.removeAll(list, predicate);
        _downloadingLanguage.setValue(list);
        // Reports a successful download for the language after it leaves the in-progress list.
        ManualLanguageReporter.reporter.logEvent("language settings download status", ManualLanguageReporter.createDownloadFinishParams(ManualLanguageReporter.VALUE_LANGUAGE_SETTINGS_DOWNLOAD_SUCCESS, lang));
    }
}
