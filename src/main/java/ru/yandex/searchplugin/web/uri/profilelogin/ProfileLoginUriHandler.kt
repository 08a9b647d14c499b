/*
 * Handles URIs with the "profile-login" scheme by switching on the URI authority. Each recognised
 * authority first logs its own name through the deeplink reporter. It then either launches a
 * coroutine on the shared singleton scope or opens a settings screen. The returned result tells
 * the caller which activity, if any, takes over. Lazy dependencies are fetched with get() only
 * when a URI is handled, and cast to concrete types at that point. Unknown authorities yield
 * NOT_HANDLED.
 */
package ru.yandex.searchplugin.web.uri.profilelogin

import android.content.Context
import android.net.Uri
import android.os.Bundle
import coil.util.isSignedIn
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.profile.login.impl.fragment.searchapp.ProfileLoginSearchappChangeUserFragment
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.uri.handler.ContextfulUriHandler
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.coroutines2.d
import ru.yandex.mt.file_repository.`FileRepositoryImpl$$ExternalSyntheticLambda0`
import yads.e10

/**
 * Most dependencies arrive as lazy holders, so nothing is created until handleUri needs it.
 */
class ProfileLoginUriHandler(
  @JvmField val context: Context,
  // Part of the injected signature; not used by this handler.
  profileLoginWebAuthRecoveryFlowProvider: `FileRepositoryImpl$$ExternalSyntheticLambda0`,
  @JvmField val profileLoginAccountProvider: com.yandex.yatagan.Lazy<Any>,
  @JvmField val profileLoginAuthFlowController: com.yandex.yatagan.Lazy<Any>,
  @JvmField val singletonCoroutineScope: com.yandex.yatagan.Lazy<Any>,
  @JvmField val profileLoginWebAuthNavigator: DoubleCheck,
  @JvmField val reporter: DoubleCheck,
  @JvmField val redirLogReporter: RedirLogReporterWrapper
) : ContextfulUriHandler(context) {
  /**
   * Only this scheme is routed here; the authority then picks the action.
   */
  override fun getSchemes(): Array<String> {
    return arrayOf("profile-login")
  }

  @Suppress("UNCHECKED_CAST")
  override fun handleUri(uri: Uri, bundle: Bundle?): UriHandlerResult {
    return when (uri.authority) {
      "auth" -> {
        (reporter.get() as ProfileLoginDeeplinkReporter).logEvent("auth")
        // The launch does not wait for the coroutine, so the result is returned before that work
        // finishes.
        val scope = singletonCoroutineScope.get() as CoroutineScope
        scope.launch(block = e10(uri, this, null, 17) as suspend CoroutineScope.() -> Unit)
        UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY
      }

      "web-auth-redirect" -> {
        (reporter.get() as ProfileLoginDeeplinkReporter).logEvent("web-auth-redirect")
        // The event is already logged when a missing url parameter makes this return NOT_HANDLED.
        val urlToOpen = uri.getQueryParameter("url") ?: return UriHandlerResult.NOT_HANDLED
        val scope = singletonCoroutineScope.get() as CoroutineScope
        // The coroutine gets this handler, the url value and the caller's bundle, which may be
        // null.
        scope.launch(block = d.b(this, urlToOpen, bundle, null, 21) as suspend CoroutineScope.() -> Unit)
        UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY
      }

      "change-user" -> {
        (reporter.get() as ProfileLoginDeeplinkReporter).logEvent("change-user")
        if ((profileLoginAccountProvider.get() as ProfileLoginAccountModel).isSignedIn) {
          Config.isBrowser()
          Config.isSearchApp()
          // A fragment class is chosen only when the feature is enabled; otherwise it is null.
          val changeUserFragment = if (Features.SEARCHAPP_PROFILE_LOGIN.isEnabled()) {
            ProfileLoginSearchappChangeUserFragment::class.java
          } else {
            Config.isStartApp()
            null
          }
          // With no fragment, nothing opens, yet HANDLED_IN_MAIN_ACTIVITY is still returned.
          if (changeUserFragment != null) {
            SettingsOpenHelper.openSettings(0, 0, context, "sync", changeUserFragment.name)
          }
          UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY
        } else {
          // A signed-out user gets the same coroutine as the "auth" branch, with identical
          // arguments.
          val scope = singletonCoroutineScope.get() as CoroutineScope
          scope.launch(block = e10(uri, this, null, 17) as suspend CoroutineScope.() -> Unit)
          UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY
        }
      }

      else -> UriHandlerResult.NOT_HANDLED
    }
  }
}
