/*
 * Supplies the Intent that the app returns to when asked.
 */
package com.yandex.alice;

import android.content.Intent;

public interface ReturnIntentProvider {
    Intent getReturnIntent();
}
