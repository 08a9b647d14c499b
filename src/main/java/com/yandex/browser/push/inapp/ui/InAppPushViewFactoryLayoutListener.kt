/*
 * Adds top padding to the push container once, so content clears a transparent status bar when the
 * anchor view does not fit system windows. The listener unregisters itself on its first layout
 * callback, using the instance stored in ref.
 */
package com.yandex.browser.push.inapp.ui

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref

internal class InAppPushViewFactoryLayoutListener(
    private val activity: Activity,
    private val anchorView: View,
    private val paddingView: View,
    private val ref: Ref.ObjectRef<View.OnLayoutChangeListener?>,
) : View.OnLayoutChangeListener {
    @Override
    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val insetsCompat: WindowInsetsCompat? = ViewCompat.getRootWindowInsets(anchorView)
        val statusBarHeight = insetsCompat?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: 0
        // Padding is applied only when there is a positive top inset, the anchor does not fit
        // system windows, and the status bar color is fully transparent; otherwise topInset is
        // null and padding stays unchanged.
        val topInset = if (statusBarHeight > 0 && !anchorView.fitsSystemWindows && activity.window.statusBarColor == Color.TRANSPARENT) {
            statusBarHeight
        }
        else {
            null
        }
        if (topInset != null) {
            val res = activity.resources
            val dimensionPixelSize = res.getDimensionPixelSize(R.dimen.in_app_push_container_padding)
            // Example: a 24 px inset plus a 16 px container padding gives a top padding of 40 px;
            // the left, right and bottom padding keep their current values.
            val paddingTop = topInset + dimensionPixelSize
            with (paddingView) {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }
        }
        val listener = ref.element
            ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
        // Removing the listener here makes the padding adjustment run on only one layout pass.
        anchorView.removeOnLayoutChangeListener(listener)
    }
}
