/*
 * Wraps an error code; the companion holds codes reported to the host.
 */
package com.yandex.passport.sloth

import java.util.Collections

data class SlothError(val value: String) {

    companion object {
        val REPORT_TO_HOST_ISSUES = Collections.singleton("2fa.ya_team_wrong_way")
    }

}
