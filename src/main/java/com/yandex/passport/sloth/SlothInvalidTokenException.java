/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.yandex.passport.sloth;

public final class SlothInvalidTokenException extends Exception {
    public SlothInvalidTokenException(String str) {
        super(str);
    }
}
