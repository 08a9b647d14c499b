/*
 * Serializes a session's queue of suggest actions into the bracketed clck string of the new log
 * format. buildActions walks the actions in queue order. It gets each event label from
 * getActionType, which consults the ActionResolver map. It gets each suggest's type and source
 * from tryResolveSuggestType and tryResolveSuggestSource, which prefer DataForLog fields, fall
 * back to the suggest's own data, and then apply typeMapping or srcMapping. Any missing value is
 * written as "none".
 */
package com.yandex.suggest.statistics

import com.yandex.suggest.SuggestProviderInternal
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.ObjectSuggest
import com.yandex.suggest.utils.StringUtils

import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.Executor

/**
 * {@link ClckSuggestSessionStatisticsSender} with new logs format
 */
class ClckSuggestSessionStatisticsSenderV2(executor: Executor?, parameters: SuggestProviderInternal.Parameters,
                                           /**
                                            * Stat resolver
                                            */
                                           val actionResolver: ActionResolver) : ClckSuggestSessionStatisticsSender(executor, parameters) {

    override fun buildActions(actions: ArrayDeque<SessionStatistics.Action>): String {
        val clckActionsBuilder = StringBuilder("[")
        // delays are counted from the first action
        var previousAction: SessionStatistics.Action? = null
        for (curAction in actions) {
            // previousAction is set only for the first element and never advanced. The first entry
            // therefore gets delay 0 and is the only one without a leading comma, and every later
            // delay is measured from it.
            if (previousAction == null) { // expand enclosing
                previousAction = curAction
            } else {
                clckActionsBuilder.append(",")
            }
            val currentActionTimestamp = curAction.Time
            val currentActionType = curAction.ActionType
            val actionDelayMs = currentActionTimestamp - previousAction.Time
            val selectedSuggest = curAction.Suggest
            // Positions are zero-based and written plus one. For example, actions at times 1000
            // and 1150, with the second at position 2, give entries starting [label,p1,0 and
            // [label,p3,150.
            clckActionsBuilder
                    .append("[")
                    .append(getActionType(curAction)).append(",") // position
                    .append("p").append(curAction.Position + 1).append(",") // delay in ms
                    .append(if (actionDelayMs == 0L) "0" else actionDelayMs)
            // For some events log some additional data like suggest type
            val shouldLogSuggestInfo = !shortActions.contains(currentActionType)
            // Example: if a suggest has no DataForLog, the base type resolver yields "phrase" and
            // mServerSrc is "localhistory", then with no UI name the entry gains
            // ,fulltext,none,local,none.
            if (shouldLogSuggestInfo) {
                var suggestType = "none"
                var suggestRequest = "none"
                var suggestSrc = "none"
                var suggestSourceName = "none"
                if (selectedSuggest != null) {
                    // 1. resolve suggest type
                    suggestType = tryResolveSuggestType(selectedSuggest)
                    val suggestDataForLog = selectedSuggest.mDataForLog
                    if (suggestDataForLog != null) {
                        suggestRequest = suggestDataForLog.logSubtype ?: "none"
                    }
                    // 2. resolve suggest origin
                    suggestSrc = tryResolveSuggestSource(selectedSuggest)
                }
                // 3. resolve custom UI name
                val CUSTOM_UI_NAME = curAction.UiName
                // The UI name is appended as is, while the other three fields are lowercased.
                if (CUSTOM_UI_NAME != null) {
                    suggestSourceName = CUSTOM_UI_NAME
                }
                clckActionsBuilder.append(",").append(suggestType.lowercase(Locale.ROOT))
                        .append(",").append(suggestRequest.lowercase(Locale.ROOT))
                        .append(",").append(suggestSrc.lowercase(Locale.ROOT)) // UI name
                        .append(",").append(suggestSourceName)
            } else if (currentActionType != "clear") {
                // Only "add" and "del" reach here, since those two and "clear" are the short
                // actions. For example, a first "add" at position 0 with text length 5 gives
                // [add,p1,0,5], while "clear" gets nothing after its delay.
                clckActionsBuilder.append(",")
                        .append(curAction.ActionTextLength.toString())
            }

            // event log finished
            clckActionsBuilder.append("]")
        }
        clckActionsBuilder.append("]") // ends enclosing
        return clckActionsBuilder.toString()
    }

    /**
     * A null action throws at the !!. Only event names that have a registered resolver, which by
     * default means just "use", are translated through forLog. Any other name is logged raw.
     */
    override fun getActionType(action: SessionStatistics.Action?): String? {
        val eventName: String = action!!.ActionType
        val selectedSuggest = action.Suggest
        val resolver = actionResolver.actionResolvers[eventName]
        return if (resolver != null) {
            resolver.resolveSuggestAction(selectedSuggest).forLog
        } else eventName
    }

    /**
     * If a DataForLog exists, its logType wins, and a null logType becomes "none" without
     * consulting the base resolver or typeMapping. Only suggests without DataForLog go through
     * super and the mapping.
     */
    override fun tryResolveSuggestType(suggest: BaseSuggest): String {
        var suggestType: String? = null
        val suggestDataForLog: DataForLog? = suggest.mDataForLog
        if (suggestDataForLog != null) {
            suggestType = suggestDataForLog.logType
                    ?: "none"
        }
        return suggestType ?: run {
            var suggestType = super.tryResolveSuggestType(suggest)
            val mappedType = typeMapping[suggestType]
            suggestType = mappedType ?: suggestType
            suggestType ?: "none"
        }
    }

    /**
     * srcMapping is applied inside tryResolveSuggestSource before lowercasing and matches
     * case-sensitively. So only an exact "localhistory" becomes "local", while a mixed-case form
     * stays unmapped.
     */
    override fun getSuggestSrcForLogParam(suggestForLog: BaseSuggest?): String? {
        val suggestSrcLowercase = tryResolveSuggestSource(suggestForLog).lowercase(Locale.ROOT)
        val suggestSrcCapitalized = StringUtils.capitalize(suggestSrcLowercase)
        return suggestSrcCapitalized ?: "none"
    }

    companion object {
        @JvmStatic
        fun tryResolveSuggestSource(suggest: BaseSuggest?): String {
            val suggestSource: String
            suggestSource = if (suggest != null) {
                val suggestDataForLog = suggest.mDataForLog
                if (suggestDataForLog != null) {
                    val suggestLogSource = suggestDataForLog.serverSrc
                    if (suggestLogSource != null) suggestLogSource else "none"
                } else {
                    if (suggest is ObjectSuggest) {
                        "none"
                    } else {
                        if (suggest.mServerSrc != null) suggest.mServerSrc else "none"
                    }
                }
            } else {
                "none"
            }
            val mappedSuggestSource = srcMapping[suggestSource]
            return mappedSuggestSource ?: suggestSource
        }
    }
}
