/*
 * Holds the engine, progressive-text controller, suggest controller, coroutine scope, dialog
 * logger and button view it is built with, plus a flag for whether the button should appear.
 */
package ru.yandex.searchplugin.dialog.ui

import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.AliceDialogLogger

import kotlinx.coroutines.CoroutineScope

import ru.rustore.sdk.pushclient.app.f
import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController

class StopStreamingButtonController(
        val aliceEngine: IOAliceEngine,
        val progressiveTextController: ProgressiveTextController,
        val dialogSuggestController: DialogSuggestController,
        val coroutineScope: CoroutineScope,
        val dialogLogger: AliceDialogLogger,
        val buttonView: f
) {

    /**
     * Starts false for every new controller.
     */
    var shouldShowButton = false
}
