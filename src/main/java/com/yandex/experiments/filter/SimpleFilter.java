/*
 * Holds named filter thresholds that must all hold for a user: apply looks up each name's handler
 * in the relation provider and hands it the threshold and the user data, stopping at the first
 * failure. An empty parameter map matches every user. Equality and hashing cover both the
 * parameters and the provider.
 */
package com.yandex.experiments.filter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;


public final class SimpleFilter {
    public final HashMap mFilterParameters;
    public final SimpleFilterRelationProvider mRelationProvider;

    public SimpleFilter(final HashMap mFilterParameters, final SimpleFilterRelationProvider mRelationProvider) {
        this.mFilterParameters = mFilterParameters;
        this.mRelationProvider = mRelationProvider;
    }

    public final boolean apply(final FilterDataProvider userDataHost) {
        for (final Map.Entry entry : (Set<Map.Entry>) this.mFilterParameters.entrySet()) {
            // Every key must have a handler registered in the provider; the order of checks
            // follows HashMap iteration.
            if (!this.mRelationProvider.getRelationHandler((String) entry.getKey()).apply((FilterParameter) entry.getValue(), userDataHost)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SimpleFilter) {
            final SimpleFilter simpleFilter = (SimpleFilter)o;
            final HashMap mFilterParameters = simpleFilter.mFilterParameters;
            if (this.mFilterParameters.size() == mFilterParameters.size()) {
                for (final Map.Entry entry : (Set<Map.Entry>) this.mFilterParameters.entrySet()) {
                    // Threshold equality goes through FilterParameter.equals, which compares name
                    // and value but not the type tag.
                    if (!mFilterParameters.containsKey(entry.getKey()) || !((FilterParameter) entry.getValue()).equals(mFilterParameters.get(entry.getKey()))) {
                        return false;
                    }
                }
                return this.mRelationProvider.equals(simpleFilter.mRelationProvider);
            }
        }
        return false;
    }

    public int hashCode() {
        final Iterator<Map.Entry> iterator = ((Set<Map.Entry>) this.mFilterParameters.entrySet()).iterator();
        int n = 17;
        while (iterator.hasNext()) {
            final Map.Entry entry = iterator.next();
            if (entry == null) {
                n *= 37;
            }
            else {
                entry.getClass().isArray();
                n = n * 37 + entry.hashCode();
            }
        }
        SimpleFilterRelationProvider.class.isArray();
        // Entry hashes are folded in iteration order, then the provider's hash is mixed in last.
        return n * 37 + this.mRelationProvider.hashCode();
    }
}
