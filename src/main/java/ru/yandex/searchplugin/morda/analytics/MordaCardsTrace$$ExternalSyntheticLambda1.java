/*
 * Turns the statuses held in a trace map into JSON objects appended to the array passed to invoke,
 * with $r8$classId choosing the mode. Mode 0 writes one object per CardTraceStatus$Error. Any
 * other value builds an object per status from its saving statuses and appends it, tagged with the
 * card id, only when that object has at least one key. Checked JSON exceptions leave invoke
 * unwrapped.
 */
package ru.yandex.searchplugin.morda.analytics;

import com.yandex.android.websearch.QueryArgs;

import java.util.ArrayList;
import java.util.EnumMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.rustore.sdk.pushclient.app.ForwardingCallbacks;

public final class MordaCardsTrace$$ExternalSyntheticLambda1 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Only the values of its mMap are read; keys are ignored.
     */
    public final /* synthetic */ QueryArgs.ParamMap f$0;

    public /* synthetic */ MordaCardsTrace$$ExternalSyntheticLambda1(int i, QueryArgs.ParamMap paramMap) {
        this.$r8$classId = i;
        this.f$0 = paramMap;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int i = this.$r8$classId;
            QueryArgs.ParamMap paramMap = this.f$0;
            JSONArray array = (JSONArray) obj;
            switch (i) {
                case 0: {
                    // Errors are gathered first and then written, keeping the iteration order of
                    // the mMap values.
                    ArrayList errors = new ArrayList();
                    for (Object value : paramMap.mMap.values()) {
                        if (value instanceof CardTraceStatus$Error) {
                            errors.add(value);
                        }
                    }
                    for (Object item : errors) {
                        CardTraceStatus$Error error = (CardTraceStatus$Error) item;
                        // On Android org.json a null message or lastSuccessStage removes that key,
                        // so the entry is written without it.
                        array.put(new JSONObject().put("id", error.id).put("stage", error.stage).put("error", error.message)
                                .put("last_success_stage", error.lastSuccessStage));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    for (Object value : paramMap.mMap.values()) {
                        // Here every value must be a CardTraceStatus; any other value throws
                        // ClassCastException, which reaches the catch below.
                        CardTraceStatus status = (CardTraceStatus) value;
                        ForwardingCallbacks savingStatus = status.savingStatus;
                        JSONObject json = new JSONObject();
                        for (CardSavingStatus$Data data : CardSavingStatus$Data.values()) {
                            // The EnumMap cast holds for holders built by the CardTraceStatus
                            // constructor; a holder passed in with another target type fails here.
                            CardSavingStatus$Status$OK ok = (CardSavingStatus$Status$OK) ((EnumMap) savingStatus.target).get(data);
                        }
                        JSONObject entry = null;
                        // An object with no keys becomes null, so a status that produced nothing
                        // adds no entry to the array.
                        if (json.length() <= 0) {
                            json = null;
                        }
                        if (json != null) {
                            // put returns the same object, so entry is json with "id" added.
                            entry = json.put("id", status.id);
                        }
                        if (entry != null) {
                            array.put(entry);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow passes a checked JSONException through invoke as it is, without wrapping.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions unchanged through the unchecked invoke signature
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
