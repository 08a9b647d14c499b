/*
 * Runs one of several small callbacks chosen by an integer id. Each branch casts owner and
 * captured, the values fixed at construction, and argument, the value passed at call time, to the
 * types that id expects. The branches report document-load failures, build a key/value serial
 * descriptor, record div visibility for bottom-sheet highlights and popup shows, queue morda
 * fragment transactions, handle voice recognition in the suggest view, handle zero-suggest ad
 * clicks and descriptions, insert notification entities, and mark story cards as shown. Every
 * branch returns Unit, so callers use it only for its side effects, and a wrong cast surfaces only
 * when invoke runs.
 */
package flex.parser

import android.net.Uri
import android.view.View
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.sqlite.SQLiteConnection
import com.yandex.alice.voice.RecognizerState
import com.yandex.android.websearch.QuerySource
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.perf.MiscHelpers
import com.yandex.browser.promo.div.DivPromoActor
import com.yandex.browser.promo.div.DivPromoPersistenceImpl
import com.yandex.browser.search.PredefinedWebSearchSource
import com.yandex.browser.speech.api.VoiceSearchLogger
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivVisibilityAction
import com.yandex.mobile.ads.nativeads.NativeAdInternal
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl
import com.yandex.yazeka.R
import flex.core.query.DocumentQuery
import flex.engine.state.event.DocumentLoadingEvent
import flex.loader.DocumentFetchError
import flex.loader.DocumentFetchOutput
import flex.utils.kotlin.RepeatableTaskResult
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okhttp3.Handshake
import ru.yandex.searchplugin.menu.sheet.model.BottomSheetServicesHighlightModel
import ru.yandex.searchplugin.morda.standalone.states.ShowMordaState
import ru.yandex.searchplugin.navigation.suggest.SuggestView
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SsdkSuggestViewEditText
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggest
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestCallback
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestInfo
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestViewHolder
import ru.yandex.searchplugin.notifications.db.NotificationChannelDao_Impl
import ru.yandex.searchplugin.notifications.db.NotificationChannelGroupDao_Impl
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelEntity
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelGroupEntity
import ru.yandex.searchplugin.popup.div.DivPromoShowTracker
import ru.yandex.searchplugin.stories.DivStoriesCard
import ru.yandex.searchplugin.welcome.WelcomeShownAsStoriesHelper
import ru.yandex.weatherlib.graphql.model.location.Location
import unicorn.core.Store
import yads.wt3
import java.util.Collections
import java.util.WeakHashMap
import com.yandex.alice.voice.`RecognizerState$Finished`
import com.yandex.alice.voice.`RecognizerState$Started`

// Shared callback implementation; lambdaId selects which behaviour runs.
class DocumentJsonProviderLambda(private val lambdaId: Int, private val owner: Any?, private val captured: Any?) : Function1<Any?, Any> {

