/*
 * Base for events that write themselves out through a ScarabSerializerImpl, returning a string.
 */
package ru.yandex.se.scarab.api.common;

import com.yandex.android.log.ScarabSerializerImpl;

import java.io.IOException;

public abstract class Event {
    public Event() {
    }

    public abstract String serialize(ScarabSerializerImpl serializer, boolean flag) throws IOException;
}
