/*
 * Wraps a Div2View as a bottom-sheet list item that spans all grid columns, and ties its reset and
 * visibility logging to three LiveData sources. Observers are registered on the holder's own
 * lifecycle owner. A cardReset emission resets the div view to its initial state. A large enough
 * scroll delta, or a sheet slide that reaches exactly 0 or 1, asks the view to log visibility.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import android.content.Context;
import android.view.ViewConfiguration;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yandex.div.core.Div2Context;
import com.yandex.div.core.view2.Div2View;
import com.yandex.yazeka.R;

import ru.yandex.common.util.Views;

public final class BottomSheetDivCardViewHolder extends BottomSheetRecyclerViewItemViewHolder {

    public final Div2View divView;

    public BottomSheetDivCardViewHolder(Div2Context div2Context, MutableLiveData scrollLiveData, MutableLiveData progressSlide,
                                        MediatorLiveData cardReset) {
        // createDivView is static because it runs inside the super call, before the instance
        // exists; 6 is this holder's type code.
        super(6, createDivView(div2Context));

        Div2View divView2;
        divView2 = (Div2View) itemView;
        divView = divView2;
        new DivCardStubDrawable(divView2.getContext());

        cardReset.observe(lifecycleOwner, new Observer() {

            public void onChanged(Object obj) {
                divView.resetToInitialState();
            }
        });
        scrollLiveData.observe(lifecycleOwner, new Observer() {

            public void onChanged(Object obj) {
                int intValue = (Integer) obj;
                Div2View div2View;
                Context context;
                int halfTouchSlop;
                Integer halfScaledTouchSlop;
                div2View = divView;
                context = div2View.getContext();
                if (intValue != 0) {
                    // Half the scaled touch slop is computed once and cached in a static field, so
                    // later holders reuse it.
                    halfScaledTouchSlop = BottomSheetDivCardViewHolder$TouchSlop.halfScaledTouchSlop;
                    if (halfScaledTouchSlop != null) {
                        halfTouchSlop = halfScaledTouchSlop;
                    } else {
                        halfTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() >>> 1;
                        BottomSheetDivCardViewHolder$TouchSlop.halfScaledTouchSlop = halfTouchSlop;
                    }
                    // Small scroll jitter is ignored: with a scaled touch slop of 16 px the
                    // threshold is 8, so a delta of 5 does nothing while -8 or 12 triggers
                    // logging.
                    if (Math.abs(intValue) >= halfTouchSlop) {
                        div2View.tryLogVisibility();
                    }
                }
            }
        });
        progressSlide.observe(lifecycleOwner, new Observer() {

            public void onChanged(Object obj) {
                float fullyExpanded = (Float) obj;
                // Exact float comparisons mean only the slide endpoints 0 and 1 trigger logging,
                // not values in between.
                if (fullyExpanded == 1.0f || fullyExpanded == 0.0f) {
                    divView.tryLogVisibility();
                }
            }
        });
    }

    public static Div2View createDivView(Div2Context div2Context) {
        Div2View div2View = new Div2View(div2Context, null, 0);
        int dimensionPixelSize = div2View.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_div_card_height);
        StaggeredGridLayoutManager.LayoutParams layoutParams;
        layoutParams = new StaggeredGridLayoutManager.LayoutParams(-1, dimensionPixelSize);
        // Full span makes the card cover every column of the staggered grid rather than one cell.
        layoutParams.setFullSpan(true);
        div2View.setLayoutParams(layoutParams);
        Views.setPaddingPixelSize(div2View, div2View.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_div_card_padding), 11);
        return div2View;
    }
}
