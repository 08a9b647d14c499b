/*
 * Shows the language chooser for the translate dialog by filling in the hooks of
 * LangChooserViewAbs. Its dependencies are lateinit properties that
 * TranslateDialogActivityViewImpl sets before attaching it, and reading any of them before that
 * throws. The current languages and the selection state come from the translate view state. A
 * newly chosen pair is written back through the controller before its result handler is told.
 */
package ru.yandex.searchplugin.translate.views

import android.content.Context

import com.yandex.yazeka.R

import ru.yandex.mt.translate.common.providers.TranslateThemeProvider
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangChooserRepository
import ru.yandex.mt.translate.dialog.mode.langs.DialogLangValidator
import ru.yandex.mt.translate.lang.chooser.LangChooserItemFilter
import ru.yandex.mt.translate.lang.chooser.LangChooserRepository
import ru.yandex.mt.translate.lang.chooser.LangChooserValidator
import ru.yandex.mt.translate.lang.chooser.LangChooserViewAbs
import ru.yandex.searchplugin.translate.TranslateViewState
import ru.yandex.searchplugin.translate.controllers.TranslateDialogController
import ru.yandex.searchplugin.translate.controllers.TranslateDialogControllerImpl

class TranslateDialogLangsViewImpl(context: Context) : LangChooserViewAbs(context) {

  /**
   * Each of these must be assigned before the base class calls the matching provide method.
   */
  lateinit var langsRepository: DialogLangChooserRepository
  lateinit var translateViewState: TranslateViewState
  lateinit var translateDialogController: TranslateDialogController
  lateinit var translateThemeProvider: TranslateThemeProvider
  lateinit var langFilter: LangChooserItemFilter
  lateinit var langValidator: DialogLangValidator

  override fun provideLangFilter(): LangChooserItemFilter {
    return langFilter
  }

  override fun provideTitle(): String {
    return ""
  }

  override fun provideShowFlags(): Boolean {
    return true
  }

  override fun provideLangValidator(): LangChooserValidator {
    return langValidator
  }

  override fun provideThemeId(): Int {
    // Fails if the theme provider was not set; the theme itself is fixed.
    translateThemeProvider
    return R.style.Ytr_Theme_Tr
  }

  /**
   * The left side of the chooser is the source language and the right side the target.
   */
  override fun provideLeftLang(): String {
    return translateViewState.sourceLang
  }

  override fun provideLeftSelected(): Boolean {
    return translateViewState.sourceSelected
  }

  override fun provideRightLang(): String {
    return translateViewState.targetLang
  }

  override fun provideLangsRepository(): LangChooserRepository {
    return langsRepository
  }

  override fun onLangsSelected(sourceLang: String, targetLang: String) {
    // Works only with TranslateDialogControllerImpl; any other controller makes this cast throw.
    val controller = translateDialogController as TranslateDialogControllerImpl
    val viewState = controller.viewState
    viewState.sourceLang = sourceLang
    viewState.targetLang = targetLang
    // The handler is called only after both languages are stored, so it runs with the view state
    // already updated.
    controller.dialogResultHandler.handleLangsUpdate(sourceLang, targetLang)
  }

  /**
   * Closes through the controller's dialog view instead of detaching itself, so the removal goes
   * through whichever view the controller holds.
   */
  override fun onCloseSelf() {
    (translateDialogController as TranslateDialogControllerImpl).dialogView.closeDialogLangs()
  }
}
