package com.yandex.alice.oknyx.animation;

import com.yandex.quark.oknyx.OknyxAnimator;

import java.util.ArrayList;

/**
 * Builds an OknyxAnimator from a chain of states, each followed by its transition to the next.
 * Transitions given by duration share the animation by their part of the total; when every
 * transition carries a weight, the weights are used as they are and the caller sets the duration.
 */
public final class OknyxAnimator$Builder {
    public final OknyxAnimationView view;
    public final ArrayList<OknyxAnimator$State> mUseCases = new ArrayList<>();
    public final ArrayList<OknyxAnimationData$Mutator> frameMutators = new ArrayList<>();

    public OknyxAnimator$Builder(OknyxAnimationView view) {
        this.view = view;
    }

    public OknyxAnimator$Builder state(OknyxAnimationData data) {
        mUseCases.add(new OknyxAnimator$State(data, null));
        return this;
    }

    /** Adds a copy of the last state's data changed by the mutator. */
    public OknyxAnimator$Builder stateFromPrevious(OknyxAnimationData$Mutator mutator) {
        OknyxAnimationData data = new OknyxAnimationData(mUseCases.get(mUseCases.size() - 1).data);
        mutator.mutate(data);
        return state(data);
    }

    public OknyxAnimator$Builder transition(long duration) {
        mUseCases.get(mUseCases.size() - 1).transition.duration = duration;
        return this;
    }

    public OknyxAnimator$Builder transition(OknyxAnimator$StateTransition transition) {
        OknyxAnimator$StateTransition last = mUseCases.get(mUseCases.size() - 1).transition;
        last.interpolator = transition.interpolator;
        last.weight = transition.weight;
        last.duration = transition.duration;
        return this;
    }

    /** Holds the last state for the duration: the next transition starts from a copy of it. */
    public OknyxAnimator$Builder pause(long duration) {
        transition(duration);
        return state(new OknyxAnimationData(mUseCases.get(mUseCases.size() - 1).data));
    }

    public OknyxAnimator$Builder frameMutator(OknyxAnimationData$Mutator mutator) {
        frameMutators.add(mutator);
        return this;
    }

    public OknyxAnimator endingStateFromPrevious(OknyxAnimationData$Mutator mutator) {
        stateFromPrevious(mutator);
        return build();
    }

    public OknyxAnimator endingState(OknyxAnimationData data) {
        state(data);
        return build();
    }

    private OknyxAnimator build() {
        int transitions = mUseCases.size() - 1;
        boolean weighted = transitions > 0;
        long total = 0;
        for (int i = 0; i < transitions; i++) {
            OknyxAnimator$StateTransition transition = mUseCases.get(i).transition;
            weighted &= transition.weight >= 0;
            total += Math.max(transition.duration, 0);
        }
        if (!weighted && total > 0) {
            for (int i = 0; i < transitions; i++) {
                OknyxAnimator$StateTransition transition = mUseCases.get(i).transition;
                transition.weight = (float) Math.max(transition.duration, 0) / total;
            }
            weighted = true;
        }
        return new OknyxAnimator(view, mUseCases, frameMutators, weighted, total);
    }
}
