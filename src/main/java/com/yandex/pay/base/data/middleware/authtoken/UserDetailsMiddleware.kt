/*
 * Turns middleware events into user-detail loads and clears. bindOnScope collects the shared event
 * flow: LoadData and ReloadData both run loadData, which requests the details, passes the uid (or
 * null) to the Metrica uid provider and the RUM reporter, and writes Data or Error into the
 * repository's mBlockId state. ClearData sets both uid consumers to null and puts the state back
 * to Initial. Events are handled one after another in a single collector, so a load finishes
 * before the next event is processed.
 */
package com.yandex.pay.base.data.middleware.authtoken

import com.yandex.pay.base.core.repositories.user.`UserDetailsState$Data`
import com.yandex.pay.base.core.repositories.user.`UserDetailsState$Error`
import com.yandex.pay.base.core.repositories.user.`UserDetailsState$Initial`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ClearData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$LoadData`
import com.yandex.pay.base.data.middleware.event.`MiddlewareEvent$ReloadData`
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.core.repositories.user.UserDetailsState
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase
import com.yandex.pay.base.data.middleware.Middleware
import com.yandex.pay.base.data.middleware.event.MiddlewareEvent
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl
import com.yandex.pay.core.analytics.api.MetricaUidProvider
import com.yandex.pay.data.rum.RumReporterImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class UserDetailsMiddleware(
    private val userDetailsRepository: UserDetailsRepositoryImpl,
    private val getUserDetailsUseCase: RequestUserDetailsUseCase,
    private val uidProvider: MetricaUidProvider,
    private val middlewareEventStore: MiddlewareEventRepository,
    private val rumReporter: RumReporterImpl,
) : Middleware {

    /**
     * Returns the Job from launchIn, so cancelling it or the scope stops event handling.
     */
    override fun bindOnScope(scope: CoroutineScope): Job = with(scope) {
        middlewareEventStore._middlewareEventsFlow
            .onEach {
                when (it) {
                    // LoadData and ReloadData are handled the same way: each starts a fresh
                    // request, with no cached result.
                    `MiddlewareEvent$LoadData`.INSTANCE -> loadData()
                    `MiddlewareEvent$ReloadData`.INSTANCE -> loadData()
                    `MiddlewareEvent$ClearData`.INSTANCE -> clearData()
                }
            }.launchIn(scope)
    }

    /**
     * Runs without a request, so uid consumers and state are reset at once.
     */
    private fun clearData() {
        uidProvider.provideUserUid(null)
        rumReporter.setUid(null)
        userDetailsRepository.mBlockId.update {
            `UserDetailsState$Initial`.INSTANCE
        }
    }

    /**
     * A failed request gives null details, so both uid consumers get null and the state becomes
     * Error. A success passes details.uid on and stores Data.
     */
    private suspend fun loadData() {
        val details = userDetails()
        val uid = details?.uid
        uidProvider.provideUserUid(uid)
        rumReporter.setUid(uid)
        userDetailsRepository.mBlockId.update {
            // For example, details with uid 42 store Data(details), while null details store the
            // Error instance.
            details?.let { `UserDetailsState$Data`(details) } ?: `UserDetailsState$Error`.INSTANCE
        }
    }

    /**
     * Returns the user details from the backend, or null if the request failed
     */
    private suspend fun userDetails(): UserDetails? =
        getUserDetailsUseCase.execute(Unit).getOrNull()
}
