/*
 * Converts between Environment and DataEnvironment through the environment's integer: one
 * direction wraps getInteger() as the mask, and the other searches the Environment entries for
 * that mask.
 */
package com.yandex.passport.internal.network.mappers;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.data.models.DataEnvironment;

import kotlin.random.Random$$ExternalSyntheticBUOutline0;

public final class EnvironmentDataMapper {

    public DataEnvironment map(Environment environment) {
        return new DataEnvironment(environment.getInteger());
    }

    public Environment map(DataEnvironment dataEnvironment) {
        int mask = dataEnvironment.mask;
        Environment environment = null;
        // The scan is linear in getEntries order and breaks on the first match, so if two entries
        // shared an integer, the earlier one would be returned.
        for (Object entry : Environment.getEntries()) {
            Environment candidate = (Environment) entry;
            if (candidate.getInteger() == mask) {
                environment = candidate;
                break;
            }
        }
        if (environment != null) {
            return environment;
        }
        Random$$ExternalSyntheticBUOutline0.m(mask, "No environment for integer ");
        return null;
    }
}
