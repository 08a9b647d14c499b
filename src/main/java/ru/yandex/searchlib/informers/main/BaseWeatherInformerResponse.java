/*
 * Base for a weather informer response that keeps its ttl, ttv and url values and returns ttl as
 * its TTL; subclasses report the informer id and whether the response is valid.
 */
package ru.yandex.searchlib.informers.main;

import ru.yandex.searchlib.informers.TtlProvider;

public abstract class BaseWeatherInformerResponse implements TtlProvider {
    public final long mTtl;
    public final long mTtv;
    public final String mUrl;

    public BaseWeatherInformerResponse(long ttl, long ttv, String url) {
        mTtl = ttl;
        mTtv = ttv;
        mUrl = url;
    }

    public abstract String getInformerId();

    public abstract boolean isValid();

    @Override
    public final long getTtl() {
        return mTtl;
    }
}
