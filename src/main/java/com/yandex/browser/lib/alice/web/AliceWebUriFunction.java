/*
 * Provides two shared function objects that differ only in classId. MAPPER turns a request
 * parameter into a name/value Pair, and FILTER returns true only for pairs whose string value is
 * non-empty.
 */
package com.yandex.browser.lib.alice.web;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AliceWebUriFunction implements Function1 {
    public static final AliceWebUriFunction MAPPER = new AliceWebUriFunction(0);
    public static final AliceWebUriFunction FILTER = new AliceWebUriFunction(1);
    public final int classId;

    public AliceWebUriFunction(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                AliceRequestParam aliceRequestParam = (AliceRequestParam) obj;
                return new Pair(aliceRequestParam.getName(), aliceRequestParam.valueString());
            default:
                // Assumes the second element is a String, as in the pairs built by case 0.
                return !((String) ((Pair) obj).getSecond()).isEmpty();
        }
    }
}
