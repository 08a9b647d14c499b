package androidx.pdf.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.pdf.models.Dimensions;

import java.util.HashSet;

/** Class to hold all the PDF file related data required for pagination */
@SuppressLint("BanParcelableUsage")
public class PaginationModel implements Parcelable {
    /**
     * Gap between adjacent pages in pixels: 4 dp truncated, e.g. 4 * 2.625 density gives 10.
     */
    public final int mPageSpacingPx;
    /** Total number of pages, or -1 while it is unknown. */
    public int mMaxPages = -1;
    /**
     * Only the first mSize entries hold real page sizes; mPageStops is indexed the same way.
     */
    public Dimensions[] mPages;
    /** Stores y offset of the top of each page. */
    public int[] mPageStops;

    /** Number of pages that have been initialized and inserted into {@code mPages}. */
    public int mSize = 0;

    /** Estimated height of the pages that are not initialized yet. */
    public float mEstimatedPageHeight = 0;

    /** The sum of the page sizes. */
    public int mAccumulatedPageSize = 0;

    public final HashSet mObservers = new HashSet();

    public final PageEdges mPageTops = new PageEdges(this, 1);
    public final PageEdges mPageBottoms = new PageEdges(this, 2);

    public PaginationModel(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mPageSpacingPx = (int) (4 * density);
    }

    /**
     * Field read order must match writeToParcel exactly; mObservers and the edge helpers are not
     * restored.
     */
    public PaginationModel(Parcel in) {
        mPageSpacingPx = in.readInt();
        mMaxPages = in.readInt();
        mPages = in.createTypedArray(Dimensions.CREATOR);
        mPageStops = in.createIntArray();
        mSize = in.readInt();
        mEstimatedPageHeight = in.readFloat();
        mAccumulatedPageSize = in.readInt();
    }

    /** Returns the estimated full doc height. This includes the spacing between pages. */
    public final int getEstimatedFullHeight() {
        // No height exists until the page count is known and at least one page is measured.
        if (mMaxPages == -1 || mSize == 0) {
            return 0;
        }
        // Spacing is counted twice per page (above and below), so 10 px spacing adds 20 px.
        int spacingPx = 2 * mPageSpacingPx;
        // All pages are measured, so the height ends exactly after the last page plus its spacing.
        if (mSize == mMaxPages) {
            return mPageStops[mSize - 1] + mPages[mSize - 1].getHeight() + spacingPx;
        }
        // The last measured page and every unmeasured one use the estimated height, e.g. stop
        // 2000, 3 of 10 pages, estimate 800, spacing 20: 2000 + 8 * 820 = 8560.
        return (int)
                (mPageStops[mSize - 1]
                        + (mMaxPages - mSize + 1) * (mEstimatedPageHeight + spacingPx));
    }

    // ------------- Parcelable implementation -------------

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Write order must stay in step with the Parcel constructor.
     */
    @Override
    public final void writeToParcel(Parcel dest, int i) {
        dest.writeInt(mPageSpacingPx);
        dest.writeInt(mMaxPages);
        dest.writeTypedArray(mPages, i);
        dest.writeIntArray(mPageStops);
        dest.writeInt(mSize);
        dest.writeFloat(mEstimatedPageHeight);
        dest.writeInt(mAccumulatedPageSize);
    }

    /**
     * Id 0 makes the shared creator build PaginationModel instances.
     */
    public static final Parcelable.Creator<PaginationModel> CREATOR = new ParcelCreator(0);

    @Override
    public final void finalize() throws Throwable {
        mObservers.clear();
        super.finalize();
    }
}
