/*
 * Keeps the autofill problem picker's state as a StateFlow of an immutable list. The list starts
 * with one unpicked AutofillProblem per description in a fixed order. onProblemSelected never
 * edits the list in place. It builds a new list with the matching entry flipped and publishes it,
 * so collectors of getProblems see each change as a new value.
 */
package com.yandex.feedback.dialog.autofill;

import androidx.lifecycle.ViewModel;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.yandex.common.util.Views;

public final class AutofillProblemPickerViewModel extends ViewModel {
    /**
     * Holds six string IDs; their order is the order of the problems in the list.
     */
    public static final List problemDescriptions = CollectionsKt.listOf(Integer.valueOf(R.string.bro_feedback_form_autofill_problem_wrong_suggestion), Integer.valueOf(R.string.bro_feedback_form_autofill_problem_missing_suggestion), Integer.valueOf(R.string.bro_feedback_form_autofill_problem_not_working_suggestion), Integer.valueOf(R.string.bro_feedback_form_autofill_problem_wrong_working_suggestion), Integer.valueOf(R.string.bro_feedback_form_autofill_problem_field_not_marked_as_autofilled), Integer.valueOf(R.string.bro_feedback_form_autofill_problem_other));
    public final MutableStateFlow _problems;

    public AutofillProblemPickerViewModel() {
        Iterable iterable = problemDescriptions;
        // Presizes the list to the source size, or 10 when the size cannot be known.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            arrayList.add(new AutofillProblem(intValue, false));
        }
        this._problems = StateFlowKt.MutableStateFlow(Views.toImmutableList(arrayList));
    }

    @SuppressWarnings("unchecked")
    public final StateFlow<ImmutableList<AutofillProblem>> getProblems() {
        // The unchecked cast exposes the same flow under its read-only StateFlow type.
        return (StateFlow<ImmutableList<AutofillProblem>>) this._problems;
    }

    /**
     * A tap on a problem toggles its check; the other problems keep theirs.
     */
    public final void onProblemSelected(AutofillProblem problem) {
        List<AutofillProblem> problems = (List<AutofillProblem>) this._problems.getValue();
        ArrayList updated = new ArrayList(problems.size());
        for (AutofillProblem item : problems) {
            // Matching uses equals, which compares isPicked too, so the argument must reflect the
            // current state; for example (X, false) becomes (X, true), while a stale (X, true)
            // matches nothing.
            updated.add(item.equals(problem) ? new AutofillProblem(item.description, !item.isPicked) : item);
        }
        // When nothing matched, the new list equals the old one, and StateFlow emits nothing for
        // an equal value.
        this._problems.setValue(Views.toImmutableList(updated));
    }
}
