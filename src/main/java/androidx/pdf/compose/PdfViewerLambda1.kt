/*
 * Packs twenty-two numbered function bodies plus a default body into one class: the classId fixed
 * at construction picks the body on every invoke, and objArg and intArg are the values that body
 * works with. Each call casts objArg and the invoke argument to the types its branch expects, so
 * pairing a classId with the wrong objects fails with ClassCastException only when invoked. The
 * branches cover creating a PdfView and reading PDF page data, filling analytics parameters,
 * adjusting view layout, and recording fragment transactions. The class keeps no mutable state of
 * its own; each branch acts only on the objects it is given and returns a branch-specific result
 * or Unit.
 */
package androidx.pdf.compose

import J.N
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.pdf.PdfDocument
import androidx.pdf.PdfDocumentRemote
import androidx.pdf.models.FormEditRecord
import androidx.pdf.utils.recordTimeFromStartMillis
import androidx.pdf.view.PdfView
import androidx.pdf.view.`PdfView$$ExternalSyntheticApiModelOutline0`
import androidx.room.util.DBUtilApp
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.vins.VinsDirectiveModifier
import com.yandex.browser.books.library.BooksLibraryFragment
import com.yandex.browser.dfm.SplitInstallUserConfirmationObserver
import com.yandex.browser.flexntp.data.MordaActionsSharedData
import com.yandex.browser.newfavorites.NewFavoritesSnackbars
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationViewModel
import com.yandex.browser.tablist.view.grid.FolderFaviconsDrawable
import com.yandex.browser.videotranslate.configurator.translate.SelectVideoTranslateLanguageFragment
import com.yandex.div.core.view2.Div2View
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent` as FeedSdkComponent
import com.yandex.images.BaseImageCreator
import com.yandex.images.ImageHandlerManagerImpl
import com.yandex.payment.sdk.core.impl.nspk.`BankAppsProvider$NspkApi`
import com.yandex.passport.internal.ui.webview.WebViewActivity
import com.yandex.report.AbstractReporter
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl
import com.yandex.searchapp.flexntp.SearchappFlexNtpScrollPositionController
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcam.util.appendSmartcamQueryParams
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.getAutoselectTab
import com.yandex.smartcamera.stories.StoriesControllerImpl
import com.yandex.smartcamera.stories.StoriesUiState
import com.yandex.smartcamera.textcore.text.ocr.OnlineTextDetector
import com.yandex.smartcamera.textcore.text.ocr.OnlineTextDetectorFunction
import com.yandex.xplat.common.JSONItemKind
import com.yandex.xplat.common.YSDate
import com.yandex.xplat.payment.sdk.NspkMembersResponse
import com.yandex.yazeka.R
import flex.core.model.SharedData
import androidx.pdf.utils.toContentClass
import kotlinx.coroutines.CoroutineScope
import ru.rustore.sdk.appupdate.e0
import ru.yandex.searchplugin.snackbar.SnackbarBuilder

// Merged lambda: classId selects the body, objArg and intArg are its captured values.
class PdfViewerLambda1(
    private val objArg: Any?,
    private val intArg: Int,
    private val classId: Int
) : (Any?) -> Any? {

    constructor(intArg: Int, objArg: Any?, classId: Int) : this(objArg, intArg, classId)

    /**
     * Any classId outside 0 to 21 falls through to the default fragment-transaction branch rather
     * than failing.
     */
    override fun invoke(o: Any?): Any? = when (classId) {
        0 -> {
            val state = objArg as PdfViewerState
            val context = o as Context
            // The new view takes intArg as its id and is stored in state.pdfView before being
            // returned, so the state and the caller hold the same instance.
            PdfView(context).apply { this.id = intArg }.also {
                state.pdfView = it
            }
        }

        1 -> {
            val collection = objArg as Collection<*>
            val list = o as MutableList<Any?>
            // Inserts the collection at position intArg and returns the Boolean from addAll; the
            // index must lie in 0..size. For example, list [a, b], index 1 and collection [x] give
            // [a, x, b].
            list.addAll(intArg, collection)
        }

        2 -> {
            val editRecord = objArg as FormEditRecord
            val doc = o as PdfDocumentRemote
            val editType = editRecord.type
            // The platform FormEditRecord is built only when the helper's extension level is at
            // least 13; below that the branch throws and no edit reaches the document.
            if (`PdfView$$ExternalSyntheticApiModelOutline0`.`m$7`() >= 13) {
                android.graphics.pdf.models.FormEditRecord.Builder(editType, editRecord.pageNumber, editRecord.widgetIndex)
                    .apply {
                        // Edit types 0, 1 and 2 each set exactly one payload; any other type
                        // builds a record carrying only type, page number and widget index.
                        when (editType) {
                            0 -> setClickPoint(editRecord.clickPoint)
                            1 -> setSelectedIndices(editRecord.selectedIndices)
                            2 -> setText(editRecord.text)
                        }
                    }.build().let {
                        // The value returned by applyEdit, called with intArg as its first
                        // argument, becomes the result of invoke.
                        doc.applyEdit(intArg, it)
                    }
            } else throw UnsupportedOperationException("Operation supported above S")
        }

        3 -> {
            val types = objArg as IntArray
            val doc = o as PdfDocumentRemote
            // Each widget info for page intArg is converted with toContentClass, and the list
            // keeps the document's order.
            doc.getFormWidgetInfosOfType(intArg, types).map { it.toContentClass() }
        }

        4 -> {
            val options = objArg as YSDate
            val doc = o as PdfDocumentRemote
            val dimensions = doc.getPageDimensions(intArg)
            // Bit 0 of the options asks for the page's form widgets
            val formWidgetInfos = if ((options.value and 1L) != 0L) {
                doc.getFormWidgetInfos(intArg).map { it.toContentClass() }
            } else emptyList()
            // Falls back to a 400 by 400 PageInfo when dimensions are null or either side is zero
            // or negative. For example, height 0 and width 600 yield 400 by 400. The widget list
            // is kept in both cases, and height is passed before width.
            dimensions?.let {
                if (it.height > 0 && it.width > 0) {
                    PdfDocument.PageInfo(intArg, it.height, it.width, formWidgetInfos)
                } else null
            }
                ?: PdfDocument.PageInfo(intArg, 400, 400, formWidgetInfos)
        }

        5 -> {
            val modifier = objArg as VinsDirectiveModifier
            val directive = o as VinsDirective
            // Five directive kinds return true without consulting the modifier; because of
            // short-circuiting, isEarly runs only for other kinds and receives intArg.
            directive.mKind == VinsDirectiveKind.UPDATE_DIALOG_INFO
                || directive.mKind == VinsDirectiveKind.REMINDERS_CANCEL
                || directive.mKind == VinsDirectiveKind.PRINT_TEXT_IN_MESSAGE_VIEW
                || directive.mKind == VinsDirectiveKind.SHOW_BUBBLE
                || directive.mKind == VinsDirectiveKind.REMINDERS_SET
                || modifier.isEarly(directive, intArg)
        }

        6 -> {
            val view = objArg as BooksLibraryFragment
            val targetVisibility = o as Boolean
            // The offset is the lazily computed player height when the target is visible, and 0
            // when hidden.
            val offset = if (targetVisibility) (view.playerController.`height$delegate` as Lazy<Number>).value.toInt() else 0
            view.playerController.view?.layoutParams?.let { it as? ViewGroup.MarginLayoutParams }?.let {
                // The bottom margin becomes intArg minus the offset. With height 120 and intArg 16
                // it is -104 when visible and 16 when hidden. Nothing changes unless the layout
                // params are MarginLayoutParams.
                it.bottomMargin = -offset + intArg
            }
            (view.views.rootView as CoordinatorLayout).setPadding(0, 0, 0, offset)
            val paddings = (view.toolbar.mClidManager as AppBarLayout).measuredHeight +
                (view.views.rootView as CoordinatorLayout).paddingTop +
                (view.views.rootView as CoordinatorLayout).paddingBottom
            DBUtilApp.assertsAreIgnored()
            Unit
        }

        7 -> {
            val holder = objArg as SplitInstallUserConfirmationObserver
            val dialog = o as SplitInstallSessionState
            // The event name is fixed. "success" is true only when intArg is -1, intArg is also
            // logged raw as the result code, and module and language lists are joined with
            // joinToString's default separator.
            val sessionId = dialog.sessionId()
            val modules = dialog.moduleNames()
            val languages = dialog.languages()
            (holder.reporter.reporter as AbstractReporter).logEvent(
                "dfm install dialog failure",
                mapOf(
                    "success" to (intArg == -1),
                    "result code" to intArg,
                    "session id" to sessionId,
                    "modules" to modules.joinToString(),
                    "languages" to languages.joinToString()
                )
            )
            Unit
        }

        8 -> {
            val helper = objArg as NewFavoritesSnackbars
            val builder = o as SnackbarBuilder
            // Only intArg values 2 and 3 pick an icon; any other value leaves the builder
            // unchanged.
            when (intArg) {
                2 -> R.drawable.bro_bookmark_pants_filled_white_icon
                3 -> R.drawable.bro_newfavorites_exclamation_snackbar_icon
                else -> null
            }?.let {
                // The drawable id goes through helper.tintIcon first, and the builder receives the
                // tinted result.
                builder.setIcon(helper.tintIcon(it))
            }
            Unit
        }

        9 -> {
            val ctx = objArg as Context
            val sem = o as SemanticsPropertyReceiver
            // intArg is the format argument of the page description string, and marking the node
            // as a Button gives accessibility services a role as well as a label.
            sem.contentDescription = ctx.getString(R.string.bro_pdf_viewer_page_description, intArg)
            sem.role = Role.Button
            Unit
        }

        10 -> {
            val helper = objArg as ProfileLoginMigrationViewModel
            val builder = o as BaseImageCreator
            // Width and height are both intArg, so the requested image is square.
            builder.height(intArg).width(intArg).transformation(ImageHandlerManagerImpl(helper.resources))
            Unit
        }

        11 -> {
            val view = objArg as View
            val rootView = o as View
            val displayFrame = Rect()
            rootView.getWindowVisibleDisplayFrame(displayFrame)
            // The top padding is the visible frame's top plus intArg, and the other three sides
            // are reset to 0. A frame top of 63 and intArg 8 give 71.
            view.setPadding(0, displayFrame.top + intArg, 0, 0)
            Unit
        }

        12 -> {
            val drawable = objArg as FolderFaviconsDrawable
            val icon = o as Bitmap
            // intArg selects which favicon slot of the drawable receives the bitmap.
            drawable.setFavicon(intArg, icon)
            Unit
        }

        13 -> {
            val fragment = objArg as SelectVideoTranslateLanguageFragment
            val language = o as Int
            // intArg carries an unboxed enum value
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(intArg)) {
                // Ordinal 0 updates the source language, but only when the stored index differs
                // from the new one. The native controller is then told the change together with
                // the player's frame identifiers.
                0 -> {
                    val viewModel = fragment.viewModel
                    viewModel.config
                    viewModel.config
                    val sourceIndex = viewModel.mutableSourceLanguageIndex
                    if ((sourceIndex.value as Number).toInt() != language) {
                        sourceIndex.value = language
                        val delegate = viewModel.videoTranslateDelegate
                        val playerId = delegate.mMediaPlayerId
                        val bridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge
                        N.MYt3mHBm(
                            bridge.mNativeVideoTranslationController,
                            bridge,
                            playerId.renderFrameHost,
                            playerId.framePlayerId,
                            language
                        )
                    }
                }

                // Ordinal 1 updates the target language with the same change check, and the native
                // call gets only the controller handle, bridge and language.
                1 -> {
                    val viewModel = fragment.viewModel
                    viewModel.config
                    viewModel.config
                    val targetIndex = viewModel.mutableTargetLanguageIndex
                    if ((targetIndex.value as Number).toInt() != language) {
                        targetIndex.value = language
                        val bridge = viewModel.videoTranslateDelegate.mControllerDelegate.mVideoTranslationControllerBridge
                        N.MmC1nIOU(bridge.mNativeVideoTranslationController, bridge, language)
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            // The back stack is popped after either branch, including when the chosen language
            // equals the current one.
            fragment.parentFragmentManager.popBackStack()
            Unit
        }

        14 -> {
            val activity = objArg as WebViewActivity
            val url = o as String
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(intArg)) {
                // Ordinals 3 and 7 load the URL as a POST with the body supplied by webCase. Every
                // other ordinal uses a plain loadUrl.
                3, 7 -> {
                    activity.webView.postUrl(url, activity.webCase.getPostBody())
                }

                else -> {
                    activity.webView.loadUrl(url)
                }
            }
            Unit
        }

        15 -> {
            val bindings = objArg as e0
            val sharedData = o as SharedData
            // For intArg 12, three named actions are tried in order and the first one found is
            // dispatched. Nothing happens when the shared data lacks that entry or none of the
            // actions exist. Any other intArg scrolls to the initial position, passing false only
            // when intArg is 1.
            when (intArg) {
                12 -> {
                    sharedData.take(MordaActionsSharedData::class)?.let { mordaActions ->
                        val action = mordaActions.getAction("onHomeButtonAction")
                            ?: mordaActions.getAction("scrollToInitialPositionAnimated")
                            ?: mordaActions.getAction("scrollToBenderAnimated")

                        action?.let { (bindings.c as FeedSdkComponent).cacheDocumentEngine().dispatchAction(it) }
                    }
                }

                else -> {
                    (bindings.f as SearchappFlexNtpScrollPositionController).scrollToInitialPosition(intArg != 1)
                }
            }
            Unit
        }

        16 -> {
            val source = objArg as ImageSource
            val builder = o as Analytics.ParamsBuilder
            // The image source is added before the button type. intArg 1 maps to "copy" and 2 to
            // "find in stores".
            builder.param(source.toBackendParam(), "imageSource")
            val buttonType = when (intArg) {
                1 -> "copy"
                2 -> "find in stores"
                else -> throw NullPointerException()
            }
            builder.param(buttonType, "buttonType")
            Unit
        }

        17 -> {
            val prevTab = objArg as Tab?
            val builder = o as Analytics.ParamsBuilder
            // The selected tab is null when prevTab is null or has no autoselect tab, and the
            // param is still written with that null.
            val currentTab = prevTab?.getAutoselectTab()?.tabId
            builder.param(currentTab, "selectedTab")
            // intArg is turned into the "source" string by JSONItemKind before it is recorded.
            builder.param(JSONItemKind.getAnalyticsStringKeyboard(intArg), "source")
            Unit
        }

        18 -> {
            val scope = objArg as CoroutineScope
            val context = o as StoriesUiState
            // A new controller is built on every call, and the given scope is passed to it.
            StoriesControllerImpl(intArg, context, scope)
        }

        19 -> {
            val function = objArg as (Int, Div2View) -> Any?
            val view = o as Div2View
            // Forwards intArg and the view to the wrapped function. Its result is dropped and the
            // branch returns Unit.
            function(intArg, view)
            Unit
        }

        20 -> {
            val detector = objArg as OnlineTextDetector
            val image = o as WrappedImage
            val config = detector.onlineConfig
            // The base URL comes from config.text, and the smartcam query params are appended
            // through the detector-bound function before the URL is built.
            val endpoint = Uri.parse(config.text).buildUpon()
            appendSmartcamQueryParams(
                endpoint,
                OnlineTextDetectorFunction(detector, 1)
            )
            val url = endpoint.build().toString()
            // The image is compressed to JPEG at the configured quality and packaged as a
            // multipart part named "image.jpg".
            val data = image.toMultipartCompressedData(config.ocrJpegQuality, "image.jpg")

            // Start and finish reports both carry intArg. If postMultipart throws, neither the
            // finish report nor the timing is recorded.
            detector.reporter.reportOnlineOcrStart(intArg)

            // The elapsed-realtime clock is monotonic, so the recorded network time is unaffected
            // by wall-clock changes during the request.
            val serverRequestTsNs = SystemClock.elapsedRealtimeNanos()
            val result = detector.netClient.postMultipart(url, listOf(data).toTypedArray(), mapOf(), true)
            recordTimeFromStartMillis(detector.histogramRecorder, detector.networkCallHistogramName, serverRequestTsNs)

            detector.reporter.reportOnlineOcrFinish(intArg)
            // The raw network result is returned to the caller without parsing.
            result
        }

        21 -> {
            val bar = objArg as `BankAppsProvider$NspkApi`
            val response = o as NspkMembersResponse
            // Ordinal 0 stores the items as supportedControllers and ordinal 1 as listener, and
            // both return the same list.
            val children = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(intArg)) {
                0 -> {
                    bar.supportedControllers = response.items
                    response.items
                }

                1 -> {
                    bar.listener = response.items
                    response.items
                }

                else -> throw NoWhenBranchMatchedException()
            }
            children
        }

        else -> {
            val fragment = objArg as FlexNtpFragmentImpl
            val transaction = o as FragmentTransaction
            // intArg 1 detaches the fragment. intArg 2 caps its lifecycle at STARTED and hides it.
            // Either step happens only while the fragment is added, and other values record
            // nothing. Changes are only queued in the transaction, which this branch never
            // commits.
            when (intArg) {
                1 -> if (fragment.isAdded) {
                    transaction.detach(fragment)
                }

                2 -> if (fragment.isAdded) {
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    transaction.hide(fragment)
                }
            }
            Unit
        }
    }
}
