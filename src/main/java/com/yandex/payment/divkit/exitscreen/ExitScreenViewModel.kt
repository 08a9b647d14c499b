/*
 * Holds state for an exit screen built from div data: an injected click handler and event
 * reporter, a parsing environment, and a flow carrying the latest parsed result.
 */
package com.yandex.payment.divkit.exitscreen

import androidx.lifecycle.ViewModel
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.music.view.ClickHandler
import com.yandex.payment.divkit.DivDataWithVariables
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ExitScreenViewModel(
    val fetchExitScreenUseCase: ClickHandler,
    val eventReporter: ExtendedEventReporter,
) : ViewModel() {

    /**
     * The error logger's lambda is empty, so parsing errors reported through this environment are
     * dropped.
     */
    val parsingEnvironment = DivParsingEnvironment(ParsingErrorLogger { })

    /**
     * A new collector first receives the last emitted value, which may be null, and up to two
     * unread values queue before emit suspends.
     */
    val divRenderingLiveData = MutableSharedFlow<DivDataWithVariables?>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    var isPaymentContext: Boolean = false
}
