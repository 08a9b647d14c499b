/*
 * Holds the dependencies an OCR recognition component reads through the
 * OcrRecognitionComponentDeps contract. Almost every dependency is a lateinit property that the
 * owner must assign before the component reads it, since reading an unassigned one throws
 * UninitializedPropertyAccessException. Three values are derived on first read and then cached:
 * ocrConfig from the constructor flag, and ocrNavigation and ocrImagePathProvider, each taken from
 * an external optional value or else from an internal Lazy. Because those results are cached, the
 * fields they read must be set before their first read, and later reassignments of those fields
 * are not seen.
 */
package ru.yandex.searchplugin.translate.views

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore

import com.yandex.browser.utils.ExternalOptional
import com.yandex.yatagan.Lazy

import kotlinx.coroutines.CoroutineScope

import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomViewHolderFactory
import ru.yandex.mt.translate.ocr.OcrImagePatcher
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory
import ru.yandex.mt.ui.dict.idiom.MtUiDictIdiomTextFactory
import ru.rustore.sdk.pushclient.app.DelegateHolder
import ru.yandex.json.BlockParser
import ru.yandex.mt.image_recognizer.YandexImageRecognizer
import ru.yandex.mt.language.select.api.LanguageSelectRepository
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.permissions.PermissionManager
import ru.yandex.mt.text_translator.TextTranslator
import ru.yandex.mt.translate.collections.CollectionsControllerStub
import ru.yandex.mt.translate.collections.CollectionsLoggerStub
import ru.yandex.mt.translate.common.controllers.ClipboardController
import ru.yandex.mt.translate.common.providers.FileUriProviderImpl
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl
import ru.yandex.mt.translate.common.providers.TranslateThemeProvider
import ru.yandex.mt.translate.ocr.OcrConfig
import ru.yandex.mt.translate.ocr.OcrFeedbackController
import ru.yandex.mt.translate.ocr.OcrImagePathProvider
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.mt.translate.ocr.OcrNavigation
import ru.yandex.mt.translate.ocr.OcrRecognitionComponentDeps
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl
import ru.yandex.mt.translate.ocr.OcrSettings
import ru.yandex.mt.translate.ocr.OcrTextExtractor
import ru.yandex.mt.translate.ocr.OcrTextTranslatorImpl
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBarConfig
import ru.yandex.mt.word_dictionary.YandexWordDictionary
import ru.yandex.mt.word_examples.YandexWordExamples
import ru.yandex.searchplugin.translate.TranslateOcrConfig
import ru.yandex.searchplugin.translate.providers.TranslateMessageProviderImpl
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl

/**
 * enabled is a plain constructor parameter, not a property, so the only place it is kept is the
 * ocrConfig lazy that captures it; ocrLanguageBarConfig is the one dependency fixed at
 * construction and is read-only.
 */
class TranslateOcrDependencyProviderImpl(
    enabled: Boolean,
    val ocrLanguageBarConfig: OcrLanguageBarConfig
) : OcrRecognitionComponentDeps {

    /**
     * None of these fields has a default value, so each must be assigned by whoever builds this
     * object, in any order, before the consumer first touches it.
     */
    lateinit var config: TranslateOcrConfig
    lateinit var wordInflectionReporter: MultiRoleAdapter
    lateinit var ocrTextTranslator: OcrTextTranslatorImpl
    lateinit var ocrResultProcessor: OcrResultProcessorNewTextImpl
    lateinit var clipboardController: ClipboardController
    lateinit var definitionsReporter: ServiceAdapterHub
    lateinit var translateSettingsProvider: TranslateSettingsProviderImpl
    lateinit var languageSelectRepository: LanguageSelectRepository
    lateinit var translateMessageProvider: TranslateMessageProviderImpl
    lateinit var translateThemeProvider: TranslateThemeProvider
    lateinit var permissionManager: PermissionManager
    lateinit var textTranslator: TextTranslator
    lateinit var mtUiDefinitionViewHolderFactory: BlockParser
    lateinit var mtUiDictIdiomTextFactory: MtUiDictIdiomTextFactory
    lateinit var mtUiDictIdiomViewHolderFactory: MtUiDictIdiomViewHolderFactory
    lateinit var mtUiDictAbbrTextFactory: DelegateHolder
    lateinit var mtUiDictAbbrItemViewHolderFactory: MtUiDictAbbrItemViewHolderFactory
    lateinit var mtUiDictDefinitionTextFactory: PushHandler
    lateinit var unifiedLogger: UnifiedLogger
    lateinit var fileUriProvider: FileUriProviderImpl
    lateinit var translateSpeechProvider: TranslateSpeechProviderImpl
    lateinit var wordDictionary: YandexWordDictionary
    lateinit var wordExamples: YandexWordExamples
    lateinit var collectionsController: CollectionsControllerStub
    lateinit var ocrResultDrawer: OcrResultDrawer
    lateinit var ocrTextExtractor: OcrTextExtractor
    lateinit var ocrResultPatcher: OcrResultPatcherImpl
    lateinit var ocrImagePatcher: OcrImagePatcher
    lateinit var imageRecognizer: YandexImageRecognizer
    lateinit var ocrFeedbackController: OcrFeedbackController
    /**
     * The scope comes from outside, and nothing here cancels it, so its lifetime is decided by the
     * owner that assigns it.
     */
    lateinit var coroutineScope: CoroutineScope
    lateinit var collectionsLogger: CollectionsLoggerStub
    lateinit var ocrSettings: OcrSettings
    lateinit var ocrLangController: OcrLangController
    /**
     * Storing the activity keeps it reachable for as long as this object is referenced;
     * viewModelStore and lifecycle are assigned separately and are not derived from it here.
     */
    lateinit var activity: FragmentActivity
    lateinit var translateOfflineProvider: TranslateOfflineProvider
    lateinit var viewModelStore: ViewModelStore
    lateinit var lifecycle: Lifecycle

    /**
     * Each External/Internal pair feeds one lazy value below: the external optional's value is
     * used when it is non-null, and the internal Lazy's get() is called only when it is null.
     */
    lateinit var ocrNavigationExternal: ExternalOptional
    lateinit var ocrNavigationInternal: Lazy<OcrNavigation>
    lateinit var ocrImagePathProviderExternal: ExternalOptional
    lateinit var ocrImagePathProviderInternal: Lazy<OcrImagePathProvider>

    /**
     * Built once and cached. LazyThreadSafetyMode.NONE takes no lock, so the first read must not
     * race between threads. enabled is captured from the constructor as the new OCR flow's switch.
     */
    val ocrConfig: OcrConfig by lazy(LazyThreadSafetyMode.NONE) {
        OcrConfig(enabled)
    }

    // an externally supplied navigation wins over the internal one
    val ocrNavigation: OcrNavigation by lazy(LazyThreadSafetyMode.NONE) {
        (ocrNavigationExternal.optional.value ?: ocrNavigationInternal.get()) as OcrNavigation
    }

    /**
     * Follows the same rule as ocrNavigation. For example, if ocrImagePathProviderExternal holds a
     * null value, ocrImagePathProviderInternal.get() supplies the provider, and that provider is
     * cached. The result is cast with as, so a non-null external value of another type throws
     * ClassCastException on first read. Under NONE, a failed first read caches nothing, and the
     * initializer runs again on the next read.
     */
    val ocrImagePathProvider: OcrImagePathProvider by lazy(LazyThreadSafetyMode.NONE) {
        (ocrImagePathProviderExternal.optional.value ?: ocrImagePathProviderInternal.get()) as OcrImagePathProvider
    }

}
