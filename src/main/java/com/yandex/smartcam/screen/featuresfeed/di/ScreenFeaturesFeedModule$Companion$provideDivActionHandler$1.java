/*
 * Declares an empty DivActionHandler subclass that adds no behaviour to the base.
 */
package com.yandex.smartcam.screen.featuresfeed.di;

import com.yandex.div.core.DivActionHandler;

public final class ScreenFeaturesFeedModule$Companion$provideDivActionHandler$1 extends DivActionHandler {
}
