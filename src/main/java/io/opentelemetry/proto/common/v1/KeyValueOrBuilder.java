/*
 * Read-only accessors implemented by both KeyValue and its Builder, exposing the key string and
 * the optional AnyValue.
 */
package io.opentelemetry.proto.common.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface KeyValueOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getKey();

    ByteString getKeyBytes();

    /**
     * When unset this returns AnyValue's default instance, never null; use hasValue to tell them
     * apart.
     */
    AnyValue getValue();

    boolean hasValue();

    boolean isInitialized();
}
