package ru.yandex.alice.protos.extensions.platform.utils

/** Holder of the type enum that [LanguageDependentOption] names; no value of it appears in the tree. */
class TLanguageDependent {
    enum class EType
}
