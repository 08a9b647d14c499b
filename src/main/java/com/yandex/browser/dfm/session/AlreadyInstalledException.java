/*
 * Checked exception that keeps a message and a cause and adds nothing else.
 */
package com.yandex.browser.dfm.session;

public final class AlreadyInstalledException extends Exception {
    public AlreadyInstalledException(String str, Throwable th) {
        super(str, th);
    }
}
