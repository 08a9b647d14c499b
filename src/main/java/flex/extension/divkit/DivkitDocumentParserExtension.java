/*
 * Registers contextual serializers on a serialization module builder, with the set chosen by
 * classId. A value of 0 registers parsers for EquableDivData and EquableDivPatchData, 1 registers
 * a Section parser, and any other value registers a SectionContent parser. The three stored fields
 * are untyped and each branch casts them differently, so the constructor arguments must match the
 * classId used. A mismatch shows up as a ClassCastException when extendDocumentParser runs.
 */
package flex.extension.divkit;

import com.yandex.browser.tabs.nativeui.SwipeTabMap;
import com.yandex.div.core.DivKit;
import com.yandex.music.MusicLogger;
import com.yandex.voicereader.service.VoiceReaderServiceHost$$ExternalSyntheticLambda0;

import core.divkit.wrap.factory.EquableDivDataFactory;
import core.divkit.wrap.model.EquableDivData;
import core.kotlinx.parser.polymorphic.SerializerSelector;

import flex.core.model.Section;
import flex.core.velocity.common.DecodingVelocityMonitoring;
import flex.engine.section.model.SectionContent;
import flex.engine.section.parser.SectionParser;
import flex.engine.section.parser.content.SectionContentParser;
import flex.extension.divkit.logger.DivkitParseLoggerFactory;
import flex.parser.document.DocumentParserExtension;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.modules.SerializersModuleBuilder;

public final class DivkitDocumentParserExtension implements DocumentParserExtension {
    /**
     * For classId 0 these slots hold the parse logger factory and two EquableDivDataFactory
     * instances; the other variants reuse the same slots for other dependencies.
     */
    public final Object divkitParseLoggerFactory;
    public final Object equableDivDataFactory;
    public final Object equableDivPatchDataFactory;
    // Selects which parser set this shared class registers; the fields hold different types per variant.
    public final /* synthetic */ int classId;

    /**
     * Constructor for all variants. The caller must pass objects whose types match the casts in
     * the branch that classId selects.
     */
    public DivkitDocumentParserExtension(SwipeTabMap divkitParseLoggerFactory, Object equableDivDataFactory, Object equableDivPatchDataFactory, int classId) {
          this.classId = classId;
          this.divkitParseLoggerFactory = divkitParseLoggerFactory;
          this.equableDivDataFactory = equableDivDataFactory;
          this.equableDivPatchDataFactory = equableDivPatchDataFactory;
     }

    /**
     * Builds the classId 0 variant. Both factories wrap the same DivKit instance and differ only
     * in their second argument; the factory built with 1 backs the patch parser.
     */
    public DivkitDocumentParserExtension(DivKit kit, DivkitParseLoggerFactory divkitParseLoggerFactory) {
          this.classId = 0;
          this.divkitParseLoggerFactory = divkitParseLoggerFactory;
          this.equableDivDataFactory = new EquableDivDataFactory(kit, 0);
          this.equableDivPatchDataFactory = new EquableDivDataFactory(kit, 1);
     }

    public final void extendDocumentParser(SerializersModuleBuilder sb) {
        switch (this.classId) {
            case 0: {
               DivkitParseLoggerFactory loggerFactory = (DivkitParseLoggerFactory)this.divkitParseLoggerFactory;
               EquableDivDataParser dataParser = new EquableDivDataParser((EquableDivDataFactory)this.equableDivDataFactory, loggerFactory);
               // With a contextual registration, the module uses dataParser wherever an
               // EquableDivData property is marked contextual.
               sb.contextual(Reflection.getOrCreateKotlinClass(EquableDivData.class), dataParser);
               // The patch parser shares the data parser's logger factory.
               EquableDivPatchDataParser patchParser = new EquableDivPatchDataParser((EquableDivDataFactory)this.equableDivPatchDataFactory, loggerFactory);
               sb.contextual(Reflection.getOrCreateKotlinClass(EquableDivPatchData.class), patchParser);
               return;
            }
            case 1: {
               // The section parser gets a callback built around this extension, and its other two
               // dependencies come from the second and third slots.
               VoiceReaderServiceHost$$ExternalSyntheticLambda0 externalSyntheticLambda0 = new VoiceReaderServiceHost$$ExternalSyntheticLambda0(this, 2);
               SectionParser sectionParser = new SectionParser(externalSyntheticLambda0, (MusicLogger)this.equableDivDataFactory, (DecodingVelocityMonitoring)this.equableDivPatchDataFactory);
               sb.contextual(Reflection.getOrCreateKotlinClass(Section.class), sectionParser);
               return;
            }
            default: {
               // In this variant the first slot supplies the serializer selector, and the other
               // two supply velocity monitoring and the coroutine dispatcher.
               SectionContentParser contentParser = new SectionContentParser((SerializerSelector)this.divkitParseLoggerFactory, (DecodingVelocityMonitoring)this.equableDivDataFactory, (CoroutineDispatcher)this.equableDivPatchDataFactory);
               sb.contextual(Reflection.getOrCreateKotlinClass(SectionContent.class), contentParser);
               return;
            }
        }
     }
}
