package com.yandex.alice.vins.capability.events.permissions;

import com.yandex.alice.vins.capability.permissions.TServerCapabilityPermission;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Builds the "Permission" descriptor of {@link PermissionCapabilityEventSerializer}: its one element
 * is the events' permission field, which AnyPrimitiveSerializer's mode 1 writes as element 0.
 */
public final class PermissionCapabilityEventSerializer$PermissionElement implements Function1<ClassSerialDescriptorBuilder, Unit> {
    @Override
    public Unit invoke(ClassSerialDescriptorBuilder builder) {
        builder.element("permission", TServerCapabilityPermission.Companion.serializer().getDescriptor(),
                CollectionsKt.emptyList(), false);
        return Unit.INSTANCE;
    }
}
