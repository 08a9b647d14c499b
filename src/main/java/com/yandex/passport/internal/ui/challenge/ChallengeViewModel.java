/*
 * View model that holds a challenge model, built by subclasses from a flag.
 */
package com.yandex.passport.internal.ui.challenge;

import androidx.lifecycle.ViewModel;

import com.yandex.xplat.xflags.Flag;

public abstract class ChallengeViewModel extends ViewModel {
    public ChallengeModel model;

    public abstract ChallengeModel createModel(Flag flag);
}
