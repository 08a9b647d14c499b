/*
 * Concrete MordaRequestExecutionException built from a message and cause, or from a cause alone;
 * it reports no failed URL.
 */
package ru.yandex.searchplugin.morda.net;

public final class MordaRequestExecutionException$EnvironmentException extends MordaRequestExecutionException {
    public MordaRequestExecutionException$EnvironmentException(String str, Throwable th) {
        super(str, th);
    }

    public MordaRequestExecutionException$EnvironmentException(Throwable th) {
        super(th);
    }
}
