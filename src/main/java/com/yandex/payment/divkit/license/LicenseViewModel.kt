/*
 * Holds state for a license screen built from div data: an injected click handler and event
 * reporter, a parsing environment, and a flow carrying the latest parsed result.
 */
package com.yandex.payment.divkit.license

import androidx.lifecycle.ViewModel
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.music.view.ClickHandler
import com.yandex.payment.divkit.DivDataWithVariables
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LicenseViewModel(
    val fetchLicenseUseCase: ClickHandler,
    val eventReporter: ExtendedEventReporter,
) : ViewModel() {

    /**
     * The error logger's lambda is empty, so parsing errors go unreported.
     */
    val parsingEnvironment = DivParsingEnvironment(ParsingErrorLogger { })

    /**
     * Replays the last value, possibly null, to new collectors, and one extra buffer slot lets a
     * second emit proceed before slow collectors catch up.
     */
    val divRenderingLiveData = MutableSharedFlow<DivDataWithVariables?>(
        replay = 1,
        extraBufferCapacity = 1,
    )

    /**
     * Starts true and stays mutable.
     */
    var isLightTheme: Boolean = true

}
