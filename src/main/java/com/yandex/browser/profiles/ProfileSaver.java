/*
 * Holds the last application state its listener has recorded.
 */
package com.yandex.browser.profiles;

public final class ProfileSaver {

    public int mPrevState;

}
