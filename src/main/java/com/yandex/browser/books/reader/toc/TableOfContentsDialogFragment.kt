/*
 * Shows the table of contents as a bottom sheet driven by the activity-scoped BookReaderViewModel.
 * The sheet opens only while tableOfContentsState is Shown, and it reads its data from that state.
 * Tapping an entry moves progress to the entry's page, sets the state to Available and hides the
 * controls; the state observer then dismisses the sheet. Every dismissal also resets the state to
 * Available, pausing the host closes the sheet, and onStart picks the initial sheet height from a
 * feature flag.
 */
package com.yandex.browser.books.reader.toc

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import coil.util._Collections
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.books.reader.BookReaderViewModel
import com.yandex.browser.books.reader.controls.ControlsState
import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.promopopup.pages.PromoPopupAdapter
import com.yandex.util.Icons
import com.yandex.yazeka.R
import org.zenvovel.view.PageInText

class TableOfContentsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the reader and this sheet share the same state.
     */
    private val model: BookReaderViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TableOfContentsBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Any state other than Shown closes the sheet, including the Available state set after an
        // entry is chosen.
        model.tableOfContentsState.observe(viewLifecycleOwner) { tocState ->
            if (tocState !is `TableOfContentsState$Shown`) {
                dismiss()
            }
        }
        // Precondition: the state must already be Shown when the view is created, or this cast
        // fails.
        val tocData = (model.tableOfContentsState.value as `TableOfContentsState$Shown`).data

        val view = inflater.inflate(R.layout.table_of_contents_dialog, null, false)
        // Records which required view is being looked up, so the exception below names the one
        // that is missing.
        var missingId = R.id.handle
        val handle: ImageView? = Icons.findChildViewById(R.id.handle, view)
        if (handle != null) {
            missingId = R.id.table_of_contents
            val tableOfContents: RecyclerView? = Icons.findChildViewById(R.id.table_of_contents, view)
            if (tableOfContents != null) {
                val root = view as LinearLayout
                tableOfContents.apply {
                    addItemDecoration(
                        TableOfContentsItemDecoration(
                            model.theme,
                            viewLifecycleOwner,
                            context
                        )
                    )
                    overScrollMode = View.OVER_SCROLL_NEVER
                    adapter = PromoPopupAdapter(
                        tocData,
                        model.theme,
                        viewLifecycleOwner,
                        TypefaceUtils.getFontFromResource(context, R.font.palatino),
                        { item: TableOfContentsItem ->
                            val progress = model.progress
                            val value = progress.value
                            if (value != null) {
                                progress.value = PageInText(item.page, value.total)
                                // This change reaches the observer above, which dismisses the
                                // sheet.
                                model.tableOfContentsState.value = `TableOfContentsState$Available`.INSTANCE
                                model._controlsState.value = ControlsState.HIDDEN
                            }
                        },
                        1
                    )
                }
                (model.darkModeState.viewHolder as LiveData<Boolean>).observe(viewLifecycleOwner) {
                    handle.backgroundTintList = ColorStateList.valueOf(if (it) {
                        _Collections.color(R.color.bottom_sheet_handle_dark, handle)
                    } else {
                        _Collections.color(R.color.bottom_sheet_handle_light, handle)
                    })
                    root.backgroundTintList = ColorStateList.valueOf(if (it) {
                        // An opaque near-black colour written as ARGB.
                        0xFF111111.toInt()
                    } else {
                        Color.WHITE
                    })
                }
                return root
            }
        }
        // Reached only when one of the two required child views is absent from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the state however the sheet closes, including by swiping or the back button.
        model.tableOfContentsState.value = `TableOfContentsState$Available`.INSTANCE
    }

    override fun onPause() {
        super.onPause()
        // Closes the sheet whenever the host pauses; the state-loss variant does not throw if
        // instance state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // The bottom sheet behavior belongs to the container that holds the inflated view, not to
        // the view itself.
        val sheet = BottomSheetBehavior.from(requireView().parent as View)
        // The facelift flag opens the sheet collapsed, and otherwise it opens fully expanded.
        sheet.state = if ((RootComponent.getInstance() as `Yatagan$RootComponent`).mWith.isFacelift) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
