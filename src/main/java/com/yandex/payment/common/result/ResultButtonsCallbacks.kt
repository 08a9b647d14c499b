/*
 * Supplies a default extension that stores three result-screen actions on a DKResultFragment in
 * one call.
 */
package com.yandex.payment.common.result

import com.yandex.payment.divkit.results.DKResultFragment

internal interface ResultButtonsCallbacks {

    /**
     * extraAction has no default, so it must be passed; omitted main or back actions overwrite
     * earlier ones with null.
     */
    fun DKResultFragment.setButtonsActions(
        mainAction: (() -> Unit)? = null,
        extraAction: (() -> Unit)?,
        backAction: (() -> Unit)? = null,
    ) {
        mainButtonAction = mainAction
        extraButtonAction = extraAction
        backButtonAction = backAction
    }
}
