package com.yandex.browser.download.manager;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a Kotlin function to a LiveData observer: every change is handed to the function. The
 * kind only tells the merged adapters apart; each one forwards the same way.
 */
public final class UtilsKt$sam$i$androidx_lifecycle_Observer$0 implements Observer<Object>, FunctionAdapter {
    public final Function1 function;
    public final int classId;

    public UtilsKt$sam$i$androidx_lifecycle_Observer$0(Function1 function, int classId) {
        this.function = function;
        this.classId = classId;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer && other instanceof FunctionAdapter
                && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
