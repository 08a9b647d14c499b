/*
 * Holds the interactor handed to the sloth UI.
 */
package com.yandex.passport.sloth.ui

data class SlothUiData(
    val interactor: SlothUiInteractor,
)
