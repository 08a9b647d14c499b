// Stand-in for the OpenTelemetry protocol's TracesData message (no lite build is served): its resource spans (field 1).
package io.opentelemetry.proto.trace.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

public final class TracesData extends GeneratedMessageLite<TracesData, TracesData.Builder> {
    private static final TracesData DEFAULT_INSTANCE = new TracesData();
    private static volatile Parser<TracesData> PARSER = null;
    private Internal.ProtobufList<ResourceSpans> resourceSpans_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(TracesData.class, DEFAULT_INSTANCE);
    }

    private TracesData() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TracesData();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"resourceSpans_", ResourceSpans.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TracesData> parser = PARSER;
                if (parser == null) {
                    synchronized (TracesData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<TracesData>(DEFAULT_INSTANCE);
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

    public List<ResourceSpans> getResourceSpansList() {
        return resourceSpans_;
    }

    private void ensureResourceSpansIsMutable() {
        if (!resourceSpans_.isModifiable()) {
            resourceSpans_ = GeneratedMessageLite.mutableCopy(resourceSpans_);
        }
    }

    private void addResourceSpans(ResourceSpans value) {
        value.getClass();
        ensureResourceSpansIsMutable();
        resourceSpans_.add(value);
    }

    public static TracesData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TracesData, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addResourceSpans(ResourceSpans value) {
            copyOnWrite();
            instance.addResourceSpans(value);
            return this;
        }
    }
}
