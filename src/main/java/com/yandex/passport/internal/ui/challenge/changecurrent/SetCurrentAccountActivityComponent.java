/*
 * Activity-level component that adds a delayed loading slab and the set-current-account properties
 * to the challenge activity component.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl;
import com.yandex.passport.internal.ui.challenge.ChallengeActivityComponent;
import com.yandex.passport.internal.ui.common.LoadingWithDelaySlab;

public interface SetCurrentAccountActivityComponent extends ChallengeActivityComponent {
    LoadingWithDelaySlab getDelayedLoadingSlab();

    SetCurrentAccountPropertiesImpl getProperties();
}
