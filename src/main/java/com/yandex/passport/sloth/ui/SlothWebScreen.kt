/*
 * Hosts a web page for the sloth flow inside Compose, with an optional status overlay for
 * progress, errors, and cancel or retry. SlothScreenContent builds a component and view model from
 * the dependencies, wires an activity interactor, a QR-scan launcher and a shared flow of
 * JavaScript responses, then renders SlothWebScreen and, when the state has one, the zero page.
 * SlothWebScreen builds one configured WebView per context and routes its client callbacks to the
 * caller. It writes each response from the flow back into the page as a callback call, and
 * forwards lifecycle pause and resume to the WebView. Page history is saved into a saveable Bundle
 * when the screen is disposed and restored when a new WebView is built.
 */
package com.yandex.passport.sloth.ui

import android.os.Bundle
import android.os.Message
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.iot.qr.presentation.ScanQrContract
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.ui.progress.PassportProgressSpinner
import com.yandex.passport.common.ui.progress.ProgressBackground
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.common.web.removeNonAscii
import com.yandex.passport.sloth.ui.dependencies.SlothComposeDependencies
import com.yandex.passport.sloth.ui.error.ZeroPageState
import com.yandex.passport.sloth.ui.string.SlothString
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import com.yandex.yazeka.R
import jason.statham.JasonCodeRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

@JvmField
val INSTANCE: SlothUiReporter_Factory = SlothUiReporter_Factory()

/**
 * Stacks a spinner, an error image, an error message and one button in a centered column. Each
 * part appears only when the state asks for it, so a state with every flag off draws just the
 * background.
 */
