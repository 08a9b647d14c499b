/*
 * Turns URL state into web actions and runs every URL through the shared preprocessor first;
 * classId picks which input type invoke expects, and an input of the wrong type fails its cast
 * with ClassCastException.
 */
package com.yandex.iot.web.di

import com.yandex.iot.web.domain.IotUrlPreprocessor
import com.yandex.iot.web.state.ExternalUrlRequest
import com.yandex.iot.web.state.UrlData
import com.yandex.iot.web.state.WebAction

import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Maps URL state to web actions; [classId] 0 handles external URL requests,
 * any other value handles URL data updates.
 */
class LambdalLoadExternalAuthUrlIntention(
    @JvmField val preprocessor: IotUrlPreprocessor,
    @JvmField val classId: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val request = value as ExternalUrlRequest
                var preprocessed: ExternalUrlRequest = ExternalUrlRequest.Empty
                // Empty passes straight through as an external request carrying Empty, without
                // touching the preprocessor; only Pending is rebuilt with a preprocessed url, and
                // any other subtype goes to m() and returns null.
                if (request != preprocessed) {
                    if (request !is ExternalUrlRequest.Pending) {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                    preprocessed = ExternalUrlRequest.Pending(preprocessor.preprocessUrl_GPGSMoI(request.url))
                }
                return WebAction.ExternalRequest(preprocessed)
            }
            else -> {
                // Plain data keeps its reason and preprocesses its url, while Authorization
                // preprocesses null under a fixed reason; both force a refresh, and other subtypes
                // go to m() and return null.
                return when (val data = value as UrlData) {
                    is UrlData.Plain ->
                        WebAction.UpdateUrl(
                            preprocessor.preprocessUrl_GPGSMoI(data.commonUrl),
                            reason = data.reason,
                            forceRefresh = true
                        )
                    is UrlData.Authorization ->
                        WebAction.UpdateUrl(
                            preprocessor.preprocessUrl_GPGSMoI(null),
                            reason = "SynchronizeAuthWithWebUseCase::getAuthUrlUseCase",
                            forceRefresh = true
                        )
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
        }
    }
}
