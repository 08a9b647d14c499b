/*
 * Gathers statistics for one suggest session: identifying values from the constructor, a capped
 * log of recent user actions, the times of the first and last text edits, how the suggest result
 * was applied, and counts of shown suggest types. addAction records every event: it trims the log,
 * updates the edit timestamps and apply type, and stores the position of the last non-input
 * action. resultForQueryIsFinalized counts the shown suggests' types only while
 * mIsCalculatedTypesForLastQuery is false. setApplyType decides which apply-type changes are
 * accepted.
 */
package com.yandex.suggest.statistics

import android.util.SparseArray

import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.UserIdentity
import com.yandex.suggest.helpers.CollectionHelper
import com.yandex.suggest.model.BaseSuggest

import java.util.ArrayDeque
import java.util.Collections

open class SessionStatistics(@JvmField val mSrv: String?, @JvmField val mSuggestSessionId: String?,
                             @JvmField val mUserIdentity: UserIdentity?, @JvmField val mRegionId: Int,
                             @JvmField val mPrevQuery: String?,
                             val mShownSuggestKeyResolver: ShownSuggestKeyResolverV1?) {
    @JvmField val mCid = 2873
    @JvmField val mSessionInitTime = System.currentTimeMillis()
    @JvmField val mOnlineRequestStats = SparseArray<SuggestPerStageStatistics>()
    /**
     * The capacity is only the starting size; addAction keeps the deque at no more than
     * MAX_RECENT_ACTIONS entries.
     */
    @JvmField val mActions = ArrayDeque<Action>(MAX_RECENT_ACTIONS)
    @JvmField var mRequestQuery : String? = null
    @JvmField var mUserQuery: String? = null
    @JvmField var mUsedSuggest: BaseSuggest? = null
    @JvmField var mLastShownSuggests: SuggestsContainer? = null
    @JvmField val mSessionRequestsStat = SessionRequestsStat().apply { mSuggestsCountForLastRequest = -1 }
    @JvmField var mIsSuggestUsed = false
    @JvmField var mSendType = "unknown"
    /**
     * Zero means no input action has happened yet; addAction sets mFirstChangeTime only while it
     * is still zero.
     */
    @JvmField var mLastChangeTime: Long = 0
    @JvmField var mFirstChangeTime: Long = 0
    @JvmField var mClicksCount = 0
    /**
     * Stays -1 until a non-input action arrives with a non-negative position.
     */
    @JvmField var mSuggestPosition = -1
    @JvmField var mCursorPosition = -1
    @JvmField var mApplyType = "not_shown"
    @JvmField val mShownTypesCounts = HashMap<String, Int>()
    @JvmField var mHistoryPath = "nah_not_shown"
    @JvmField val mAdditionalParams = HashMap<String, Any?>()

    var mIsCalculatedTypesForLastQuery = false

    companion object {
        private const val MAX_RECENT_ACTIONS = 200
        @JvmField
        val ACTION_STRING_TYPES_BY_INT_TYPE = SparseArray<String>(6)

        init {
            ACTION_STRING_TYPES_BY_INT_TYPE.put(9, "collapsed")
            ACTION_STRING_TYPES_BY_INT_TYPE.put(8, "expanded")
            ACTION_STRING_TYPES_BY_INT_TYPE.put(10, "open")
            ACTION_STRING_TYPES_BY_INT_TYPE.put(11, "close")
            ACTION_STRING_TYPES_BY_INT_TYPE.put(4, "insert")
        }
    }

    fun addAction(actionType: String, position: Int, subtype: String?, suggest: BaseSuggest?, uiName: String?, textLength: Int) {
        val time = System.currentTimeMillis()

        // Keep only the most recent actions
        while (mActions.size >= MAX_RECENT_ACTIONS) {
            // Drops the oldest entries so that the log holds at most 200 entries after the append
            // below.
            mActions.removeFirst()
        }

        // These action types change the query text, so they update the edit timestamps.
        val isInputAction = when(actionType) {
            "insert", "add", "del", "word", "clear" -> true
            else -> false
        }

        if (isInputAction) {
            mLastChangeTime = time
            if (mFirstChangeTime == 0.toLong()) {
                mFirstChangeTime = time
            }
            // Typing or deleting after a suggest was applied turns the apply type into "edit";
            // "insert", "word" and "clear" leave it as "suggest".
            if ("suggest" == mApplyType && ("add" == actionType || "del" == actionType)) {
                setApplyType("edit")
            }
        }
        mActions.addLast(Action(actionType, position, time, subtype, suggest, uiName, textLength))

        // Input actions never change the stored position, so an "insert" at position 3 leaves
        // mSuggestPosition as it was.
        if (position >= 0 && !isInputAction) {
            mSuggestPosition = position
        }
    }

    fun addShortAction(textLength: Int, actionType: String) {
        // Position -1 means the action never updates mSuggestPosition.
        addAction(actionType, -1, null, null, null, textLength)
    }

    /**  Counts the types of the last shown suggests, once per query.
     */
    fun resultForQueryIsFinalized() {
        if (mIsCalculatedTypesForLastQuery) {
            return
        }
        // The flag is set before the empty check, so a null or empty result still uses up the
        // single count for this query.
        mIsCalculatedTypesForLastQuery = true
        if (mLastShownSuggests == null || (CollectionHelper.isEmpty(Collections.unmodifiableList(mLastShownSuggests!!.mSuggests)))) {
            return
        }
        for (x in Collections.unmodifiableList(mLastShownSuggests!!.mSuggests)) {
            // The resolver must be non-null whenever suggests were shown; for example, two
            // suggests that resolve to the same key raise that key's count by 2.
            val key = mShownSuggestKeyResolver!!.resolveSuggest(x as BaseSuggest)
            mShownTypesCounts[key] = (mShownTypesCounts[key] ?: 0) + 1
        }
    }

    fun setApplyType(newApplyType: String) {
        // "not_used" is accepted only while the type is still "not_shown", so it cannot overwrite
        // "suggest" or "edit"; any other value always replaces the current type.
        if (("not_used" != newApplyType || "not_shown" == mApplyType)) {
            mApplyType = newApplyType
        }
    }

    /**
     * Holds one logged event together with the time at which addAction recorded it.
     */
    class Action(val ActionType: String, val Position: Int, val Time: Long, val ActionSubtype: String?, val Suggest: BaseSuggest?, val UiName: String?, val ActionTextLength: Int) {
        override fun toString(): String {
            return "Action{" +
                    "ActionType='" + ActionType + '\'' +
                    ", Position=" + Position +
                    ", Time=" + Time +
                    ", ActionSubtype='" + ActionSubtype + '\'' +
                    ", Suggest='" + Suggest + '\'' +
                    ", TextLength='" + ActionTextLength + '\'' +
                    ", UiName='" + UiName + '\'' +
                    '}'
        }
    }
}
