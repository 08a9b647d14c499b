package ru.yandex.quasar.glagol;

import com.yandex.iot.media.control.glagol.CommandResponse;

import java.io.Closeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import ru.yandex.quasar.glagol.conversation.Command;
import ru.yandex.quasar.glagol.model.DiscoveryResultItem;
import ru.yandex.quasar.glagol.model.Message;

/**
 * Conversation with a discovered device
 */
public interface Conversation extends Closeable {
    /** flow of events from device. */
    Flow<Message> getMessages();

    /**
     * This device info.
     */
    DiscoveryResultItem getDiscoveredDevice();

    /**
     * Sends cmd to this device; callback takes the device's reply, and the call returns a String.
     */
    String send(Command cmd, Function1<? super CommandResponse, Unit> callback);
}
