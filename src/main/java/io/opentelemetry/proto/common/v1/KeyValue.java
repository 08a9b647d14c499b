package io.opentelemetry.proto.common.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyValue extends GeneratedMessageLite<KeyValue, KeyValue.Builder> implements KeyValueOrBuilder {
    private static final KeyValue DEFAULT_INSTANCE = new KeyValue();
    public static final int KEY_FIELD_NUMBER = 1;
    private static volatile Parser<KeyValue> PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 2;
    private int bitField0_;
    private String key_ = "";
    private AnyValue value_;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyValue.class, DEFAULT_INSTANCE);
    }

    private KeyValue() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValue();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "key_", "value_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, guarded by double-checked locking
                Parser<KeyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyValue>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
    public String getKey() {
        return this.key_;
    }

    @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
    public ByteString getKeyBytes() {
        return ByteString.copyFromUtf8(this.key_);
    }

    private void setKey(String value) {
        value.getClass();
        this.key_ = value;
    }

    private void clearKey() {
        this.key_ = getDefaultInstance().getKey();
    }

    private void setKeyBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.key_ = value.toStringUtf8();
    }

    @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
    public boolean hasValue() {
        return (this.bitField0_ & 1) != 0;
    }

    @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
    public AnyValue getValue() {
        AnyValue anyValue = this.value_;
        return anyValue == null ? AnyValue.getDefaultInstance() : anyValue;
    }

    private void setValue(AnyValue value) {
        value.getClass();
        this.value_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeValue(AnyValue value) {
        value.getClass();
        AnyValue anyValue = this.value_;
        if (anyValue == null || anyValue == AnyValue.getDefaultInstance()) {
            this.value_ = value;
        } else {
            this.value_ = (AnyValue) ((AnyValue.Builder) AnyValue.newBuilder(this.value_).mergeFrom(value)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearValue() {
        this.value_ = null;
        this.bitField0_ &= -2;
    }

    public static KeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValue, Builder> implements KeyValueOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(KeyValue.DEFAULT_INSTANCE);
        }

        @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
        public String getKey() {
            return ((KeyValue) this.instance).getKey();
        }

        @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
        public ByteString getKeyBytes() {
            return ((KeyValue) this.instance).getKeyBytes();
        }

        public Builder setKey(String value) {
            copyOnWrite();
            ((KeyValue) this.instance).setKey(value);
            return this;
        }

        public Builder clearKey() {
            copyOnWrite();
            ((KeyValue) this.instance).clearKey();
            return this;
        }

        public Builder setKeyBytes(ByteString value) {
            copyOnWrite();
            ((KeyValue) this.instance).setKeyBytes(value);
            return this;
        }

        @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
        public boolean hasValue() {
            return ((KeyValue) this.instance).hasValue();
        }

        @Override // io.opentelemetry.proto.common.v1.KeyValueOrBuilder
        public AnyValue getValue() {
            return ((KeyValue) this.instance).getValue();
        }

        public Builder setValue(AnyValue value) {
            copyOnWrite();
            ((KeyValue) this.instance).setValue(value);
            return this;
        }

        public Builder setValue(AnyValue.Builder builderForValue) {
            copyOnWrite();
            ((KeyValue) this.instance).setValue(builderForValue.build());
            return this;
        }

        public Builder mergeValue(AnyValue value) {
            copyOnWrite();
            ((KeyValue) this.instance).mergeValue(value);
            return this;
        }

        public Builder clearValue() {
            copyOnWrite();
            ((KeyValue) this.instance).clearValue();
            return this;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(KeyValue prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static KeyValue parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValue parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValue parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValue parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValue parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValue parseFrom(InputStream input) throws IOException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValue parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyValue parseDelimitedFrom(InputStream input) throws IOException {
        return (KeyValue) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValue parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyValue) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyValue parseFrom(CodedInputStream input) throws IOException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValue parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyValue) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<KeyValue> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
