/*
 * Supplies a document bottom sheet whose engine comes from DocumentEngineCreatorStorage, looked up
 * by the "dependencies_label" argument. The same label is used to clear that storage entry once
 * isFragmentDestroying reports true. When the view is created and on every configuration change,
 * setupLayoutParams sets the root view's width by orientation and centers the view horizontally.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.bottomsheetfragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.yandex.yazeka.R

import flex.engine.DocumentEngine
import flex.feature.document.fragment.DocumentBottomSheetFragment

internal class DocumentBottomSheetFragmentWithMaxWidth : DocumentBottomSheetFragment() {

    /**
     * Returns null when there are no arguments, no label or no provider for the label; otherwise
     * the provider's get() result is cast to DocumentEngine?.
     */
    override fun createDocumentEngine(): DocumentEngine? {
        return arguments?.getString("dependencies_label")
            ?.let { DocumentEngineCreatorStorage.INSTANCE.providers[it]?.get() as DocumentEngine? }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Applied to the view that super just built, before it is returned and attached.
        setupLayoutParams(resources.configuration, view)
        return view
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the width for the new orientation; if the fragment has no view, the assignment
        // is skipped.
        setupLayoutParams(newConfig, view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The storage entry is removed only when isFragmentDestroying reports true. Until
        // then createDocumentEngine can still find it under the same label.
        if (isFragmentDestroying(this)) {
            arguments?.getString("dependencies_label")?.let {
                DocumentEngineCreatorStorage.INSTANCE.clear(it)
            }
        }
    }

    fun setupLayoutParams(configuration: Configuration, view: View?) {
        // Keeps the view's current height and falls back to MATCH_PARENT when the view or its
        // params are null.
        val height = view?.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT

        // Вне портретной ориентации ограничиваем максимальную ширину DocumentBottomSheet,
        // если ширина не задана как WRAP_CONTENT.

        val fillBottomSheetInLandscapeOrientation = this.view?.layoutParams?.width ==
            ViewGroup.LayoutParams.WRAP_CONTENT
        val screenWidth = resources.displayMetrics.widthPixels
        val sovetnikMaxWidth = resources.getDimensionPixelSize(R.dimen.bro_sovetnik_bottom_sheet_max_width)

        val width = when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ViewGroup.LayoutParams.MATCH_PARENT
            else -> if (fillBottomSheetInLandscapeOrientation) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // Caps the width at the dimension; with a 1920 px wide screen and a 1200 px
                // dimension the width is 1200, and with a 900 px screen it is 900.
                minOf(sovetnikMaxWidth, screenWidth)
            }
        }

        // Replaces the whole params object, so only width, height and gravity are carried over.
        view?.layoutParams = FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL)
    }
}
