package com.yandex.experiments.filter;

import java.util.HashMap;

/**
 * The values filters are evaluated against, by parameter name.
 */
public final class FilterDataProvider {
    public final HashMap<String, FilterParameter> mParameters;

    /**
     * Copies the map, so parameters set later on a builder don't change this provider.
     */
    public FilterDataProvider(HashMap<String, FilterParameter> parameters) {
        this.mParameters = new HashMap<>(parameters);
    }

    public FilterParameter getParameter(String name) {
        return mParameters.get(name);
    }

    /**
     * Collects parameters; a repeated name replaces the earlier value.
     */
    public static final class Builder {
        public final HashMap<String, FilterParameter> parameters = new HashMap<>();

        /**
         * type is FilterParameter's tag: 0 a string, 1 a long, 2 a FilterDate.
         */
        public void setParameter(Object value, int type, String name) {
            parameters.put(name, new FilterParameter(name, type, value));
        }
    }
}
