/*
 * kotlinx.serialization serializer for ExpirationDateDto that reads and writes it as a structure
 * of two int elements: month at index 0 and year at index 1. The descriptor is built once in the
 * static block and fixes those names and indices, and both deserialize and serialize address
 * elements by them. While decoding, the serializer records which elements it has seen in a bit
 * mask and hands the mask to the DTO constructor, which enforces that both are present. The
 * companion hands out the single shared INSTANCE.
 */
package com.yandex.pay.core.network.models;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ExpirationDateDto$$serializer implements GeneratedSerializer<ExpirationDateDto> {
   public static final ExpirationDateDto$$serializer INSTANCE = new ExpirationDateDto$$serializer();
   @NotNull
   private static final SerialDescriptor descriptor;

   public ExpirationDateDto deserialize(Decoder decoder) {
      SerialDescriptor desc = ExpirationDateDto$$serializer.descriptor;
      CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
      boolean decoding = true;
      // Bit 0 is set once month is read and bit 1 once year is read, so input with only month
      // leaves this at 1.
      int seenFields = 0;
      int year = 0;
      int month = 0;

      while(decoding) {
         // Elements arrive in input order, not descriptor order, so year may come before month; -1
         // signals that the structure has no more elements.
         int index = compositeDecoder.decodeElementIndex(desc);
         switch(index) {
         case -1:
            decoding = false;
            break;
         case 0:
            // A repeated key simply overwrites the earlier value, and the bit is set again with no
            // effect.
            month = compositeDecoder.decodeIntElement(desc, 0);
            seenFields |= 1;
            break;
         case 1:
            year = compositeDecoder.decodeIntElement(desc, 1);
            seenFields |= 2;
            break;
         default:
            // reports the unknown element index
            bl0$$ExternalSyntheticLambda0.m(index);
            return null;
         }
      }

      compositeDecoder.endStructure(desc);
      // Missing fields are not checked here; the constructor throws when either bit is absent from
      // seenFields.
      return new ExpirationDateDto(seenFields, month, year);
   }

   @NotNull
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @NotNull
   public KSerializer[] childSerializers() {
      return new KSerializer[]{(KSerializer)IntSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE};
   }

   public void serialize(Encoder encoder, ExpirationDateDto dto) {
      SerialDescriptor desc = ExpirationDateDto$$serializer.descriptor;
      CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
      // Both elements are always written, in descriptor index order, whatever values they hold.
      compositeEncoder.encodeIntElement(desc, 0, dto.month);
      compositeEncoder.encodeIntElement(desc, 1, dto.year);
      compositeEncoder.endStructure(desc);
   }

   @NotNull
   public KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.pay.core.network.models.ExpirationDateDto", INSTANCE, 2);
      // The false flag marks each element as not optional, matching the constructor's need for
      // both bits.
      serialDescriptor.addElement("month", false);
      serialDescriptor.addElement("year", false);
      descriptor = serialDescriptor;
   }
}
