/*
 * Bottom sheet for editing a bookmark's title and URL. Text edits go to the controller, and the
 * controller's LiveData in turn enables Done, switches the layout between portrait and landscape,
 * and can ask for dismissal. Changes are saved only when the dialog is dismissed.
 */
package com.yandex.favorites.edit.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import com.google.android.material.textfield.TextInputEditText
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.pay.base.databinding.YpayViewContactItemBinding
import com.yandex.payment.sdk.ui.view.TextChangedListener
import com.yandex.yazeka.R
import org.chromium.chrome.browser.bookmarks.BookmarkNode

internal class EditBookmarkBottomSheetDialog(
    ownerActivity: Activity,
    screenViews: YpayViewContactItemBinding,
    bookmarkNode: BookmarkNode,
    val controller: EditBookmarkDialogController
) : BottomSheetDialog(ownerActivity, R.style.EditBookmarkDialog, 0, 60) {
    init {
        val etUrl: TextInputEditText = screenViews.ypayFirstSubtitle
        val etTitle: TextInputEditText = screenViews.ypaySecondSubtitle
        val btnDone: Button = screenViews.ypayEditHandler
        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the content fills the sheet and is
        // centered.
        val params = FrameLayout.LayoutParams(-1, -1)
        params.gravity = 17
        setContentView(screenViews.rootView, params)
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
            // Sets the sheet to full height, so combined with skipCollapsed it opens fully
            // expanded.
            height = -1
        }
        behavior?.skipCollapsed = true
        // Cancelling also dismisses the dialog, so the dismiss listener below still runs.
        screenViews.ypayAccessoryImage.setOnClickListener { cancel() }
        // Stays disabled until saveEnabledLiveData reports a valid, changed input.
        btnDone.isEnabled = false
        btnDone.setOnClickListener { dismiss() }
        etTitle.setText(bookmarkNode.mName)
        etUrl.setText(bookmarkNode.mUrl)
        screenViews.ypayContactName.setEndIconOnClickListener {
            etTitle.setText(null)
        }
        // Each edit updates the controller's copy of the input, which re-evaluates whether Save is
        // allowed.
        etTitle.addTextChangedListener(TextChangedListener(controller::onTitleChanged, screenViews.ypayContactName))
        screenViews.ypayErrorIndicatorImage.setEndIconOnClickListener {
            etUrl.setText(null)
        }
        // The clear icons set the text to null, so the URL becomes empty and Save is disabled.
        etUrl.addTextChangedListener(TextChangedListener(controller::onUrlChanged, screenViews.ypayErrorIndicatorImage))

        controller.saveEnabledLiveData.observe(this) {
            btnDone.isEnabled = it
        }

        controller.isLandscapeLiveData
            .observe(this) {
                // In landscape the content is centered vertically in the scroll view, and in
                // portrait it is left at its default position.
                screenViews.nestedScrollView.setVerticalGravity(if (it) {
                    Gravity.CENTER_VERTICAL
                } else {
                    Gravity.NO_GRAVITY
                }
                )
                // isInvisible hides the view in landscape while keeping its layout space.
                screenViews.articleBy.isInvisible = it
                // Moves the window to the top-end corner in landscape and to the bottom in
                // portrait.
                window?.attributes = window?.attributes?.apply {
                    gravity = if (it) {
                        Gravity.TOP or Gravity.END
                    } else {
                        Gravity.BOTTOM
                    }
                }
            }

        // Saving happens on every dismissal, reading the current field text rather than the
        // controller's copy.
        setOnDismissListener {
            controller.saveChanges(etUrl.text.toString(), etTitle.text.toString())
        }
        // Dismissal triggered this way also goes through the save in the dismiss listener.
        controller.dismissDialogLiveData.observe(this) {
            if (it) {
                dismiss()
            }
        }
    }
}
