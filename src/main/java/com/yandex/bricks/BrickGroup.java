package com.yandex.bricks;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * A brick that inflates its views into a container and gets its callbacks from that container's
 * window attachment and host lifecycle. attach puts a brick into a container, replacing the
 * brick that was there; detachFrom takes it out again.
 *
 * @param <VH> what inflate returns, kept in mViewHolder
 */
public abstract class BrickGroup<VH> extends BrickViewLifecycle {
    private static final WeakHashMap<ViewGroup, BrickViewLifecycle$ViewHelper> HELPERS = new WeakHashMap<>();

    public ViewGroup mContainer;
    public VH mViewHolder;

    /** The holder that inflate returned; null while the brick is in no container. */
    public VH getViewHolder() {
        return mViewHolder;
    }

    /** Inflates the brick's views into container and returns their holder. */
    public abstract VH inflate(LayoutInflater inflater, ViewGroup container);

    @SuppressWarnings("unchecked")
    public static void attach(ViewGroup container, BrickGroup brick) {
        detachFrom(container);
        brick.mContainer = container;
        brick.mViewHolder = brick.inflate(LayoutInflater.from(container.getContext()), container);
        BrickViewLifecycle$ViewHelper helper = new BrickViewLifecycle$ViewHelper(brick);
        HELPERS.put(container, helper);
        container.addOnAttachStateChangeListener(helper);
        if (container.isAttachedToWindow()) {
            helper.onViewAttachedToWindow(container);
        }
    }

    public static void detachFrom(ViewGroup container) {
        BrickViewLifecycle$ViewHelper helper = HELPERS.remove(container);
        if (helper == null) {
            return;
        }
        container.removeOnAttachStateChangeListener(helper);
        helper.onViewDetachedFromWindow(container);
        container.removeAllViews();
        BrickGroup brick = (BrickGroup) helper.mView;
        brick.mViewHolder = null;
        brick.mContainer = null;
    }
}
