package androidx.pdf.viewer;

import androidx.pdf.util.Observables;
import androidx.pdf.widget.ZoomView;

/** Holds the state of the current search. */
public final class SearchModel {

    /** The query string for the ongoing search */
    public final Observables.ExposedValue mQuery;

    /**
     * Holds the currently selected match for the ongoing search.
     */
    public final Observables.ExposedValue mSelectedMatch;

    /** Total number of matches for the query. */
    public final Observables.ExposedValue mMatchCount;

    /**
     * All three values start as null; the cast only picks the constructor overload.
     */
    public SearchModel() {
        mQuery = new Observables.ExposedValue((ZoomView.ZoomScroll) null);
        mSelectedMatch = new Observables.ExposedValue((ZoomView.ZoomScroll) null);
        mMatchCount = new Observables.ExposedValue((ZoomView.ZoomScroll) null);
    }
}
