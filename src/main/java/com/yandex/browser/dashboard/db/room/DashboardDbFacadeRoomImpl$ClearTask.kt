package com.yandex.browser.dashboard.db.room

import androidx.room.util.DBUtilApp
import com.yandex.browser.base.utils.EmptyResult
import com.yandex.browser.dropoldcache.FileUtilsLambda

/**
 * The dashboard database clear that DashboardServiceOld runs on the facade's executor, moved out
 * of com.yandex.browser.config.DeferredFunction (kind 8).
 */
class `DashboardDbFacadeRoomImpl$ClearTask`(private val impl: DashboardDbFacadeRoomImpl) : Function0<Any?> {
    override fun invoke(): Any? {
        // Blocks the calling thread until the block finishes on the hosts database, then
        // reports an empty result.
        DBUtilApp.performBlocking(
            impl.database.hosts().__db,
            false,
            true,
            FileUtilsLambda(16)
        )
        return EmptyResult.EMPTY_RESULT
    }
}
