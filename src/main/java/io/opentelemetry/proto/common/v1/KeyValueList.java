package io.opentelemetry.proto.common.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class KeyValueList extends GeneratedMessageLite<KeyValueList, KeyValueList.Builder> implements KeyValueListOrBuilder {
    private static final KeyValueList DEFAULT_INSTANCE = new KeyValueList();
    private static volatile Parser<KeyValueList> PARSER = null;
    public static final int VALUES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<KeyValue> values_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyValueList.class, DEFAULT_INSTANCE);
    }

    private KeyValueList() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueList();
            case NEW_BUILDER:
                return new Builder(0);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"values_", KeyValue.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, guarded by double-checked locking
                Parser<KeyValueList> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<KeyValueList>(DEFAULT_INSTANCE);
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

    @Override // io.opentelemetry.proto.common.v1.KeyValueListOrBuilder
    public List<KeyValue> getValuesList() {
        return this.values_;
    }

    public List<? extends KeyValueOrBuilder> getValuesOrBuilderList() {
        return this.values_;
    }

    @Override // io.opentelemetry.proto.common.v1.KeyValueListOrBuilder
    public int getValuesCount() {
        return this.values_.size();
    }

    @Override // io.opentelemetry.proto.common.v1.KeyValueListOrBuilder
    public KeyValue getValues(int index) {
        return this.values_.get(index);
    }

    public KeyValueOrBuilder getValuesOrBuilder(int index) {
        return this.values_.get(index);
    }

    private void ensureValuesIsMutable() {
        Internal.ProtobufList<KeyValue> tmp = this.values_;
        if (!tmp.isModifiable()) {
            this.values_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setValues(int index, KeyValue value) {
        value.getClass();
        ensureValuesIsMutable();
        this.values_.set(index, value);
    }

    private void addValues(KeyValue value) {
        value.getClass();
        ensureValuesIsMutable();
        this.values_.add(value);
    }

    private void addValues(int index, KeyValue value) {
        value.getClass();
        ensureValuesIsMutable();
        this.values_.add(index, value);
    }

    private void addAllValues(Iterable<? extends KeyValue> values) {
        ensureValuesIsMutable();
        AbstractMessageLite.addAll(values, this.values_);
    }

    private void clearValues() {
        this.values_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeValues(int index) {
        ensureValuesIsMutable();
        this.values_.remove(index);
    }

    public static KeyValueList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValueList, Builder> implements KeyValueListOrBuilder {
        public Builder(int i) {
            this();
        }

        private Builder() {
            super(KeyValueList.DEFAULT_INSTANCE);
        }

        @Override // io.opentelemetry.proto.common.v1.KeyValueListOrBuilder
        public List<KeyValue> getValuesList() {
            return Collections.unmodifiableList(((KeyValueList) this.instance).getValuesList());
        }

        @Override // io.opentelemetry.proto.common.v1.KeyValueListOrBuilder
        public int getValuesCount() {
            return ((KeyValueList) this.instance).getValuesCount();
        }

        @Override // io.opentelemetry.proto.common.v1.KeyValueListOrBuilder
        public KeyValue getValues(int index) {
            return ((KeyValueList) this.instance).getValues(index);
        }

        public Builder setValues(int index, KeyValue value) {
            copyOnWrite();
            ((KeyValueList) this.instance).setValues(index, value);
            return this;
        }

        public Builder setValues(int index, KeyValue.Builder builderForValue) {
            copyOnWrite();
            ((KeyValueList) this.instance).setValues(index, builderForValue.build());
            return this;
        }

        public Builder addValues(KeyValue value) {
            copyOnWrite();
            ((KeyValueList) this.instance).addValues(value);
            return this;
        }

        public Builder addValues(int index, KeyValue value) {
            copyOnWrite();
            ((KeyValueList) this.instance).addValues(index, value);
            return this;
        }

        public Builder addValues(KeyValue.Builder builderForValue) {
            copyOnWrite();
            ((KeyValueList) this.instance).addValues(builderForValue.build());
            return this;
        }

        public Builder addValues(int index, KeyValue.Builder builderForValue) {
            copyOnWrite();
            ((KeyValueList) this.instance).addValues(index, builderForValue.build());
            return this;
        }

        public Builder addAllValues(Iterable<? extends KeyValue> values) {
            copyOnWrite();
            ((KeyValueList) this.instance).addAllValues(values);
            return this;
        }

        public Builder clearValues() {
            copyOnWrite();
            ((KeyValueList) this.instance).clearValues();
            return this;
        }

        public Builder removeValues(int index) {
            copyOnWrite();
            ((KeyValueList) this.instance).removeValues(index);
            return this;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(KeyValueList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static KeyValueList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValueList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValueList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValueList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueList parseFrom(InputStream input) throws IOException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValueList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyValueList parseDelimitedFrom(InputStream input) throws IOException {
        return (KeyValueList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValueList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyValueList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyValueList parseFrom(CodedInputStream input) throws IOException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValueList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (KeyValueList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<KeyValueList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
