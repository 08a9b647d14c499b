/*
 * Function1 with two behaviours, chosen by $r8$classId, over one shared LinkedHashSet. Id 0
 * records the first element of a Pair in the set; any other id casts its argument to Integer and
 * returns Unit.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.common.logger.Log;

import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CookiesUtils$Builder$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ LinkedHashSet f$0;

    public /* synthetic */ CookiesUtils$Builder$$ExternalSyntheticLambda0(LinkedHashSet linkedHashSet, int i) {
        this.$r8$classId = i;
        this.f$0 = linkedHashSet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object pair) {
        switch (this.$r8$classId) {
            case 0:
                Object obj = ((Pair) pair).getFirst();
                // add returns false for a name already seen, so the pairs ("a","1") then ("a","2")
                // give true then false. The set keeps its contents across calls.
                return Boolean.valueOf(this.f$0.add(obj));
            default:
                Integer num = (Integer) pair;
                if (Log.isEnabled()) {
                    Objects.toString(this.f$0);
                }
                return Unit.INSTANCE;
        }
    }
}
