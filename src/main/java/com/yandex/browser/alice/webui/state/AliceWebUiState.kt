/*
 * Immutable value pairing an Alice web open source with an optional page scenario, text and UTM
 * content.
 */
package com.yandex.browser.alice.webui.state

import com.yandex.alice.scenario.PageScenario
import com.yandex.browser.lib.alice.web.AliceWebOpenSource

data class AliceWebUiState(
    val source: AliceWebOpenSource,
    val scenario: PageScenario?,
    val text: String?,
    val utmContent: String?
)
