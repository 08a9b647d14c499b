/*
 * Carries a named, type-tagged value used both for filter thresholds parsed from JSON and for user
 * data from a FilterDataProvider; the handlers use tag 0 for strings, 1 for longs and 2 for date
 * text.
 */
package com.yandex.experiments.filter;

public final class FilterParameter {
    public final String name;
    public final int type;
    public final Object value;

    public FilterParameter(final String name, final int type, final Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (FilterParameter.class == o.getClass()) {
                final FilterParameter filterParameter = (FilterParameter)o;
                if (this.name.equals(filterParameter.name)) {
                    // The type tag is ignored, so equal name and value mean equal parameters;
                    // value must be non-null here.
                    return this.value.equals(filterParameter.value);
                }
            }
        }
        return false;
    }

    /**
     * Combines name and value as (17 * 37 + hash(name)) * 37 + hash(value), with null counting as
     * 0; the type tag is left out, matching equals.
     */
    public int hashCode() {
        int n = 17;
        final String name = this.name;
        int n2;
        if (name == null) {
            n2 = n * 37;
        }
        else {
            name.getClass().isArray();
            n2 = n * 37 + name.hashCode();
        }
        final Object value = this.value;
        int n3;
        if (value == null) {
            n3 = n2 * 37;
        }
        else {
            value.getClass().isArray();
            n3 = n2 * 37 + value.hashCode();
        }
        return n3;
    }
}
