/*
 * Observer that receives an Intent through the new-intent observable's list.
 */
package com.yandex.browser.navigation;

import android.content.Intent;

public interface OnNewIntentObservable$Observer {
    void onNewIntent(Intent intent);
}
