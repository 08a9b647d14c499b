/*
 * Fixed report parameter that is always logged and returns a constant version string; one shared
 * instance joins the common parameter list.
 */
package com.yandex.passport.internal.report;

public final class AmVersionParam implements Param {
    public static final AmVersionParam INSTANCE = new AmVersionParam();

    @Override
    public final String getName() {
        return "am_version";
    }

    @Override
    public final boolean getShouldLog() {
        return true;
    }

    @Override
    public final String getValue() {
        return "7.50.2";
    }
}
