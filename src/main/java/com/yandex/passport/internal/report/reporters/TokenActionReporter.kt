/*
 * Records master token receipt, start, error and drop events, each as one stateless call to the
 * inherited reportWithParams, with isReporterEnabled answering from feature.tokenActionReporting.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.CodeParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.IdParam
import com.yandex.passport.internal.report.MasterUidParam
import com.yandex.passport.internal.report.Param
import com.yandex.passport.internal.report.UidParam
import com.yandex.passport.internal.report.UrlParam

internal class TokenActionReporter(reporter: EventReporter, private val feature: ReportingFeature) :
    AbstractReporter(reporter) {

    /**
     * Receipt, start and error reports all send the fixed string "false" as an IdParam next to
     * MasterUidParam.
     */
    fun reportReceivedMasterToken(masterUid: Long, tokenProvider: String?, backend: String?) =
        reportWithParams(
            Events.MasterToken.Received,
            UidParam(tokenProvider, 24),
            IdParam(backend, 3, false),
            IdParam("false", 2, false),
            MasterUidParam(1, masterUid)
        )

    /**
     * Unlike the receipt and error reports, masterUid may be null here and is passed to
     * MasterUidParam as is.
     */
    fun reportReceivedStartedMasterToken(masterUid: Long?, tokenProvider: String?, backend: String?) =
        reportWithParams(
            Events.MasterToken.Started,
            UidParam(tokenProvider, 24),
            IdParam(backend, 3, false),
            IdParam("false", 2, false),
            MasterUidParam(1, masterUid)
        )

    fun reportReceivedErrorMasterToken(masterUid: Long, tokenProvider: String?, backend: String?, code: String?) =
        reportWithParams(
            Events.MasterToken.Error,
            CodeParam(code, 21, false),
            UidParam(tokenProvider, 24),
            IdParam(backend, 3, false),
            IdParam("false", 2, false),
            MasterUidParam(1, masterUid)
        )

    /**
     * Here analytics supplies the two IdParams that the other overload fills with backend and the
     * fixed "false".
     */
    fun reportReceivedMasterToken(
        masterUid: Long,
        masterToken: Long?,
        isNewAccount: Boolean,
        analytics: AnalyticsFromValue,
        uid: Long?
    ) = reportWithParams(
        Events.MasterToken.Received,
        UrlParam(masterUid),
        IdParam(masterToken),
        IdParam(isNewAccount, 10),
        IdParam(analytics.fromValue, 3, false),
        IdParam(analytics.fromLoginSdk.toString(), 2, false),
        MasterUidParam(1, uid)
    )

    fun reportDropMasterToken(place: DropPlace, uid: Uid?, tag: String?) {
        // The place's value for the tag is always sent; the uid param is added only for a non-null
        // uid, then the list is spread into the vararg call.
        val params = mutableListOf<Param>(UidParam(place.get(tag), 2, false))
        if (uid != null) {
            params.add(UidParam(uid))
        }
        reportWithParams(Events.MasterToken.Dropped, *params.toTypedArray())
        // Logs the place's value for a null tag, not for the tag passed in.
        KLog.d { place.get(null) }
    }

    override fun isReporterEnabled() = feature.tokenActionReporting
}
