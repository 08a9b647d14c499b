package flex.extension.divkit.logger;

/**
 * Reports the DivKit parse failures of a document, with the request that brought it.
 */
public interface DivkitParseHealthFacade {
    void sendDivKitParseError(String requestId, Exception exception);

    void sendDivKitTemplateParseError(Exception exception, String requestId, String templateName);
}
