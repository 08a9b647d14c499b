package com.yandex.quark.dialog

/**
 * The kind of dialog: the main one or a skill's.
 */
enum class DialogType {
    ALICE,
    SKILL,
}
