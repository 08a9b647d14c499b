/*
 * Metrica implementation whose every method returns at once, discarding events, errors, profile
 * attributes and environment values without sending anything.
 */
package com.yandex.quark.metrica.impl;

import com.yandex.quark.analytics.Event;
import com.yandex.quark.analytics.Metrica;
import com.yandex.quark.analytics.PropsEvent;

import java.util.List;

public final class NullMetrica implements Metrica {
    @Override
    public final void sendEvent(Event event) {
    }

    @Override
    public final void sendError(Event event) {
    }

    @Override
    public final void sendError(PropsEvent propsEvent, Exception exception) {
    }

    /**
     * The list is never read, so null or empty input has no effect.
     */
    @Override
    public final void sendUserProfileAttributes(List list) {
    }

    @Override
    public final void putEnvironmentValue(String key, String value) {
    }

    @Override
    public final void removeEnvironmentValue(String key) {
    }
}
