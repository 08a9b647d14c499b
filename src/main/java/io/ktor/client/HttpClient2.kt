@file:Suppress("UNCHECKED_CAST")

package io.ktor.client

import android.graphics.drawable.Drawable
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import coil.util.account
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.assertionui.ViewModelFunction
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.`CardsAccessorySheetViewModel$numberProvider$1`
import com.yandex.browser.portal.auth.utils.isDefaultAvatar
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.api.ProfileSyncState
import com.yandex.browser.profile.login.api.`ProfileSyncState$EnabledNoData`
import com.yandex.browser.profile.login.api.`ProfileSyncState$Disabled`
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.passport.api.PassportAccountUpgradeStatus
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.upgrader.UpgradeStatusSubscriptions
import com.yandex.passport.internal.upgrader.UpgradeStatusUpdateScheduler
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import ru.yandex.mt.async.Debouncer
import yads.ae

/**
 * Suspend block shared by several pipeline interceptors and flow transforms;
 * [classId] selects which one runs.
 */
class `HttpClientApp$2` private constructor(
    private val classId: Int,
    private val target: Any?,
    private val block: Any?,
) : suspend (Any?, Any?) -> Any? {

    // Every call runs as its own suspend invocation, so the continuation given here is not kept.
    constructor(target: Any?, continuation: Continuation<*>?, classId: Int) : this(classId, target, null)

    /**
     * Same fields as the constructor above; only the parameter order differs, which keeps the two
     * overloads apart.
     */
    constructor(continuation: Continuation<*>?, target: Any?, classId: Int) : this(classId, target, null)

    /**
     * The function is stored in block, not target, which is why case 15 reads block while 13, 14,
     * 16 and 17 read target.
     */
    constructor(continuation: Continuation<*>?, function: Function5<*, *, *, *, *, *>) : this(15, null, function)

    /**
     * The only overload that keeps both a target and a block; case 2 needs both.
     */
    constructor(block: Any?, target: Any?, continuation: Continuation<*>?, classId: Int) : this(classId, target, block)

    constructor(function: Function2<*, *, *>, continuation: Continuation<*>?) : this(13, function, null)

    constructor(continuation: Continuation<*>?, function: Function6<*, *, *, *, *, *, *>) : this(16, function, null)

    /**
     * first and second mean something different for each classId, and every cast below assumes the
     * matching constructor was used; a mismatch fails with ClassCastException, not a wrong result.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (classId) {
            // Cut: kind 0 was a dead copy of the HTTP client library's own receive interceptor; no
            // file creates it.
            // Cut: kind 1 was a dead copy of the UI toolkit's own anchored-drag step; no file
            // creates it.
            2 -> {
                val setPressed = target as (Boolean) -> Any?
                val numberProvider = block as `CardsAccessorySheetViewModel$numberProvider$1`
                val pressScope = first as PressGestureScopeImpl
                // Unmasking is requested before the check below, so it runs even when no press
                // feedback is shown.
                numberProvider.unmask(ViewModelFunction(7))
                if (numberProvider.`$this_numberProvider`.mIsLocal || numberProvider.unmaskedCachedCard != null) {
                    // Press feedback is shown only for a local card or one whose unmasked copy is
                    // already cached.
                    setPressed(true)
                    pressScope.tryAwaitRelease()
                    setPressed(false)
                }
                Unit
            }
            3 -> {
                val collector = first as FlowCollector<Any?>
                val provider = target as ProfileLoginUiStateProviderImpl
                val syncStateProvider = provider.syncStateProvider
                val avatarLoader = provider.avatarLoader
                val avatar = avatarLoader.buffer as StateFlow<*>
                val profileAccountProvider = provider.profileAccountProvider
                val info = account(profileAccountProvider)
                var loginState: Any? = if (info == null) {
                    null
                } else {
                    avatarLoader.request(
                        info.uid,
                        info.avatarUrl,
                        PassportAccountUtils.isChild(info),
                        info.isDefaultAvatar(),
                    )
                    when {
                        // Order sets priority: sync state is checked before the network and the
                        // token, so an offline user with sync disabled is reported as
                        // SyncDisabled, not Offline.
                        syncStateProvider.syncState.value == `ProfileSyncState$EnabledNoData`.INSTANCE ->
                            ProfileLoginState.SignedIn.SyncEnabledNoData(info, avatar.value as Drawable?)
                        syncStateProvider.syncState.value is `ProfileSyncState$Disabled` ->
                            ProfileLoginState.SignedIn.SyncDisabled(info, avatar.value as Drawable?)
                        !(provider.networkStateProvider.isNetworkAvailable.value as Boolean) ->
                            ProfileLoginState.SignedIn.Offline(info, avatar.value as Drawable?)
                        profileAccountProvider.oAuthTokenFlow.value == null ->
                            ProfileLoginState.SignedIn.Expired(info, avatar.value as Drawable?)
                        else ->
                            ProfileLoginState.SignedIn.FullySignedIn(info, avatar.value as Drawable?)
                    }
                }
                // The web account is used only when there is no profile account and the web
                // sign-in promo was not dismissed; otherwise the state falls through to SignedOut.
                if (loginState == null) {
                    val accountInfo =
                        if (!(provider.profilePromoStateHolder.isWebSignInPromoDismissedFlow.value as Boolean)) {
                            provider.portalAccountProvider.accountInfo
                        } else {
                            null
                        }
                    if (accountInfo != null) {
                        val avatarId = accountInfo.avatarId
                        val accountUid = accountInfo.accountUid
                        // Example: passportEnv "passport-test" selects "mdst"; any other value,
                        // including null, selects "mds".
                        val environment = if (accountInfo.passportEnv == "passport-test") "mdst" else "mds"
                        // The last argument flags the default avatar, which for web accounts is
                        // the id "0/0-0".
                        avatarLoader.request(
                            accountUid,
                            String.format(
                                Locale.US,
                                "https://avatars.%s.yandex.net/get-yapic/%s/islands-300",
                                environment,
                                avatarId,
                            ),
                            accountInfo.isChild,
                            avatarId == "0/0-0",
                        )
                        // Takes whatever the avatar flow holds right now; the request above does
                        // not wait for its result.
                        loginState = ProfileLoginState.WebSignedIn(avatar.value as Drawable?, accountInfo)
                    } else {
                        // Signed out: stop any pending avatar load and reset to the default avatar.
                        (avatarLoader.cachedDiffer as Job?)?.cancel(null)
                        // Cleared after cancelling so a later request starts a new load instead of
                        // finding a stale job.
                        avatarLoader.cachedDiffer = null
                        (avatarLoader.current as MutableStateFlow<Any?>).value = avatarLoader.head
                        loginState = ProfileLoginState.SignedOut
                    }
                }
                // Exactly one state is emitted per invocation.
                collector.emit(loginState)
                Unit
            }
            // Cut: kinds 4 (the profile log-params flow), 5 (the bouncer's create-profile route) and 6
            // (the bouncer's delete-account step) are created by no file and read members or
            // classes that are in no file.
            7 -> {
                val updates = (target as UpgradeStatusSubscriptions).updates
                updates.emit(UpgradeStatusUpdateScheduler.UpdateData(first as Uid, second as PassportAccountUpgradeStatus))
                Unit
            }
            // Cut: kinds 8 to 12 were dead copies of the HTTP client library's own validation, content
            // negotiation and logging interceptors; no file creates them.
            // Emits the transformed value once for each upstream value.
            13 -> {
                val collector = first as FlowCollector<Any?>
                val transform = target as suspend (Any?) -> Any?
                collector.emit(transform(second))
                Unit
            }
            // Cases 14 to 18 read fixed positions, so the array must hold at least as many values
            // as the transform takes.
            14 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<*>
                val transform = target as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2]))
                Unit
            }
            15 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<*>
                val transform = block as suspend (Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3]))
                Unit
            }
            16 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<*>
                val transform = target as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2], values[3], values[4]))
                Unit
            }
            17 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<*>
                val transform = target as suspend (Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1]))
                Unit
            }
            // The transform receives the collector and emits by itself; its return value is
            // dropped.
            18 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<*>
                val transform = target as suspend (FlowCollector<Any?>, Any?, Any?, Any?, Any?) -> Any?
                transform(collector, values[0], values[1], values[2], values[3])
                Unit
            }
            // Cut: kinds 19 (the reorderable list's snapshot flow), 20 (the OCR dialog's state
            // combiner) and 21 (the video AB config's forced update) are created by no file and
            // their classes are in no file.
            22 -> {
                val collector = first as FlowCollector<Any?>
                var source: Flow<Any?> = emptyFlow()
                if (second as Boolean) {
                    source = flow(ae(target as Debouncer, null, 2) as suspend FlowCollector<Any?>.() -> Unit)
                }
                collector.emitAll(source)
                Unit
            }
            // Cut: the else branch (the net-perf manager's flow) is created by no file and its
            // classes are in no file.
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
    }
}
