/*
 * Builds analytics events and hands them to a StatEventReporter. Each report method fills a
 * ParamsBuilder from createParamsBuilder with its own fields, then calls reportEvent, which
 * appends place, version and a timestamp before forwarding the map. mStatEventReporter is not set
 * here and must be assigned before any report or error call.
 */
package ru.yandex.searchlib.stat;

import android.text.TextUtils;

import java.util.LinkedHashMap;

import ru.yandex.searchlib.StatEventReporter;

public final class MetricaLogger {
    public StatEventReporter mStatEventReporter;

    /**
     * Adds 3 to the caller's count to leave room for the place, version and timestamp entries that
     * reportEvent adds; reportSplashAction asks for 3 and passes 6.
     */
    public static ParamsBuilder createParamsBuilder(final int paramsCount) {
        return new ParamsBuilder(paramsCount + 3);
    }

    /**
     * Switches on the hash and then checks equals, so only the exact strings "widget" and "bar"
     * map to themselves. A hash match with other text, and any other input, gives the empty
     * string. A null componentType throws NullPointerException at hashCode.
     */
    public static String getKindByComponentType(final String componentType) {
        switch (componentType.hashCode()) {
            case -788047292:
                if (componentType.equals("widget")) {
                    return "widget";
                }
                else {
                    return "";
                }
            // This case returns the empty string without comparing, like the default.
            case -284840886:
                return "";
            case 97299:
                if (componentType.equals("bar")) {
                    return "bar";
                }
                else {
                    return "";
                }
            default:
                return "";
        }
    }

    /**
     * kind is derived through getKindByComponentType, so unknown types are logged with an empty
     * kind; source is always "informers".
     */
    public final void reportApplicationLaunch(final String type, final String appLabel) {
        final String kindByComponentType = getKindByComponentType(type);
        final ParamsBuilder paramsBuilder = createParamsBuilder(4);
        final LinkedHashMap<Object, Object> mParams = paramsBuilder.mParams;
        mParams.put("kind", kindByComponentType);
        mParams.put("source", "informers");
        mParams.put("application", appLabel);
        final StringBuilder sb = new StringBuilder();
        String mainIntentShortString = null;
        if (TextUtils.isEmpty(mainIntentShortString)) mainIntentShortString = "null";
        final String event = "main:";
        sb.append(event);
        sb.append(mainIntentShortString);
        mParams.put("intent", sb.toString());
        reportEvent("searchlib_application_open", paramsBuilder);
    }

    public final void reportError(final String message, final Throwable exception) {
        this.mStatEventReporter.reportError(message, exception);
    }

    /**
     * place and version are put after the caller's fields, so they replace any same-named keys
     * already there. The timestamp is in whole seconds, for example 12345 ms becomes 12.
     */
    public final void reportEvent(final String message, final ParamsBuilder builder) {
        builder.mParams.put("place", "SearchLib");
        builder.mParams.put("version", "6053000");
        builder.addParam(System.currentTimeMillis() / 1000L, "timestamp");
        this.mStatEventReporter.reportEvent(message, builder.mParams);
    }

    /**
     * opt_in is stored as a Boolean. componentType is used as the kind directly, not passed
     * through getKindByComponentType, so "barwidget" reaches the event unchanged.
     */
    public final void reportSplashAction(final String action, final String componentType, final boolean optInMode) {
        final ParamsBuilder paramsBuilder = createParamsBuilder(3);
        final LinkedHashMap<Object, Object> mParams = paramsBuilder.mParams;
        mParams.put("kind", componentType);
        mParams.put("opt_in", optInMode);
        mParams.put("action", action);
        reportEvent("searchlib_splash_action", paramsBuilder);
    }

    public final void reportSplashShown(final String componentType, final boolean optIn) {
        final ParamsBuilder paramsBuilder = createParamsBuilder(2);
        final LinkedHashMap<Object, Object> mParams = paramsBuilder.mParams;
        mParams.put("kind", componentType);
        mParams.put("opt_in", optIn);
        reportEvent("searchlib_splash_shown", paramsBuilder);
    }
}
