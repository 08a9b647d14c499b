/*
 * Hosts a standalone sloth flow in Compose. It reads its properties from the intent, builds a DI
 * component, asks the view model to navigate, and renders the view model's nav host. Two
 * view-model flows drive the rest. External requests (back or an outside link) are handled and
 * then acknowledged through their callback. Results end the activity with a result, show a dialog,
 * or report a metric. The component must be assigned before the view model is first read, because
 * the view-model factory comes from it.
 */
package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.makeText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.os.extractIntentParams
import androidx.core.os.passportSystemBarStyle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.room.RoomApp
import com.google.common.math.LongMath
import com.yandex.browser.ComponentsUsage
import com.yandex.passport.api.PassportAuthorizationResult
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.common.ui.PassportTheme
import com.yandex.passport.common.ui.finishWithException
import com.yandex.passport.common.ui.finishWithResult
import com.yandex.passport.common.ui.progress.ProgressAnimation
import com.yandex.passport.common.ui.progress.ProgressBackground
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.common.ui.progress.ProgressSize
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.sloth.FailedToProcessCurrentAuth
import com.yandex.passport.sloth.SlothClosedResult
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothLoginResult
import com.yandex.passport.sloth.toMetricString
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class StandaloneSlothComposeActivity : ComponentActivity() {

    /**
     * Assigned in onCreate. Reading it earlier throws, and that includes reading viewModel, whose
     * factory uses it.
     */
    lateinit var component: StandaloneSlothComposeComponent

    /**
     * The delegate is lazy, so this factory runs only when viewModel is first accessed, which
     * happens after component is set.
     */
    private val viewModel by viewModels<StandaloneSlothComposeViewModel> {
        component.slothWebScreenFactory.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()

        super.onCreate(savedInstanceState)
        // If the intent parameters cannot be parsed, the activity finishes with that exception and
        // onCreate returns early. No component, content or flow collection is set up in that case.
        val properties = extractIntentParams("SlothProperties", StandaloneSlothProperties.Companion::from)
            .getOrElse { return finishWithException(it) }
        val theme = properties.theme

        // The status bar and the navigation bar both take the same style from the theme.
        enableEdgeToEdge(
            statusBarStyle = theme.passportSystemBarStyle(),
            navigationBarStyle = theme.passportSystemBarStyle()
        )

        // Progress properties are fixed here to the default animation, size and background, not
        // taken from the intent.
        component = DaggerWrapper
            .getPassportProcessGlobalComponent()
            .createStandaloneSlothComposeComponentBuilder()
            .progressProperties(
                ProgressProperties(
                    ProgressAnimation.Default(),
                    ProgressSize.Default,
                    ProgressBackground.Default,
                    true
                )
            )
            .activity(this)
            .params(properties.slothParams)
            .build()

        // This is the first access to viewModel, so the component must already be built.
        viewModel.viewModelScope.launch {
            viewModel.navigateToSloth().invoke()
        }

        setContent {
            PassportTheme(theme) {
                Surface(
                    color = Theme.colors.backgroundPrimary
                ) {
                    PassportNavHost(
                        modifier = Modifier.fillMaxSize(),
                        navController = viewModel.passportNavController,
                    )
                }
            }
        }

        val webAmReporter = component.webAmReporter

        // Whichever request arrives, its callback runs after the request is handled. It runs even
        // when opening the link failed.
        viewModel.externalRequests
            .map { (request, callback) ->
                when (request) {
                    StandaloneSlothRequest.BackRequest -> {
                        viewModel.passportNavController.onBackPressed()
                    }
                    is StandaloneSlothRequest.ExternalLinkRequest -> {
                        webAmReporter.reportEvent(action = "external_request", value = request)
                        val intent = buildExternalLinkIntent(request.link)
                        // A failure to start the external activity is caught and shown as a long
                        // toast, so it does not crash the activity.
                        runCatching {
                            startActivity(intent, null)
                        }.onFailure {
                            makeText(this, getStringRepository()[StringId.YandexPassportBadLink], LENGTH_LONG).show()
                        }
                    }
                }
                callback()
            }
            .launchIn(lifecycle.coroutineScope)

        // A closed result finishes the activity with no result. A login result is converted and
        // returned. An error result becomes a FailedWithException. Any other result is only
        // reported as an unsupported event and leaves the activity open.
        viewModel.results
            .map {
                when (it) {
                    is SlothClosedResult -> finish()
                    is SlothLoginResult -> finishWithResult(
                        LongMath.toActivityResult(RoomApp.toAuthorizationResult(it))
                    )
                    // The dialog is cancelable. Dismissing it leaves the activity running, and
                    // only the positive button finishes it.
                    FailedToProcessCurrentAuth -> AlertDialog.Builder(this)
                        .setTitle(com.yandex.passport.R.string.passport_fatal_error_dialog_text)
                        .setMessage(com.yandex.passport.R.string.passport_error_unknown)
                        .setCancelable(true)
                        .setPositiveButton(com.yandex.passport.R.string.passport_fatal_error_dialog_button) { _, _ ->
                            finish()
                        }
                        .create()
                        .show()
                    is SlothErrorResult -> {
                        // All errors from the result are combined into one exception, which is
                        // returned as the activity result.
                        val exception = PassportHostProcessedException.from(it.errors)
                        finishWithResult(
                            LongMath.toActivityResult(PassportAuthorizationResult.FailedWithException(exception))
                        )
                    }
                    else -> webAmReporter.reportUnsupportedEvent(2, it.toMetricString())
                }
            }
            .launchIn(lifecycle.coroutineScope)
    }
}
