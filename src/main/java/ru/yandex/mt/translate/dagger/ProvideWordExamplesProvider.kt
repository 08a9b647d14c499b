/*
 * Serves the component's remaining outside dependencies by index in the same way as
 * ProvideActivityProvider: get() casts the deps to TranslateOcrDependencyProviderImpl and reads
 * the property chosen by classId on each call, with no caching and no null checks.
 */
package ru.yandex.mt.translate.dagger

import dagger.internal.Provider
import ru.yandex.mt.translate.ocr.OcrRecognitionComponentDeps
import ru.yandex.searchplugin.translate.views.TranslateOcrDependencyProviderImpl

// classId selects which dependency get() hands out.
class `DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideWordExamplesProvider`(
  @JvmField val ocrRecognitionComponentDeps: OcrRecognitionComponentDeps,
  @JvmField val classId: Int) : Provider<Any?> {
  /**
   * Ids 0 through 6 map to one property each; 7, as the component passes for the word inflection
   * reporter, and any other value reach the else branch.
   */
  override fun `get`(): Any? {
    return when (classId) {
      0 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).wordExamples
      1 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).translateOfflineProvider
      2 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).translateSettingsProvider
      3 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).translateSpeechProvider
      4 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).unifiedLogger
      5 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).viewModelStore
      6 -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).wordDictionary
      else -> (ocrRecognitionComponentDeps as TranslateOcrDependencyProviderImpl).wordInflectionReporter
    }
  }
}
