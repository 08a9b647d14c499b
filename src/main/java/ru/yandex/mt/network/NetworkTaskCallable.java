/*
 * Runs one network request as a Callable. call creates a request through the factory for the URI
 * and applies this task's timeout. It requires a 2xx response through sendForSuccess, then hands
 * the resulting state to the subclass's getResultFromResponse.
 */
package ru.yandex.mt.network;

import java.io.IOException;
import java.util.concurrent.Callable;

import ru.yandex.mt.file_repository.FileDownloadTask;

import melvirix.parser.exception.ParserState;

public abstract class NetworkTaskCallable<T> implements Callable<T> {
    public final NetworkRequestFactory requestFactory;
    public final int timeout;
    public final String uri;

    public NetworkTaskCallable(String uri, int timeout, NetworkRequestFactory requestFactory) {
        this.uri = uri;
        this.timeout = timeout;
        this.requestFactory = requestFactory;
    }

    /**
     * Subclasses can override this to adjust the request, such as adding parameters, before it is
     * sent.
     */
    public OkNetworkRequest buildNetworkRequest() {
        OkNetworkRequest request = this.requestFactory.create(this.uri);
        request.timeoutMillis = this.timeout;
        return request;
    }

    @Override // java.util.concurrent.Callable
    public final T call() {
        ParserState state = buildNetworkRequest().sendForSuccess();
        try {
            // Parsing failures are wrapped together with the response state, so callers get
            // OnlineException for both transport and parsing errors.
            return getResultFromResponse(state);
        } catch (Exception e) {
            throw new OnlineException(e, state);
        }
    }

    public abstract T getResultFromResponse(ParserState parserState) throws IOException, InterruptedException, FileDownloadTask.InvalidChecksumException;
}
