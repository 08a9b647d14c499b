@file:JvmName("SearchLibIntents")

package com.yandex.browser.crashreports

// Moved, bodies unchanged, out of androidx.pdf.util.PreconditionsApp (their only tie to Storage).

/**
 * Putting the constants on the left keeps a missing extra (null) from throwing. Either the
 * bar value or the widget value counts.
 */
fun isSearchLibIntent(storage: Storage): Boolean {
    return "FROM_SEARCHLIB_BAR" == storage.getStringExtra("EXTRA_SEARCHLIB_FROM") ||
        "FROM_SEARCHLIB_WIDGET" == storage.getStringExtra("EXTRA_SEARCHLIB_FROM")
}

/**
 * The intent must come from the bar or the widget and carry one of the two listed actions.
 * Any other action returns false.
 */
fun isSearchLibSearchNonActivationIntent(storage: Storage): Boolean {
    return isSearchLibIntent(storage) && ("android.intent.action.WEB_SEARCH" == storage.getAction() ||
        "ACTION_SEARCHLIB_HOME_BUTTON" == storage.getAction())
}
