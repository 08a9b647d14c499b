/*
 * Holds a lazy document JSON provider, a second lazy value built by a callback bound to this
 * parser, and a logger tagged with the parser's name. The logger is exposed through the
 * log-context interface.
 */
package flex.feature.deferreddecoded;

import flex.logger.FlexLogger;
import flex.logger.internal.LogContextReceiver;
import flex.logger.internal.LogUtilsKt;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.json.PaletteExternalSyntheticLambda0;

public final class DefaultDeferredDecodingActionParser implements LogContextReceiver {
    public final Lazy documentJsonProvider;
    public final FlexLogger logger;
    public final Lazy jsonLazy;

    public DefaultDeferredDecodingActionParser(Lazy documentJsonProvider) {
        this.documentJsonProvider = documentJsonProvider;
        // The lazy value is computed on first access rather than here, so building the parser does
        // no parsing work.
        this.jsonLazy = LazyKt.lazy(new PaletteExternalSyntheticLambda0(this, 12));
        this.logger = new FlexLogger(LogUtilsKt.logTags("DefaultDeferredDecodingActionParser"));
    }

    @Override // flex.logger.internal.LogContextReceiver
    public final FlexLogger getLogger() {
        return this.logger;
    }
}
