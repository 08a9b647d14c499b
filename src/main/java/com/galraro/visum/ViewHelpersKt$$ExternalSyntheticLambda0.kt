package com.galraro.visum

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The click listener that ViewHelpersApp.onClick sets on [view] (kind 1, the only kind any file
 * creates): each click runs [block] as a coroutine of the view's lifecycle, or of the main thread's
 * scope when the view has no lifecycle owner.
 */
public class `ViewHelpersKt$$ExternalSyntheticLambda0`(
    kind: Int,
    private val view: View,
    private val block: suspend () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        (view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()).launch { block() }
    }
}
