/*
 * Compares one user value, looked up by name in a FilterDataProvider, with a filter threshold
 * using the relation chosen by mRelationType: 0 equality, 1 less or equal, 2 greater or equal, 3
 * membership in a comma-separated list. classId decides whether parseFromJson reads the threshold
 * as a long (0) or a string (any other value). Type mismatches and unknown relations are passed to
 * an error reporter, after which apply returns false.
 */
package com.yandex.experiments.filter;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;


import java.util.HashSet;
import java.util.Objects;

import org.chromium.chrome.browser.SwipeRefreshHandler$$ExternalSyntheticLambda2;
import org.json.JSONException;
import org.json.JSONObject;

import yads.ErrorReporter$$ExternalSyntheticLambda0;

public class LongSimpleFilterParameterHandler {
    // 0 handles long parameters, 1 handles string parameters.
    public int classId;
    public final String mParamName;
    public final int mRelationType;

    /**
     * Leaves classId at 0 and skips relation validation.
     */
    public LongSimpleFilterParameterHandler(final String mParamName, int mRelationType) {
        this.mParamName = mParamName;
        this.mRelationType = mRelationType;
    }

    public LongSimpleFilterParameterHandler(final String mParamName, int mRelationType, int classId) {
        this(mParamName, mRelationType);
        this.classId = classId;
        // classId 1 accepts any relation; every other classId allows only 0 to 2 and otherwise
        // reports the relation and fails with an exception, so membership needs classId 1.
        switch (classId) {
            case 1:
                break;
            default:
                if (!(mRelationType == 0 || mRelationType == 2 || mRelationType == 1)) {
                    ErrorReporter$$ExternalSyntheticLambda0.m$1( "Long parameters don't support `" + mRelationType + "` relation");
                    throw null;
                }
                break;
        }
    }

    public boolean apply(final FilterParameter filterParameter, final FilterDataProvider userDataHost) {
        final FilterParameter parameter = userDataHost.getParameter(this.mParamName);
        final int type = parameter.type;
        final Object value = parameter.value;
        final int mRelationType = this.mRelationType;
        switch (mRelationType) {
            default: {
                ErrorReporter$$ExternalSyntheticLambda0.m$1(TLocalIoTSource$$ExternalSyntheticOutline0.m(this.mRelationType, "Invalid relation type: "));
                return false;
            }
            case 3: {
                final int type2 = filterParameter.type;
                final Object value2 = filterParameter.value;
                // Membership requires both sides to be strings, type 0.
                if (type != type2 || type != 0) {
                    SwipeRefreshHandler$$ExternalSyntheticLambda2.m$1(filterParameter.type, TLocalIoTSource$$ExternalSyntheticOutline0.m(type, "CheckIn is not applicable for types: ", " and "));
                    return false;
                }
                // For a threshold "ru, by ,kz" the set is {ru, by, kz}; user value "by" matches,
                // while "BY" or " by" does not, since only the list items are trimmed.
                final HashSet<String> set = new HashSet<>();
                final String[] split = ((String)value2).split(",");
                for (int length = split.length, i = 0; i < length; ++i) {
                    set.add(split[i].trim());
                }
                final boolean contains = set.contains((String) value);
                if (!contains) {
                    Objects.toString(value2);
                    Objects.toString(value2);
                }
                return contains;
            }
            case 2: {
                if (type != filterParameter.type || type != 1) {
                    SwipeRefreshHandler$$ExternalSyntheticLambda2.m$1(filterParameter.type, TLocalIoTSource$$ExternalSyntheticOutline0.m(type, "CheckGe is not applicable for types: ", " and "));
                    return false;
                }
                // Both values unbox as long; user 15 against threshold 10 passes.
                return (long) value >= (long) filterParameter.value;
            }
            case 1: {
                if (type != filterParameter.type || type != 1) {
                    SwipeRefreshHandler$$ExternalSyntheticLambda2.m$1(filterParameter.type, TLocalIoTSource$$ExternalSyntheticOutline0.m(type, "CheckLe is not applicable for types: ", " and "));
                    return false;
                }
                // Inclusive: user 10 against threshold 10 passes.
                return (long)value <= (long)filterParameter.value;
            }
            case 0: {
                // No type check here: a Long and a String never match, and two nulls do.
                final boolean equals = Objects.equals(value, filterParameter.value);
                if (!equals) {
                    Objects.toString(value);
                    Objects.toString(filterParameter.value);
                }
                return equals;
            }
        }
    }

    /**
     * classId is ignored, and the exact-class check keeps a date handler from equaling a plain one
     * with the same name and relation.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final LongSimpleFilterParameterHandler longSimpleFilterParameterHandler = (LongSimpleFilterParameterHandler)o;
        return this.mRelationType == longSimpleFilterParameterHandler.mRelationType && this.mParamName.equals(longSimpleFilterParameterHandler.mParamName);
    }

    public int hashCode() {
        final int n = 17;
        final String mParamName = this.mParamName;
        mParamName.getClass().isArray();
        // For name "a" (hash 97) and relation 2: (629 + 97) * 37 + 2 = 26864.
        return (n * 37 + mParamName.hashCode()) * 37 + this.mRelationType;
    }

    public FilterParameter parseFromJson(final String name, final JSONObject jsonObject) throws JSONException {
        // classId 0 yields a type 1 long parameter; any other classId yields a type 0 string.
        switch (this.classId) {
            case 0: {
                return new FilterParameter(name, 1, jsonObject.getLong(name));
            }
            default: {
                return new FilterParameter(name, 0, jsonObject.getString(name));
            }
        }
    }
}
