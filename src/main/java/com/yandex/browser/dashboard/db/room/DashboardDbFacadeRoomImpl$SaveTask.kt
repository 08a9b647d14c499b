package com.yandex.browser.dashboard.db.room

import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.base.utils.EmptyResult
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0

/**
 * The dashboard database write that DashboardServiceOld runs on the facade's executor, moved out
 * of ComposerImpl$$ExternalSyntheticLambda0 (kind 9).
 */
class `DashboardDbFacadeRoomImpl$SaveTask`(
    private val impl: DashboardDbFacadeRoomImpl,
    private val retriever: DashboardInfoWriteRequest,
    private val core: AliceFeatureCore,
) : Function0<Any?> {
    override fun invoke(): Any? {
        impl.saveDashboardInfoInternal(retriever, GdprPopupFactoryLambda0(core, 8))
        return EmptyResult.EMPTY_RESULT
    }
}
