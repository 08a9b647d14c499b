/*
 * Holds the query values for the web assistant Uri. skillId, text and directives are delegated
 * properties built around the shared _deeplink param, while the other fields are plain params set
 * directly.
 */
package com.yandex.browser.lib.alice.web

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.tab.sync.TabSyncerReporter

class AliceWebUriParams {
    /**
     * The query name comes from config and falls back to an empty string.
     */
    val _isSilentMode = AliceRequestParam.BooleanParam(ConfigCore.getParam(Features.CORAL_ALICE, "web_alice_silent_param", ""))
    val _deeplink = AliceRequestParam.DeeplinkParam().apply { this.value = emptyMap() }
    var skillId by TabSyncerReporter(_deeplink)
    var text by KeyboardTeaser(_deeplink)
    var directives by DirectivesDelegate(_deeplink)
    /**
     * Starts as null, so it holds a value only when set explicitly.
     */
    val _setText = AliceRequestParam.NullStringParam().apply { this.value = null }
    val _utmSource = AliceRequestParam.StringParam("utm_source")
    val _utmCampaign = AliceRequestParam.StringParam("utm_campaign")
    val _utmContent = AliceRequestParam.StringParam("utm_content")
    val _utmTo = AliceRequestParam.StringParam("utm_to")
    var dialogId: String? = null
}
