/*
 * Holds a static map from API exception classes to the ErrorType reported for each of them, filled
 * once when the class is initialized.
 */
package com.yandex.datasync.internal.errorHandling;

import com.yandex.datasync.ErrorType;
import com.yandex.datasync.internal.api.exceptions.DatabaseAlreadyExistsException;
import com.yandex.datasync.internal.api.exceptions.HttpErrorException;
import com.yandex.datasync.internal.api.exceptions.NetworkException;
import com.yandex.datasync.internal.api.exceptions.NotSyncedException;
import com.yandex.datasync.internal.api.exceptions.http.BadRequestException;
import com.yandex.datasync.internal.api.exceptions.http.ConflictException;
import com.yandex.datasync.internal.api.exceptions.http.ForbiddenException;
import com.yandex.datasync.internal.api.exceptions.http.GoneException;
import com.yandex.datasync.internal.api.exceptions.http.InsufficientStorageException;
import com.yandex.datasync.internal.api.exceptions.http.LockedException;
import com.yandex.datasync.internal.api.exceptions.http.NotAcceptableException;
import com.yandex.datasync.internal.api.exceptions.http.NotFoundException;
import com.yandex.datasync.internal.api.exceptions.http.PreconditionFailedException;
import com.yandex.datasync.internal.api.exceptions.http.ResourceNotFoundException;
import com.yandex.datasync.internal.api.exceptions.http.TooManyRequestsException;
import com.yandex.datasync.internal.api.exceptions.http.UnauthorizedException;
import com.yandex.datasync.internal.api.exceptions.http.UnsupportedMediaTypeException;

import java.util.HashMap;

public final class ErrorHandlerImpl {

    /**
     * Keys are exact classes, and HashMap matches Class objects by identity, so looking up a
     * subclass that is not listed here returns null unless the caller walks up the superclass
     * chain itself.
     */
    public static final HashMap<Class<? extends Exception>, ErrorType> ERRORS_TABLE =
            new HashMap<Class<? extends Exception>, ErrorType>();

    static {
        ERRORS_TABLE.put(BadRequestException.class, ErrorType.HTTP_BAD_REQUEST);
        ERRORS_TABLE.put(UnauthorizedException.class, ErrorType.HTTP_UNAUTHORIZED);
        ERRORS_TABLE.put(ResourceNotFoundException.class, ErrorType.HTTP_RESOURCE_NOT_FOUND);
        ERRORS_TABLE.put(ForbiddenException.class, ErrorType.HTTP_FORBIDDEN);
        ERRORS_TABLE.put(NotFoundException.class, ErrorType.HTTP_NOT_FOUND);
        ERRORS_TABLE.put(NotAcceptableException.class, ErrorType.HTTP_NOT_ACCEPTABLE);
        ERRORS_TABLE.put(GoneException.class, ErrorType.HTTP_GONE);
        ERRORS_TABLE.put(ConflictException.class, ErrorType.HTTP_CONFLICT);
        ERRORS_TABLE.put(PreconditionFailedException.class, ErrorType.HTTP_PRECONDITION_FAILED);
        ERRORS_TABLE.put(UnsupportedMediaTypeException.class, ErrorType.HTTP_UNSUPPORTED_MEDIA_TYPE);
        ERRORS_TABLE.put(LockedException.class, ErrorType.HTTP_LOCKED);
        ERRORS_TABLE.put(TooManyRequestsException.class, ErrorType.HTTP_TOO_MANY_REQUESTS);
        ERRORS_TABLE.put(InsufficientStorageException.class, ErrorType.HTTP_INSUFFICIENT_STORAGE);
        // The base HTTP error class maps to HTTP_UNEXPECTED_ERROR, which covers an HTTP failure
        // looked up as that exact class rather than one of the specific status classes above.
        ERRORS_TABLE.put(HttpErrorException.class, ErrorType.HTTP_UNEXPECTED_ERROR);

        // The remaining entries cover exceptions outside the http package.
        ERRORS_TABLE.put(NotSyncedException.class, ErrorType.NOT_SYNCED);
        ERRORS_TABLE.put(DatabaseAlreadyExistsException.class, ErrorType.DATABASE_ALREADY_EXISTS);
        ERRORS_TABLE.put(NetworkException.class, ErrorType.DATABASE_CREATE_FAILED);
    }

}
