/*
 * Implements the ProtoNumber annotation interface as a plain object, so the serializers can attach
 * protobuf field numbers to descriptor elements.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.protobuf.ProtoNumber;

public final class ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0
        implements ProtoNumber {
    public final int $r8$classId;
    public final int number;

    public ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(int number, int classId) {
        this.$r8$classId = classId;
        this.number = number;
    }

    @Override
    public final Class annotationType() {
        return ProtoNumber.class;
    }

    @Override
    public final int number() {
        return this.number;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.number) ^ 0x6a14c937;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any ProtoNumber with the same number, including a real annotation, whatever
        // $r8$classId holds; hashCode likewise depends only on the number.
        return other instanceof ProtoNumber && this.number == ((ProtoNumber) other).number();
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.protobuf.ProtoNumber(number=" + this.number + ")";
    }
}
