/*
 * Replaces RecyclerView's change animation for history list items with an in-place fade of the
 * existing row. Every other item type keeps DefaultItemAnimator's behaviour.
 */
package com.yandex.smartcamera.multiplatform.history;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition$2;

import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder;
import com.yandex.smartcamera.multiplatform.history.arch.HistoryListItem;

import java.util.List;

import melvirix.render.Measures;

public final class HistoryItemAnimator extends DefaultItemAnimator {

  @Override
  public final boolean animateChange(final RecyclerView.ViewHolder oldHolder, final RecyclerView.ViewHolder newHolder, final Measures preInfo, final Measures postInfo) {
    // The cast assumes every holder in this list is an AdapterDelegateViewHolder. Any other holder
    // type throws ClassCastException.
    final AdapterDelegateViewHolder delegateViewHolder = (AdapterDelegateViewHolder)oldHolder;
    final View oldView = delegateViewHolder.itemView;
    if (!(delegateViewHolder.mItem instanceof HistoryListItem)) {
      return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }
    oldView.setAlpha(1.0f);
    // Fades from full opacity to 0.4 over the animator's change duration and starts at once. The
    // listener is built with this animator and the holder.
    oldView.animate().setDuration(mChangeDuration).alpha(0.4f).setListener(new Transition$2(7, this, delegateViewHolder)).start();
    return true;
  }

  @Override
  public final boolean canReuseUpdatedViewHolder(final RecyclerView.ViewHolder viewHolder, final List payloads) {
    // Always true, so RecyclerView hands the same holder in as both old and new for a change. That
    // keeps the fade above on a single view instead of two.
    return true;
  }
}
