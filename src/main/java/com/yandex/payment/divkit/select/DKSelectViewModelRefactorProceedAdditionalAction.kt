/*
 * Turns two additional payment actions into challenge events. A 3DS action becomes Show3Ds with
 * its url and trusted urls, and a browser action becomes OpenInBrowser with its url.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.sdk.core.data.AdditionalPaymentAction

internal suspend fun DKSelectViewModelRefactor.proceedShow3Ds(value: AdditionalPaymentAction.SHOW_3DS_TRUSTED_URLS) {
    challengeChannel.send(
        IncomingChallengeEvent.Show3Ds(
            value.url,
            value.trustedUrls,
        ),
    )
}

internal suspend fun DKSelectViewModelRefactor.proceedOpenInBrowser(value: AdditionalPaymentAction.OPEN_IN_BROWSER) {
    challengeChannel.send(
        IncomingChallengeEvent.OpenInBrowser(value.url),
    )
}
