/*
 * Combines two callbacks, first and second, with behaviour chosen by $r8$classId. Branch 0 splits
 * a Result: its value goes to first and its error goes to second. Every other id calls first and
 * then second with the same argument. Each branch returns Unit.
 */
package com.yandex.xplat.common;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToPromiseDispatchFunction implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final Function1 first;
    public final Function1 second;

    public /* synthetic */ ToPromiseDispatchFunction(Function1 function1, Function1 function12, int i) {
        this.$r8$classId = i;
        this.first = function1;
        this.second = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function1 function1 = this.second;
        Function1 function12 = this.first;
        switch (this.$r8$classId) {
            case 0:
                Result result = (Result) obj;
                if (result.isValue()) {
                    function12.invoke(result.getValue());
                } else {
                    YSError error = result.error;
                    TypeSupport.nullthrows(error);
                    function1.invoke(error);
                }
                return Unit.INSTANCE;
            // Branch 1 and the default branch behave the same. Order matters: if first throws,
            // second never runs.
            case 1:
                function12.invoke(obj);
                function1.invoke(obj);
                return Unit.INSTANCE;
            default:
                function12.invoke(obj);
                function1.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
