/*
 * Runs the restore-from-file callback, then clears the view model's current dialog by setting it
 * to null.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

class OnChooseHowRestoreAction(
    private val onRestoreFromFile: () -> Unit,
    private val model: LandingScreenViewModel,
) : Function0<Unit> {

    override fun invoke() {
        onRestoreFromFile()
        model.mutableDialogs.value = null
    }
}
