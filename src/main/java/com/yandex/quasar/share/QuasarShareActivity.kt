/*
 * Handles text shared to the app. On an ACTION_SEND intent with non-blank text, it builds an
 * AliceMenuActionsHandler and hands the text to it. The handler is wired with objects taken from
 * QuasarShareDependencies, a single-thread executor, a response parser, a reporter, a bottom
 * dialog wrapped in MetricsStateManager, and a main-looper Handler. The handler is kept in
 * communicator so that onDestroy can clear pending main-thread callbacks and dismiss the dialog.
 */
package com.yandex.quasar.share

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import coil.util._Collections
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.alice.AliceAccountInfoProvider
import com.yandex.android.utils.NamedThreadFactory
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.lib.alice.ExperimentConfigImpl
import com.yandex.music.view.`MusicBarSwitch$AliceUriHandler`
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.quasar.share.ui.QuasarShareBottomDialog
import io.appmetrica.analytics.impl.Ak
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import yads.AliceMenuActionsHandler

public class QuasarShareActivity : AppCompatActivity() {
    @JvmField
    var communicator: AliceMenuActionsHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        // Only ACTION_SEND supplies text; any other action yields null, which the blank check
        // below turns into an immediate finish.
        val uri = if (intent.action == Intent.ACTION_SEND) {
            intent.getStringExtra(Intent.EXTRA_TEXT)
        } else {
            null
        }

        if (uri.isNullOrBlank()) {
            finish()
            return
        }

        // Each cast throws ClassCastException if the holder field has a different runtime type.
        val dependencies = QuasarShareDependencies().cause as `QuasarShareDependencies$Holder`
        val accountController = dependencies.controllers as AliceAccountInfoProvider
        val supportedControllers = dependencies.supportedControllers as ExperimentConfigImpl
        val listener = dependencies.listener as `MusicBarSwitch$AliceUriHandler`
        val menuActionsHandler = dependencies.currentController as MergedHelpers
        // With one worker thread, submitted tasks run one at a time in submission order.
        val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("AliceQuasarShare", 5, 1))
        val logger = `QuasarShareActivity$HttpClientHolder`()
        val parser = QuasarShareResponseParser()
        val reporter: Ak = _Collections.getReporter(this)
        val dialog = QuasarShareBottomDialog(this, listener, supportedControllers)
        // onDestroy reads this dialog back through metricsState, so it must stay a
        // QuasarShareBottomDialog.
        val manager = MetricsStateManager(dialog, 18)
        val actionsHandler = AliceMenuActionsHandler()

        actionsHandler.activity = this
        actionsHandler.executor = executor
        actionsHandler.logger = logger
        actionsHandler.responseParser = parser
        actionsHandler.supportedControllers = supportedControllers
        actionsHandler.accountController = accountController
        actionsHandler.menuActionsHandler = menuActionsHandler
        actionsHandler.listener = listener
        actionsHandler.reporter = reporter
        actionsHandler.manager = manager
        actionsHandler.handler = Handler(Looper.getMainLooper())

        // The push comes only after every field above is set, so the handler sees a fully wired
        // state.
        actionsHandler.push(uri, null)

        // This is assigned only on the success path; after an early finish communicator stays null
        // and onDestroy skips cleanup.
        communicator = actionsHandler
    }

    override fun onDestroy() {
        super.onDestroy()
        communicator?.apply {
            (handler as Handler).removeCallbacksAndMessages(null)
            ((manager as MetricsStateManager).metricsState as QuasarShareBottomDialog).dismiss()
        }
    }

    /**
     * Finishing on stop ends the share flow as soon as the screen is left.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }
}
