/*
 * Holds one controller created with a back-reference to this manager. The manager has no other
 * state or methods.
 */
package com.yandex.browser.flexntp.fab;

import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;

public final class RightFabVisibilityManager {
    public final LibBroAppModule$Companion$$ExternalSyntheticLambda0 rightFabVisibilityController = new LibBroAppModule$Companion$$ExternalSyntheticLambda0(this);
}
