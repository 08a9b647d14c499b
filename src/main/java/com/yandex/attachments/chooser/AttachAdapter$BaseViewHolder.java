package com.yandex.attachments.chooser;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.bricks.BrickLifecycle;
import com.yandex.bricks.BrickViewLifecycle$ViewHelper;

public abstract class AttachAdapter$BaseViewHolder extends RecyclerView.ViewHolder implements BrickLifecycle, LifecycleOwner {
    /**
     * Registered as itemView's attach-state listener in bind.
     */
    public final BrickViewLifecycle$ViewHelper mController = new BrickViewLifecycle$ViewHelper(this);
    /**
     * Null until the first bind and never reset here.
     */
    public Object mBoundKey;
    public LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public AttachAdapter$BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(AttachAdapter$Tile tile);

    /**
     * Subscribe to lifecycle events
     */
    @Override
    public final Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Bind holder to model item.
     * If bound to same key, only the key is replaced. Otherwise the lifecycle controller
     * is detached from the item view and attached again for the new key.
     *
     * @param key key of the model item
     */
    public final void bind(Object key) {
        // The first bind registers the listener once. If the view is already attached the listener
        // missed that event, so it is delivered by hand.
        if (mBoundKey == null) {
            mBoundKey = key;
            View itemView = ((AttachAdapter$BaseViewHolder) mController.mView).itemView;
            itemView.addOnAttachStateChangeListener(mController);
            if (itemView.isAttachedToWindow()) {
                mController.onViewAttachedToWindow(itemView);
            }
        } else if (isSameKey(mBoundKey, key)) {
            mBoundKey = key;
        } else {
            // Different item: unregister and deliver a detach first, then register again for the
            // new key, so each attach is preceded by a detach.
            View boundView = ((AttachAdapter$BaseViewHolder) mController.mView).itemView;
            boundView.removeOnAttachStateChangeListener(mController);
            if (boundView.isAttachedToWindow()) {
                mController.onViewDetachedFromWindow(boundView);
            }
            mBoundKey = key;
            View itemView = ((AttachAdapter$BaseViewHolder) mController.mView).itemView;
            itemView.addOnAttachStateChangeListener(mController);
            if (itemView.isAttachedToWindow()) {
                mController.onViewAttachedToWindow(itemView);
            }
        }
    }

    /**
     * @return true if key based on same model item or false otherwise
     */
    public abstract boolean isSameKey(Object bound, Object toBind);

    @Override
    public void onBrickAttach() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    final public void onBrickStart() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onBrickResume() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onBrickPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    final public void onBrickStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onBrickDetach() {
        // Observers of the old registry see ON_DESTROY before the registry is replaced.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);

        // the next onBrickAttach() starts with a fresh registry
        mLifecycleRegistry = new LifecycleRegistry(this);
    }
}
