/*
 * Serves the outside dependencies that OcrRecognitionComponentImpl takes from its deps object, one
 * per instance: the classId fixed at construction picks which property get() reads. Each call
 * reads the property again, with no caching here, so a caller that needs one shared value must
 * wrap the result itself. The component creates one instance per dependency, so one deps object
 * sits behind many of these providers.
 */
package ru.yandex.mt.translate.dagger

import dagger.internal.Preconditions.checkNotNullFromComponent
import dagger.internal.Provider
import ru.yandex.mt.translate.ocr.OcrRecognitionComponentDeps
import ru.yandex.searchplugin.translate.views.TranslateOcrDependencyProviderImpl

// classId selects which dependency get() hands out.
class `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider`(
  @JvmField val ocrRecognitionComponentDeps: OcrRecognitionComponentDeps,
  @JvmField val classId: Int) : Provider<Any?> {
  /**
   * Every branch casts the deps to TranslateOcrDependencyProviderImpl, so get() throws
   * ClassCastException for any other OcrRecognitionComponentDeps. The result is typed Any?, so
   * callers cast it to the type they expect.
   */
  override fun `get`(): Any? {
    // Ids 0 through 28 each map to one property; any other value, such as 29 as the component
    // passes, or 30 or -1, reaches the else branch.
    return when (classId) {
      0 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).activity
      1 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).coroutineScope
      2 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).clipboardController
      3 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).collectionsController
      4 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).collectionsLogger
      5 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).definitionsReporter
      6 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).fileUriProvider
      7 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).imageRecognizer
      8 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).languageSelectRepository
      9 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).lifecycle
      10 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).mtUiDefinitionViewHolderFactory
      11 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).mtUiDictAbbrItemViewHolderFactory
      12 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).mtUiDictAbbrTextFactory
      13 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).mtUiDictDefinitionTextFactory
      14 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).mtUiDictIdiomTextFactory
      15 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).mtUiDictIdiomViewHolderFactory
      // Only ids 16 and 21 null-check: checkNotNullFromComponent throws NullPointerException for a
      // null value, while every other branch hands a null straight to the caller.
      16 -> {
        val value = (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrConfig
        checkNotNullFromComponent(value)
        value
      }
      17 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrFeedbackController
      18 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrImagePatcher
      19 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrImagePathProvider
      20 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrLangController
      // Same rule as id 16: the language bar config must not be null when get() is called.
      21 -> {
        val ocrLanguageBarConfig = (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrLanguageBarConfig
        checkNotNullFromComponent(ocrLanguageBarConfig)
        ocrLanguageBarConfig
      }
      22 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrResultDrawer
      23 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrResultPatcher
      24 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrResultProcessor
      25 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrSettings
      26 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrTextExtractor
      27 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).ocrTextTranslator
      28 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).textTranslator
      else -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).translateMessageProvider
    }
  }
}
