package ru.yandex.searchlib.informers.main;

import java.util.HashSet;

public abstract class WeatherInformers {

    /** This constant is only needed to make sure that this class is initialized. */
    @SuppressWarnings("WeakerAccess")
    public static final int initialized;

    static {
        initialized = 0;

        // These are the same three ids the retriever maps to its fact, hourly and interval
        // factories.
        final HashSet<String> weatherInformers = new HashSet<>(3);
        weatherInformers.add("wFact");
        weatherInformers.add("wHourly");
        weatherInformers.add("wInterval");
    }

}
