/*
 * Holds the PDF viewer screen's state and drives document loading from it. One state flow carries
 * the URL, the password and the document state. UI events either rewrite that state or act on the
 * host's active tab, activity and status bar. Two collectors started in init react to state
 * changes: one reopens the document when the URL or password changes and maps the outcome to a
 * document state, the other updates the active tab's viewer URI, title and page when the URL
 * changes. Saving reopens the document and reports the write result through a one-shot event flow.
 */
package com.yandex.browser.pdf.ui

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.pdf.PdfPasswordException
import androidx.webkit.WebViewFeatureApp
import com.yandex.android.common.logger.Log
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Features
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.pdf.domain.model.PdfUrlHolder
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.pdfviewer.PdfViewerHostImpl
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController
import com.yandex.report.ReportManager
import com.yandex.util.getUriForAnnotation
import com.yandex.yazeka.R
import flex.command.Command
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.yandex.browser.pdf.ui.`PdfDocumentState$DocumentAccessDenied`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Error`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loaded`
import com.yandex.browser.pdf.ui.`PdfDocumentState$Loading$PasswordRequired`

/**
 * pdfUrlHolder is read only once, to seed the initial state; later URL changes arrive as
 * PdfUrlChanged events.
 */
class PdfViewerViewModel(
  private val application: Application,
  private val pdfLoader: SafePdfLoader,
  private val host: PdfViewerHostImpl,
  pdfUrlHolder: PdfUrlHolder
) : ViewModel() {

  /**
   * With a URL present, the load collector in init starts opening it immediately; otherwise
   * nothing loads until a URL arrives.
   */
  private val _state = MutableStateFlow(if (pdfUrlHolder.url != null) {
    PdfViewerState(pdfUrl = pdfUrlHolder.url)
  } else {
    PdfViewerState()
  })
  val state = _state.asStateFlow()

  fun onUiEvent(event: PdfViewerUiEvent) {
    when (event) {
      is PdfViewerUiEvent.PdfUrlChanged -> {
        // Building a fresh state instead of copying resets every other field to its default, so
        // the previous document's password and document state are not carried over.
        _state.value = PdfViewerState(pdfUrl = event.pdfUrl)
      }

      is PdfViewerUiEvent.PdfPasswordChanged -> {
        // Only the password changes, so the credentials pair differs and the load collector
        // reopens the same URL with it.
        _state.update { it.copy(password = event.password) }
      }

      is PdfViewerUiEvent.UrlLinkClicked -> {
        (host.tabPageFacade.get() as TabPageFacade).openTab(event.link)
      }

      PdfViewerUiEvent.CloseViewer -> {
        // Does nothing when the active tab is not a PDF viewer tab.
        val pdfTabController = (host.activeTab.get() as ActiveTabHolder).value as? PdfViewerTabController ?: return
        val uri = pdfTabController.pdfViewerUri
        // A viewer opened with source=downloads in its URI reopens the downloads screen before the
        // tab closes.
        if (uri?.getQueryParameter("source") == "downloads") {
          pdfTabController.downloadsActivityStarter.startActivity(DownloadCategory.ALL)
        }
        pdfTabController.requestClose(CloseTabParams.closeButton())
      }

      PdfViewerUiEvent.AnnotatePdfClicked -> {
        val pdfDocState = state.value.documentState
        // Annotation needs a loaded document; in any other state the click is ignored.
        if (pdfDocState is `PdfDocumentState$Loaded`) {
          val intent = Intent("android.intent.action.ANNOTATE").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // The read grant lets the receiving app open the URI produced by getUriForAnnotation.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(
              getUriForAnnotation(application, pdfDocState.pdfDocument.uri),
              "application/pdf"
            )
          }
          // A missing handler or a refused start is only logged, so the click has no visible
          // effect.
          try {
            host.activity.startActivity(intent)
          } catch (ex: ActivityNotFoundException) {
            Log.e { intent }
          } catch (ex: SecurityException) {
            Log.e { intent }
          }
        }
      }

      PdfViewerUiEvent.SharePdfClicked -> {
        val pdfTabController = (host.activeTab.get() as ActiveTabHolder).value as? PdfViewerTabController ?: return
        pdfTabController.share()
      }

      PdfViewerUiEvent.RemoveStatusBarColorOverride -> {
        // The override is cleared and the color re-applied at once, so the change shows without
        // waiting for another update.
        host.statusBarColorController.apply {
          colorOverride = null
          updateStatusBarColor()
        }
      }

      is PdfViewerUiEvent.SetStatusBarColorOverride -> {
        // Setting the override and re-applying right away makes the status bar take this color
        // immediately.
        host.statusBarColorController.apply {
          colorOverride = event.color
          updateStatusBarColor()
        }
      }

      is PdfViewerUiEvent.SavePdf -> {
        val dst = event.dst
        // Without a URL the save request is dropped. The document is reopened with the current
        // password instead of reusing the loaded one, so this copy can be closed after writing.
        state.value.pdfUrl?.let { pdfUrl ->
          viewModelScope.launch(host.ioDispatcher) {
            try {
              // A null loader result becomes an IllegalArgumentException and ends in the generic
              // error branch below.
              val openedDocument = requireNotNull(pdfLoader.openDocument(pdfUrl.toUri(), state.value.password))
              withContext(host.ioDispatcher) {
                val result = runCatching {
                  // A null stream for dst fails the same way; use closes both the stream and the
                  // document even when saving throws.
                  requireNotNull(application.contentResolver.openOutputStream(dst)).use { outputStream ->
                    openedDocument.use { pdfDocument ->
                      pdfDocument.save(outputStream)
                    }
                  }
                }
                if (result.isSuccess) {
                  _saveEvent.emit(`PdfSaveEvent$Saved`.INSTANCE)
                } else {
                  _saveEvent.emit(`PdfSaveEvent$Failed`.INSTANCE)
                }
                // After Failed is emitted, the failure is rethrown, so the catch blocks below also
                // replace the document state, for example with Error.
                result.getOrThrow()
              }
            } catch (e: PdfPasswordException) {
              // A wrong or missing password counts as another attempt: PasswordRequired(2) becomes
              // PasswordRequired(3), while any other state starts at PasswordRequired(0).
              _state.update {
                val docState = it.documentState
                if (docState is `PdfDocumentState$Loading$PasswordRequired`) {
                  it.copy(
                    documentState = `PdfDocumentState$Loading$PasswordRequired`(docState.attempts + 1)
                  )
                } else {
                  it.copy(
                    documentState = `PdfDocumentState$Loading$PasswordRequired`(0)
                  )
                }
              }
            } catch (e: SecurityException) {
              _state.update {
                it.copy(documentState = `PdfDocumentState$DocumentAccessDenied`.INSTANCE)
              }
            } catch (e: Throwable) {
              ReportManager.getReporter("main").logError("file save failed", e)
              _state.update {
                it.copy(documentState = `PdfDocumentState$Error`(e))
              }
            }
          }
        }
      }
    }
  }

  init {
    // Collects state for the whole ViewModel lifetime; states without a URL are skipped.
    viewModelScope.launch {
      _state
        .map { state ->
          if (state.pdfUrl != null) {
            PdfDocumentCredentials(pdfUrl = state.pdfUrl, password = state.password)
          } else {
            null
          }
        }
        .filterNotNull()
        // Reopen the document only when the URL or the password changes.
        .distinctUntilChanged()
        .collect { credentials ->
          try {
            val doc = pdfLoader.openDocument(credentials.pdfUrl.toUri(), credentials.password)
            _state.update {
              val annotateIntent = Intent("android.intent.action.ANNOTATE").apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(getUriForAnnotation(application, doc.uri), "application/pdf")
              }
              // Annotation is offered only when some installed activity resolves the annotate
              // intent for this document.
              val canAnnotate = annotateIntent.resolveActivity(application.packageManager) != null
              val improveSharing = Features.PDF_VIEWER_IMPROVE_SHARING
              // Sharing from the browser needs a local file or a content URI.
              val sharingInBrowserAvailable = improveSharing.isEnabled && run {
                val uri = credentials.pdfUrl.toUri()
                when {
                  UrlUtils.isFileUrl(uri) -> Command.toFile(uri).exists()
                  WebViewFeatureApp.isContentUri(uri) -> improveSharing.isEnabled
                  else -> false
                }
              }
              it.copy(
                documentState = `PdfDocumentState$Loaded`(
                  doc,
                  canAnnotate,
                  sharingInBrowserAvailable
                )
              )
            }
          } catch (e: PdfPasswordException) {
            // Same attempt counting as in saving: a first failure gives PasswordRequired(0), a
            // second gives PasswordRequired(1).
            _state.update {
              val docState = it.documentState
              if (docState is `PdfDocumentState$Loading$PasswordRequired`) {
                it.copy(
                  documentState = `PdfDocumentState$Loading$PasswordRequired`(docState.attempts + 1)
                )
              } else {
                it.copy(
                  documentState = `PdfDocumentState$Loading$PasswordRequired`(0)
                )
              }
            }
          } catch (e: SecurityException) {
            _state.update {
              it.copy(documentState = `PdfDocumentState$DocumentAccessDenied`.INSTANCE)
            }
          } catch (e: Throwable) {
            // Besides the local error log, a service error records the URL, the error text and
            // whether a password was supplied.
            val pdfUrl = credentials.pdfUrl
            val withPassword = credentials.password != null
            ReportManager.getReporter("main").logError("pdf viewer load failed", e)
            RedirLogReporter.logServiceError("browser", "pdf_load_failed", "PDF viewer failed to load", null) {
              mapOf("url" to pdfUrl, "error" to e.toString(), "with_password" to withPassword)
            }
            _state.update {
              it.copy(documentState = `PdfDocumentState$Error`(e))
            }
          }
        }
    }

    // Keeps the active tab in step with the viewer's URL, reacting only when the URL itself
    // changes.
    viewModelScope.launch {
      _state
        .map { it.pdfUrl }
        .distinctUntilChanged()
        .collect { pdfUrl ->
          val pdfTabController = (host.activeTab.get() as ActiveTabHolder).value as? PdfViewerTabController ?: return@collect
          if (pdfTabController.mIsDestroyed || pdfTabController.isAboutToDestroy()) return@collect
          if (pdfTabController.pdfViewerUri?.getQueryParameter("uri") == pdfUrl) return@collect

          val source = pdfTabController.pdfViewerUri?.getQueryParameter("source")
          val builder = Uri.Builder().scheme("pdfviewer").authority("open")
          if (pdfUrl != null) {
            builder.appendQueryParameter("uri", pdfUrl)
          }
          if (source != null) {
            builder.appendQueryParameter("source", source)
          }
          pdfTabController.pdfViewerUri = builder.build()

          val activity = pdfTabController.activity
          // The title is the PDF's file name, or the generic viewer text when the URL is null or
          // no name resolves.
          pdfTabController.pdfTitle = pdfUrl?.let { Uri.parse(it) }
            ?.let { WebViewFeatureApp.getPdfFileName(activity, it) }
            ?: activity.getString(R.string.bro_pdf_viewer_tablist_text)

          // The page loads only when the controller produces load parameters for this URL; the
          // delegate is then asked to save the tab.
          pdfTabController.tryCreateLoadUrlParams(pdfUrl)?.let { params ->
            pdfTabController.mChromiumTab.loadUrl(params)
          }
          pdfTabController.mDelegate.onShouldSaveTab(pdfTabController, false)
        }
    }
  }

  /**
   * This is initialized after the init blocks, which is fine only because onUiEvent alone emits to
   * it. With no collector an emitted event is dropped; the one-slot buffer lets emit return
   * without waiting for a slow collector.
   */
  private val _saveEvent = MutableSharedFlow<PdfSaveEvent>(extraBufferCapacity = 1)
  val saveEvent = _saveEvent.asSharedFlow()
}
