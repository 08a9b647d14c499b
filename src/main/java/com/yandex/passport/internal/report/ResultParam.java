/*
 * Builds a log parameter named "result" whose string value is computed once, at construction, from
 * a result object: either by the given converter or as error text prefixed "error:".
 */
package com.yandex.passport.internal.report;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import kotlin.Result;
import kotlin.jvm.functions.Function1;
import com.yandex.passport.common.coroutine.Results;

public final class ResultParam implements Param {
    public final Function1 convert;
    public final String name;
    public final String value;

    public ResultParam(Object obj) {
        // Delegates with the ResultParam$ToString converter as the default.
        this(obj, new ResultParam$ToString());
    }

    public ResultParam(Object obj, Function1 convert) {
        this.convert = convert;
        this.name = "result";
        Throwable error = Results.exceptionOrNull(obj);
        // A non-null throwable selects the "error:" branch, so convert is invoked only when none
        // is reported, and its output must be a String.
        this.value = error == null ? (String) convert.invoke(obj) : Fragment$5$$ExternalSyntheticOutline0.m(error, new StringBuilder("error:"));
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean getShouldLog() {
        // Unconditionally true.
        return true;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
