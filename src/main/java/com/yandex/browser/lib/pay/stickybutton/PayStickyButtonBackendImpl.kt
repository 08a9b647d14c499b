/*
 * Backs a pay sticky button for a single tab, behind the mojom backend interface. mount runs a
 * coroutine on the UI scope: it waits for the tab's active web contents, builds initialization
 * parameters and web message data from the page URL and options, then stores the observer and
 * click listener. It then registers this backend with the shared button manager under the tab id
 * and starts watching the tab's lifecycle. unmount, close, a connection error and a button click
 * all end in unmountInternal, which clears this state and deregisters the backend.
 */
package com.yandex.browser.lib.pay.stickybutton

import androidx.room.util.DBUtilApp

import com.google.crypto.tink.`Registry$1`
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend
import com.yandex.browser.pay.api.mojom.PayStickyButtonError
import com.yandex.browser.pay.api.mojom.PayStickyButtonErrorCode
import com.yandex.browser.pay.api.mojom.PayStickyButtonObserver
import com.yandex.browser.pay.api.mojom.PayStickyButtonOptions
import com.yandex.yatagan.Lazy
import com.yandex.browser.session.api.TabArguments
import com.yandex.pay.widgets.button.stickybutton.models.YPayWebMessageData
import com.yandex.xplat.payment.sdk.InitializationParams
import com.yandex.yatagan.Optional

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.chromium.mojo.system.MojoException

class PayStickyButtonBackendImpl(
  private val payStickyButtonPopup: Optional<*>,
  private val buttonManager: Lazy<*>,
  val reporter: PayStickyButtonReporter,
  registry: `Registry$1`,
  private val serverConfig: Optional<*>,
  private val tabActiveWebContents: YandexTabImpl,
  private val tabInfo: TabArguments,
  private val tabObservable: TabLifecycleImpl,
  uiScope: ActivityCoroutineScope,
) :
  PayStickyButtonBackend {
  private val uiScope: UiScope = uiScope
  /**
   * Added to the tab lifecycle observers only after a successful mount, and removed by
   * unmountInternal.
   */
  private val navigationObserver = `PayStickyButtonBackendImpl$TabObserver`(this)

  override fun close() {
    // Runs before unmountInternal, which sets nativeObserver to null and would make this call a
    // no-op.
    nativeObserver?.run { onClose() }
    unmountInternal()

  }

  override fun onConnectionError(e: MojoException?) {
    close()
  }

  override fun unmount(
    callback: PayStickyButtonBackend.UnmountResponse
  ) {

    // A null clickListener marks the button as unmounted: it is set only at the end of a
    // successful mount and cleared by unmountInternal, including after a click.
    if (clickListener == null) {
      val error = PayStickyButtonError(0)
      error.errorCode = 4
      error.message = "Yandex Pay Button is already unmounted"
      callback.call(error)
      return
    }
    unmountInternal()
    callback.call(null)
  }

  override fun mount(
    params: PayStickyButtonOptions,
    locale: String,
    observer: PayStickyButtonObserver,
    callback: PayStickyButtonBackend.MountResponse
  ) {
    // A mount request that arrives while an earlier mount coroutine is still active is dropped
    // here.
    if (mountJob?.isActive == true) {
      DBUtilApp.assertsAreIgnored()
      return
    }
    mountJob = uiScope.launch {
      // If the active web contents resolves to null, the whole mount is skipped.
      tabActiveWebContents.activeWebContents().await()?.let { contentsPtr ->
        val psuid = contentsPtr.url?.run { urlSecondLevelDomain(this) }
          ?: URI_FOR_NULL_PSUID
        // The page URL's second-level domain becomes psuid; the constant is used when the URL or
        // that domain is null.
        val resolver = UrlResolver(contentsPtr)
        val data =
          prepareWebMessageData(
            params,
                              InitializationParams(
              appid = resolver.uri().encoded, locale = locale,
              psuid = psuid, tsid = resolver.tsUri().encoded),
            locale = locale, uiScope = uiScope)
        if (data == null) {
          val error = PayStickyButtonError(0)
          error.errorCode = PayStickyButtonErrorCode.INVALID_OPTIONS
          error.message = "Cannot parse options to yandex pay framework"
          callback.call(error)
          return@launch
        }
        // A click is forwarded to the caller, then unmounts, so each mount handles at most one
        // click.
        val clickListener: () -> Unit = {
          observer.onClick()
          unmountInternal()
        }

        // These lateinit fields are only assigned here, so reading them before the first
        // successful mount throws UninitializedPropertyAccessException.
        this@PayStickyButtonBackendImpl.webMessageData = data
        this@PayStickyButtonBackendImpl.nativeObserver = observer
        this@PayStickyButtonBackendImpl.clickListener = clickListener
        this@PayStickyButtonBackendImpl.callerParams =
          InitializationParams(
            locale = locale,
            appid = resolver.uri().encoded,
            psuid = psuid,
            tsid = resolver.tsUri().encoded)

        (buttonManager.get() as PayStickyButtonManager).run {
          // The manager keeps one backend per tab id, so a newer mount on the same tab replaces
          // the earlier backend.
          backends[tabInfo.id] = this@PayStickyButtonBackendImpl
          updateStateOnTab()
        }
        tabObservable.observers.addObserver(navigationObserver)
        callback.call(null)
      }
    }
  }

  private fun unmountInternal() {
    nativeObserver = null
    clickListener = null
    // Cancelling lets an unmount that arrives during the await above stop a pending mount before
    // it registers.
    mountJob?.cancel()
    tabObservable.observers.removeObserver(navigationObserver)

    (buttonManager.get() as PayStickyButtonManager).run {
      // The identity check stops a replaced backend from removing the newer backend registered for
      // the same tab.
      if (backends[tabInfo.id] == this@PayStickyButtonBackendImpl) {
        backends.remove(tabInfo.id)
        updateStateOnTab()
      }
    }
  }

  private var mountJob: Job? = null
  var clickListener: (() -> Unit)? = null
  lateinit var webMessageData: YPayWebMessageData
  lateinit var callerParams: InitializationParams
  private var nativeObserver: PayStickyButtonObserver? = null
  var wasShown = false

  companion object {
    private const val URI_FOR_NULL_PSUID = "domain"
  }

}
