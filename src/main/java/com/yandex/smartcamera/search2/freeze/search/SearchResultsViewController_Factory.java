/*
 * Builds one of two objects on demand from stored providers: a search results view controller or a
 * translate dialog. The constructor that is used fixes a class id, and get() switches on it. For
 * the chosen target, get() pulls a fresh value from each provider it needs, casts it to the
 * expected type and passes it to the target constructor. The same eleven provider fields serve
 * both targets, so a field's name matches its content only on the controller path; on the dialog
 * path the fields hold OCR-component providers. get() keeps no instance of its own, so each call
 * builds a new object.
 */
package com.yandex.smartcamera.search2.freeze.search;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.lifecycle.Lifecycle;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider;
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.rustore.sdk.pushclient.app.b;
import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.json.BlockParser;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider;
import ru.yandex.mt.translate.ocr.OcrConfig;
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory;
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory;
import ru.yandex.searchplugin.smartcamera.BroWebViewProvider;

/**
 * Implements the Dagger Factory contract, so callers reach the built object only through get(),
 * typed as Object, and must cast it to the class that matches classId.
 */
public final class SearchResultsViewController_Factory implements Factory {
    // 0 builds a SearchResultsViewController, any other value a NewTranslateDialog.
    public final int classId;
    /**
     * With classId 1 this field holds the provider whose value get() casts to OcrConfig.
     */
    public final Provider contextProvider;
    /**
     * With classId 1 this supplies the TranslatePresenterImpl, which becomes the dialog's second
     * argument.
     */
    public final dagger.internal.Provider lifecycleProvider;
    public final dagger.internal.Provider webViewProvider;
    public final dagger.internal.Provider themeProvider;
    /**
     * Declared as javax.inject.Provider rather than the Dagger type because the second constructor
     * accepts a plain provider here; with classId 1 it yields the dialog's ContextThemeWrapper.
     */
    public final Provider resultsViewHolderProvider;
    public final dagger.internal.Provider searchJsApiProvider;
    public final dagger.internal.Provider mmJsApiProvider;
    /**
     * On the controller path the provider object itself is handed over rather than its value, so
     * the controller decides when to resolve it; on the dialog path it supplies the BlockParser.
     */
    public final dagger.internal.Provider imageManagerProvider;
    public final dagger.internal.Provider resultsFeedbackControllerProvider;
    /**
     * Shared with the dialog path, where it holds the provider of the app-update
     * ServiceAdapterHub.
     */
    public final dagger.internal.Provider freezeScopeProvider;
    /**
     * Shared with the dialog path, where it holds the provider of the app-update MultiRoleAdapter.
     */
    public final dagger.internal.Provider freezeStoreProvider;

    /**
     * Sets classId 0. The context, view holder, scope and store are taken as InstanceFactory.
     */
    public SearchResultsViewController_Factory(InstanceFactory contextProvider, InstanceFactory lifecycleProvider,
            InstanceFactory webViewProvider,
            DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider themeProvider,
            InstanceFactory resultsViewHolderProvider, dagger.internal.Provider searchJsApiProvider,
            dagger.internal.Provider mmJsApiProvider, dagger.internal.Provider imageManagerProvider,
            dagger.internal.Provider resultsFeedbackControllerProvider, InstanceFactory freezeScopeProvider,
            InstanceFactory freezeStoreProvider) {
        // get() casts four of these fields back to InstanceFactory, so this constructor's
        // parameter types keep those casts from throwing ClassCastException.
        this.classId = 0;
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.webViewProvider = webViewProvider;
        this.themeProvider = themeProvider;
        this.resultsViewHolderProvider = resultsViewHolderProvider;
        this.searchJsApiProvider = searchJsApiProvider;
        this.mmJsApiProvider = mmJsApiProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.resultsFeedbackControllerProvider = resultsFeedbackControllerProvider;
        this.freezeScopeProvider = freezeScopeProvider;
        this.freezeStoreProvider = freezeStoreProvider;
    }

