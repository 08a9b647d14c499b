package com.yandex.xplat.eventus.common;

/**
 * The registry's shared aggregator provider. No caller asks it for an aggregator yet, so events
 * go to the reporter unaggregated.
 */
public final class EventAggregatorProvider {
}
