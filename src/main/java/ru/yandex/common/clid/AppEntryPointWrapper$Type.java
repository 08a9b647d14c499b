/*
 * Maps an entry point's type string to a coarser category: "alice" gives CUSTOM_ALICE, and any
 * unrecognized string falls back to LAUNCHER.
 */
package ru.yandex.common.clid;

public enum AppEntryPointWrapper$Type {

    BAR,

    LAUNCHER,

    LABEL,

    WIDGET,

    DEEPLINK,

    ALICE,

    SEARCHLIB,

    EXTERNAL,

    CUSTOM_ALICE;

    public static AppEntryPointWrapper$Type fromAppEntryPointType(final String type) {
        // A switch on a String throws NullPointerException when type is null, so callers must pass
        // a non-null type.
        switch (type) {
            case AppEntryPoint.TYPE_BAR:
                return BAR;
            case AppEntryPoint.TYPE_LAUNCHER:
                return LAUNCHER;
            case AppEntryPoint.TYPE_LABEL:
                return LABEL;
            case AppEntryPoint.TYPE_WIDGET:
                return WIDGET;
            case "alice":
                return CUSTOM_ALICE;
            default:
                return LAUNCHER;
        }
    }

}
