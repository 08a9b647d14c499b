/*
 * Experiment flag holding an enum value. It builds its own enum handler from the given class, so
 * preference reads and writes go through that handler. XML text is matched against the constant
 * names.
 */
package ru.yandex.searchplugin.experiments.flags;

public final class EnumFlag extends ExperimentFlag {
    public final ExperimentFlag$TypeHandler$EnumTypeHandler mTypeHandler;
    public final Enum mDefaultValue;

    public EnumFlag(String basicKey, Class cls, Enum defaultValue) {
        super(basicKey);
        this.mTypeHandler = new ExperimentFlag$TypeHandler$EnumTypeHandler(cls);
        this.mDefaultValue = defaultValue;
    }

    @Override
    public final Object getDefaultValue() {
        return this.mDefaultValue;
    }

    @Override
    public final ExperimentFlag$TypeHandler getType() {
        return this.mTypeHandler;
    }

    @Override
    public final Object parseXmlValue(String str) {
        ExperimentFlag$TypeHandler$EnumTypeHandler enumTypeHandler = this.mTypeHandler;
        try {
            // Enum.valueOf needs the exact constant name, case included. An unknown name is caught
            // and the default is returned instead.
            return Enum.valueOf(enumTypeHandler.mEnumClass, str);
        } catch (IllegalArgumentException ignored) {
            return this.mDefaultValue;
        }
    }
}
