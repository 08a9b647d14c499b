// Stand-in for the OpenTelemetry protocol's Resource message (no lite build is served): its attributes (field 1).
package io.opentelemetry.proto.resource.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import io.opentelemetry.proto.common.v1.KeyValue;

import java.util.List;

public final class Resource extends GeneratedMessageLite<Resource, Resource.Builder> {
    private static final Resource DEFAULT_INSTANCE = new Resource();
    private static volatile Parser<Resource> PARSER = null;
    private Internal.ProtobufList<KeyValue> attributes_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(Resource.class, DEFAULT_INSTANCE);
    }

    private Resource() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Resource();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"attributes_", KeyValue.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Resource> parser = PARSER;
                if (parser == null) {
                    synchronized (Resource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Resource>(DEFAULT_INSTANCE);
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

    public static Resource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Resource, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addAttributes(KeyValue value) {
            copyOnWrite();
            instance.addAttributes(value);
            return this;
        }
    }
}
