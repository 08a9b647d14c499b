/*
 * Float experiment flag stored through the shared FLOAT handler. Its primitive default is boxed
 * when read.
 */
package ru.yandex.searchplugin.experiments.flags;

public final class FloatFlag extends NonNullExperimentFlag {
    public final float mDefaultValue;

    public FloatFlag(String str, float f) {
        super(str);
        this.mDefaultValue = f;
    }

    @Override
    public final Object getDefaultValue() {
        return Float.valueOf(this.mDefaultValue);
    }

    @Override
    public final ExperimentFlag$TypeHandler getType() {
        return ExperimentFlag$TypeHandler.FLOAT;
    }

    @Override
    public final Object parseXmlValue(String str) {
        float f = this.mDefaultValue;
        try {
            // For "1.5" this gives 1.5, and surrounding spaces are trimmed. For "abc" the
            // NumberFormatException is caught and the default is returned.
            return Float.parseFloat(str);
        } catch (NumberFormatException ignored) {
            return Float.valueOf(f);
        }
    }
}
