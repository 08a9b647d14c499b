package com.yandex.suggest.statistics;

/**
 * Sends the statistics of a finished suggest session.
 */
public interface SessionStatisticsSender {
    void send(SessionStatistics sessionStatistics);
}