@Composable
internal fun SlothComposeZeroPage(
    state: ZeroPageState,
    repository: SlothStringRepository,
    properties: ProgressProperties,
    onCancel: () -> Unit,
    onRetry: (ZeroPageState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds a string resource ID or null. No mode and None both give null, which hides the button.
    // Cancel uses the platform cancel string, and Retry uses the ID that the repository maps
    // SlothString.Retry to.
    val buttonText: Int? = when (state.buttonMode) {
        null, ZeroPageState.ButtonMode.None -> null
        ZeroPageState.ButtonMode.Cancel -> android.R.string.cancel
        ZeroPageState.ButtonMode.Retry -> repository.get(SlothString.Retry)
    }

    val background = properties.background
    // A Custom background draws its drawable stretched to the column's bounds. Every other
    // background kind falls back to a flat fill in the theme background color.
    val painter: Painter = if (background is ProgressBackground.Custom) {
        painterResource(background.backgroundResId)
    } else {
        ColorPainter(MaterialTheme.colorScheme.background)
    }

    Column(
        modifier = modifier
            .fillMaxSize(1f)
            .paint(painter, contentScale = ContentScale.FillBounds),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state.isShowProgress) {
            PassportProgressSpinner(properties)
        }

        if (state.isShowErrorImage) {
            Image(
                painter = painterResource(R.drawable.passport_sloth_unexpected_error),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
            )
        }

        // errorText is a SlothString key, not text. The repository turns it into a resource ID,
        // and stringResource then looks up the text.
        state.errorText?.let { errorText ->
            Text(
                text = stringResource(repository.get(errorText)),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        if (buttonText != null) {
            Button(
                onClick = {
                    when (state.buttonMode) {
                        // The button only exists for Cancel or Retry, so the else branch is
                        // reached only by Retry, which hands the current state back to the caller.
                        ZeroPageState.ButtonMode.Cancel -> onCancel()
                        else -> onRetry(state)
                    }
                },
                modifier = Modifier.padding(top = 14.dp),
            ) {
                Text(text = stringResource(buttonText))
            }
        }
    }
}

/**
 * Wires the view model, component services and callbacks together, then draws the web screen and,
 * below it in emission order, the zero page from the current state.
 */
@Composable
fun SlothScreenContent(
    dependencies: SlothComposeDependencies,
    viewModelKey: String = SlothViewModel::class.qualifiedName ?: "",
) {
    // Keyed on the dependencies instance, so the component is rebuilt only when a different
    // dependencies object is passed in.
    val component = remember(dependencies) {
        DaggerSlothComposeComponent.factory().create(dependencies)
    }

    // viewModel() uses this factory only when no view model exists yet for the key. A factory
    // rebuilt later does not replace a view model that was already created.
    val factory = remember(dependencies) {
        val slothUiInteractor = dependencies.slothUiInteractor
        val slothUrlProvider = dependencies.slothUrlProvider
        val slothComposeUIReporter = dependencies.slothComposeUIReporter
        SlothViewModel.Factory(
            JasonCodeRunner().apply {
                printer = slothUiInteractor
                debugger = slothComposeUIReporter
                context = slothUrlProvider
            }
        )
    }

    // The key picks the entry in the owner's ViewModelStore, so two screens with different keys
    // get separate view models.
    val viewModel: SlothViewModel = viewModel(key = viewModelKey, factory = factory)

    val context = LocalContext.current
    val reporter = component.slothComposeUIReporter
    // Rebuilt when the context or the reporter changes. The string repository and debug delegate
    // are read from the component but are not keys.
    val activityInteractor = remember(context, reporter) {
        SlothActivityInteractor(
            context,
            component.slothComposeUIReporter,
            component.stringRepository,
            component.slothDebugInformationDelegate,
        )
    }

    val state by viewModel.states.collectAsState()

    val wishConsumer = component.wishConsumer

    // The QR scan result goes back through the interactor together with the view model.
    val launcher = rememberLauncherForActivityResult(ScanQrContract(10)) { result ->
        activityInteractor.onActivityResult(result, viewModel)
    }

    // With no replay or buffer, a response emitted while nothing collects is lost. The view model
    // emits into this flow, and SlothWebScreen collects it.
    val jsApiRequestFlow = remember { MutableSharedFlow<RawJavascriptRequest>() }

    // Each Unit-keyed effect runs once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        viewModel.collectEffects(jsApiRequestFlow, activityInteractor, launcher, wishConsumer)
    }

    LaunchedEffect(Unit) {
        activityInteractor.start()
    }

    val networkStatus = component.slothNetworkStatus
    // Restarts the network observation only if the component supplies a different network status
    // instance.
    LaunchedEffect(networkStatus) {
        viewModel.observeNetworkStatus(component.slothNetworkStatus)
    }

    val applicationDetailsProvider = component.applicationDetailsProvider

    SlothWebScreen(
        component = component,
        jsApiRequestFlow = jsApiRequestFlow,
        applicationDetailsProvider = applicationDetailsProvider,
        onPageFinished = { url -> activityInteractor.onPageFinished(url) },
        onBack = { wishConsumer.back() },
        onError = { error -> activityInteractor.showError(error, wishConsumer) },
        onFinish = { viewModel.onFinish() },
        onClose = { wishConsumer.close() },
        onOpenSettings = { viewModel.openSettings() },
        onRetry = { viewModel.retry() },
        onNavigate = { url -> viewModel.onNavigate(url) },
        onJsCall = { message -> viewModel.onJsCall(message) },
        hasFocus = false,
    )

    // The overlay is drawn only while the state carries a non-null zero page state. Cancel goes to
    // the wish consumer, and retry goes to the view model.
    state.zeroPageState?.let { zeroPageState ->
        val stringRepository = component.stringRepository
        val progressProperties = component.progressProperties
        SlothComposeZeroPage(
            state = zeroPageState,
            repository = stringRepository,
            properties = progressProperties,
            onCancel = { wishConsumer.cancel() },
            onRetry = { viewModel.onRetryClick(it) },
        )
    }
}

/**
 * Builds a WebView with the bridge and clients, injects JavaScript responses, forwards back
 * presses and lifecycle events, and keeps page history across recreation.
 */
@Composable
fun SlothWebScreen(
    component: SlothComposeComponent,
    jsApiRequestFlow: MutableSharedFlow<RawJavascriptRequest>,
    applicationDetailsProvider: ApplicationDetailsProvider,
    onPageFinished: (String) -> Unit,
    onBack: () -> Unit,
    onError: (SlothUiError) -> Unit,
    onFinish: () -> Unit,
    onClose: () -> Unit,
    onOpenSettings: () -> Unit,
    onRetry: () -> Unit,
    onNavigate: (String) -> Unit,
    onJsCall: (String) -> Unit,
    hasFocus: Boolean,
) {
    val context = LocalContext.current

    // A mutable Bundle kept by saveable state. It is filled in place on dispose and read when the
    // next WebView is built.
    val bundleFromSavedState =
        rememberSaveable {
            Bundle()
        }

    // Enables the back handler only while the page has history. It is set after restore and
    // updated by the client's callback.
    val canGoBack: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Keyed on the context, so a new context produces a fresh WebView, and the remembered instance
    // is reused across recompositions.
    val webView = remember(context) {
        var sdkWithVersion = "PassportSDK/7.50.2.750024597"
        // Both user agent tokens go through removeNonAscii, so the extra header text has only
        // ASCII characters.
        sdkWithVersion = removeNonAscii(sdkWithVersion)

        // Builds "package/version" from the captured provider.
        fun ApplicationDetailsProvider.getValueWithSafeCharacters(): String = applicationDetailsProvider.run {
            val application = "$applicationPackageName/$applicationVersion"
            return@run removeNonAscii(application)
        }

        val application = applicationDetailsProvider.getValueWithSafeCharacters()

        WebView(context).apply {
            // JavaScript is needed for the nativeAMAndroid bridge. File and content access are
            // turned off, so pages cannot load file or content URIs. DOM storage enables the
            // page's localStorage.
            settings.javaScriptEnabled = true
            settings.allowFileAccess = false
            settings.allowContentAccess = false
            settings.domStorageEnabled = true
            // Appends both tokens to the default agent, producing "<default> <sdk token>
            // <package>/<version>".
            settings.userAgentString = "${settings.userAgentString} $sdkWithVersion $application"
            clipToOutline = true

            webViewClient = SlothWebViewClient(
                slothVariant = component.slothVariant,
                slothComposeUIReporter = component.slothComposeUIReporter,
                webViewSslErrorHandler = component.webViewSslErrorHandler,
                openWebPageDelegate = OpenWebPageDelegateImpl(component.slothUiInteractor),
                slothUrlUtils = SlothUrlUtils(component.slothUiInteractor),
                onPageFinished = onPageFinished,
                onBack = onBack,
                onError = onError,
                onFinish = onFinish,
                onClose = onClose,
                onOpenSettings = onOpenSettings,
                onRetry = onRetry,
                onNavigate = onNavigate,
                onCanGoBackChanged = { canGoBack.value = it },
            )
            // The base onCreateWindow returns false, so no new window is created for the page.
            webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?,
                ): Boolean {
                    return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                }
            }
            // Exposes the interface to page scripts as window.nativeAMAndroid, and the calls it
            // receives are passed to onJsCall.
            addJavascriptInterface(
                SlothAmJsInterface(onJsCall),
                "nativeAMAndroid"
            )

            // An empty bundle means nothing has been saved yet, so the first WebView restores
            // nothing.
            if (!bundleFromSavedState.isEmpty) {
                restoreState(bundleFromSavedState)
            }

            // Reflects history brought back by restoreState before any client callback fires.
            canGoBack.value = this.canGoBack()
            // Third-party cookies are off by default for each WebView and must be enabled per
            // instance.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }
    }

    // When it is disabled, the back press falls through to the next handler. canGoBack is checked
    // again because the state may lag behind the WebView.
    BackHandler(
        enabled = canGoBack.value,
        onBack = {
            if (webView.canGoBack()) {
                webView.goBack()
            }
        },
    )

    // WebView calls must run on the main thread. Each response is pasted verbatim, so callback
    // "cb" with response {"ok":true} runs cb({"ok":true});. The response must therefore already be
    // a valid JavaScript expression.
    LaunchedEffect(jsApiRequestFlow) {
        withContext(Dispatchers.Main) {
            jsApiRequestFlow.collectLatest { rawRequest ->
                webView.evaluateJavascript("${rawRequest.callback}(${rawRequest.response});", null)
            }
        }
    }

    // The factory returns the remembered WebView instead of creating one, so the same instance
    // survives recomposition.
    AndroidView(
        factory = { webView },
        modifier = Modifier
            .fillMaxSize(1f)
            .background(color = MaterialTheme.colorScheme.background)
            .systemBarsPadding(),
    )

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on both the owner and the WebView, so the observer is moved whenever either of them
    // changes.
    DisposableEffect(lifecycleOwner, webView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            // Keeps the page state so it can be restored when the WebView is recreated
            bundleFromSavedState.clear()
            webView.saveState(bundleFromSavedState)
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Runs when the context changes or the screen leaves composition. It wipes history, clears the
    // cache including disk files, and stops any page load.
    DisposableEffect(context) {
        onDispose {
            webView.clearHistory()
            webView.clearCache(true)
            webView.stopLoading()
        }
    }
}
