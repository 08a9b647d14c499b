package ru.yandex.weatherlib.graphql.api.model.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the weather schema. None has an adapter of its own, so values stay as the
 * server sent them.
 */
public enum CustomType implements ScalarType {
    TIME {
        @Override
        public String typeName() {
            return "Time";
        }
    },
    URL {
        @Override
        public String typeName() {
            return "Url";
        }
    };

    @Override
    public String className() {
        return "java.lang.Object";
    }
}
