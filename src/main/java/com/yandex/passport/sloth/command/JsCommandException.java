/*
 * Checked exception for a failed JS command that records the method name, request id and error,
 * using the error's code as the exception message.
 */
package com.yandex.passport.sloth.command;

public final class JsCommandException
        extends Exception {
    public final String methodName;
    public final String requestId;
    public final JsCommandError$NoCodeInSms error;

    public JsCommandException(String methodName, String requestId, JsCommandError$NoCodeInSms error) {
        super(error.code);
        this.methodName = methodName;
        this.requestId = requestId;
        this.error = error;
    }
}
