@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.books.data

import androidx.compose.material.`SwipeableState$special$$inlined$filter$1`
import androidx.compose.ui.node.NodeChain
import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`
import com.galraro.mvi.StoreBindSourceMap12
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.storage.DialogCache
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImplSpecialCombine12
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.button.ProfileLoginChangeAuthButtonViewModelImpl
import com.yandex.browser.profile.login.impl.internal.kids.viewmodel.ProfileLoginKidsAccountButtonViewModelImpl
import com.yandex.browser.tabs.books.BooksLibBridge
import com.yandex.browser.utils.AppLaunchInfo
import com.yandex.chatlist.data.repository.ChatsRepositoryGetChatsMap12
import com.yandex.div.DivAction
import com.yandex.iot.authorization.domain.websync.WebSyncStatusManager
import com.yandex.iot.media.control.glagol.GlagolMessageConverter
import com.yandex.iot.qr.ui.model.sideeffects.CheckPermissionsMiddleware
import com.yandex.iot.qr.ui.model.sideeffects.StartMiddleware
import com.yandex.iot.web.domain.WebQueryParamsService
import com.yandex.iot.web.domain.WebQueryParamsServiceStartMap12
import com.yandex.iot.web.domain.WebQueryParamsServiceStartMap22
import com.yandex.passport.internal.filter.FilterRulesStorage
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.CheckConnectionMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCaseRunMap1
import io.ktor.client.`HttpClientApp$2` as `HttpClient$2`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.internal.combineInternal
import org.zaldaren.compound.StoreCreateOneShotOutputSourceMap2

/**
 * Mapping flow shared by several call sites: [classId] selects how [upstream] is collected
 * and which mapping collector wraps the downstream collector together with [receiver].
 */
class BooksRepositorySpecialMap1(
    val classId: Int,
    val upstream: Any?,
    val receiver: Any?
) : Flow<Any?> {
    /**
     * Nothing runs until this is called. Each call collects the upstream again through a newly
     * built wrapper, so no wrapper state carries over from one collection to the next.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Ids 0 to 28 have their own branches. Any other value, negatives included, takes the else
        // branch. That branch throws ClassCastException unless the upstream is a
        // GetCardsUseCaseRunMap1 and the receiver is null or a ShowMansionMiddleware.
        when (classId) {
            // Most branches follow this pattern. The upstream is cast to a nullable type and then
            // hit with !!, so a null upstream throws NullPointerException and a wrong type throws
            // ClassCastException. The receiver cast is nullable, so a null receiver reaches the
            // wrapper unchecked. A cast to Flow<Any?> only checks for Flow, because element types
            // are erased.
            0 -> (upstream as Flow<Any?>?)!!.collect(
                BooksRepositoryMapCollector(
                    collector,
                    receiver as BooksRepository,
                    0
                ),
            )
            // The leading number selects the mapping inside the com.galraro.mvi
            // StoreBindSourceMap12. The passport class of the same simple name numbers its
            // mappings separately: both use 7, here in branch 2 and there in branch 24.
            1 -> (upstream as Flow<Any?>?)!!.collect(
                StoreBindSourceMap12(
                    5,
                    collector,
                    receiver as Array<String>?
                ),
            )
            2 -> (upstream as `FlowUtil$createFlow$$inlined$map$1`?)!!.collect(
                StoreBindSourceMap12(
                    7,
                    collector,
                    receiver as DefaultAlicePreferences?
                ),
            )
            // Branches 0 and 3 here use BooksRepositoryMapCollector ids 0 and 1.
            // BooksRepositorySpecialMap2 uses ids 2 and 3.
            3 -> (upstream as StoreCreateOneShotOutputSourceMap2?)!!.collect(
                BooksRepositoryMapCollector(
                    collector,
                    receiver as BooksRepository,
                    1
                ),
            )
            4 -> (upstream as Flow<Any?>?)!!.collect(
                `ConstraintsSizeResolver$size$$inlined$mapNotNull$1$2`(
                    collector,
                    receiver as DialogCache?,
                    11
                ),
            )
            5 -> (upstream as Flow<Any?>?)!!.collect(
                StoreBindSourceMap12(
                    15,
                    collector,
                    receiver as NodeChain?
                ),
            )
            // This is the only branch that combines several flows instead of collecting one. The
            // upstream must be a non-null array. The cast has no nullable form, so a null upstream
            // fails here. Arrays keep their element type at runtime, so an array whose element
            // type is not Flow also fails here.
            6 -> collector.combineInternal(
                upstream as Array<Flow<Any?>>,
                ProfileLoginUiStateProviderImplSpecialCombine12(),
                `HttpClient$2`(null, receiver as ProfileLoginUiStateProviderImpl?, 3),
            )
            7 -> (upstream as Flow<Any?>?)!!.collect(
                StoreBindSourceMap12(
                    17,
                    collector,
                    receiver as Set<*>?
                ),
            )
            8 -> (upstream as Flow<Any?>?)!!.collect(
                ChatsRepositoryGetChatsMap12(
                    collector,
                    receiver as ProfileLoginChangeAuthButtonViewModelImpl?,
                    3
                ),
            )
            9 -> (upstream as Flow<Any?>?)!!.collect(
                ChatsRepositoryGetChatsMap12(
                    collector,
                    receiver as ProfileLoginKidsAccountButtonViewModelImpl?,
                    5
                ),
            )
            10 -> (upstream as Flow<Any?>?)!!.collect(
                StoreBindSourceMap12(
                    18,
                    collector,
                    receiver as DivAction?
                ),
            )
            11 -> (upstream as Flow<Any?>?)!!.collect(
                StoreBindSourceMap12(
                    22,
                    collector,
                    receiver as BooksLibBridge?
                ),
            )
            12 -> (upstream as Flow<Any?>?)!!.collect(
                StoreBindSourceMap12(
                    23,
                    collector,
                    receiver as WebSyncStatusManager?
                ),
            )
            13 -> (upstream as `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`?)!!.collect(
                StoreBindSourceMap12(
                    25,
                    collector,
                    receiver as GlagolMessageConverter?
                ),
            )
            // Branches 14 and 15 need the same upstream type. Only the wrapper and the receiver
            // type differ.
            14 -> (upstream as `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`?)!!.collect(
                StoreBindSourceMap12(
                    26,
                    collector,
                    receiver as CheckPermissionsMiddleware?
                ),
            )
            15 -> (upstream as `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`?)!!.collect(
                WebQueryParamsServiceStartMap12(
                    collector,
                    receiver as StartMiddleware?,
                    4
                ),
            )
            16 -> (upstream as Flow<Any?>?)!!.collect(
                StoreBindSourceMap12(
                    28,
                    collector,
                    receiver as AppLaunchInfo?
                ),
            )
            17 -> (upstream as Flow<Any?>?)!!.collect(
                WebQueryParamsServiceStartMap22(
                    collector,
                    receiver as WebQueryParamsService?,
                    1
                ),
            )
            // Branches 17 and 18 take the same receiver type and wrapper class, differing by id 0
            // versus 1. This branch also requires the filter upstream type.
            18 -> (upstream as `SwipeableState$special$$inlined$filter$1`?)!!.collect(
                WebQueryParamsServiceStartMap22(
                    collector,
                    receiver as WebQueryParamsService?,
                    0
                ),
            )
            19 -> (upstream as Flow<Any?>?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    2,
                    collector,
                    receiver as BouncerEvents?
                ),
            )
            20 -> (upstream as Flow<Any?>?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    3,
                    collector,
                    receiver as FilterRulesStorage?
                ),
            )
            // This branch, the ones after it and the else branch all require a
            // GetCardsUseCaseRunMap1 upstream. Branches 21 and 23 wrap with
            // WebQueryParamsServiceStartMap12, ids 16 and 19. The rest use the passport
            // StoreBindSourceMap12, ids 6 to 12.
            21 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                WebQueryParamsServiceStartMap12(
                    collector,
                    receiver as ChallengeFinishMiddleware?,
                    16
                ),
            )
            22 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    6,
                    collector,
                    receiver as ChallengeStartMiddleware?
                ),
            )
            23 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                WebQueryParamsServiceStartMap12(
                    collector,
                    receiver as CheckConnectionMiddleware?,
                    19
                ),
            )
            24 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    7,
                    collector,
                    receiver as DeleteBlockedMiddleware?
                ),
            )
            25 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    8,
                    collector,
                    receiver as LoadAccountsMiddleware?
                ),
            )
            26 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    9,
                    collector,
                    receiver as ProcessFallbackResultMiddleware?
                ),
            )
            27 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    10,
                    collector,
                    receiver as SelectAccountMiddleware?
                ),
            )
            28 -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    11,
                    collector,
                    receiver as SetCurrentAccountMiddleware?
                ),
            )
            else -> (upstream as GetCardsUseCaseRunMap1?)!!.collect(
                com.yandex.passport.common.mvi.StoreBindSourceMap12(
                    12,
                    collector,
                    receiver as ShowMansionMiddleware?
                ),
            )
        }
    }
}
