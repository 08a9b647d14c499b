/*
 * Converts ProtoPendingTabState to and from kotlinx.serialization encoders as a four-element
 * structure named PendingState, with elements title, url, nativeState and userAgentOverrideProto.
 * The static block builds the single INSTANCE and the descriptor, which serialize, deserialize and
 * the state class's checking constructor all read. serialize writes the elements in index order.
 * deserialize reads them in whatever order the decoder reports, sets one bit per index in a mask
 * and passes that mask to ProtoPendingTabState, which rejects the result unless all four bits are
 * set.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProtoPendingTabState$$serializer implements GeneratedSerializer {
   @NotNull
   public static final ProtoPendingTabState$$serializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The slot order must match the descriptor's element indexes; url at index 1 is the only
      // entry not passed through FeedbackUiKt.getNullable, which matches its encodeStringElement
      // and decodeStringElement calls.
      KSerializer[] serializers = new KSerializer[4];
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      serializers[0] = FeedbackUiKt.getNullable(stringSerializer);
      serializers[1] = stringSerializer;
      serializers[2] = FeedbackUiKt.getNullable(ProtoNativeState$$serializer.INSTANCE);
      serializers[3] = FeedbackUiKt.getNullable(ProtoUserAgentParams.Companion.serializer());
      return serializers;
   }

   @Override
   @NotNull
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(@NotNull Encoder encoder, Object value) {
      ProtoPendingTabState state = (ProtoPendingTabState) value;
      SerialDescriptor desc = descriptor;
      // Elements go out in index order 0 to 3 between beginStructure and endStructure; title,
      // nativeState and userAgentOverrideProto may be null, and url is written as a plain string.
      CompositeEncoder output = encoder.beginStructure(desc);
      output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, state.title);
      output.encodeStringElement(desc, 1, state.url);
      output.encodeNullableSerializableElement(desc, 2, ProtoNativeState$$serializer.INSTANCE, state.nativeState);
      // Only the proto form of the user-agent override is written, so a decoded state has no
      // cached UserAgentOverrideParams until it is asked for one.
      output.encodeNullableSerializableElement(desc, 3, ProtoUserAgentParams.Companion.serializer(), state.userAgentOverrideProto);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // Bit 0 stands for title through bit 3 for userAgentOverrideProto, so a value of 15 means
      // all four elements were read.
      int seen = 0;
      String title = null;
      String url = null;
      ProtoNativeState nativeState = null;
      ProtoUserAgentParams userAgentParams = null;
      boolean reading = true;

      while(reading) {
         // The index -1 is the library's end-of-structure marker; any other value is an element
         // index, so elements may come in any order, and a repeated nullable element gets the
         // earlier value passed back as its previous value.
         int decodeElementIndex = input.decodeElementIndex(desc);
         if (decodeElementIndex != -1) {
            if (decodeElementIndex != 0) {
               if (decodeElementIndex != 1) {
                  if (decodeElementIndex != 2) {
                     if (decodeElementIndex != 3) {
                        // An index outside 0 to 3 goes to bl0$$ExternalSyntheticLambda0.m, and
                        // this method then returns null without calling endStructure.
                        bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                     }

                     userAgentParams = (ProtoUserAgentParams)input.decodeNullableSerializableElement(desc, 3, ProtoUserAgentParams.Companion.serializer(), userAgentParams);
                     seen |= 8;
                  } else {
                     nativeState = (ProtoNativeState)input.decodeNullableSerializableElement(desc, 2, ProtoNativeState$$serializer.INSTANCE, nativeState);
                     seen |= 4;
                  }
               } else {
                  url = input.decodeStringElement(desc, 1);
                  seen |= 2;
               }
            } else {
               title = (String)input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, title);
               seen |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(desc);
      // A missing element leaves its local null. For example, title, nativeState and
      // userAgentOverrideProto read without url gives 1|4|8 = 13, and the constructor's check of
      // 13 & 15 against 15 throws the missing-field exception.
      return new ProtoPendingTabState(seen, title, url, nativeState, userAgentParams);
   }

   static {
      ProtoPendingTabState$$serializer serializer = new ProtoPendingTabState$$serializer();
      INSTANCE = serializer;
      // The element count of 4 must equal the number of addElement calls below, and the false flag
      // on each marks the element as not optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("PendingState", serializer, 4);
      serialDescriptor.addElement("title", false);
      // pushAnnotation attaches to the element added just before it, so each ProtoNumber
      // annotation must follow its addElement; the first argument runs 1 to 4 in element order.
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 6));
      serialDescriptor.addElement("url", false);
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 6));
      serialDescriptor.addElement("nativeState", false);
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(3, 6));
      serialDescriptor.addElement("userAgentOverrideProto", false);
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(4, 6));
      descriptor = serialDescriptor;
   }
}
