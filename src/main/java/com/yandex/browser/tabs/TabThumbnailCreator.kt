/*
 * Renders a tab thumbnail at the requested size and hands it to a callback. Android-view tabs are
 * split by controller type. The books tab gets a placeholder icon drawn on a parallel executor,
 * with the result posted back through the activity handler. The book viewer and PDF viewer
 * controllers build their own thumbnail inside their UI coroutine scope. Other tabs pass the
 * active web contents' render widget host view, its native handle, the size and the callback to a
 * native call.
 */
package com.yandex.browser.tabs

import J.N
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Color
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.ExecutorsProvider
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.tabs.bookviewer.BookViewerTabController
import com.yandex.browser.tabs.books.tab.BooksTabController
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import org.chromium.base.Callback

internal class TabThumbnailCreator(
    activity: YandexBrowserMainActivity,
    private val executors: ExecutorsProvider,
    activityHandler: ActivityHandlerImpl
) {
    private val activity = activity as Activity
    private val handler = activityHandler.mHandler

    fun create(
        controller: TabController, thumbnailWidth: Int, thumbnailHeight: Int,
        callback: Callback<Bitmap?>
    ) {
        if (controller is BaseAndroidViewsTabController) {
            when (controller) {
                is BooksTabController -> {
                    // Checked when the posted runnable runs, not when drawing starts, so a books
                    // tab destroyed during rendering gets null instead of the bitmap.
                    val result =
                        { bitmap: Bitmap ->
                            when {
                                controller.mIsDestroyed -> null
                                else -> bitmap
                            }
                        }

                    YaExecutor.PARALLEL_EXECUTOR.submit(Runnable {
                        val context = activity
                        val padding = context.resources.getDimensionPixelSize(R.dimen.books_icon_tablist_padding)
                        // The icon is square and inset by the padding on the left and top. With
                        // width 200 and padding 16 it is 168 by 168 and spans 16 to 184; the
                        // thumbnail height does not affect it.
                        val imgWidth = thumbnailWidth - padding * 2
                        val imgHeight = imgWidth
                        val placeholder =
                            context.getDrawable(R.drawable.ic_books_library)!!
                        val bitmap =
                            Bitmap.createBitmap(thumbnailWidth, thumbnailHeight, ARGB_8888)
                        val canvas = Canvas(bitmap)

                        canvas.translate(padding.toFloat(), padding.toFloat())
                        placeholder.setBounds(0, 0, imgWidth, imgHeight)

                        // The fill comes before the icon so the icon stays on top; drawColor
                        // ignores the translation and covers the whole bitmap.
                        if (ConfigCore.isGridTabManagerEnabled()) {
                            canvas.drawColor(Color.BLACK)
                        }

                        placeholder.draw(canvas)

                        handler.post { callback.onResult(result(bitmap)) }
                    })
                }

                is BookViewerTabController -> {
                    controller
                        .uiScope.launch {
                        // The callback is passed into createThumbnail and also receives its return
                        // value.
                        callback.onResult(controller.createThumbnail(callback, thumbnailWidth, thumbnailHeight))
                    }
                }

                is PdfViewerTabController -> {
                    controller
                        .uiScope.launch {
                            callback.onResult(controller.createThumbnail(callback, thumbnailWidth, thumbnailHeight))
                    }
                }
            }
        } else if (thumbnailWidth > 0 && thumbnailHeight > 0) {
            val webContentsComponent =
                controller.component?.activeWebContents
                    ?.webContentComponent

            val contentComponent =
                webContentsComponent as TabWebContentsComponent?

            val webContents = contentComponent?.webContents

            val renderWidgetHostView = webContents?.renderWidgetHostView
            // If any link in the component chain is null the view is null and nothing is
            // requested.
            if (renderWidgetHostView != null) {
                N.MpIhqsnt(
                    renderWidgetHostView.mNativeRenderWidgetHostView,
                    renderWidgetHostView,
                    thumbnailWidth,
                    thumbnailHeight,
                    callback
                )
            }
        }
    }
}
