package com.yandex.android.view;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.yandex.yazeka.R;

/**
 * Finds a stub's view under root, inflating the stub on first use. Until then the stub is held in
 * mViewStub; listeners given before inflation wait in a dispatcher kept in the stub's tag.
 */
public final class ViewStubWrapperImpl implements ViewStubWrapper {
    public ViewStub mViewStub;
    public View mView;
    private int mInflateLayout;
    private final Context mContext;

    public ViewStubWrapperImpl(View root, int stubId, int inflatedId) {
        mContext = root.getContext();
        View found = root.findViewById(inflatedId);
        if (found != null && !(found instanceof ViewStub)) {
            mView = found;
        } else {
            mViewStub = (ViewStub) root.findViewById(stubId);
        }
    }

    /** The stub with id stubId under root; its view takes inflatedId once inflated. */
    public static ViewStubWrapperImpl create(View root, int stubId, int inflatedId) {
        return new ViewStubWrapperImpl(root, stubId, inflatedId);
    }

    /** The context of the root the stub was found under. */
    public Context getContext() {
        return mContext;
    }

    /** The layout the stub inflates, in place of the one the stub names. */
    public void setInflateLayout(int layoutId) {
        mInflateLayout = layoutId;
    }

    @Override
    public View getView() {
        if (mView == null) {
            ViewStub stub = mViewStub;
            if (mInflateLayout != 0) {
                stub.setLayoutResource(mInflateLayout);
            }
            // The stub's inflate listener (if any) notifies the waiting listeners.
            mView = stub.inflate();
        }
        return mView;
    }

    /** Runs the listener at once when the view exists, else on inflation. */
    @Override
    public void setOnInflateListener(ViewStubWrapper$OnInflateListener listener) {
        if (mView != null) {
            listener.onInflate(mView);
            return;
        }
        ViewStubWrapperImpl$OnInflateDispatcher dispatcher =
                (ViewStubWrapperImpl$OnInflateDispatcher) mViewStub.getTag(R.id.view_stub_wrapper_dispatcher);
        if (dispatcher == null) {
            dispatcher = new ViewStubWrapperImpl$OnInflateDispatcher();
            mViewStub.setTag(R.id.view_stub_wrapper_dispatcher, dispatcher);
            mViewStub.setOnInflateListener(new ViewStubWrapperImpl$$ExternalSyntheticLambda0(0, this, dispatcher));
        }
        dispatcher.mListeners.add(listener);
    }

    /** A stub not yet inflated is gone. */
    @Override
    public int getVisibility() {
        return mView != null ? mView.getVisibility() : View.GONE;
    }

    /** Hiding leaves a stub uninflated; any other visibility inflates it. */
    @Override
    public void setVisibility(int visibility) {
        if (mView == null && visibility == View.GONE) {
            return;
        }
        getView().setVisibility(visibility);
    }
}
