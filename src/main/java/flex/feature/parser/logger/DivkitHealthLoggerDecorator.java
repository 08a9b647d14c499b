/*
 * Sends each DivKit parse error to the health facade with this request's id, then passes it on to
 * the wrapped logger.
 */
package flex.feature.parser.logger;

import com.yandex.div.json.ParsingErrorLogger;

import flex.extension.divkit.logger.DivkitParseHealthFacade;

// Use this class to decorate our divkit parse logger default implementation to add our logs and log in default implementation;
public final class DivkitHealthLoggerDecorator implements ParsingErrorLogger {
    public final DivkitParseHealthFacade healthFacade;
    public final String requestId;
    public final ParsingErrorLogger logger;

    public DivkitHealthLoggerDecorator(DivkitParseHealthFacade healthFacade, String requestId, ParsingErrorLogger logger) {
        this.healthFacade = healthFacade;
        this.requestId = requestId;
        this.logger = logger;
    }

    @Override
    public final void logError(Exception e) {
        // The facade is called first, so if it throws, the wrapped logger does not see the error.
        healthFacade.sendDivKitParseError(this.requestId, e);
        logger.logError(e);
    }

    @Override
    public final void logTemplateError(Exception e, String templateName) {
        // Unlike logError, the exception comes before requestId here, and the template name is
        // passed to both calls.
        healthFacade.sendDivKitTemplateParseError(e, this.requestId, templateName);
        logger.logTemplateError(e, templateName);
    }
}
