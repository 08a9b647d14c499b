@file:Suppress("UNCHECKED_CAST")

package io.ktor.client

import android.graphics.drawable.Drawable
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.material3.`SliderKt$SliderImpl$drag$1$1`
import androidx.compose.runtime.AnchoredGroupPathApp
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
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl
import com.yandex.passport.api.PassportAccountUpgradeStatus
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.middleware.CreateProfileActor
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor
import com.yandex.passport.internal.upgrader.UpgradeStatusSubscriptions
import com.yandex.passport.internal.upgrader.UpgradeStatusUpdateScheduler
import com.yandex.yazeka.R
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion
import org.burnoutcrew.reorderable.`ReorderableKt$reorderable$1$1$2`
import org.burnoutcrew.reorderable.ReorderableLazyListState
import ru.yandex.mt.async.Debouncer
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrDialogStateDelegateImpl
import ru.yandex.mt.ocr_dialog_ui_impl.model.OcrDialogLoadingState
import ru.yandex.mt.ocr_dialog_ui_impl.model.OcrDialogStateModel
import ru.yandex.mt.translate.common.loading.LoadingState
import ru.yandex.mt.translate.common.models.LangPair
import ru.yandex.mt.translate.components.models.TranslateButtonsState
import ru.yandex.mt.translate.components.models.examples.ExampleSectionItemUiModel
import ru.yandex.mt.translate.components.models.relatedwords.RelatedWordsUiModel
import ru.yandex.mt.translate.components.models.section.SectionTabUiModel
import ru.yandex.mt.ui.dict.items.WordInflectionItem
import ru.yandex.video.ab.interactor.update.AbConfigUpdateScheduler
import ru.yandex.video.ab.interactor.update.`AbConfigUpdateScheduler$forceUpdate$1`
import ru.yandex.video.player.netperf.v2.NetPerfManager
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
            4 -> {
                val collector = first as FlowCollector<Any?>
                val profileAndWebStateParamValue =
                    (target as ProfileLoginLogParamsProviderImpl).profileAndWebStateParamValue
                collector.emit(profileAndWebStateParamValue)
                Unit
            }
            5 -> {
                val action = first as BouncerAction.CreateProfile
                val state = second as BouncerState
                val actor = target as CreateProfileActor
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    CreateProfileActor.`_access$route`(actor, action, state, continuation)
                }
            }
            // Always returns the next action: LoadAccounts on success, or an Error action that
            // carries the cause on failure.
            6 -> {
                val action = first as BouncerAction.DeleteAccount
                val state = second as BouncerState
                val actor = target as DeleteAccountActor
                val result: Result<Any> = try {
                    actor.deleteAccountUseCase.execute(action.accountToDelete)
                    // This is checked only after the delete has run, so missing loginProperties
                    // yields an Error action even though the account is already gone.
                    val loginProperties = state.bouncerParameters?.loginProperties
                        ?: throw IllegalStateException("loginProperties is missing")
                    Result.success(BouncerAction.LoadAccounts(loginProperties))
                } catch (e: TimeoutCancellationException) {
                    Result.failure(e)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    if (KLog.delegate.isEnabled()) {
                        KLog.print(5, null, "Error deleting account", error)
                    }
                    BouncerAction.Error("DeleteAccountActor", "Error deleting account", error)
                } else {
                    result.getOrNull()
                }
            }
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
            // True switches to the snapshot flow of the list state; false uses the other flow.
            19 -> {
                val collector = first as FlowCollector<Any?>
                val source: Flow<Any?> = if (second as Boolean) {
                    AnchoredGroupPathApp.snapshotFlow(
                        `ReorderableKt$reorderable$1$1$2`(target as ReorderableLazyListState, 3),
                    )
                } else {
                    flowOf(null)
                }
                collector.emitAll(source)
                Unit
            }
            20 -> {
                val collector = first as FlowCollector<Any?>
                val values = second as Array<*>
                val sourceText = values[0] as? String
                val translation = values[1] as? String
                val langPair = values[2] as? LangPair
                val buttonsState = values[3] as TranslateButtonsState?
                val dictionary = values[4] as? List<*>
                val examples = values[5] as? ExampleSectionItemUiModel
                val relatedWords = values[6] as? RelatedWordsUiModel
                // loadingState may be null only when isError is true; otherwise the !! below
                // throws.
                val loadingState = values[8] as OcrDialogLoadingState?
                val isError = values[9] as Boolean
                val inflection = values[10] as WordInflectionItem?
                val dialogState = if (isError) {
                    LoadingState.Error(
                        OcrDialogStateModel(
                            sourceText,
                            "",
                            langPair,
                            buttonsState,
                            dictionary?.toImmutableList(),
                            examples,
                            relatedWords,
                            persistentListOf(),
                            inflection,
                        ),
                        Exception("failed to fetch translation"),
                    )
                } else if (!loadingState!!.isExamplesLoading &&
                    !loadingState.isDictionaryLoading &&
                    !loadingState.isTranslateLoading
                ) {
                    val dictionaryList = dictionary?.toImmutableList()
                    val ocrTabsDelegate = (target as OcrDialogStateDelegateImpl).ocrTabsDelegate
                    val selectedTabIndex = ocrTabsDelegate.selectedTabIndex
                    val context = ocrTabsDelegate.context
                    // Tabs are added in a fixed order that differs from their type values, so code
                    // must look up tabs by type, not by position.
                    val tabs = ArrayList<SectionTabUiModel>()
                    if (!dictionary.isNullOrEmpty()) {
                        tabs.add(SectionTabUiModel(false, context.getString(R.string.mt_dictionary_main_title), 1))
                    }
                    if (examples != null) {
                        tabs.add(SectionTabUiModel(false, context.getString(R.string.mt_dictionary_examples_title), 2))
                    }
                    if (inflection != null) {
                        tabs.add(SectionTabUiModel(false, context.getString(R.string.mt_dictionary_declensions_title), 4))
                    }
                    // The related-words tab appears only if at least one of antonyms, derivatives
                    // or synonyms is present.
                    if (relatedWords != null &&
                        (relatedWords.antonyms != null || relatedWords.derivatives != null || relatedWords.synonyms != null)
                    ) {
                        tabs.add(SectionTabUiModel(false, context.getString(R.string.mt_dictionary_related_words_title), 3))
                    }
                    // Mark the currently selected tab, if it still exists.
                    if ((selectedTabIndex.value as Number).toInt() < tabs.size) {
                        val index = (selectedTabIndex.value as Number).toInt()
                        val tab = tabs[(selectedTabIndex.value as Number).toInt()]
                        tabs[index] = SectionTabUiModel(true, tab.title, tab.type)
                    }
                    LoadingState.Data(
                        OcrDialogStateModel(
                            sourceText,
                            translation,
                            langPair,
                            buttonsState,
                            dictionaryList,
                            examples,
                            relatedWords,
                            tabs.toImmutableList(),
                            inflection,
                        ),
                    )
                } else {
                    // Any section still loading yields Loading, even if other parts are ready.
                    LoadingState.Loading()
                }
                collector.emit(dialogState)
                Unit
            }
            // With false, emptyFlow completes at once, so emitAll returns without emitting
            // anything.
            21 -> {
                val collector = first as FlowCollector<Any?>
                var source: Flow<Any?> = emptyFlow()
                if (second as Boolean) {
                    val scheduler = target as AbConfigUpdateScheduler
                    source = flow(
                        `AbConfigUpdateScheduler$forceUpdate$1`(scheduler, null, 1) as suspend FlowCollector<Any?>.() -> Unit,
                    )
                }
                collector.emitAll(source)
                Unit
            }
            22 -> {
                val collector = first as FlowCollector<Any?>
                var source: Flow<Any?> = emptyFlow()
                if (second as Boolean) {
                    source = flow(ae(target as Debouncer, null, 2) as suspend FlowCollector<Any?>.() -> Unit)
                }
                collector.emitAll(source)
                Unit
            }
            else -> {
                // The else branch takes every classId not listed above, so an unexpected id fails
                // here on the NetPerfManager cast.
                val manager = target as NetPerfManager
                val collector = first as FlowCollector<Any?>
                var source: Flow<Any?> = emptyFlow()
                if (second as Boolean) {
                    // onCompletion runs on normal completion, on error and on cancellation alike.
                    source = flow(ae(manager, null, 6) as suspend FlowCollector<Any?>.() -> Unit)
                        .onCompletion(
                            `SliderKt$SliderImpl$drag$1$1`(manager, null, 16) as suspend FlowCollector<Any?>.(Throwable?) -> Unit,
                        )
                }
                collector.emitAll(source)
                Unit
            }
        }
    }
}
