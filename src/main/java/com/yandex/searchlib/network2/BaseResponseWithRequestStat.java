package com.yandex.searchlib.network2;

/**
 * A response that the executor marks with the timings and size of its request.
 */
public abstract class BaseResponseWithRequestStat implements Response {
    public RequestStat requestStat;
}
