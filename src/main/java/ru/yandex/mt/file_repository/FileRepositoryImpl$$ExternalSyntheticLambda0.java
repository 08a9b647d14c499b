package ru.yandex.mt.file_repository;

import java.time.DateTimeException;
import java.util.concurrent.Callable;

import ru.yandex.mt.async.TinyWorker;

/**
 * The file repository's worker factory: each install task runs on a TinyWorker. Compiled code
 * also names this class for its shared throws.
 */
public final class FileRepositoryImpl$$ExternalSyntheticLambda0 {

    public TinyWorker createWorker(Callable<?> callable) {
        return TinyWorker.async(callable);
    }

    public static void m$1(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /** A temporal value that could not be converted; typeName is its class. */
    public static void m(String typeName, StringBuilder message) {
        throw new DateTimeException(message.append(", type ").append(typeName).toString());
    }
}
