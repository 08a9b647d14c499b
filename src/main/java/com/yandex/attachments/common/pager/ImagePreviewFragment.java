/*
 * Shows one image attachment as a pager page. onCreateView only returns an empty FrameLayout with
 * a fixed id. prepare must come after it: it builds a CanvasBrick for the FileInfo stored under
 * "image_uri" and attaches the brick into that layout. release undoes per-showing state: it drops
 * this fragment's observers, animates any zoom back to the base viewport and swaps in a fresh
 * event stream.
 */
package com.yandex.attachments.common.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.imageviewer.CanvasBrick;
import com.yandex.attachments.imageviewer.CanvasBrick$ViewHolder;
import com.yandex.attachments.imageviewer.CanvasBrick_Factory;
import com.yandex.attachments.imageviewer.PreviewFragment;
import com.yandex.attachments.view.ZoomableImageView;
import com.yandex.attachments.view.ZoomableViewPort;
import com.yandex.bricks.BrickGroup;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

public class ImagePreviewFragment extends Fragment implements PreviewFragment
{
    /**
     * Generated once when the class loads and shared by every instance; prepare finds the layout
     * again by this id.
     */
    public static final int ROOT_ID = View.generateViewId();

    /**
     * Null until prepare attaches a brick; release does nothing while it is null.
     */
    public CanvasBrick mCanvasBrick;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        FrameLayout frameLayout = new FrameLayout(requireContext());
        frameLayout.setId(ROOT_ID);
        return frameLayout;
    }

    @Override
    public void prepare(ImageManagerImpl imageManager)
    {
        // Without a FileInfo in the arguments nothing is built, and the page stays an empty
        // layout.
        if (getArguments() == null || getArguments().getParcelable("image_uri") == null) {
            return;
        }

        // prepare must run after onCreateView; before that getView is null and requireNonNull
        // throws.
        FrameLayout frameLayout = Objects.requireNonNull(getView()).findViewById(ROOT_ID);

        // A tag under this key is taken as a brick group already on the layout, so calling prepare
        // again builds no second brick.
        if (frameLayout.getTag(R.id.bricks_view_group_controller_tag) == null) {

            FragmentActivity activity = requireActivity();
            FileInfo fileInfo = (FileInfo) getArguments().getParcelable("image_uri");
            // Builds the brick graph for this file
            InstanceFactory activityFactory = (InstanceFactory) InstanceFactory.create(activity);
            InstanceFactory imageManagerFactory = (InstanceFactory) InstanceFactory.create(imageManager);
            InstanceFactory fileInfoFactory = (InstanceFactory) InstanceFactory.create(fileInfo);
            // DoubleCheck memoizes, so get returns one shared CanvasBrick for this graph.
            Provider canvasBrickProvider = DoubleCheck.provider(
                    new CanvasBrick_Factory(activityFactory, imageManagerFactory, fileInfoFactory, 0));
            DoubleCheck.provider(new CanvasBrick_Factory(activityFactory, fileInfoFactory, imageManagerFactory, 3));
            mCanvasBrick = (CanvasBrick) canvasBrickProvider.get();
            BrickGroup.attach(frameLayout, mCanvasBrick);
        }
    }

    @Override
    public void release()
    {
        if (mCanvasBrick != null) {
            // Removes only observers registered with this fragment as lifecycle owner.
            mCanvasBrick.mEventObservable.removeObservers(this);
            Object viewHolder = mCanvasBrick.mViewHolder;
            // The brick must already have bound its view holder, otherwise this throws.
            Objects.requireNonNull(viewHolder);
            ZoomableImageView imageView = ((CanvasBrick$ViewHolder) viewHolder).imageScaledUi;
            ZoomableViewPort baseViewport = imageView.mBaseViewport;
            // Resets zoom only when both viewports exist, animating from the current one back to
            // the base one.
            if (baseViewport != null) {
                ZoomableViewPort currentViewport = imageView.mCurrentViewport;
                if (currentViewport != null) {
                    imageView.animateTransform(currentViewport, baseViewport);
                }
            }
            // A new LiveData keeps later observers from receiving the last event of this showing.
            mCanvasBrick.mEventObservable = new MutableLiveData();
        }
    }
}
