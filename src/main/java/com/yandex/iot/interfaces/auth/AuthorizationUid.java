/*
 * Pairs an authorization environment code with a long user id and gives the pair value semantics.
 * Two instances are equal only when both the code and the id match. toString turns the code into a
 * readable environment name.
 */
package com.yandex.iot.interfaces.auth;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

/**
 * Идентификатор пользователя с информацией об окружении Авторизации.
 *
 * @property environment окружение Авторизации.
 * @property value идентификатор.
 */
public final class AuthorizationUid {
    public final int environment;
    public final long value;

    public AuthorizationUid(int environment, long value) {
        this.environment = environment;
        this.value = value;
    }

    @Override
    public final String toString() {
        String environmentName;
        // Codes 1 to 5 map to names, and any other code prints as the text null. For example,
        // environment 3 with value 42 gives AuthorizationUid(environment=TESTING, value=42).
        switch (environment) {
            case 3:
                environmentName = "TESTING";
                break;
            case 4:
                environmentName = "TEAM_TESTING";
                break;
            case 1:
                environmentName = "PRODUCTION";
                break;
            case 5:
                environmentName = "RC";
                break;
            case 2:
                environmentName = "TEAM_PRODUCTION";
                break;
            default:
                environmentName = "null";
        }
        return "AuthorizationUid(environment=" + environmentName + ", value=" + value + ')';
    }

    @Override
    public final int hashCode() {
        // environment is an enum stored as an int; its ordinal is hashed
        return 31 * ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(environment) + Long.hashCode(value);
    }

    @Override
    public final boolean equals(Object second) {
        if (this != second) {
            if (second instanceof AuthorizationUid) {
                AuthorizationUid uid = (AuthorizationUid) second;
                // Compares the raw int code rather than a name, so two unknown codes are equal
                // only if they are the same number.
                if (environment == uid.environment && value == uid.value) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }
}
