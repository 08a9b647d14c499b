package com.yandex.alice.huawei

import android.app.Activity
import android.graphics.pdf.PdfRenderer
import android.view.ViewStub

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.State
import androidx.pdf.adapter.PdfDocumentRendererAdapterApp
import androidx.pdf.adapter.PdfPageAdapter

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcamera.stories.div.DivStoriesUiState
import com.yandex.smartcamera.stories.div.DivUiState
import com.yandex.yazeka.R




import ru.rustore.sdk.appupdate.e0


/**
 * Shared action holder: [classId] selects which action runs on [target] with the int [argument].
 */
class WakeupServiceLambda : Function0<Any?> {
    /**
     * Values 0 to 17 select a branch. Any other value, including negatives, runs the
     * MordaCardsTracerImpl trace report.
     */
    val classId: Int
    val argument: Int
    val target: Any?

    constructor(target: Any?, argument: Int, classId: Int) {
        this.classId = classId
        this.target = target
        this.argument = argument
    }

    /**
     * Same fields as the other constructor, with the first two parameters in the other order.
     */
    constructor(argument: Int, target: Any?, classId: Int) {
        this.classId = classId
        this.argument = argument
        this.target = target
    }

    /**
     * Returns Unit for side-effect actions, or the branch's value (page adapter, view, string,
     * Boolean, DivUiState). An unmatched ordinal returns null.
     */
    override fun invoke(): Any? {
        val argument = argument
        val target = target
        return when (classId) {
            // Kinds 0, 2, 4, 5, 7, 8, 11, 14, 15 and 18 on are created by no file and carry missing
            // references: cut.
            1 -> {
                // argument is a zero-based page index. PdfRenderer throws if it is out of range or
                // if another page is still open.
                val page = ((target as PdfDocumentRendererAdapterApp).pdfRenderer as PdfRenderer).openPage(argument)
                PdfPageAdapter(page)
            }
            // Kind 3 moved to com.yandex.browser.download.manager.ui.DownloadViewHolderClickListener$FocusAction.
            // Kind 6 moved to com.yandex.browser.lib.slidepanel.teaser.view.ExpandedOmniTeaser$ChildVisibility; no file creates it here.
            // argument is a string resource id.
            9 -> ((target as e0).a as Activity).getString(argument)
            10 -> (target as BaseViewProvider).findViewById(argument)
            12 -> {
                (target as SnapshotMutableIntStateImpl).intValue = argument
                Unit
            }
            // True only while this holder is bound at adapter position argument.
            13 -> argument == (target as AdapterDelegateViewHolder).bindingAdapterPosition
            16 -> {
                val stub = target as ViewStub
                val themedContext = ContextThemeWrapper(stub.context, 0)
                val attributes = themedContext.obtainStyledAttributes(intArrayOf(R.attr.smartcameraSplashScreenStyle))
                // A default of 0 means the attribute is unset. The array is recycled straight
                // after this single read.
                val resourceId = attributes.getResourceId(0, 0)
                attributes.recycle()
                // Falls back to the given theme when the splash screen style attribute is not set
                val theme = if (resourceId != 0) resourceId else argument
                // A cloned inflater carries the chosen theme only into this inflation. The stub's
                // own context is left unchanged.
                stub.layoutInflater = stub.layoutInflater.cloneInContext(ContextThemeWrapper(themedContext, theme))
                stub.layoutResource = R.layout.smartcamera_splash_screen
                // The inflated view is the branch's result.
                stub.inflate()
            }
            // argument indexes divStates and throws when out of range.
            17 -> ((target as State<*>).value as DivStoriesUiState).divStates[argument] as DivUiState
            else -> throw IllegalStateException("kind $classId: cut, no file creates it")
        }
    }
}
