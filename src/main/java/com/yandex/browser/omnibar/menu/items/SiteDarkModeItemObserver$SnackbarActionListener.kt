package com.yandex.browser.omnibar.menu.items

import android.view.View

/**
 * The force-dark snackbar's action; moved out of
 * com.yandex.browser.base.ui.view.BottomSheetDialogClickListener (id 28), beside its only creator.
 */
class `SiteDarkModeItemObserver$SnackbarActionListener`(private val target: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        ((target as SiteDarkModeItemObserver).owner as SiteDarkModeItemController).switchForceDarkModeOnSitePreferenceState()
    }
}
