package com.yandex.browser.dashboard.dashboardservice

import androidx.room.RoomApp
import com.yandex.browser.dashboard.db.room.DashboardDatabase
import com.yandex.browser.dashboard.db.room.DashboardDbFacadeRoomImpl

/**
 * Opens the dashboard Room database and wraps it in the facade, once, for the provider's lazy
 * delegate; moved out of com.yandex.browser.config.DeferredFunction (kind 7).
 */
class `DashboardDbFacadeProvider$CreateFacade`(private val provider: DashboardDbFacadeProvider) : Function0<Any?> {
    override fun invoke(): Any? {
        val context = provider.context
        val dashboardExecutorProvider = provider.dashboardExecutorProvider
        // Touches the class so its static state is initialised.
        DashboardDbFacadeRoomImpl.hostPayloadFields
        // The name is the database file name. A different name opens a new, empty database
        // instead of the existing data.
        val builder = RoomApp.databaseBuilder(context, DashboardDatabase::class.java, "dashboard_service")
        val allManualMigrations = DashboardDatabase.allManualMigrations
        // Adds the first eight manual migrations, indexes 0 to 7. allManualMigrations must
        // hold at least eight entries, and any entry beyond the eighth is not registered
        // here.
        for (i in 0 until 8) {
            builder.addMigrations(allManualMigrations[i])
        }
        val database = builder.build()
        return DashboardDbFacadeRoomImpl(dashboardExecutorProvider, database)
    }
}
