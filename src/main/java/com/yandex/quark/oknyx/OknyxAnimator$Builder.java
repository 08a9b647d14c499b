package com.yandex.quark.oknyx;

import com.yandex.alice.oknyx.animation.OknyxAnimator$StateTransition;

import java.util.ArrayList;

/**
 * Builds an OknyxAnimator from a chain of states: each transition sets the timing of the last
 * state added, and endingState closes the chain. plugins holds the states in order.
 */
public final class OknyxAnimator$Builder {
    public final OknyxAnimationView view;
    public final ArrayList<OknyxAnimator$State> plugins = new ArrayList<>();
    public final ArrayList<OknyxAnimationData$Mutator> frameMutators = new ArrayList<>();

    public OknyxAnimator$Builder(OknyxAnimationView view) {
        this.view = view;
    }

    public OknyxAnimator$Builder state(OknyxAnimationData data) {
        plugins.add(new OknyxAnimator$State(data));
        return this;
    }

    public OknyxAnimator$Builder transition(long duration) {
        plugins.get(plugins.size() - 1).transition.duration = duration;
        return this;
    }

    public OknyxAnimator$Builder transition(OknyxAnimator$StateTransition transition) {
        OknyxAnimator$StateTransition last = plugins.get(plugins.size() - 1).transition;
        last.interpolator = transition.interpolator;
        last.weight = transition.weight;
        last.duration = transition.duration;
        return this;
    }

    public OknyxAnimator$Builder frameMutator(OknyxAnimationData$Mutator mutator) {
        frameMutators.add(mutator);
        return this;
    }

    /**
     * Adds the last state and builds. Without weights on every transition, each one's weight is its
     * share of the total duration.
     */
    public OknyxAnimator endingState(OknyxAnimationData data) {
        state(data);
        int transitions = plugins.size() - 1;
        boolean weighted = transitions > 0;
        long total = 0;
        for (int i = 0; i < transitions; i++) {
            OknyxAnimator$StateTransition transition = plugins.get(i).transition;
            weighted &= transition.weight >= 0;
            total += Math.max(transition.duration, 0);
        }
        if (!weighted && total > 0) {
            for (int i = 0; i < transitions; i++) {
                OknyxAnimator$StateTransition transition = plugins.get(i).transition;
                transition.weight = (float) Math.max(transition.duration, 0) / total;
            }
            weighted = true;
        }
        return new OknyxAnimator(view, plugins, frameMutators, weighted, total);
    }
}
