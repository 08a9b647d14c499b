/*
 * Turns one finished suggest session's statistics into a single HTTP request that expects no
 * response, and sends it off the caller's thread. send hands the work to the injected executor,
 * and that task calls createRequest and passes the result to the request executor taken from the
 * provider parameters. createRequest adds each statistic to the suggest redirect URL as its own
 * encoded key=value path segment. It uses buildActions to serialise the action log, and
 * getActionType, tryResolveSuggestType and getSuggestSrcForLogParam to map suggests to short
 * labels. The test ids are read once in the constructor, so an existing sender never sees later
 * experiment changes.
 */
package com.yandex.suggest.statistics;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.searchlib.network2.HttpRequestExecutor;
import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.Request;
import com.yandex.searchlib.network2.RequestStat;
import com.yandex.suggest.CommonSuggestRequestParameters;
import com.yandex.suggest.NoResponseRequest;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.CollectionHelper;
import com.yandex.suggest.helpers.SuggestStatisticsHelper;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.network.UriProvider;
import com.yandex.suggest.utils.StringUtils;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class ClckSuggestSessionStatisticsSender implements SessionStatisticsSender {
    /**
     * Action labels after which a used navigation suggest adds its URL to the final data segment;
     * filled in the static block.
     */
    public static final HashSet<String> NAV_ACTIONS;
    /**
     * Action types whose log entry carries the typed text length instead of a subtype or a suggest
     * meta type.
     */
    public static final HashSet<String> ACTIONS_WITH_LENGTH;
    public final Executor mExecutor;
    public final HttpRequestExecutor mRequestExecutor;
    public final SuggestProviderInternal.Parameters mSuggestProviderParameters;
    /**
     * Comma-joined experiment test ids, or empty when there are none, in which case no exprt
     * segment is sent.
     */
    public final String mTestIds;
    public final UriProvider uriProvider;

    public ClckSuggestSessionStatisticsSender(Executor executor, SuggestProviderInternal.Parameters parameters) {
        this.mExecutor = executor;
        this.mSuggestProviderParameters = parameters;
        // The factory is cast to HttpRequestExecutorFactory, and the one executor obtained here is
        // reused for every send.
        this.mRequestExecutor = ((HttpRequestExecutorFactory) parameters.mRequestExecutorFactory).get();
        this.uriProvider = parameters.mUriProvider;
        Collection<String> testIds = parameters.mExperimentProvider.getExperimentConfig().getTestIds();
        // For example, test ids a and b give "a,b".
        this.mTestIds = !CollectionHelper.isEmpty(testIds) ? TextUtils.join(",", testIds) : "";
    }

    /**
     * Serialises the actions as nested brackets, for example [[word,p1,0],[add,p2,350,4]]. Each
     * entry holds the label from getActionType, the 1-based position prefixed with p, and the
     * milliseconds since the first action, optionally followed by one more field. An empty deque
     * gives [].
     */
    public String buildActions(ArrayDeque<SessionStatistics.Action> actions) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        SessionStatistics.Action action = null;
        for (SessionStatistics.Action currentAction : actions) {
            // The first action becomes the reference time and gets no leading comma, so its
            // elapsed value is always 0.
            if (action == null) {
                action = currentAction;
            } else {
                sb.append(",");
            }
            long time = currentAction.Time;
            String subtype = currentAction.ActionSubtype;
            String type = currentAction.ActionType;
            BaseSuggest suggest = currentAction.Suggest;
            // time is relative to the first action of the session
            long elapsed = time - action.Time;
            sb.append("[");
            sb.append(getActionType(currentAction));
            sb.append(",p");
            sb.append(currentAction.Position + 1);
            sb.append(",");
            sb.append(elapsed == 0 ? "0" : Long.valueOf(elapsed));
            // At most one extra field is written, chosen in this order: the text length for add
            // and del, then the subtype, then, for actions other than submit whose suggest type is
            // not 0, the lowercased suggest meta type. Type 3 and an empty meta type are both
            // written as none.
            if (ACTIONS_WITH_LENGTH.contains(type)) {
                sb.append(",");
                sb.append(currentAction.ActionTextLength);
            } else if (subtype != null) {
                sb.append(",");
                sb.append(subtype);
            } else if (!type.equals("submit")) {
                if (suggest != null && suggest.getType() != 0) {
                    String extractSugMetaType = suggest.getType() == 3 ? null : SuggestStatisticsHelper.extractSugMetaType(suggest, true);
                    if (StringUtils.isNullOrEmpty(extractSugMetaType)) {
                        extractSugMetaType = "none";
                    }
                    sb.append(",");
                    sb.append(extractSugMetaType.toLowerCase(Locale.US));
                }
            }
            sb.append("]");
        }
        sb.append("]");
        return sb.toString();
    }

    public final Request createRequest(SessionStatistics sessionStatistics) {
        // The clock is read once here, so total_input_time and both since_* values share the same
        // reading.
        long currentTimeMillis = System.currentTimeMillis();
        Uri.Builder uriBuilder = this.uriProvider.getSuggestRedirUrl().buildUpon();
        String suggestSessionId = sessionStatistics.mSuggestSessionId;
        HashMap<?, ?> additionalParams = sessionStatistics.mAdditionalParams;
        UserIdentity userIdentity = sessionStatistics.mUserIdentity;
        SessionRequestsStat sessionRequestsStat = sessionStatistics.mSessionRequestsStat;
        // Example: srv s, apply type a, suggest position 0, history path h and send type t give
        // path=s.a.p1.h.t; the position is shifted to 1-based, as in buildActions.
        uriBuilder.appendEncodedPath("dtype=stred").appendEncodedPath("pid=0").appendEncodedPath("cid=" + sessionStatistics.mCid).appendEncodedPath("path=" + sessionStatistics.mSrv + "." + sessionStatistics.mApplyType + ".p" + (sessionStatistics.mSuggestPosition + 1) + "." + sessionStatistics.mHistoryPath + "." + sessionStatistics.mSendType);
        HashMap<?, ?> shownTypesCounts = sessionStatistics.mShownTypesCounts;
        // Shown type counts are sent as one JSON object. An empty map still yields {}, which is
        // not an empty string, so the type_counts segment is appended even then.
        JSONObject typeCounts = new JSONObject();
        for (Map.Entry entry : shownTypesCounts.entrySet()) {
            try {
                typeCounts.put((String) entry.getKey(), entry.getValue());
            } catch (JSONException unused) {
                entry.getKey();
                entry.getValue();
            }
        }
        String typeCountsJson = typeCounts.toString();
        if (!TextUtils.isEmpty(typeCountsJson)) {
            uriBuilder.appendEncodedPath("type_counts=" + typeCountsJson);
        }
        // durations of the online requests, separated by '.'
        SparseArray<?> onlineRequestStats = sessionStatistics.mOnlineRequestStats;
        // Durations are taken in the array's key order. For example, stats of 120 ms, a null entry
        // and 80 ms give times=120.0.80; with no stats, times stays null and the segment is left
        // out.
        int lastIndex = onlineRequestStats.size() - 1;
        String times = null;
        if (lastIndex >= 0) {
            StringBuilder timesBuilder = new StringBuilder();
            for (int index = 0; index <= lastIndex; index++) {
                RequestStat requestStat = (RequestStat) onlineRequestStats.valueAt(index);
                if (requestStat != null) {
                    timesBuilder.append(requestStat.RequestEndTime - requestStat.RequestStartTime);
                } else {
                    timesBuilder.append('0');
                }
                if (index < lastIndex) {
                    timesBuilder.append('.');
                }
            }
            times = timesBuilder.toString();
        }
        if (!TextUtils.isEmpty(times)) {
            uriBuilder.appendEncodedPath("times=" + times);
        }
        String prevQuery = sessionStatistics.mPrevQuery;
        if (!TextUtils.isEmpty(prevQuery)) {
            // Query texts are percent-encoded, but the characters _-!.~'()* are kept literal.
            uriBuilder.appendEncodedPath("prev_query=" + Uri.encode(prevQuery, "_-!.~'()*"));
        }
        String requestQuery = sessionStatistics.mRequestQuery;
        // text is always sent, as an empty value when the request query is null, and its length
        // also feeds the ratio segment.
        String text = requestQuery != null ? requestQuery : "";
        uriBuilder.appendEncodedPath("text=" + Uri.encode(text, "_-!.~'()*"));
        String userQuery = sessionStatistics.mUserQuery;
        if (!TextUtils.isEmpty(userQuery)) {
            uriBuilder.appendEncodedPath("user_input=" + Uri.encode(userQuery, "_-!.~'()*"));
        }
        int cursorPosition = sessionStatistics.mCursorPosition;
        // A negative cursor position means none was recorded, so pos is omitted.
        if (cursorPosition >= 0) {
            uriBuilder.appendEncodedPath("pos=" + cursorPosition);
        }
        ArrayDeque<SessionStatistics.Action> actions = sessionStatistics.mActions;
        // ratio is the user input length (counted only when a suggest was used), then the text
        // length, then the action count; for example 3.10.5.
        uriBuilder.appendEncodedPath("ratio=" + (userQuery != null && sessionStatistics.mIsSuggestUsed ? userQuery.length() : 0) + "." + text.length() + "." + actions.size());
        long firstChangeTime = sessionStatistics.mFirstChangeTime;
        // A zero change time means no change was recorded, so 0 is sent rather than the whole
        // current time.
        long sinceFirstChange = firstChangeTime != 0 ? currentTimeMillis - firstChangeTime : 0;
        long lastChangeTime = sessionStatistics.mLastChangeTime;
        long sinceLastChange = lastChangeTime != 0 ? currentTimeMillis - lastChangeTime : 0;
        uriBuilder.appendEncodedPath("since_first_change=" + sinceFirstChange).appendEncodedPath("since_last_change=" + sinceLastChange).appendEncodedPath("suggest_reqid=" + suggestSessionId);
        String testIds = this.mTestIds;
        if (!TextUtils.isEmpty(testIds)) {
            uriBuilder.appendEncodedPath("exprt=" + testIds);
        }
        uriBuilder.appendEncodedPath("region=" + sessionStatistics.mRegionId);
        SuggestsContainer suggestsContainer = sessionStatistics.mLastShownSuggests;
        if (suggestsContainer != null) {
            List<BaseSuggest> suggests = suggestsContainer.mSuggests;
            if (!suggests.isEmpty()) {
                // The log segment lists the source label of each last-shown suggest after sgtype:,
                // with no separator between labels, and the whole string is encoded at once.
                StringBuilder logBuilder = new StringBuilder("sgtype:");
                for (BaseSuggest baseSuggest : Collections.unmodifiableList(suggests)) {
                    logBuilder.append(getSuggestSrcForLogParam(baseSuggest));
                }
                uriBuilder.appendEncodedPath("log=" + Uri.encode(logBuilder.toString()));
            }
        }
        // uuid and device_id are each added only when a user identity exists and the value is
        // non-empty.
        String uuid = userIdentity != null ? userIdentity.Uuid : null;
        if (!TextUtils.isEmpty(uuid)) {
            uriBuilder.appendEncodedPath("uuid=" + Uri.encode(uuid));
        }
        String deviceId = userIdentity != null ? userIdentity.DeviceId : null;
        if (!TextUtils.isEmpty(deviceId)) {
            uriBuilder.appendEncodedPath("device_id=" + Uri.encode(deviceId));
        }
        // Keys of the extra parameters are appended as they are, while values are encoded; entries
        // with a null value are skipped.
        if (!additionalParams.isEmpty()) {
            for (Map.Entry entry : additionalParams.entrySet()) {
                String value = (String) entry.getValue();
                if (value != null) {
                    uriBuilder.appendEncodedPath(((String) entry.getKey()) + "=" + Uri.encode(value));
                }
            }
        }
        // Total input time is measured from session initialisation to the clock reading taken at
        // the start of this method.
        uriBuilder.appendEncodedPath("total_input_time=" + (currentTimeMillis - sessionStatistics.mSessionInitTime));
        // The counters come from the session request stats. tpah_log is the raw output of
        // buildActions, appended without further encoding.
        Uri.Builder countersBuilder = uriBuilder.appendEncodedPath("cchd=0")
                .appendEncodedPath("rqs=" + sessionRequestsStat.getRequestsCount())
                .appendEncodedPath("clks=" + sessionStatistics.mClicksCount)
                .appendEncodedPath("rsp=" + sessionRequestsStat.getResponsesCount())
                .appendEncodedPath("ersp=" + sessionRequestsStat.getEmptyResponsesCount())
                .appendEncodedPath("lrsp=" + sessionRequestsStat.getLateResponsesCount())
                .appendEncodedPath("rndr=" + sessionRequestsStat.getRenderCount())
                .appendEncodedPath("tpah_log=" + buildActions(actions))
                .appendEncodedPath("version=2.70.2");
        BaseSuggest usedSuggest = sessionStatistics.mUsedSuggest;
        String navigationData = "";
        // Navigation data is added only when a used suggest exists, it is a navigation suggest,
        // and the last action's label is submit, nav or div. The URL is encoded together with its
        // leading '=', so the segment reads data=url%3D followed by the encoded URL.
        if (usedSuggest != null && !actions.isEmpty()) {
            String actionType = getActionType(actions.getLast());
            if (SuggestHelper.isNavigationSuggest(usedSuggest) && NAV_ACTIONS.contains(actionType)) {
                navigationData = "data=url" + Uri.encode("=" + ((NavigationSuggest) usedSuggest).mUrl);
            }
        }
        // The path always ends with a segment that starts with *, followed by the navigation data
        // or by nothing.
        countersBuilder.appendEncodedPath("*" + navigationData);
        Uri uri = uriBuilder.build();
        CommonSuggestRequestParameters.Builder builder = new CommonSuggestRequestParameters.Builder(this.mSuggestProviderParameters, suggestSessionId);
        // The request reuses the session id and user identity from the statistics, so it is tied
        // to the same session as the reported data.
        return new NoResponseRequest.RequestBuilder(new CommonSuggestRequestParameters(this.mSuggestProviderParameters, builder.mSuggestSessionId, userIdentity, null), uri).build();
    }

    /**
     * Maps an action to its log label. insert becomes word for a suggest of type 0, and phrase
     * otherwise or when there is no suggest. use with a suggest of type 3 becomes history or
     * phrase, depending on its server source; other suggests get the resolved label, or phrase if
     * none is found. Any other action keeps its own type, and so does use without a suggest.
     */
    public String getActionType(SessionStatistics.Action action) {
        String actionType = action.ActionType;
        BaseSuggest suggest = action.Suggest;
        if (actionType.equals("insert")) {
            if (suggest == null || suggest.getType() != 0) {
                return "phrase";
            }
            return "word";
        } else if (!actionType.equals("use") || suggest == null) {
            return action.ActionType;
        } else {
            if (suggest.getType() == 3) {
                return SuggestHelper.isHistorySrc(suggest.mServerSrc) ? "history" : "phrase";
            }
            String tryResolveSuggestType = tryResolveSuggestType(suggest);
            return tryResolveSuggestType != null ? tryResolveSuggestType : "phrase";
        }
    }

    /**
     * Prefers the server source, lowercased with Locale.US and then capitalised. Without one, it
     * falls back to the label table keyed by suggest type, and then to Text when the table has no
     * entry.
     */
    public String getSuggestSrcForLogParam(BaseSuggest baseSuggest) {
        String src;
        SparseArray<String> logTypes = SuggestStatisticsHelper.LOG_TYPES_BY_TYPE;
        String serverSrc = baseSuggest.mServerSrc;
        if (!StringUtils.isNullOrEmpty(serverSrc)) {
            src = StringUtils.capitalize(serverSrc.toLowerCase(Locale.US));
        } else {
            src = null;
        }
        if (src == null) {
            src = SuggestStatisticsHelper.LOG_TYPES_BY_TYPE.get(baseSuggest.getType());
            if (src == null) {
                return "Text";
            }
        }
        return src;
    }

    @Override
    public final void send(final SessionStatistics sessionStatistics) {
        // Building and executing the request both happen on the injected executor, so send returns
        // without waiting on the network.
        this.mExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                // Any exception from building or executing the request is caught and discarded
                // inside the task, so it never reaches the executor.
                try {
                    ClckSuggestSessionStatisticsSender sender = ClckSuggestSessionStatisticsSender.this;
                    sender.mRequestExecutor.execute(sender.createRequest(sessionStatistics));
                } catch (Exception unused) {
                }
            }
        });
    }

    /**
     * Checks the per-type table first. Otherwise it returns the label of the first class entry, in
     * the map's iteration order, that the suggest is an instance of, or null if none matches.
     */
    public String tryResolveSuggestType(BaseSuggest baseSuggest) {
        String type = (String) SuggestStatisticsHelper.ACTION_STRING_TYPES_V1.get(baseSuggest.getType());
        if (type != null) {
            return type;
        }
        for (Map.Entry<Class<? extends BaseSuggest>, String> entry : SuggestStatisticsHelper.ACTION_BY_CLASS.entrySet()) {
            if (entry.getKey().isInstance(baseSuggest)) {
                return entry.getValue();
            }
        }
        return null;
    }

    static {
        // Each set is created with an initial capacity equal to the number of entries added to it
        // here.
        HashSet navActions = new HashSet(3);
        NAV_ACTIONS = navActions;
        navActions.add("submit");
        navActions.add("nav");
        navActions.add("div");
        HashSet actionsWithLength = new HashSet(2);
        ACTIONS_WITH_LENGTH = actionsWithLength;
        actionsWithLength.add("add");
        actionsWithLength.add("del");
    }
}
