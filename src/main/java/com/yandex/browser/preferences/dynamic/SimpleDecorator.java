/*
 * Decorates a RecyclerView in one of two modes fixed by the constructor. In mode 0, items get a
 * shared background drawable drawn around groups, with a per-position place type list choosing
 * which group edges each item shows. In mode 1, used for the password list, each row reserves
 * space below itself and draws one of three dividers there, chosen by the adapter's view type. The
 * three Object fields hold different types in each mode and are cast where used, so a field must
 * only be read in the branch of its own mode. getItemOffsets and onDraw must agree: the space one
 * reserves is the space the other paints.
 */
package com.yandex.browser.preferences.dynamic;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.yandex.browser.passman.passwordlist.PasswordsAdapter;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.yazeka.R;

import java.util.List;

public final class SimpleDecorator extends RecyclerView.ItemDecoration {

    /**
     * Final and set only by the constructors: 0 for the drawable-and-padding form, 1 for the
     * activity-and-adapter form, which every switch sends to its default branch.
     */
    public final int mKind;

    public final Drawable mDrawable;
    /**
     * Mode 0: a Rect with full padding left and right and half padding top and bottom. Mode 1: the
     * PasswordsAdapter whose view types pick the dividers.
     */
    public final Object mGroupPadding;
    /**
     * Mode 0: the background drawable's own padding as a Rect. Mode 1: the divider drawable used
     * for view type 3.
     */
    public final Object mDrawablePadding;

    /**
     * Mode 0: a list of Integer place types indexed by binding-adapter position; it starts null,
     * and while null no offsets are added and nothing is drawn. Mode 1: the divider drawable used
     * for view type 0.
     */
    public Object mPlaceTypeList;

    public SimpleDecorator(Drawable drawable, int padding) {
        this.mKind = 0;
        mDrawable = drawable;
        // Integer division halves the vertical padding: padding 16 gives (16, 8, 16, 8), and
        // padding 15 gives (15, 7, 15, 7).
        mGroupPadding = new Rect(padding, padding / 2, padding, padding / 2);
        mDrawablePadding = new Rect();
        // Copies the drawable's padding into the Rect, so offsets leave room for the drawable's
        // own insets as well as the group padding.
        drawable.getPadding((Rect) mDrawablePadding);
    }

