/*
 * Wraps one Guava Joiner in a final field set at construction.
 */
package ru.rustore.sdk.pushclient.handler;

import com.google.common.base.Joiner;

public final class JoinerHolder {
    public final Joiner joiner;

    public JoinerHolder(Joiner joiner) {
        this.joiner = joiner;
    }
}
