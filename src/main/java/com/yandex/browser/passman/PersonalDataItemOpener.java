/*
 * Declares one method that takes an Intent and returns a boolean.
 */
package com.yandex.browser.passman;

import android.content.Intent;

public interface PersonalDataItemOpener {
    public boolean tryToOpenForm(Intent intent);
}