    public SimpleDecorator(PassmanBaseActivity passmanBaseActivity, PasswordsAdapter passwordsAdapter) {
        this.mKind = 1;
        mGroupPadding = passwordsAdapter;
        mDrawable = ContextCompat.getDrawable(passmanBaseActivity, R.drawable.bro_settings_item_divider);
        mDrawablePadding = ContextCompat.getDrawable(passmanBaseActivity, R.drawable.bro_settings_last_item_divider);
        mPlaceTypeList = ContextCompat.getDrawable(passmanBaseActivity, R.drawable.bro_settings_header_divider);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mKind) {
            case 0: {
                Rect drawablePadding = (Rect) mDrawablePadding;
                Rect groupPadding = (Rect) mGroupPadding;
                super.getItemOffsets(outRect, view, parent, state);
                List placeTypes = (List) mPlaceTypeList;
                if (placeTypes != null) {
                    // The list must hold an Integer for every binding-adapter position, or the
                    // lookup below throws.
                    int position = parent.getChildViewHolder(view).getBindingAdapterPosition();
                    // Items without a bound position get place type 3, which adds no offsets.
                    int placeType = position == -1 ? 3 : (Integer) placeTypes.get(position);
                    // Place types: 0 opens a group (top inset, no bottom), 1 is inside a group
                    // (sides only), 2 closes a group (bottom inset), and 4 stands alone (all four
                    // insets). Any other type keeps the zero offsets from super. With padding 16
                    // and drawable padding 4 on every side, type 0 gives (20, 12, 20, 0).
                    if (placeType == 0) {
                        outRect.set(groupPadding.left + drawablePadding.left,
                                groupPadding.top + drawablePadding.top,
                                groupPadding.right + drawablePadding.right, 0);
                    } else if (placeType == 1) {
                        outRect.set(groupPadding.left + drawablePadding.left, 0,
                                groupPadding.right + drawablePadding.right, 0);
                    } else if (placeType == 2) {
                        outRect.set(groupPadding.left + drawablePadding.left, 0,
                                groupPadding.right + drawablePadding.right,
                                groupPadding.bottom + drawablePadding.bottom);
                    } else if (placeType == 4) {
                        outRect.set(groupPadding.left + drawablePadding.left,
                                groupPadding.top + drawablePadding.top,
                                groupPadding.right + drawablePadding.right,
                                groupPadding.bottom + drawablePadding.bottom);
                    }
                    // The first and last adapter items get one more group padding outside the
                    // group. In the example above, position 0 with type 0 ends with a top offset
                    // of 12 + 8 = 20; onDraw removes the same amount again.
                    if (position == 0) {
                        outRect.top += groupPadding.top;
                    }
                    if (position == state.getItemCount() - 1) {
                        outRect.bottom += groupPadding.bottom;
                    }
                }
                return;
            }
            default: {
                int position = parent.getChildAdapterPosition(view);
                PasswordsAdapter adapter = (PasswordsAdapter) mGroupPadding;
                // Space is only reserved below a row, matching onDraw, which paints each divider
                // downward from the row's bottom edge.
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 0) {
                    // A header row reserves space only while the adapter shows list decorations;
                    // otherwise it gets none.
                    outRect.set(0, 0, 0,
                            adapter.isListDecorationsShown() ? ((Drawable) mPlaceTypeList).getIntrinsicHeight() : 0);
                } else if (itemViewType == 1) {
                    outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
                } else if (itemViewType == 3) {
                    outRect.set(0, 0, 0, ((Drawable) mDrawablePadding).getIntrinsicHeight());
                } else {
                    // View type 2 and any other type get no divider space.
                    outRect.set(0, 0, 0, 0);
                }
                return;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        switch (mKind) {
            case 0: {
                Rect groupPadding = (Rect) mGroupPadding;
                int childCount = parent.getChildCount();
                // With a null list and at least one child, nothing is drawn. With no children, the
                // loop below does not run.
                if (childCount <= 0 || mPlaceTypeList != null) {
                    List placeTypes = (List) mPlaceTypeList;
                    Rect bounds = new Rect();
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    for (int i = 0; i < childCount; i++) {
                        // The first and last visible children stretch the background beyond the list edges.
                        int topExtent = i == 0 ? parent.getWidth() : 0;
                        int bottomExtent = i == childCount - 1 ? parent.getWidth() : 0;
                        View child = parent.getChildAt(i);
                        int position = parent.getChildViewHolder(child).getBindingAdapterPosition();
                        int placeType = position == -1 ? 3 : (Integer) placeTypes.get(position);
                        if (placeType == 0) {
                            // Clips to the group area starting below the group's top padding.
                            // Pushing bounds.bottom past the clip hides the drawable's lower edge,
                            // so only its top edge appears.
                            bounds.set(layoutManager.getDecoratedLeft(child) + groupPadding.left,
                                    layoutManager.getDecoratedTop(child) + groupPadding.top,
                                    layoutManager.getDecoratedRight(child) - groupPadding.right,
                                    layoutManager.getDecoratedBottom(child) + bottomExtent);
                            canvas.save();
                            canvas.clipRect(bounds);
                            bounds.bottom += groupPadding.bottom;
                        } else if (placeType == 1) {
                            // An item inside a group pushes both the top and bottom edges of the
                            // drawable outside the clip, so neither edge shows.
                            bounds.set(layoutManager.getDecoratedLeft(child) + groupPadding.left,
                                    layoutManager.getDecoratedTop(child) - topExtent,
                                    layoutManager.getDecoratedRight(child) - groupPadding.right,
                                    layoutManager.getDecoratedBottom(child) + bottomExtent);
                            canvas.save();
                            canvas.clipRect(bounds);
                            bounds.bottom += groupPadding.bottom;
                            bounds.top -= groupPadding.top;
                        } else if (placeType == 2) {
                            // A closing item hides only the drawable's top edge outside the clip.
                            bounds.set(layoutManager.getDecoratedLeft(child) + groupPadding.left,
                                    layoutManager.getDecoratedTop(child) - topExtent,
                                    layoutManager.getDecoratedRight(child) - groupPadding.right,
                                    layoutManager.getDecoratedBottom(child) - groupPadding.bottom);
                            canvas.save();
                            canvas.clipRect(bounds);
                            bounds.top -= groupPadding.top;
                        } else if (placeType == 4) {
                            // A standalone item keeps all four edges of the drawable inside the
                            // clip.
                            bounds.set(layoutManager.getDecoratedLeft(child) + groupPadding.left,
                                    layoutManager.getDecoratedTop(child) + groupPadding.top,
                                    layoutManager.getDecoratedRight(child) - groupPadding.right,
                                    layoutManager.getDecoratedBottom(child) - groupPadding.bottom);
                            canvas.save();
                            canvas.clipRect(bounds);
                        } else {
                            // Skipping before canvas.save keeps every save matched by the restore
                            // below.
                            continue;
                        }
                        // Undoes the extra outer offset from getItemOffsets. With the earlier
                        // numbers, the decorated top of position 0 lies 20 above the child. Bounds
                        // start at +8 and then +16 from there, which puts the drawable's top 4
                        // above the content, exactly its own padding.
                        if (position == 0) {
                            bounds.top += groupPadding.top;
                        }
                        if (position == state.getItemCount() - 1) {
                            bounds.bottom -= groupPadding.bottom;
                        }
                        Drawable drawable = mDrawable;
                        drawable.setBounds(bounds);
                        drawable.draw(canvas);
                        // Pops the clip that every drawing branch pushed.
                        canvas.restore();
                    }
                }
                return;
            }
            default: {
                PasswordsAdapter adapter = (PasswordsAdapter) mGroupPadding;
                // Mode 1 needs a LinearLayoutManager; any other layout manager fails this cast.
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                for (int position = firstPosition; position <= lastPosition; position++) {
                    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                    // A missing holder or view ends drawing for the rest of the visible range in
                    // this pass.
                    if (holder == null) {
                        break;
                    }
                    View itemView = holder.itemView;
                    if (itemView == null) {
                        break;
                    }
                    int itemViewType = adapter.getItemViewType(position);
                    // View type 2, or a header while decorations are hidden, also ends the loop,
                    // so rows after it get no divider in this pass.
                    if (itemViewType == 2 || itemViewType == 0 && !adapter.isListDecorationsShown()) {
                        break;
                    }
                    Drawable divider;
                    if (itemViewType == 0) {
                        divider = (Drawable) mPlaceTypeList;
                    } else if (itemViewType == 3) {
                        divider = (Drawable) mDrawablePadding;
                    } else {
                        divider = mDrawable;
                    }
                    // The item's bottom excludes decoration space, so the divider fills the offset
                    // getItemOffsets reserved. For example, a bottom of 300 and an intrinsic
                    // height of 2 give bounds from 300 to 302.
                    int top = itemView.getBottom();
                    int bottom = divider.getIntrinsicHeight() + top;
                    divider.setBounds(new Rect(itemView.getLeft(), top, itemView.getRight(), bottom));
                    divider.draw(canvas);
                }
                return;
            }
        }
    }
}
