/*
 * Enumerates three lock states, each carrying a parameter string that toString returns in place of
 * the constant name, so LOCKED_SECURE prints as "locked secure".
 */
package ru.yandex.searchplugin.dialog;

public enum AliceArgsBuilder$LockBehaviour {
    UNLOCKED("unlocked"),
    LOCKED("locked"),
    LOCKED_SECURE("locked secure");

    public final String mParamName;

    AliceArgsBuilder$LockBehaviour(String paramName) {
        this.mParamName = paramName;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.mParamName;
    }
}
