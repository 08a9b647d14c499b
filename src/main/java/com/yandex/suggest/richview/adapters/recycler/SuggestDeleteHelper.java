/*
 * Sets up swipe-to-delete on a RecyclerView whose adapter is a SuggestRecyclerAdapter. The
 * constructor builds an ItemTouchHelper around SwipeToDeleteCallback but does not attach it.
 * setDeleteMethods attaches it only while the delete-method mask contains flag 1, stores the mask
 * on the adapter and rebinds the rows. The callback then checks each holder's own mDeleteMethods
 * to decide whether that row may be swiped. It paints a red strip with a delete label behind the
 * row as it moves, and on a completed swipe hands the binding position to the inner holder's
 * onDelete.
 */
package com.yandex.suggest.richview.adapters.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.utils.BitwiseUtils;
import com.yandex.yazeka.R;

/**
 * Вспомогательный класс, осуществляющий логику удаления саджестов.
 */
public final class SuggestDeleteHelper {

    @NonNull
    public final SuggestRecyclerAdapter mSuggestsAdapter;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final ItemTouchHelper mItemTouchHelper;

    public SuggestDeleteHelper(@NonNull Context context, @NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The adapter is read once, here, so it must already be set on the RecyclerView and be a
        // SuggestRecyclerAdapter. Otherwise the cast throws, or setDeleteMethods later
        // dereferences null.
        mSuggestsAdapter = (SuggestRecyclerAdapter) recyclerView.getAdapter();
        ItemTouchHelper.Callback touchHelperCallback = new SwipeToDeleteCallback(context);
        mItemTouchHelper = new ItemTouchHelper(touchHelperCallback);
    }

    /**
     * Does nothing when the mask equals the adapter's current one. For example, passing 1 attaches
     * the swipe helper and passing 0 detaches it.
     */
    public final void setDeleteMethods(int deleteMethods) {
        if (deleteMethods != mSuggestsAdapter.mDeleteMethods) {
            RecyclerView recyclerView = null;
            // Свайп подключается, только если он есть среди способов удаления, иначе отключается
            if (BitwiseUtils.contains(deleteMethods, 1)) {
                recyclerView = mRecyclerView;
            }
            // Attaching to null detaches the helper from any view it was attached to. Attaching
            // again to the same RecyclerView leaves ItemTouchHelper as it is.
            mItemTouchHelper.attachToRecyclerView(recyclerView);
            if (mSuggestsAdapter.mDeleteMethods != deleteMethods) {
                mSuggestsAdapter.mDeleteMethods = deleteMethods;
                // Reports a change over the whole item range so that every row is rebound after
                // the mask changes.
                mSuggestsAdapter.notifyItemRangeChanged(0, mSuggestsAdapter.getItemCount());
            }
        }
    }

    public static class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
        @NonNull
        public final ColorDrawable mBackground;
        @NonNull
        public final String mDeleteString;
        @NonNull
        public final Paint mTextPaint;
        public final float mDeleteTextYShift;
        public final int mDeleteTextPadding;

        public SwipeToDeleteCallback(@NonNull Context context) {
            // No drag directions, and swipe direction 4, which is ItemTouchHelper.LEFT, so rows
            // can only be swiped leftwards. This is why onChildDraw treats dX as negative.
            super(0, 4);

            mDeleteTextPadding = context.getResources().getDimensionPixelSize(R.dimen.suggest_richview_delete_text_padding_left_right);
            mDeleteString = context.getString(R.string.suggest_richview_delete);
            mBackground = new ColorDrawable(Color.RED);
            mTextPaint = new Paint();

            // The value read here is the text-size dimension and is used only as the paint's text
            // size.
            int deleteTextPaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.suggest_richview_delete_text_size);
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextSize(deleteTextPaddingLeft);
            mTextPaint.setTextAlign(Paint.Align.LEFT);

            // Ascent is negative, so the sum is usually negative. With ascent -30 and descent 8,
            // the shift is -11, and subtracting it in onChildDraw puts the baseline 11 px below
            // the row centre, which centres the glyphs vertically.
            float textHeight = mTextPaint.descent() + mTextPaint.ascent();
            mDeleteTextYShift = textHeight / 2.0f;      //Top offset for compute text vertical center
        }

        /**
         * Rows that are not SingleViewHolderContainer, or whose mask lacks flag 1, return 0 and
         * cannot be swiped at all. Others get LEFT from the constructor setting.
         */
        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            boolean canSwipe = false;

            if (viewHolder instanceof SingleViewHolderContainer) {
                canSwipe = BitwiseUtils.contains(
                        ((SingleViewHolderContainer) viewHolder).mDeleteMethods,
                        1);
            }
            if (canSwipe) {
                return super.getSwipeDirs(recyclerView, viewHolder);
            } else {
                return 0;
            }
        }

        /**
         * Drag is already disabled by the zero drag directions, so moves are always refused.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // Read before the check. It is NO_POSITION (-1) if the holder is no longer bound to
            // the adapter, and is passed on unchanged.
            int position = viewHolder.getBindingAdapterPosition();

            boolean canSwipe = false;
            if (viewHolder instanceof SingleViewHolderContainer) {
                canSwipe = BitwiseUtils.contains(
                        ((SingleViewHolderContainer) viewHolder).mDeleteMethods,
                        1);
            }
            // Hands the position and the same flag value 1 used by the swipe check to the inner
            // holder's onDelete. The swiped row itself is not removed here.
            if (canSwipe) {
                ((BaseSingleViewHolder) ((SingleViewHolderContainer) viewHolder).mInnerContainer)
                        .onDelete(position, 1);
            } else {
                // Отменить действие
                viewHolder.itemView.animate().cancel();
            }
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // In any other action state, neither the background nor super is drawn, so the default
            // child translation is applied only while swiping.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                View itemView = viewHolder.itemView;

                float itemHeight = itemView.getHeight();
                // Insets the strip to match a vertically scaled row. For a 100 px row at scaleY
                // 0.8, the offset is (100 - 80) / 2 = 10 px at top and bottom.
                int verticalOffset = (int) ((itemHeight - itemView.getScaleY() * itemHeight) / 2.0f);

                int top = itemView.getTop();
                int bottom = itemView.getBottom();
                int right = itemView.getRight();
                Drawable background = mBackground;
                // The strip spans from right + dX to right. For right 1080 and dX -300, it covers
                // 780..1080, which is exactly the area the row has left.
                background.setBounds((int) dX + right, top + verticalOffset, right, bottom - verticalOffset);
                background.draw(c);

                // The label starts a fixed padding inside the strip's left edge, so it slides in
                // together with the swipe.
                float textLeft = right + dX + mDeleteTextPadding;
                float textTop = itemHeight / 2.0f + top - mDeleteTextYShift;
                c.drawText(mDeleteString, textLeft, textTop, mTextPaint);

                // Drawn after the strip and label. super applies dX as the row's translation, so
                // the row view covers everything left of the revealed area.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }
}
