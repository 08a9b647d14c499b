/*
 * Shows a PDF in a browser tab built on Android views, keeping a viewer URI whose "uri" query
 * parameter names the actual PDF and whose "source" parameter records where it was opened from.
 * The init block takes that URI from saved tab state or builds a new one, derives the title from
 * the PDF, and passes load parameters to the Chromium tab. Activation registers a bottom-controls
 * size observer, which deactivation and destruction remove, and sets a black status bar once the
 * fragment is added. The stored URI and title drive sharing, state saving and back navigation.
 */
package com.yandex.browser.tabs.pdfviewer

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.room.util.DBUtilApp
import androidx.webkit.WebViewFeatureApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Features
import com.yandex.browser.config.createUriBuilder
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.pdf.domain.usecase.SharePdfParams
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate
import com.yandex.browser.tabs.BaseAndroidViewsTabController
import com.yandex.browser.tabs.BrowserTabModel
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.PdfViewerTitle
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.controls.BrowserControlsHolder
import com.yandex.browser.tabs.controls.BrowserControlsSizeObserver
import com.yandex.browser.theme.dark.TabBackgroundColorProvider
import com.yandex.browser.ui.MergedTabObserver
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$SharePdfUseCase`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.command.Command
import java.util.Objects
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.LoadUrlParams

class PdfViewerTabController(
    activity: YandexBrowserMainActivity,
    uiScope: ActivityCoroutineScope,
    params: PdfViewerTabStartupParams,
    dispatcher: ActivityCallbackDispatcher,
    fragmentManager: FragmentManager,
    arguments: TabArguments,
    tab: ChromiumTab,
    model: BrowserTabModel,
    backgroundColorProvider: TabBackgroundColorProvider,
    optional: Optional<AliceCloudVisibilityControllerCommonDelegate>,
    tabFragmentFactory: PdfViewerTabFragmentFactory,
    @JvmField val statusBarColorController: PdfViewerStatusBarColorController,
    private val controlsHolder: BrowserControlsHolder,
    private val bottomOffsetController: PdfViewerBottomOffsetController,
    @JvmField val downloadsActivityStarter: DownloadsActivityStarter,
    private val tabStatesFactory: TabStatesFactory,
    private val sharePdfUseCase: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$SharePdfUseCase`,
    private val tabCoroutineScope: TabCoroutineScope,
) :
    BaseAndroidViewsTabController(
        activity,
        dispatcher,
        fragmentManager,
        optional,
        arguments,
        tab,
        model,
        backgroundColorProvider,
        false,
        R.id.pdf_viewer_android_tab,
        tabFragmentFactory::create
    ) {

    @JvmField val activity: Activity = activity

    @JvmField val uiScope: UiScope = uiScope

    @JvmField var pdfViewerUri: Uri

    @JvmField var pdfTitle: String

    /**
     * The lambda reads model.isActiveTab, so the observer is tied to whether this tab is the
     * active one; it is added in onActivated and removed in onDeactivated and destroyTab.
     */
    private val sizeObserver = BrowserControlsSizeObserver(controlsHolder.mBottomControl) { model.isActiveTab }

    override fun onActivated(args: SearchTabArgs?) {
        super.onActivated(args)

        // The status bar colour is applied through a callback once the tab fragment has been
        // added, not at the moment of activation.
        whenFragmentAdded(::onFragmentAdded)
        controlsHolder.mBottomControl.addSizeObserver(sizeObserver)
    }

    override fun onDeactivated() {
        super.onDeactivated()

        controlsHolder.mBottomControl.mSizeObservers.removeObserver(sizeObserver)
    }

    override fun getTitle(): ITitle {
        return PdfViewerTitle(this)
    }

    override fun canActiveTabBeShared(): Boolean {
        // Sharing is allowed only when a "uri" parameter is present: a file URI must point to an
        // existing file, a content URI depends on the PDF_VIEWER_IMPROVE_SHARING flag, and any
        // other scheme or a missing parameter gives false.
        val actualPdfUri = pdfViewerUri.getQueryParameter("uri")?.let { Uri.parse(it) }
        if (actualPdfUri != null) {
            if (UrlUtils.isFileUrl(actualPdfUri)) {
                return Command.toFile(actualPdfUri).exists()
            }
            if (WebViewFeatureApp.isContentUri(actualPdfUri)) {
                return Features.PDF_VIEWER_IMPROVE_SHARING.isEnabled
            }
        }
        return false
    }


    override fun share() {
        val actualPdfUri = pdfViewerUri.getQueryParameter("uri")?.let { Uri.parse(it) }
        if (actualPdfUri == null) {
            if (DBUtilApp.assertsAreIgnored()) {
                return
            }
            Objects.toString(pdfViewerUri)
            return
        }
        // The share runs in the tab's coroutine scope with the current title and parsed PDF URI,
        // so share() returns before sharing finishes.
        tabCoroutineScope.launch { sharePdfUseCase.share(SharePdfParams(pdfTitle, actualPdfUri)) }
    }

    override fun saveState(): TabState {
        // Stores the whole viewer URI, not only the PDF URI, so that init can read it back from
        // pdfViewerState.pdfViewerUri along with its "source" parameter.
        return tabStatesFactory.createPdfViewerState(
            mChromiumTab.mInvariantInfo.id,
            pdfViewerUri.toString(),
            pdfTitle,
            mChromiumTab.mThumbnailId
        )
    }

    override fun getSyncVersion(): Long {
        return 0L
    }

    override fun destroyTab() {
        super.destroyTab()

        // Removal happens here as well as in onDeactivated, so the observer is dropped on either
        // path.
        controlsHolder.mBottomControl.mSizeObservers.removeObserver(sizeObserver)
    }

    fun tryCreateLoadUrlParams(uri: String?): LoadUrlParams? {
        var result: LoadUrlParams? = null

        if (!Features.ALICE_PAGE_CHAT_QUESTIONS_PDFIUM_SUPPORT.isDisabled && uri != null) {
            val scheme = if (!TextUtils.isEmpty(uri)) Uri.parse(uri).scheme else null

            // Content URIs are only loaded when read permission has been granted.
            if (scheme == null || !scheme.equals("content", true) ||
                activity.checkUriPermission(
                    Uri.parse(uri),
                    Process.myPid(), Process.myUid(),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The params are marked as a PDF load and given the load type value set here.
                result = LoadUrlParams(uri, 0).also {
                    it.mIsPdf = true
                    it.mLoadUrlType = 3
                }
            }

        }
        return result
    }

    private fun onFragmentAdded() {
        statusBarColorController.setStatusBarColor(Color.BLACK)
    }

    init {
        val pdfViewerState = params.tabState

        // A viewer URI from restored state wins; otherwise a new pdfviewer/open URI is built, with
        // a "source" parameter only when the load params carry one, e.g. source "downloads" later
        // makes tryGoBack reopen the downloads screen.
        val androidUri = (pdfViewerState.pdfViewerUri?.let { Uri.parse(it) }) ?: run {
            val source = params.loadParams?.mSource

            createUriBuilder("pdfviewer", "open").apply {
                source?.let {
                    appendQueryParameter("source", it)
                }
            }.build()
        }
        pdfViewerUri = androidUri

        val actualPdfUri = androidUri.getQueryParameter("uri")

        // The title falls back to the localized tab-list string when the "uri" parameter is absent
        // or getPdfFileName returns null.
        val title = actualPdfUri?.let { Uri.parse(it) }?.let {
            WebViewFeatureApp.getPdfFileName(activity, it)
        } ?: run {
            activity.getString(R.string.bro_pdf_viewer_tablist_text)
        }

        pdfTitle = title

        val loadParams = tryCreateLoadUrlParams(actualPdfUri)

        // The thumbnail comes from saved state, and loadParams may be null when
        // tryCreateLoadUrlParams refuses the URI.
        initChromiumTab(params, pdfViewerState.thumbnailId, loadParams)
        tab.addObserver(MergedTabObserver(this, 6))
    }

    override fun tryGoBack(): Boolean {
        // A PDF opened from downloads goes back by opening the downloads screen for all categories
        // and closing this tab as if by its close button, which consumes the back press; any other
        // source uses the default handling.
        val source = pdfViewerUri.getQueryParameter("source")
        if (source == "downloads") {
            downloadsActivityStarter.startActivity(DownloadCategory.ALL)
            requestClose(CloseTabParams.closeButton())
            return true
        }
        return super.tryGoBack()
    }
}
