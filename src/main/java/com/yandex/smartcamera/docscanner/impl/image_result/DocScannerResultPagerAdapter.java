/*
 * Feeds a ViewPager2 with scanned result pages, each shown in a full-size
 * DocScannerImageResultFrame. The frame's angle comes from the page, and its bitmap comes from the
 * callback's load using the page key. A bind carrying the "rotate" payload updates only the angle,
 * with true, and does not reload the bitmap. The page list is saved to and restored from a Bundle
 * as a ResultPage array, and restoring replaces the list and rebinds every item.
 */
package com.yandex.smartcamera.docscanner.impl.image_result;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager2.adapter.StatefulAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DocScannerResultPagerAdapter extends RecyclerView.Adapter implements StatefulAdapter {

    /**
     * May be null; binds then set the angle but load no bitmap.
     */
    public DocScannerImageResultContainer adapterCallback;
    /**
     * Indexed by adapter position and must be non-null, since getItemCount reads its size.
     */
    public ArrayList pages;

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        DocScannerResultPagerAdapter$ResultPageViewHolder holder = (DocScannerResultPagerAdapter$ResultPageViewHolder) viewHolder;
        ArrayList arrayList = this.pages;
        // A "rotate" payload only changes the angle. Any other payload list, including an empty
        // one, goes through super, which falls back to the full two-argument bind.
        if (list.contains("rotate")) {
            holder.setAngle(((ResultPage) arrayList.get(i)).angle, true);
            return;
        }
        super.onBindViewHolder(holder, i, list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DocScannerResultPagerAdapter$ResultPageViewHolder holder = (DocScannerResultPagerAdapter$ResultPageViewHolder) viewHolder;
        ResultPage resultPage = (ResultPage) this.pages.get(position);
        String key = resultPage.key;
        // A page with a null key gets neither an angle nor an image.
        if (key != null) {
            holder.setAngle(resultPage.angle, false);
            DocScannerImageResultContainer docScannerImageResultContainer = this.adapterCallback;
            if (docScannerImageResultContainer != null) {
                DocScannerImageResultFrame docScannerImageResultFrame = holder.containerView;
                Bitmap bitmapLoad = docScannerImageResultContainer.load(key);
                // A null load leaves the frame's current bitmap untouched.
                if (bitmapLoad != null) {
                    docScannerImageResultFrame.setImageBitmap(bitmapLoad);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        return this.pages.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocScannerImageResultFrame docScannerImageResultFrame = new DocScannerImageResultFrame(parent.getContext());
        // Both -1 values are MATCH_PARENT, which ViewPager2 requires for its page views.
        docScannerImageResultFrame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new DocScannerResultPagerAdapter$ResultPageViewHolder(this, docScannerImageResultFrame);
    }

    @Override // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        ((DocScannerResultPagerAdapter$ResultPageViewHolder) viewHolder).containerView.setImageBitmap(null);
    }

    @Override // androidx.viewpager2.adapter.StatefulAdapter
    public final void restoreState(Parcelable parcelable) {
        Bundle bundle = (Bundle) parcelable;
        // Needed so the ResultPage parcelables in the array can be unmarshalled.
        bundle.setClassLoader(ResultPage.class.getClassLoader());
        Parcelable[] parcelableArray = bundle.getParcelableArray("mt_docscanner_state_key_adapter_state");
        ArrayList restoredPages;
        // A missing key yields an empty page list rather than null.
        if (parcelableArray != null) {
            ArrayList arrayList = new ArrayList(parcelableArray.length);
            for (Parcelable parcelable2 : parcelableArray) {
                arrayList.add((ResultPage) parcelable2);
            }
            restoredPages = new ArrayList(arrayList);
        } else {
            restoredPages = new ArrayList();
        }
        this.pages = restoredPages;
        notifyDataSetChanged();
    }

    @Override // androidx.viewpager2.adapter.StatefulAdapter
    public final Parcelable saveState() {
        Bundle bundle = new Bundle();
        // A zero-length typed array makes toArray return a ResultPage array of the list's size,
        // for example ResultPage[3] for three pages.
        ResultPage[] resultPageArr = new ResultPage[0];
        ArrayList arrayList2 = this.pages;
        // This key must match the one read in restoreState.
        bundle.putParcelableArray("mt_docscanner_state_key_adapter_state", (ResultPage[]) arrayList2.toArray(resultPageArr));
        return bundle;
    }
}
