/*
 * Stateless class with no behaviour, reached through its single shared INSTANCE.
 */
package flex.engine.reporting;

public final class ErrorReporterStub {
    public static final ErrorReporterStub INSTANCE = new ErrorReporterStub();
}
