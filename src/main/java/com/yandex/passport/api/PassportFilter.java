/*
 * Read-only accessors for filter settings: a rule map, partitions, a primary and a secondary team
 * environment, and the set of supported account types.
 */
package com.yandex.passport.api;

import java.util.EnumSet;
import java.util.Map;

public interface PassportFilter {
    Map getFilterRules();

    PassportPartitions getPartitions();

    PassportEnvironment getPrimaryEnvironment();

    PassportEnvironment getSecondaryTeamEnvironment();

    EnumSet getSupportedAccountTypes();
}
