// Stand-in for the PDF viewer's page-edge view of a PaginationModel (kind 1: page tops, 2: page bottoms).
package androidx.pdf.viewer;

public class PageEdges {
    public final PaginationModel mModel;
    public final int mKind;

    public PageEdges(PaginationModel model, int kind) {
        mModel = model;
        mKind = kind;
    }
}
