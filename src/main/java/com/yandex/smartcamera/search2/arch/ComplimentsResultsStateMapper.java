/*
 * Lifts a compliments-results feature state into the UI-level ComplimentsResults state as a
 * one-argument function. The integer given at construction picks between building a fresh UI state
 * and merging into the state passed in.
 */
package com.yandex.smartcamera.search2.arch;

import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature;

import kotlin.jvm.functions.Function1;

public final class ComplimentsResultsStateMapper implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final ComplimentsResultsFeature.State wrapped;

    /**
     * The int fixes the branch in invoke for the life of the instance: 0 ignores the argument and
     * always wraps wrapped, while any other value merges wrapped into the current state given as
     * argument.
     */
    public /* synthetic */ ComplimentsResultsStateMapper(ComplimentsResultsFeature.State state, int i) {
        this.$r8$classId = i;
        this.wrapped = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so branch 0 still throws ClassCastException for a
        // non-null argument of another type; a null argument passes the cast.
        UiFeature.State.ComplimentsResults complimentsResults = (UiFeature.State.ComplimentsResults) obj;
        switch (this.$r8$classId) {
            case 0:
                return new UiFeature.State.ComplimentsResults(this.wrapped);
            default:
                ComplimentsResultsFeature.State wrappedState = this.wrapped;
                // Replace the current state only when both the new and the current one are present
                UiFeature.State.ComplimentsResults replaced = (wrappedState == null || complimentsResults == null) ? null : new UiFeature.State.ComplimentsResults(wrappedState);
                // Example: with wrapped null and a current state S, S comes back unchanged; with a
                // null current state, null comes back even though wrapped is set.
                return replaced == null ? complimentsResults : replaced;
        }
    }
}
