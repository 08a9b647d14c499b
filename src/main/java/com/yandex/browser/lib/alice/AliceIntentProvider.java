/*
 * Plain holder for two intents and a resume-on-close flag; it has no logic.
 */
package com.yandex.browser.lib.alice;

import android.content.Intent;

public final class AliceIntentProvider {
    public Intent mAliceReturnIntent;
    public Intent mImageSearchIntent;
    public boolean mShouldResumeOnCloseButtonPressed;
}
