package com.yandex.browser.newfavorites

import android.view.View

/**
 * The snackbar's action button: a click runs the caller's listener. Kind 1 is the only kind any
 * file creates.
 */
class NewFavoritesSnackbarsActionListener(private val listener: Runnable, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        check(kind == 1) { "kind $kind: body in no file" }
        listener.run()
    }
}
