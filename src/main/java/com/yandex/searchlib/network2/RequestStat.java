/*
 * Holds the timing and size of one request; toString derives the request, parse and total
 * durations from its three timestamps.
 */
package com.yandex.searchlib.network2;

@SuppressWarnings("unused")
public final class RequestStat {

    public final int ErrCode;
    public final long RequestStartTime;
    public final long RequestEndTime;
    public final long ParseEndTime;
    public final long RequestBytes;

    public RequestStat(int errCode, long requestStartTime, long requestEndTime, long parseEndTime, long requestBytes) {
        RequestStartTime = requestStartTime;
        RequestEndTime = requestEndTime;
        ParseEndTime = parseEndTime;
        ErrCode = errCode;
        RequestBytes = requestBytes;
    }

    public RequestStat(int errCode) {
        // An error-only record: all times are -1, so every duration printed by toString comes out
        // as 0, and the byte count is 0.
        this(errCode, -1, -1, -1, 0);
    }

    @Override
    public String toString() {
        return "RequestStat{" +
                "ErrCode=" + ErrCode +
                ", RequestBytes=" + RequestBytes +
                ", RequestTime=" + (RequestEndTime - RequestStartTime) +
                ", ParseTime=" + (ParseEndTime - RequestEndTime) +
                ", TotalRequestTime=" + (ParseEndTime - RequestStartTime) +
                '}';
    }

}
