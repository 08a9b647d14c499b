/*
 * Receives activity results and ignores every one of them, since onActivityResult has an empty
 * body.
 */
package com.yandex.browser.ui;

import android.content.Intent;

import com.yandex.browser.base.lifecycle.ActivityResult;

public final class SystemContentChooser implements ActivityResult {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