    /**
     * Picks the branch by lambdaId; any id without its own branch, such as 0 or 20, falls to else,
     * which casts owner to Location.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(argument: Any?): Any {
        when (lambdaId) {
            // Kind 0 cut: a copy of DocumentJsonProvider.jsonParserFactory's Json builder, which the provider builds itself; no file creates it.
            1 -> {
                val store = owner as Store
                val query = captured as DocumentQuery
                val taskResult = argument as RepeatableTaskResult<*>
                val result = taskResult.result
                // This cast throws if the task produced something other than a
                // DocumentFetchOutput, including null, because the target type is non-null.
                result as DocumentFetchOutput
                if (result is DocumentFetchError) {
                    // Only failures dispatch, and the event pairs the query captured at creation
                    // with the error's cause; a successful output is ignored here.
                    store.dispatch(DocumentLoadingEvent.Failed(query, result.cause))
                }
                return Unit }
            // Kinds 2, 3 and 5 cut: copies of coroutine and okhttp internals (handler-context frame
            // callback, deferred-to-future, disk-cache editor detach); no file creates them.
            4 -> {
                val keySerializer = owner as KSerializer<*>
                val valueSerializer = captured as KSerializer<*>
                val descriptorBuilder = argument as ClassSerialDescriptorBuilder
                // Declares key before value, so element index 0 is the key and index 1 the value,
                // each taking its descriptor from the matching captured serializer.
                descriptorBuilder.element("key", keySerializer.descriptor)
                descriptorBuilder.element("value", valueSerializer.descriptor, emptyList())
                return Unit }
            // Kinds 6 and 7 cut: the Alice dialog share-intent sender's callbacks (yads.ii, in no file); no file creates them.
            8 -> {
                val divView = owner as View
                val model = captured as BottomSheetServicesHighlightModel
                val divAction = argument as DivVisibilityAction
                // The enclosing Div2View, if any, supplies the resolver that evaluates the log id.
                var oldDivView = divView as? Div2View
                if (oldDivView == null) {
                    // Nearest Div2View ancestor
                    var parent: ViewParent? = divView.parent
                    while (parent != null && !Div2View::class.java.isInstance(parent)) {
                        parent = parent.parent
                    }
                    oldDivView = if (parent == null) null else Div2View::class.java.cast(parent)
                }
                // Without an enclosing Div2View, or when evaluation gives null, the raw expression
                // value is used as text instead.
                val logId = oldDivView?.let { divAction.logId.evaluate(it.expressionResolver) as String? } ?: divAction.logId.rawValue.toString()
                // Takes the text between the first and second marker and splits it on slashes;
                // x/services_promo/sec/btn/extra gives the pair (sec, btn) and ignores extra,
                // while an id without the marker or with fewer than two parts gives null and
                // records nothing.
                val path = if (logId.contains("services_promo/")) logId.split("services_promo/").getOrNull(1)?.split("/")?.takeIf { it.size >= 2 }?.let { Pair(it[0], it[1]) } else null
                if (path != null) {
                    // Reporting the same view again overwrites its earlier section and button
                    // pair.
                    model.divViewToButton.put(divView, path)
                    val sectionToDivViews = model.sectionToDivViews
                    val section = path.first
                    // A section seen for the first time gets a new set backed by a WeakHashMap, so
                    // the set does not keep its views reachable.
                    val views = sectionToDivViews.getOrDefault(section, Collections.newSetFromMap(WeakHashMap<View, Boolean>())) as MutableSet<View>
                    views.add(divView)
                    // Putting the set back matters for the newly created case; for an existing set
                    // it stores the same instance again.
                    sectionToDivViews.put(section, views)
                }
                return Unit }
            9 -> {
                val state = owner as ShowMordaState
                val newFragment = captured as FlexNtpFragmentImpl
                val transaction = argument as FragmentTransaction
                // The first call queues an add and sets the flag; later calls attach the fragment
                // if it is not added, or show it if hidden, and leave the transaction untouched
                // for an added visible fragment.
                if (!state.mordaFragmentAddRequested) {
                    transaction.add(R.id.app_tabs_main_container, newFragment, "fragment_tag")
                    state.mordaFragmentAddRequested = true
                } else if (!newFragment.isAdded) {
                    transaction.attach(newFragment)
                } else if (newFragment.isHidden) {
                    transaction.show(newFragment)
                    // Raising the maximum lifecycle to RESUMED together with show lets a hidden
                    // fragment resume again.
                    transaction.setMaxLifecycle(newFragment, Lifecycle.State.RESUMED)
                }
                return Unit }
            10 -> {
                val state = owner as ShowMordaState
                val oldFragment = captured as Fragment
                val transaction = argument as FragmentTransaction
                // Adds unconditionally with the same container and tag as kind 9, then sets the
                // flag so a later kind-9 call attaches or shows instead of adding again.
                transaction.add(R.id.app_tabs_main_container, oldFragment, "fragment_tag")
                state.mordaFragmentAddRequested = true
                return Unit }
            // Kind 11 cut: the morda data provider's attach callback; no file creates it.
            12 -> {
                val suggestController = owner as SuggestViewControllerBase
                val suggestView = captured as SuggestView
                val state = argument as RecognizerState
                val webSearchSource = suggestController.mWebSearchSource
                // The resolved source serves both the search request and the logging flag below.
                val requestWebSearchSource = webSearchSource ?: PredefinedWebSearchSource.VOICE_SUGGEST
                // A finished recognition searches the omnibox text with the voice query source, a
                // started one does nothing in this block, and any other state moves the cursor to
                // the end of the text.
                if (state is `RecognizerState$Finished`) {
                    val query = suggestView.textQueryView.omniText
                    // The trim drops leading and trailing characters at or below a space, while
                    // the untrimmed text is still passed as the query shown to requestSearch.
                    val trim = query.trim { it <= ' ' }
                    val source = QuerySource.Voice
                    val isYandexSearchSelected = suggestController.mSearchEnginesInfo.isYandexSearchSelected()
                    suggestController.requestSearch(Handshake.Companion.getQueryArgsFromParams(trim, source, null, isYandexSearchSelected, false, false), requestWebSearchSource, query, "voice", null)
                    // Ending the session and setting the closing reason go to the controller the
                    // delegate targets, not directly to suggestController.
                    val delegateController = suggestController.mSearchSuggestDelegate.target as SuggestViewControllerBase
                    val delegateSuggestView = delegateController.mSuggestViewWrapper.mView as SuggestView?
                    if (delegateSuggestView != null) {
                        delegateSuggestView.suggestSdkView.controller.finishSession("voice")
                    }
                    // The reason is set even when the delegate has no view whose session could be
                    // finished.
                    delegateController.mSuggestClosingReason = "voice"
                } else if (state !is `RecognizerState$Started`) {
                    val currentSuggestView = suggestController.mSuggestViewWrapper.mView as SuggestView?
                    if (currentSuggestView != null) {
                        (currentSuggestView.textQueryView as SsdkSuggestViewEditText).selectEnd()
                    }
                }
                // Logging runs for every state, Started included, but only while a logger value is
                // present; the numeric flag depends only on whether the resolved source is the
                // omnibox voice source.
                if (suggestController.mVoiceSearchLogger.value != null) {
                    VoiceSearchLogger.logEvent(state, if (requestWebSearchSource == PredefinedWebSearchSource.VOICE_OMNIBOX) 4 else 1, 0)
                }
                return Unit }
            // Kind 13 cut: the export manager's launch of the ads-info callback; no file creates it.
            14 -> {
                val holder = owner as AdsInZeroSuggestViewHolder
                val suggest = captured as AdsInZeroSuggest
                val clickUrl = argument as Uri
                // The listener receives a new suggest carrying the clicked URL and the holder
                // position before any click callback runs.
                holder.mActionListener.onSuggestAction(3, AdsInZeroSuggest(suggest.nativeAdWrapper, suggest.mSourceType, clickUrl), holder.mPosition, null)
                val nativeAd = suggest.nativeAd
                val callbacks = holder.callbackDispatcher.callbacks
                // The size is read once, so callbacks added while the loop runs are not notified.
                val size = callbacks.size
                for (index in 0 until size) {
                    (callbacks[index] as AdsInZeroSuggestCallback).onClicked(nativeAd)
                }
                return Unit }
            15 -> {
                val holder = owner as AdsInZeroSuggestViewHolder
                val ad = captured as NativeAdInternal
                val info = argument as AdsInZeroSuggestInfo?
                val description = buildString {
                    // The ad text is dropped only when the holder shows the warning alone and a
                    // non-blank warning exists; with no info at all it is always written.
                    if (!holder.showOnlyAdtuneWarning || info?.adtuneWarning.isNullOrBlank()) {
                        append((ad.adAssets as wt3).a.o?.trim()?.toString().orEmpty())
                    }
                    if (info != null) {
                        // The separator depends on text already written, so an empty ad text never
                        // leaves a leading newline.
                        if (isNotEmpty()) append("\n")
                        val adtuneWarning = info.adtuneWarning?.takeIf { it.isNotBlank() }
                        if (adtuneWarning != null) {
                            append(adtuneWarning)
                            append("\n")
                        }
                        // With ad text T, warning W, client info C and token K the result is T, W,
                        // C and K on separate lines; a blank warning or token drops its line, but
                        // the client info is always written when info is present.
                        append(info.clientInfo)
                        val adfoxToken = info.adfoxToken
                        if (!adfoxToken.isNullOrBlank()) {
                            append("\n")
                            append(adfoxToken)
                        }
                    }
                }
                // The new text replaces whatever description the view showed before.
                holder.warningView.text = description
                return Unit }
            // Kind 16 cut: a copy of ProfileButtonDataObservable.AvatarLoadCallback, which the observable uses itself; no file creates it.
            17 -> {
                val dao = owner as NotificationChannelDao_Impl
                @Suppress("UNCHECKED_CAST")
                val entities = captured as Array<NotificationChannelEntity>
                val connection = argument as SQLiteConnection
                // Inserts every entity of the captured array through the insert adapter on the
                // connection supplied at call time.
                dao.__insertAdapterOfNotificationChannelEntity.insert(connection, entities)
                return Unit }
            18 -> {
                val dao = owner as NotificationChannelGroupDao_Impl
                @Suppress("UNCHECKED_CAST")
                val entities = captured as Array<NotificationChannelGroupEntity>
                val connection = argument as SQLiteConnection
                // Same pattern as kind 17, for channel group entities.
                dao.__insertAdapterOfNotificationChannelGroupEntity.insert(connection, entities)
                return Unit }
            19 -> {
                val divView = owner as View
                val tracker = captured as DivPromoShowTracker
                // triggered holds the log ids already counted, so each id raises the show count at
                // most once per tracker.
                val triggered = tracker.triggered
                val action = argument as DivVisibilityAction
                val logId = action.logId
                var oldDivView = divView as? Div2View
                if (oldDivView == null) {
                    // Nearest Div2View ancestor
                    var parent: ViewParent? = divView.parent
                    while (parent != null && !Div2View::class.java.isInstance(parent)) {
                        parent = parent.parent
                    }
                    oldDivView = if (parent == null) null else Div2View::class.java.cast(parent)
                }
                val newLogId = oldDivView?.let { logId.evaluate(it.expressionResolver) as String? } ?: logId.rawValue.toString()
                // Ids already counted return before any visibility is measured.
                if (triggered.contains(newLogId)) return Unit
                // Only log ids containing cancel_popup/ are ever counted; all others return
                // without effect.
                if (newLogId.contains("cancel_popup/")) {
                    val targetVisibility = ViewUtils.getViewVisibilityPercent(divView, tracker.tmpRect).toLong()
                    // The required percentage is evaluated with ExpressionResolver.EMPTY rather
                    // than the enclosing view's resolver.
                    val requiredVisibility = (action.visibilityPercentage.evaluate(ExpressionResolver.EMPTY) as Number).toLong()
                    // For example, a view 60 percent visible against a required 50 is counted,
                    // while one at 40 percent stays untriggered, so a later call can still count
                    // it.
                    if (targetVisibility >= requiredVisibility) {
                        // The object id is the text between the first and second marker, so
                        // x/cancel_popup/card7 gives card7.
                        val divObjectId = newLogId.split("cancel_popup/")[1]
                        val showCountKey = DivPromoPersistenceImpl.getShowCountKey(divObjectId, DivPromoActor.DIV_CARD)
                        MiscHelpers.addToPreference(0, 1, showCountKey, showCountKey)
                        // The id is marked only after the preference update, so a view that never
                        // becomes visible enough is never marked.
                        triggered.add(newLogId)
                    }
                }
                return Unit }
            else -> {
                // The location's geo hierarchy is cast to the helper, and the card's id is added
                // to its set of cards shown in stories.
                val location = owner as Location
                val card = captured as DivStoriesCard
                (location.geoHierarchy as WelcomeShownAsStoriesHelper).shownCardsInStories.add(card.cardId)
                return Unit }
        }
    }
}