    @Override
    public final Object get() {
        // classId is final, so a given factory builds the same kind of object on every call.
        switch (this.classId) {
            case 0:
                // Java evaluates the arguments left to right on each call, so ten providers are
                // queried once per controller, and imageManagerProvider is not queried at all. A
                // provider that returns the wrong type fails at its cast, before the controller
                // constructor runs.
                return new SearchResultsViewController((Context) ((InstanceFactory) this.contextProvider).get(), (Lifecycle) this.lifecycleProvider.get(), (BroWebViewProvider) this.webViewProvider.get(), (ThemeProvider) this.themeProvider.get(), (FreezeResultsViewHolder) ((InstanceFactory) this.resultsViewHolderProvider).get(), (SearchJsApi) this.searchJsApiProvider.get(), (ImageSearchMultimodalJsApiImpl) this.mmJsApiProvider.get(), this.imageManagerProvider, (ResultsFeedbackConditionController) this.resultsFeedbackControllerProvider.get(), (CoroutineScope) ((InstanceFactory) this.freezeScopeProvider).get(), (Store) ((InstanceFactory) this.freezeStoreProvider).get());
            default:
                {
                    // Each local's type, not the name of the field it is read from, shows what
                    // that field holds on this path; the second constructor placed each dependency
                    // in the field read here.
                    OcrConfig config = (OcrConfig) this.contextProvider.get();
                    TranslatePresenterImpl presenter = (TranslatePresenterImpl) this.lifecycleProvider.get();
                    ContextThemeWrapper wrapper = (ContextThemeWrapper) this.resultsViewHolderProvider.get();
                    // These casts to the OCR-component provider classes always match on this
                    // branch, because only the second constructor sets classId 1 and it accepts
                    // only those types for these fields.
                    ServiceAdapterHub appUpdateDependency = (ServiceAdapterHub) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.freezeScopeProvider)
                            .get();
                    MultiRoleAdapter appUpdateSupport = (MultiRoleAdapter) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider) this.freezeStoreProvider)
                            .get();
                    DelegateHolder pushClientConfig = (DelegateHolder) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.webViewProvider)
                            .get();
                    MtUiDictIdiomTextFactory idiomTextFactory = (MtUiDictIdiomTextFactory) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.themeProvider)
                            .get();
                    // Push handler and support objects come from the search and multimodal JS API
                    // fields; the cast to b is taken as it stands.
                    PushHandler pushClientHandler = (PushHandler) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.searchJsApiProvider)
                            .get();
                    b pushClientSupport = (b) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.mmJsApiProvider)
                            .get();
                    BlockParser parser = (BlockParser) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.imageManagerProvider)
                            .get();
                    MtUiDictAbbrItemViewHolderFactory abbrItemViewHolderFactory = (MtUiDictAbbrItemViewHolderFactory) ((DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider) this.resultsFeedbackControllerProvider)
                            .get();
                    // The argument order differs from the fetch order: for example, parser, read
                    // from imageManagerProvider, goes third, and pushClientConfig, read from
                    // webViewProvider, goes last. Keep both lists in step with the constructor
                    // signature when either changes.
                    return new NewTranslateDialog(wrapper, presenter, parser, pushClientHandler, pushClientSupport,
                            idiomTextFactory, abbrItemViewHolderFactory, appUpdateSupport, appUpdateDependency,
                            pushClientConfig);
                }
        }
    }

    /**
     * Sets up the translate-dialog mode. The parameters arrive in a different order from the field
     * declarations and are assigned by name, so freezeScopeProvider and freezeStoreProvider here
     * carry the app-update providers.
     */
    public SearchResultsViewController_Factory(DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider contextProvider,
            dagger.internal.Provider lifecycleProvider, Provider resultsViewHolderProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider freezeScopeProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider freezeStoreProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider webViewProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider themeProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider searchJsApiProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider mmJsApiProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider imageManagerProvider,
            DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider resultsFeedbackControllerProvider) {
        // get() treats any non-zero id as the dialog branch; 1 is the only such value set.
        this.classId = 1;
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.resultsViewHolderProvider = resultsViewHolderProvider;
        this.freezeScopeProvider = freezeScopeProvider;
        this.freezeStoreProvider = freezeStoreProvider;
        this.webViewProvider = webViewProvider;
        this.themeProvider = themeProvider;
        this.searchJsApiProvider = searchJsApiProvider;
        this.mmJsApiProvider = mmJsApiProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.resultsFeedbackControllerProvider = resultsFeedbackControllerProvider;
    }
}
