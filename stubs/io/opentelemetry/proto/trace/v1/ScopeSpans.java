// Stand-in for the OpenTelemetry protocol's ScopeSpans message (no lite build is served): its scope and spans (fields 1 and 2).
package io.opentelemetry.proto.trace.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import io.opentelemetry.proto.common.v1.InstrumentationScope;

import java.util.List;

public final class ScopeSpans extends GeneratedMessageLite<ScopeSpans, ScopeSpans.Builder> {
    private static final ScopeSpans DEFAULT_INSTANCE = new ScopeSpans();
    private static volatile Parser<ScopeSpans> PARSER = null;
    private InstrumentationScope scope_;
    private Internal.ProtobufList<Span> spans_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ScopeSpans.class, DEFAULT_INSTANCE);
    }

    private ScopeSpans() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ScopeSpans();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"scope_", "spans_", Span.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0009\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ScopeSpans> parser = PARSER;
                if (parser == null) {
                    synchronized (ScopeSpans.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ScopeSpans>(DEFAULT_INSTANCE);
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

    public InstrumentationScope getScope() {
        return scope_ == null ? InstrumentationScope.getDefaultInstance() : scope_;
    }

    private void setScope(InstrumentationScope value) {
        value.getClass();
        scope_ = value;
    }

    public List<Span> getSpansList() {
        return spans_;
    }

    private void ensureSpansIsMutable() {
        if (!spans_.isModifiable()) {
            spans_ = GeneratedMessageLite.mutableCopy(spans_);
        }
    }

    private void addSpans(Span value) {
        value.getClass();
        ensureSpansIsMutable();
        spans_.add(value);
    }

    private void addAllSpans(Iterable<? extends Span> values) {
        ensureSpansIsMutable();
        AbstractMessageLite.addAll(values, spans_);
    }

    public static ScopeSpans getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ScopeSpans, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setScope(InstrumentationScope value) {
            copyOnWrite();
            instance.setScope(value);
            return this;
        }

        public Builder addSpans(Span value) {
            copyOnWrite();
            instance.addSpans(value);
            return this;
        }

        public Builder addAllSpans(Iterable<? extends Span> values) {
            copyOnWrite();
            instance.addAllSpans(values);
            return this;
        }
    }
}
