/*
 * Date variant of the long handler: parseFromJson keeps the threshold as raw text, and apply
 * compares it with the user's FilterDate through DateGeRelation.
 */
package com.yandex.experiments.filter;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import com.yandex.experiments.filter.grammar.terminal.parser.FilterDate;
import com.yandex.experiments.filter.grammar.terminal.relation.date.DateGeRelation;

import org.json.JSONException;
import org.json.JSONObject;

import yads.ErrorReporter$$ExternalSyntheticLambda0;

public final class DateSimpleFilterParameterHandler extends LongSimpleFilterParameterHandler {

    @Override
    public final boolean apply(final FilterParameter param, final FilterDataProvider userDataHost) {
        // The user's value is fetched by this handler's parameter name and must hold a FilterDate;
        // the threshold text comes from the filter side.
        final FilterParameter param2 = userDataHost.getParameter(this.mParamName);
        final String text = (String) param.value;
        final FilterDate value = (FilterDate) param2.value;
        int mRelationType = this.mRelationType;
        // Relation types 0, 1 and 2 map to DateGeRelation modes 1, 3 and 0 respectively.
        if (mRelationType == 0) {
            return new DateGeRelation(text, 1).relate(value);
        }
        if (mRelationType == 1) {
            return new DateGeRelation(text, 3).relate(value);
        }
        if (mRelationType == 2) {
            return new DateGeRelation(text, 0).relate(value);
        }
        // Any other relation type goes to the error reporter, and apply returns false if that call
        // returns.
        ErrorReporter$$ExternalSyntheticLambda0.m$1(TLocalIoTSource$$ExternalSyntheticOutline0.m(mRelationType, "Invalid relation type: "));
        return false;
    }

    @Override
    public final FilterParameter parseFromJson(final String name, final JSONObject jsonObject) throws JSONException {
        final String text = jsonObject.getString(name);
        // Type tag 2 marks date text, stored unparsed until apply.
        return new FilterParameter(name, 2, text);
    }

    /**
     * The super constructor accepts only relation types 0 to 2 here unless classId is 1.
     */
    public DateSimpleFilterParameterHandler(final String paramName, final int relationType, final int classId) {
        super(paramName, relationType, classId);
    }
}
