/*
 * Boolean experiment flag that keeps a primitive default and boxes it when read. It stores values
 * through the shared BOOLEAN handler.
 */
package ru.yandex.searchplugin.experiments.flags;

public final class BooleanFlag extends NonNullExperimentFlag {
    public final boolean mDefaultValue;

    public BooleanFlag(String basicKey, boolean defaultValue) {
        super(basicKey);
        mDefaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return mDefaultValue;
    }

    @Override
    public final ExperimentFlag$TypeHandler getType() {
        return ExperimentFlag$TypeHandler.BOOLEAN;
    }

    @Override
    public final Object parseXmlValue(String str) {
        // Boolean.valueOf gives true only for "true", ignoring case. Any other text, null
        // included, gives false, never the default.
        return Boolean.valueOf(str);
    }
}
