/*
 * Read-only accessors shared by KeyValueList and its Builder, so callers can inspect the repeated
 * entries through either.
 */
package io.opentelemetry.proto.common.v1;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface KeyValueListOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    KeyValue getValues(int i);

    int getValuesCount();

    /**
     * The Builder wraps this in an unmodifiable view; the message returns its backing list.
     */
    List<KeyValue> getValuesList();

    boolean isInitialized();
}
