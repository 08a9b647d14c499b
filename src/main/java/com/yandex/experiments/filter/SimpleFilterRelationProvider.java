/*
 * Maps parameter names to the handlers that evaluate them; SimpleFilter calls getRelationHandler
 * once per filter parameter. The constructor copies the given map, so later changes to that map do
 * not reach an existing provider. Equality compares the handler maps entry by entry.
 */
package com.yandex.experiments.filter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import yads.ErrorReporter$$ExternalSyntheticLambda0;

public final class SimpleFilterRelationProvider {
    public final HashMap mRelationHandlers;

    /**
     * Collects handlers by filter name; a repeated name replaces the earlier handler.
     */
    public static final class Builder {
        public final HashMap values = new HashMap();
    }

    public SimpleFilterRelationProvider(final HashMap map) {
        // The copy is shallow: the handler objects themselves are shared with the source map.
        this.mRelationHandlers = new HashMap(map);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (SimpleFilterRelationProvider.class == o.getClass()) {
                final HashMap mRelationHandlers = ((SimpleFilterRelationProvider)o).mRelationHandlers;
                if (this.mRelationHandlers.size() == mRelationHandlers.size()) {
                    for (final Map.Entry entry : (Set<Map.Entry>) this.mRelationHandlers.entrySet()) {
                        // Handlers compare by parameter name and relation type, so providers whose
                        // handlers differ only in classId are equal.
                        if (!mRelationHandlers.containsKey(entry.getKey()) || !((LongSimpleFilterParameterHandler) entry.getValue()).equals(mRelationHandlers.get(entry.getKey()))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final LongSimpleFilterParameterHandler getRelationHandler(final String str) {
        final LongSimpleFilterParameterHandler longSimpleFilterParameterHandler = (LongSimpleFilterParameterHandler) this.mRelationHandlers.get(str);
        if (longSimpleFilterParameterHandler == null) {
            // An unregistered name goes to the error reporter, and null is returned if that call
            // returns.
            ErrorReporter$$ExternalSyntheticLambda0.m$1( "No registered relation for parameter `" + str + "`");
            return null;
        }
        return longSimpleFilterParameterHandler;
    }

    public int hashCode() {
        final Iterator<Map.Entry> iterator = ((Set<Map.Entry>) this.mRelationHandlers.entrySet()).iterator();
        int n = 17;
        while (iterator.hasNext()) {
            final Map.Entry entry = iterator.next();
            if (entry == null) {
                n *= 37;
            }
            else {
                entry.getClass().isArray();
                // Each entry's hash combines its key and handler hashes; unlike SimpleFilter, no
                // further term is added after the loop.
                n = n * 37 + entry.hashCode();
            }
        }
        return n;
    }
}
