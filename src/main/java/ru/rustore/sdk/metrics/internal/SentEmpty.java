/*
 * SendResult with no data; INSTANCE is the one shared object of this class.
 */
package ru.rustore.sdk.metrics.internal;

public final class SentEmpty extends SendResult {
    public static final SentEmpty INSTANCE = new SentEmpty();
}
