// Stand-in for the OpenTelemetry protocol's AnyValue message (no lite build is served): the
// string member of its value oneof (field 1), the only one callers set.
package io.opentelemetry.proto.common.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AnyValue extends GeneratedMessageLite<AnyValue, AnyValue.Builder> {
    private static final AnyValue DEFAULT_INSTANCE = new AnyValue();
    private static volatile Parser<AnyValue> PARSER = null;
    public static final int STRING_VALUE_FIELD_NUMBER = 1;
    private int valueCase_ = 0;
    private Object value_;

    static {
        GeneratedMessageLite.registerDefaultInstance(AnyValue.class, DEFAULT_INSTANCE);
    }

    private AnyValue() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnyValue();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // One oneof (value_ and its case), holding a UTF-8 checked string at field 1.
                Object[] objects = {"value_", "valueCase_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0001\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u023b\u0000", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnyValue> parser = PARSER;
                if (parser == null) {
                    synchronized (AnyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<AnyValue>(DEFAULT_INSTANCE);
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

    /** The string value, or "" when the value holds no string. */
    public String getStringValue() {
        return valueCase_ == STRING_VALUE_FIELD_NUMBER ? (String) value_ : "";
    }

    private void setStringValue(String value) {
        value.getClass();
        valueCase_ = STRING_VALUE_FIELD_NUMBER;
        value_ = value;
    }

    public static AnyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AnyValue prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnyValue, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setStringValue(String value) {
            copyOnWrite();
            instance.setStringValue(value);
            return this;
        }
    }
}
