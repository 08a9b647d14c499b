/*
 * Parcelable set of appearance settings for the language-select UI, serialized by @Parcelize. The
 * auto-detect flag and arrow type may be null, but a dialog height is always required.
 */
package ru.yandex.searchplugin.translate.views

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.yandex.mt.language.select.ui.LangSelectArrowType
import ru.yandex.mt.language.select.ui.LangSelectDialogHeight

@Parcelize
data class TranslateLangSelectAppearanceOverride(
    val showAutoDetectLanguageSelector: Boolean?,
    val langSelectArrowType: LangSelectArrowType?,
    val langSelectDialogHeight: LangSelectDialogHeight
) : Parcelable
