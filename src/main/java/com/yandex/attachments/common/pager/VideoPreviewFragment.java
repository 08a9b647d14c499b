/*
 * Shows one video attachment as a pager page. onAttach creates the host, and onCreateView uses its
 * app component to get the image manager. onCreateView then builds a VideoPlayerBrick for the
 * FileInfo under "video_data". prepare starts the player at once if the fragment is resumed,
 * otherwise it sets a flag that onResume consumes. release cancels that flag, resets the player's
 * events and play icon, and frees the player.
 */
package com.yandex.attachments.common.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.common.AttachmentsHost;
import com.yandex.attachments.imageviewer.CanvasBrick_Factory;
import com.yandex.attachments.imageviewer.PreviewFragment;
import com.yandex.attachments.imageviewer.VideoPlayerBrick;
import com.yandex.attachments.imageviewer.VideoPlayerBrick$ViewHolder;
import com.yandex.bricks.BrickGroup;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

public class VideoPreviewFragment extends Fragment implements PreviewFragment
{
    /**
     * Set when prepare arrives before the fragment is resumed; cleared by onResume and release.
     */
    public boolean mShouldPrepare;
    public VideoPlayerBrick mVideoPlayerBrick;
    public AttachmentsHost mAttachmentsHost;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A new host is made on each attach; onCreateView reads its app component.
        mAttachmentsHost = new AttachmentsHost();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        // With no video data the fragment has no view and no brick, so prepare and release must
        // not be called on it.
        if (getArguments() == null || getArguments().getParcelable("video_data") == null) {
            return null;
        }

        ImageManagerImpl imageManager =
                ((Yatagan$YazekaAppMainApplicationComponent) mAttachmentsHost.mAppComponent).cacheImageManager();

        FragmentActivity activity = requireActivity();
        FileInfo fileInfo = (FileInfo) getArguments().getParcelable("video_data");
        // Builds the brick graph for this file
        InstanceFactory activityFactory = (InstanceFactory) InstanceFactory.create(activity);
        InstanceFactory imageManagerFactory = (InstanceFactory) InstanceFactory.create(imageManager);
        InstanceFactory fileInfoFactory = (InstanceFactory) InstanceFactory.create(fileInfo);
        DoubleCheck.provider(new CanvasBrick_Factory(activityFactory, imageManagerFactory, fileInfoFactory, 0));
        // The result of this provider is used as the video player brick.
        mVideoPlayerBrick = (VideoPlayerBrick) DoubleCheck.provider(
                new CanvasBrick_Factory(activityFactory, fileInfoFactory, imageManagerFactory, 3)).get();

        FrameLayout frameLayout = new FrameLayout(requireContext());

        BrickGroup.attach(frameLayout, mVideoPlayerBrick);
        return frameLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShouldPrepare) {
            // Cleared before preparing, so one deferred request prepares only once.
            mShouldPrepare = false;
            mVideoPlayerBrick.prepare();
        }
    }

    @Override
    public void prepare(ImageManagerImpl imageManager)
    {
        // For example, prepare on a page not yet resumed only sets the flag, and the next onResume
        // prepares.
        if (isResumed()) {
            mVideoPlayerBrick.prepare();
        } else {
            mShouldPrepare = true;
        }
    }

    @Override
    public void release()
    {
        // Dropping a pending request keeps a later resume from preparing a released player.
        mShouldPrepare = false;
        mVideoPlayerBrick.mEventObservable = new MutableLiveData();
        Object viewHolder = mVideoPlayerBrick.mViewHolder;
        Objects.requireNonNull(viewHolder);
        ((VideoPlayerBrick$ViewHolder) viewHolder).playPauseView.setImageResource(R.drawable.attach_video_play);
        mVideoPlayerBrick.releaseImpl();
    }

}
