/*
 * Immutable snapshot of a builder's values, whose identity for equality and hashing is its name
 * alone.
 */
package com.yandex.attachments.common.state;

/**
 * State of the current UI transition
 */
public final class StateMachine$State {

    public final String mStateName;

    public final float videoUiAlpha;

    public final float progressAlpha;

    public final float viewerUiAlpha;

    public final boolean mShowSystemUi;

    public final boolean isPlay;

    public StateMachine$State(final StateMachine$State$Builder builder) {
        // Only builders made with the String constructor fit here; a view-holding builder fails
        // this cast with ClassCastException.
        mStateName = (String) builder.mStateName;
        videoUiAlpha = builder.mVideoUiAlpha;
        progressAlpha = builder.mProgressAlpha;
        viewerUiAlpha = builder.mViewerUiAlpha;
        mShowSystemUi = builder.mShowSystemUi;
        isPlay = builder.mIsPlay;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof StateMachine$State)) {
            return false;
        }
        final StateMachine$State machineState = (StateMachine$State) object;
        // Alphas and flags are ignored, so two states with the same name but different values
        // compare equal.
        return mStateName.equals(machineState.mStateName);
    }

    @Override
    public final int hashCode() {
        // Hashes the name only, which matches equals.
        return mStateName.hashCode();
    }
}
