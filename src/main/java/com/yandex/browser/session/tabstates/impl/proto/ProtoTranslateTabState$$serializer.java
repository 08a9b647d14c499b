/*
 * Converts ProtoTranslateTabState to and from kotlinx.serialization as a four-element structure
 * named TranslateState, with elements title, tabId, thumbnailId and tabUrl. The static block
 * creates INSTANCE and the descriptor. serialize writes the elements in index order, using
 * UUIDSerializer for thumbnailId. deserialize reads them in the order the decoder reports, sets
 * one bit per index read and passes the mask to ProtoTranslateTabState's checking constructor,
 * which throws unless all four bits are set.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.session.tabstates.impl.proto.serializers.UUIDSerializer;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ProtoTranslateTabState$$serializer implements GeneratedSerializer {
   @NotNull
   public static final ProtoTranslateTabState$$serializer INSTANCE;
   @NotNull
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The order must match the element indexes; tabId at index 1 is the only entry not passed
      // through FeedbackUiKt.getNullable, matching encodeIntElement and decodeIntElement.
      return new KSerializer[]{FeedbackUiKt.getNullable(stringSerializer), IntSerializer.INSTANCE, FeedbackUiKt.getNullable(UUIDSerializer.INSTANCE), FeedbackUiKt.getNullable(stringSerializer)};
   }

   @Override
   @NotNull
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(@NotNull Encoder encoder, Object value) {
      ProtoTranslateTabState state = (ProtoTranslateTabState) value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      // One string serializer instance is shared by the nullable title and tabUrl elements.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      output.encodeNullableSerializableElement(desc, 0, stringSerializer, state.title);
      output.encodeIntElement(desc, 1, state.tabId);
      output.encodeNullableSerializableElement(desc, 2, UUIDSerializer.INSTANCE, state.thumbnailId);
      output.encodeNullableSerializableElement(desc, 3, stringSerializer, state.tabUrl);
      output.endStructure(desc);
   }

   @Override
   public final Object deserialize(@NotNull Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      int seen = 0;
      // Because tabId is a primitive it starts at 0; if index 1 never arrives, the constructor's
      // seen check throws, so this 0 never ends up in a built object.
      int tabId = 0;
      String title = null;
      String tabUrl = null;
      UUID thumbnailId = null;
      boolean reading = true;

      while(reading) {
         // The index -1 ends the loop; any other value is an element index, and elements may
         // arrive in any order.
         int decodeElementIndex = input.decodeElementIndex(desc);
         if (decodeElementIndex != -1) {
            if (decodeElementIndex != 0) {
               if (decodeElementIndex != 1) {
                  if (decodeElementIndex != 2) {
                     if (decodeElementIndex != 3) {
                        // An index outside 0 to 3 goes to bl0$$ExternalSyntheticLambda0.m, and
                        // null is returned without calling endStructure.
                        bl0$$ExternalSyntheticLambda0.m(decodeElementIndex);
                        return null;
                     }

                     tabUrl = (String)input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, tabUrl);
                     seen |= 8;
                  } else {
                     thumbnailId = (UUID)input.decodeNullableSerializableElement(desc, 2, UUIDSerializer.INSTANCE, thumbnailId);
                     seen |= 4;
                  }
               } else {
                  tabId = input.decodeIntElement(desc, 1);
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
      // The argument order follows the constructor, not the element order: tabId comes before
      // title, and thumbnailId comes last. For example, a seen value of 11 (title, tabId and
      // tabUrl, with no thumbnailId) fails the check against 15.
      return new ProtoTranslateTabState(seen, tabId, title, tabUrl, thumbnailId);
   }

   static {
      ProtoTranslateTabState$$serializer serializer = new ProtoTranslateTabState$$serializer();
      INSTANCE = serializer;
      // The element count of 4 must match the four addElement calls, each of which is marked as
      // not optional.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("TranslateState", serializer, 4);
      serialDescriptor.addElement("title", false);
      // Each ProtoNumber annotation attaches to the element added just before it; the first
      // argument runs 1 to 4 in element order.
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(1, 9));
      serialDescriptor.addElement("tabId", false);
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(2, 9));
      serialDescriptor.addElement("thumbnailId", false);
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(3, 9));
      serialDescriptor.addElement("tabUrl", false);
      serialDescriptor.pushAnnotation(new ProtoNeuroState$$serializer$annotationImpl$kotlinx_serialization_protobuf_ProtoNumber$0(4, 9));
      descriptor = serialDescriptor;
   }
}
