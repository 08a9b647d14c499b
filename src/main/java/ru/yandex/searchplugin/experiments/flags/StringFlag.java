/*
 * String experiment flag stored through the shared STRING handler. Unlike the primitive flags, it
 * extends ExperimentFlag directly.
 */
package ru.yandex.searchplugin.experiments.flags;

public final class StringFlag extends ExperimentFlag {
    public final String mDefaultValue;

    public StringFlag(String basicKey, String defaultValue) {
        super(basicKey);
        mDefaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return mDefaultValue;
    }

    @Override
    public final ExperimentFlag$TypeHandler getType() {
        return ExperimentFlag$TypeHandler.STRING;
    }

    @Override
    public final Object parseXmlValue(String str) {
        // XML text is used as it is, with no fallback to the default.
        return str;
    }
}
