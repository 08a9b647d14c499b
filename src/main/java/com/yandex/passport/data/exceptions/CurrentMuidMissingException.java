package com.yandex.passport.data.exceptions;

/** The backend refused the token exchange: the current muid is missing. */
public final class CurrentMuidMissingException extends Exception {
}
