/*
 * Serializes ProtoRestoreErrorTabState as an empty structure named RestoreErrorState that has no
 * elements. serialize opens and closes the structure without writing anything. deserialize accepts
 * only a structure that ends at once and returns a new state object. The static block builds
 * INSTANCE and the descriptor once.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProtoRestoreErrorTabState$$serializer implements GeneratedSerializer {
   @NotNull
   public static final ProtoRestoreErrorTabState$$serializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // With no elements there are no child serializers; this array must stay aligned with the
      // zero-element descriptor.
      return new KSerializer[0];
   }

   @Override
   @NotNull
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(@NotNull Encoder encoder, Object value) {
      SerialDescriptor desc = descriptor;
      encoder.beginStructure(desc).endStructure(desc);
   }

   @Override
   public final Object deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      int decodeElementIndex = input.decodeElementIndex(desc);
      // The first index read must be -1, the end marker; any element index goes to
      // bl0$$ExternalSyntheticLambda0.m and null is returned.
      if (decodeElementIndex == -1) {
         input.endStructure(desc);
         return new ProtoRestoreErrorTabState();
      }

      bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
      return null;
   }

   static {
      ProtoRestoreErrorTabState$$serializer serializer = new ProtoRestoreErrorTabState$$serializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("RestoreErrorState", serializer, 0);
      descriptor = serialDescriptor;
   }
}
