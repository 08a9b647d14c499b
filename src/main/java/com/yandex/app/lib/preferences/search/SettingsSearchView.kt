/*
 * Settings search field built on the AppCompat SearchView: at construction it swaps the close
 * button's icon and registers a one-shot global-layout listener on that button, and callers can
 * later attach a handler to the back button.
 */
package com.yandex.app.lib.preferences.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import coil.util._Collections
import com.yandex.yazeka.R

class SettingsSearchView(
    context: Context,
    attrs: AttributeSet,
) : SearchView(context, attrs) {

    init {
        // The !! throws if the inflated layout has no close button with this id.
        val closeButton: ImageView = findViewById<ImageView>(R.id.search_close_btn)!!
        closeButton.setImageResource(R.drawable.bro_settings_search_close_btn)

        val viewTreeObserver: ViewTreeObserver = closeButton.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    closeButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    fun setOnBackButtonClickListener(clickListener: (View) -> Boolean) {
        val backButton: View = findViewById<View>(R.id.search_back_button)!!
        // The handler's Boolean result is discarded here.
        backButton.setOnClickListener { clickListener(it) }
        _Collections.setContentDescription(R.string.bro_omnibox_back_button, backButton)
    }
}
