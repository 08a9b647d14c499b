/*
 * Holds one shared factory instance, built with the argument 15, which the tab helper passes to
 * getOrSetUserData.
 */
package com.yandex.browser.media;

import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;

public abstract class MediaPlayerEventTabHelper$UserDataFactoryLazyHolder {
    public static final LibBroAppModule$Companion$$ExternalSyntheticLambda0 INSTANCE = new LibBroAppModule$Companion$$ExternalSyntheticLambda0(15);
}
