package com.yandex.browser.preferences.language

/**
 * Matches the list entries equal to one language. Moved, body unchanged, out of
 * com.yandex.alice.storage.DialogCacheAction (kind 21), beside its only creator.
 */
class `ManualLanguageSelectionSettingsViewModel$SameLanguagePredicate`(
    @JvmField val owner: String?,
) : Function1<Any?, Boolean> {
    override fun invoke(p: Any?): Boolean {
        return (p as String) == owner
    }
}
