/*
 * Changes and swaps the OCR source and target languages. setLang and swapLangs read the current
 * pair from translateViewState, write the new pair into the OCR controller's view state and notify
 * its result handler. They then persist the pair through saveCurrentLangPair. getCurrentLangPair
 * resolves each code to a display title through the language repository. A pair is stored in the
 * last-used controller's state and in shared preferences only when it is correct and differs from
 * the stored one.
 */
package ru.yandex.searchplugin.translate.controllers

import android.content.Context
import android.content.SharedPreferences

import ru.yandex.searchplugin.translate.controllers.LangPairPreferences

import kotlin.Lazy

import ru.yandex.mt.translate.common.models.Lang
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.translate.ocr.OcrLangController
import ru.yandex.searchplugin.translate.TranslateViewState
import ru.yandex.searchplugin.translate.controllers.LastUsedLangPairController

class OcrLangControllerImpl(
  val context: Context,
  val ocrLangValidator: LangChooserValidator,
  val translateViewState: TranslateViewState,
  val translateOcrController: TranslateOcrController,
  val translateLangRepository: LangChooserRepository,
  val lastUsedLangPairController: LastUsedLangPairController
) : OcrLangController {

  /**
   * Returns true when the languages changed, swaps included, and false when the pair is unchanged
   * or either side would be null or empty. Example: with source en and target ru, setLang("ru",
   * true) would make both ru, so the pair is swapped to ru and en instead.
   */
  fun setLang(langCode: String?, isSourceLang: Boolean): Boolean {
    val sourceLang: String?
    val targetLang: String?
    val prevSourceLang = translateViewState.sourceLang
    val prevTargetLang = translateViewState.targetLang

    if (isSourceLang) {
      sourceLang = langCode
      targetLang = prevTargetLang
    } else {
      sourceLang = prevSourceLang
      targetLang = langCode
    }

    // Choosing the language already selected on that side is a no-op.
    if (prevSourceLang == sourceLang && prevTargetLang == targetLang) {
      return false
    }

    // Choosing the other side's language is treated as a swap rather than producing a pair of
    // identical languages.
    if (sourceLang == targetLang) {
      swapLangs()
      return true
    }

    if (null != sourceLang && sourceLang.isNotEmpty()
      && null != targetLang && targetLang.isNotEmpty()) {

      // This cast assumes the concrete controller, and any other OcrController implementation
      // throws ClassCastException here.
      val ocrController = translateOcrController as TranslateOcrControllerImpl
      ocrController.viewState.sourceLang = sourceLang
      ocrController.viewState.targetLang = targetLang
      ocrController.ocrResultHandler.handleLangsUpdate(sourceLang, targetLang)
      saveCurrentLangPair(
        LangPair(translateViewState.sourceLang, translateViewState.targetLang))

      return true
    }

    return false
  }

  /**
   * Does nothing unless both current codes are non-empty; otherwise it writes them reversed into
   * the OCR view state and handler, then saves the pair.
   */
  fun swapLangs() {
    val sourceLang = translateViewState.sourceLang
    val targetLang = translateViewState.targetLang
    if (null != sourceLang && sourceLang.isNotEmpty()
      && null != targetLang && targetLang.isNotEmpty()) {

      val ocrController = translateOcrController as TranslateOcrControllerImpl
      ocrController.viewState.sourceLang = targetLang
      ocrController.viewState.targetLang = sourceLang
      ocrController.ocrResultHandler.handleLangsUpdate(targetLang, sourceLang)
      saveCurrentLangPair(
        LangPair(translateViewState.sourceLang, translateViewState.targetLang))
    }
  }

  override fun getCurrentLangPair(): LangPair {
    val sourceLang = translateViewState.sourceLang
    val targetLang = translateViewState.targetLang

    // A missing or empty code skips the lookup, and a code the repository does not find also
    // leaves the title null.
    val sourceLangItem = if (sourceLang.isNullOrEmpty()) null else {
      translateLangRepository.findItemByLang(sourceLang)
    }
    val sourceLangTitle = sourceLangItem?.lang?.let { context.getString(it) }

    val targetLangItem = if (targetLang.isNullOrEmpty()) null else {
      translateLangRepository.findItemByLang(targetLang)
    }
    val targetLangTitle = targetLangItem?.lang?.let { context.getString(it) }

    return LangPair(Lang(sourceLang, sourceLangTitle), Lang(targetLang, targetLangTitle))
  }

  /**
   * A pair that is not correct, or that equals the stored state, is ignored, so repeated saves of
   * the same pair do not rewrite preferences.
   */
  fun saveCurrentLangPair(newLangPair: LangPair) {
    if (newLangPair.isCorrect()) {
      val controller = lastUsedLangPairController
      if (newLangPair != controller.state) {
        controller.state = newLangPair
        // Persist the pair as the last used one
        val preferences =
          ((controller.abConfig as LangPairPreferences).mLock as Lazy<*>).value as SharedPreferences
        val editor = preferences.edit()
        if (!newLangPair.isCorrect()) {
          editor.remove("last_used_lang_source")
          editor.remove("last_used_lang_target")
        } else {
          editor.putString("last_used_lang_source", newLangPair.source.code)
          editor.putString("last_used_lang_target", newLangPair.targetCode)
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously
        // without reporting failures.
        editor.apply()
      }
    }
  }
}
