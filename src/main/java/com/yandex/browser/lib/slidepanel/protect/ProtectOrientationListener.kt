/*
 * Reacts to orientation changes from OrientationController's listener interface, with classId,
 * target and extra fixed by whichever public constructor is used. Both callbacks switch on
 * classId: mode 0 copies the controller's current isPortrait into the state's flow, while any
 * other value treats target as the feedback form binding, rewrites its footer disclaimer and then
 * calls scrollAttachments.
 */
package com.yandex.browser.lib.slidepanel.protect

import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.`OrientationController$OrientationChangeListener` as OrientationChangeListener
import com.yandex.feedback.databinding.FeedbackFormDetailsBinding
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Orientation listener with two behaviours selected by [classId]:
 * 0 publishes the current orientation to a [ProtectPortraitState],
 * 1 reflows the feedback form disclaimer and keeps the last attachment visible.
 */
@Suppress("UNCHECKED_CAST")
class ProtectOrientationListener private constructor(
    private val classId: Int,
    private val target: Any,
    private val extra: Any
) : OrientationChangeListener {

    /**
     * The controller is kept so each callback reads its live isPortrait rather than assuming the
     * new orientation.
     */
    constructor(state: ProtectPortraitState, orientationController: OrientationController) :
        this(0, state, orientationController)

    /**
     * The disclaimer is resolved once here, so every rotation reuses this same text.
     */
    constructor(binding: FeedbackFormDetailsBinding) : this(
        1,
        binding,
        binding.root.context.getString(R.string.feedback_form_disclaimer)
    )

    override fun onRotateToLandscape() {
        when (classId) {
            0 -> {
                (target as ProtectPortraitState).isPortrait.value =
                    (extra as OrientationController).isPortrait
            }
            else -> {
                // Landscape shows the disclaimer on a single line.
                (target as FeedbackFormDetailsBinding).feedbackFormFooterDisclaimer.text =
                    (extra as String).replace("\n", " ")
                // Re-scroll after the text change so the last attachment stays in view.
                scrollAttachments()
            }
        }
    }

    override fun onRotateToPortrait() {
        when (classId) {
            0 -> {
                (target as ProtectPortraitState).isPortrait.value =
                    (extra as OrientationController).isPortrait
            }
            else -> {
                (target as FeedbackFormDetailsBinding).feedbackFormFooterDisclaimer.text = extra as String
                // Restores the stored text with its line breaks before the same scroll.
                scrollAttachments()
            }
        }
    }

    fun scrollAttachments() {
        // Valid only in mode 1, since target must be a FeedbackFormDetailsBinding or the cast
        // throws.
        val recyclerView: RecyclerView = (target as FeedbackFormDetailsBinding).feedbackFormAttachments
        // With 3 items it scrolls to position 2; an empty or missing adapter does nothing.
        recyclerView.adapter?.itemCount?.minus(1)?.takeIf { it >= 0 }?.let { recyclerView.scrollToPosition(it) }
    }
}
