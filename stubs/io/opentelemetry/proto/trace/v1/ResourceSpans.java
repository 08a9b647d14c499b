// Stand-in for the OpenTelemetry protocol's ResourceSpans message (no lite build is served): its resource and scope spans (fields 1 and 2).
package io.opentelemetry.proto.trace.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import io.opentelemetry.proto.resource.v1.Resource;

import java.util.List;

public final class ResourceSpans extends GeneratedMessageLite<ResourceSpans, ResourceSpans.Builder> {
    private static final ResourceSpans DEFAULT_INSTANCE = new ResourceSpans();
    private static volatile Parser<ResourceSpans> PARSER = null;
    private Resource resource_;
    private Internal.ProtobufList<ScopeSpans> scopeSpans_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ResourceSpans.class, DEFAULT_INSTANCE);
    }

    private ResourceSpans() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResourceSpans();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"resource_", "scopeSpans_", ScopeSpans.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0009\u0002\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResourceSpans> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceSpans.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceSpans>(DEFAULT_INSTANCE);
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

    public Resource getResource() {
        return resource_ == null ? Resource.getDefaultInstance() : resource_;
    }

    private void setResource(Resource value) {
        value.getClass();
        resource_ = value;
    }

    public List<ScopeSpans> getScopeSpansList() {
        return scopeSpans_;
    }

    private void ensureScopeSpansIsMutable() {
        if (!scopeSpans_.isModifiable()) {
            scopeSpans_ = GeneratedMessageLite.mutableCopy(scopeSpans_);
        }
    }

    private void addScopeSpans(ScopeSpans value) {
        value.getClass();
        ensureScopeSpansIsMutable();
        scopeSpans_.add(value);
    }

    public static ResourceSpans getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ResourceSpans, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setResource(Resource value) {
            copyOnWrite();
            instance.setResource(value);
            return this;
        }

        public Builder addScopeSpans(ScopeSpans value) {
            copyOnWrite();
            instance.addScopeSpans(value);
            return this;
        }
    }
}
