/*
 * Base of all experiment flags. It turns a flag name into a preference key and an XML key with
 * fixed prefixes, while subclasses supply the default, the type handler and XML parsing.
 */
package ru.yandex.searchplugin.experiments.flags;

public abstract class ExperimentFlag<T> {
    public final String mBasicKey;
    public final int mFreezeScope = 2;
    public final String mPreferenceKey;
    public final String mXmlKey;

    public abstract T getDefaultValue();

    public abstract ExperimentFlag$TypeHandler getType();

    public abstract T parseXmlValue(String str);

    public ExperimentFlag(String str) {
        this.mBasicKey = str;
        // For name x the keys become experiments_alicekit_x and ru.yandex.alicekit.x.
        this.mPreferenceKey = "experiments_alicekit_".concat(str);
        this.mXmlKey = "ru.yandex.alicekit.".concat(str);
    }

    @Override
    public final String toString() {
        // Prints the XML key with the default, not a current value.
        return this.mXmlKey + " " + getDefaultValue();
    }
}
