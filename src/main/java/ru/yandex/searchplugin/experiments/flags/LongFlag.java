/*
 * Long experiment flag stored through the shared LONG handler. Its primitive default is boxed when
 * read.
 */
package ru.yandex.searchplugin.experiments.flags;

public final class LongFlag extends NonNullExperimentFlag {
    public final long mDefaultValue;

    public LongFlag(String str, long j) {
        super(str);
        this.mDefaultValue = j;
    }

    @Override
    public final Object getDefaultValue() {
        return Long.valueOf(this.mDefaultValue);
    }

    @Override
    public final ExperimentFlag$TypeHandler getType() {
        return ExperimentFlag$TypeHandler.LONG;
    }

    @Override
    public final Object parseXmlValue(String str) {
        long j = this.mDefaultValue;
        try {
            // Only signed decimal integers parse: "42" gives 42. "4.2", " 42" and values outside
            // the long range throw, and the default is returned.
            return Long.parseLong(str);
        } catch (NumberFormatException ignored) {
            return Long.valueOf(j);
        }
    }
}
