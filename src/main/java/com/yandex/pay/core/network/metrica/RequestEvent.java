/*
 * Metrica event that carries a request name and a map of extra parameters. Both are fixed at
 * construction and returned as they are by the overridden getters.
 */
package com.yandex.pay.core.network.metrica;


import java.util.Map;

public final class RequestEvent extends MetricaEvent {
    public final String name;
    /**
     * Stored as Object and cast back to Map in getAdditionalParams.
     */
    public final Object additionalParams;
    
    public RequestEvent(String name, Map additionalParams) {
        this.name = name;
        this.additionalParams = additionalParams;
    }

    @Override
    public Map getAdditionalParams() {
        return (Map) this.additionalParams;
    }

    @Override
    public String getName() {
        return this.name;
    }

}
