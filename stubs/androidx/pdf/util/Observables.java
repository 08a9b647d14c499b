// Stand-in for the PDF viewer library's Observables (an older library version's internal class; no served version holds it).
package androidx.pdf.util;

public final class Observables {

    private Observables() {
    }

    /** A value that its owner holds for observers (callers only create it). */
    public static class ExposedValue<T> {
        public T mValue;

        public ExposedValue(T initialValue) {
            mValue = initialValue;
        }
    }
}
