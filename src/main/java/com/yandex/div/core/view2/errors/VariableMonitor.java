/*
 * Keeps the variables in an insertion-ordered map keyed by pairs. It also stores an error handler
 * and a controller map that starts empty. notifyOnChange reduces each entry to a pair of the key's
 * first component and its variable, sorts these pairs, and passes the result to
 * variablesUpdatedCallback.
 */
package com.yandex.div.core.view2.errors;

import com.yandex.datasync.internal.util.diff.DiffUtil$1;
import com.yandex.div.data.Variable;
import com.yandex.io.all.AllLauncher$initialize$2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class VariableMonitor {

    public AllLauncher$initialize$2 variablesUpdatedCallback;
    public final AllLauncher$initialize$2 errorHandler;
    public Object controllerMap;

    public final LinkedHashMap variables = new LinkedHashMap();

    public VariableMonitor(AllLauncher$initialize$2 errorHandler) {
        this.errorHandler = errorHandler;
        this.controllerMap = MapsKt.emptyMap();
    }

    /**
     * Works on a copy: key (a, x) with variable v becomes (a, v), and the map is left unchanged.
     * When no callback is set, the sorted list is built and then dropped.
     */
    public final void notifyOnChange() {
        LinkedHashMap linkedHashMap = this.variables;
        ArrayList arrayList = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Pair pair = (Pair) entry.getKey();
            Variable variable = (Variable) entry.getValue();
            Object first = pair.getFirst();
            arrayList.add(new Pair(first, variable));
        }
        List sortedWith = CollectionsKt.sortedWith(new DiffUtil$1(2), arrayList);
        AllLauncher$initialize$2 function1 = this.variablesUpdatedCallback;
        if (function1 != null) {
            function1.invoke(sortedWith);
        }
    }
}
