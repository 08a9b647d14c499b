// Stand-in for the OpenTelemetry protocol's Span message (no lite build is served): ids, name, kind, start and end times and attributes (fields 1, 2, 4 to 9).
package io.opentelemetry.proto.trace.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import io.opentelemetry.proto.common.v1.KeyValue;

import java.util.List;

public final class Span extends GeneratedMessageLite<Span, Span.Builder> {
    private static final Span DEFAULT_INSTANCE = new Span();
    private static volatile Parser<Span> PARSER = null;
    private ByteString traceId_ = ByteString.EMPTY;
    private ByteString spanId_ = ByteString.EMPTY;
    private ByteString parentSpanId_ = ByteString.EMPTY;
    private String name_ = "";
    private int kind_ = 0;
    private long startTimeUnixNano_ = 0L;
    private long endTimeUnixNano_ = 0L;
    private Internal.ProtobufList<KeyValue> attributes_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(Span.class, DEFAULT_INSTANCE);
    }

    private Span() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Span();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"traceId_", "spanId_", "parentSpanId_", "name_", "kind_", "startTimeUnixNano_", "endTimeUnixNano_", "attributes_", KeyValue.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0008\u0000\u0000\u0001\u0009\u0008\u0000\u0001\u0000\u0001\n\u0002\n\u0004\n\u0005\u0208\u0006\f\u0007\u0005\u0008\u0005\u0009\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Span> parser = PARSER;
                if (parser == null) {
                    synchronized (Span.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Span>(DEFAULT_INSTANCE);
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

    public ByteString getTraceId() {
        return traceId_;
    }

    private void setTraceId(ByteString value) {
        value.getClass();
        traceId_ = value;
    }

    public ByteString getSpanId() {
        return spanId_;
    }

    private void setSpanId(ByteString value) {
        value.getClass();
        spanId_ = value;
    }

    public ByteString getParentSpanId() {
        return parentSpanId_;
    }

    private void setParentSpanId(ByteString value) {
        value.getClass();
        parentSpanId_ = value;
    }

    public String getName() {
        return name_;
    }

    private void setName(String value) {
        value.getClass();
        name_ = value;
    }

    public SpanKind getKind() {
        SpanKind kind = SpanKind.forNumber(kind_);
        return kind == null ? SpanKind.UNRECOGNIZED : kind;
    }

    private void setKind(SpanKind value) {
        kind_ = value.getNumber();
    }

    public long getStartTimeUnixNano() {
        return startTimeUnixNano_;
    }

    private void setStartTimeUnixNano(long value) {
        startTimeUnixNano_ = value;
    }

    public long getEndTimeUnixNano() {
        return endTimeUnixNano_;
    }

    private void setEndTimeUnixNano(long value) {
        endTimeUnixNano_ = value;
    }

    public List<KeyValue> getAttributesList() {
        return attributes_;
    }

    private void ensureAttributesIsMutable() {
        if (!attributes_.isModifiable()) {
            attributes_ = GeneratedMessageLite.mutableCopy(attributes_);
        }
    }

    private void addAttributes(KeyValue value) {
        value.getClass();
        ensureAttributesIsMutable();
        attributes_.add(value);
    }

    public static Span getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Span, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setTraceId(ByteString value) {
            copyOnWrite();
            instance.setTraceId(value);
            return this;
        }

        public Builder setSpanId(ByteString value) {
            copyOnWrite();
            instance.setSpanId(value);
            return this;
        }

        public Builder setParentSpanId(ByteString value) {
            copyOnWrite();
            instance.setParentSpanId(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public Builder setKind(SpanKind value) {
            copyOnWrite();
            instance.setKind(value);
            return this;
        }

        public Builder setStartTimeUnixNano(long value) {
            copyOnWrite();
            instance.setStartTimeUnixNano(value);
            return this;
        }

        public Builder setEndTimeUnixNano(long value) {
            copyOnWrite();
            instance.setEndTimeUnixNano(value);
            return this;
        }

        public Builder addAttributes(KeyValue value) {
            copyOnWrite();
            instance.addAttributes(value);
            return this;
        }
    }

    /** What a span stands for; numbers as on the wire. */
    public enum SpanKind implements Internal.EnumLite {
        SPAN_KIND_UNSPECIFIED(0),
        SPAN_KIND_INTERNAL(1),
        SPAN_KIND_SERVER(2),
        SPAN_KIND_CLIENT(3),
        SPAN_KIND_PRODUCER(4),
        SPAN_KIND_CONSUMER(5),
        UNRECOGNIZED(-1);

        private final int value;

        SpanKind(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static SpanKind forNumber(int value) {
            for (SpanKind kind : values()) {
                if (kind != UNRECOGNIZED && kind.value == value) {
                    return kind;
                }
            }
            return null;
        }
    }
}
