package ru.yandex.quasar.glagol;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import ru.yandex.quasar.glagol.conversation.Command;
import ru.yandex.quasar.glagol.model.DiscoveryResultItem;

/**
 * Conversation with a discovered device
 */
public interface Conversation extends Closeable {
    /** flow of events from device. */
    Flow getMessages();

    /**
     * This device info.
     */
    DiscoveryResultItem getDiscoveredDevice();

    /**
     * Sends cmd to this device; callback is a Kotlin Function1, and the call returns a String.
     */
    String send(Command cmd, Function1 callback);
}
