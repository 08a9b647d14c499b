package com.yandex.suggest.history.repository;

/**
 * Accepts every pull of history between users; the puller takes it and asks nothing of it.
 */
public class SimpleHistoryPullingAcceptor {
}
