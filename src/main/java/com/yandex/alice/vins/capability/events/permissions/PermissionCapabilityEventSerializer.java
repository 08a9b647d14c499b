/*
 * Writes permission capability events as a map-shaped structure with one key. The key names the
 * event kind, and the value is the event's permission; reading events back is refused. The class
 * descriptor and the permission serializer are built once, when the class loads. Each serialize
 * call then builds a holder descriptor whose single element name is the chosen key, and encodes
 * the permission through the shared serializer. Success and failure events are told apart by
 * runtime type, and no structure is begun for any other value.
 */
package com.yandex.alice.vins.capability.events.permissions;

import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission;
import com.yandex.smartcamera.search2.data.AnyPrimitiveSerializer;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import ru.yandex.mt.image_tracker.FrameMeta;

import yads.bl0$$ExternalSyntheticLambda0;

public final class PermissionCapabilityEventSerializer implements KSerializer<Object> {
    public static final PermissionCapabilityEventSerializer INSTANCE = new PermissionCapabilityEventSerializer();
    /**
     * Built from a builder that never gets elements, so this MAP descriptor reports zero elements.
     */
    public static final SerialDescriptorImpl descriptor;

    /**
     * Its descriptor becomes the element descriptor of every holder in serialize, where it is cast
     * to SerialDescriptorImpl.
     */
    public static final AnyPrimitiveSerializer permissionSerializer;

    static {
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        if (!StringsKt.isBlank("PermissionCapabilityEvent")) {
            ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("PermissionCapabilityEvent");
            descriptor = new SerialDescriptorImpl("PermissionCapabilityEvent", StructureKind.MAP.INSTANCE,
                    builder.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(typeParameters), builder);
            permissionSerializer = new AnyPrimitiveSerializer(FrameMeta.buildClassSerialDescriptor("Permission",
                    new SerialDescriptor[0], new PermissionCapabilityEventSerializer$PermissionElement()), 1);
        } else {
            bl0$$ExternalSyntheticLambda0.m$1("Blank serial names are prohibited");
            // Keeps the final fields definitely assigned.
            descriptor = null;
            permissionSerializer = null;
        }
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Any decode attempt throws, so this serializer can only be used for writing.
        throw new IllegalStateException("deserialize is not supported");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        String fieldName;
        TServerCapabilityPermission permission;
        // A value that is not a PermissionCapabilityEvent fails this cast before either type check
        // runs.
        PermissionCapabilityEvent value = (PermissionCapabilityEvent) obj;
        // For example, a TPermissionRequestFailureEvent takes the second branch, which gives the
        // key "permission_request_failure_event" and that event's permission.
        if (value instanceof TPermissionRequestSuccessEvent) {
            fieldName = "permission_request_success_event";
            permission = ((TPermissionRequestSuccessEvent) value).getPermission();
        } else if (value instanceof TPermissionRequestFailureEvent) {
            fieldName = "permission_request_failure_event";
            permission = ((TPermissionRequestFailureEvent) value).getPermission();
        } else {
            bl0$$ExternalSyntheticLambda0.m();
            return;
        }
        // The event is written as an object with a single field named after the event type.
        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
        if (!StringsKt.isBlank("CapabilityEventHolder")) {
            ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("CapabilityEventHolder");
            // The element has no annotations and is not optional. It is the only element added, so
            // it sits at index 0, which the encode call below uses.
            builder.element(fieldName, (SerialDescriptorImpl) permissionSerializer.descriptor, CollectionsKt.emptyList(), false);
            // The holder is rebuilt on each call because its element name depends on the event
            // kind. Its element count comes from the builder, so it is 1.
            SerialDescriptorImpl holderDescriptor = new SerialDescriptorImpl("CapabilityEventHolder",
                    StructureKind.MAP.INSTANCE, builder.getElementNames$kotlinx_serialization_core().size(),
                    ArraysKt.toList(typeParameters), builder);
            // The begin, element and end calls must run in this order on the same descriptor for
            // the encoder to produce one complete object.
            CompositeEncoder c = encoder.beginStructure(holderDescriptor);
            c.encodeSerializableElement(holderDescriptor, 0, permissionSerializer, permission);
            c.endStructure(holderDescriptor);
            return;
        }
        bl0$$ExternalSyntheticLambda0.m$1("Blank serial names are prohibited");
    }
}
