package ru.yandex.mt.language.select.ui

import android.os.Parcelable

/** Arrow shown by the language selector; its kinds are named by no file of the tree. */
sealed class LangSelectArrowType : Parcelable
