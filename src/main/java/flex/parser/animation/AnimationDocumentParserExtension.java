/*
 * Registers a contextual serializer for Animation in a kotlinx.serialization module, so a format
 * built from that module decodes Animation values through an ActionParser made from the two
 * constructor values.
 */
package flex.parser.animation;

import com.yandex.feedsdk.FeedSdkDependencies$$ExternalSyntheticLambda0;
import com.yandex.xplat.xflags.VersionVertex;

import flex.core.model.Animation;
import flex.parser.action.ActionParser;
import flex.parser.document.DocumentParserExtension;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.modules.SerializersModuleBuilder;

public final class AnimationDocumentParserExtension implements DocumentParserExtension {
    public final VersionVertex animationSerializerSelector;
    public final FeedSdkDependencies$$ExternalSyntheticLambda0 issueHandler;

    /**
     * Both arguments are kept only to be passed to the ActionParser made on each
     * extendDocumentParser call.
     */
    public AnimationDocumentParserExtension(VersionVertex versionVertex, FeedSdkDependencies$$ExternalSyntheticLambda0 feedSdkDependencies$$ExternalSyntheticLambda0) {
        this.animationSerializerSelector = versionVertex;
        this.issueHandler = feedSdkDependencies$$ExternalSyntheticLambda0;
    }

    @Override
    public final void extendDocumentParser(SerializersModuleBuilder serializersModuleBuilder) {
        // A contextual entry applies only where Animation is looked up contextually, and the
        // builder rejects a second, different serializer for the same class.
        serializersModuleBuilder.contextual(Reflection.getOrCreateKotlinClass(Animation.class), new ActionParser(this.animationSerializerSelector, this.issueHandler));
    }
}
