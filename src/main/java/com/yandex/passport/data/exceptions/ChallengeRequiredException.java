package com.yandex.passport.data.exceptions;

/** The backend refused the token exchange until a challenge is passed ("SMS not secure enough"). */
public final class ChallengeRequiredException extends Exception {
}
