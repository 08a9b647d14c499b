// Stand-in for the PDF viewer library's ZoomView (an older library version's internal class; no served version holds it): only the scroll-position type its callers name.
package androidx.pdf.widget;

public final class ZoomView {

    private ZoomView() {
    }

    /** A zoom and scroll position of the view. */
    public static class ZoomScroll {
    }
}
