/*
 * Plays one video file inside a brick, with a thumbnail shown until a player exists and again
 * after it is released. The constructor builds a seek bar controller around the shared
 * PlayerControllerImpl, and inflate supplies the view holder that the other methods cast
 * mViewHolder to. Once attached, taps are only published as events on mEventObservable; whoever
 * observes them must call prepare to create and attach an ExoPlayer, and detach always goes
 * through releaseImpl. A separate progress layout holder can be attached or removed later, and it
 * wires its seek bar and time labels to the same controller.
 */
package com.yandex.attachments.imageviewer;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.AacUtil;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;
import androidx.preference.SeekBarPreference$1;

import coil.ImageLoader$Builder;

import com.yandex.attachments.common.VideoThumbnailManager;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda4;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda6;
import com.yandex.bricks.BrickGroup;
import com.yandex.images.ImageManagerImpl;
import com.yandex.pulse.histogram.Metadata;
import com.yandex.yazeka.R;

import java.util.Objects;

public class VideoPlayerBrick extends BrickGroup {

    @NonNull
    public final Activity mActivity;

    public final VideoThumbnailManager mVideoThumbnailManager;

    /**
     * Added to each player built in prepare, so it sees that player's events.
     */
    public final VideoPlayerBrick$PlayerEventsListener mPlayerEventsListener = new VideoPlayerBrick$PlayerEventsListener(this);

    public final Metadata mVideoSeekBarController;

    public final FileInfo mFileInfo;

    /**
     * Receives only tap events; the brick never starts or pauses playback itself in response.
     */
    public MutableLiveData<VideoPlayerBrick$Event> mEventObservable = new MutableLiveData<>();

    @Nullable
    public ImageLoader$Builder mProgressLayoutViewHolder;

    /**
     * Shared with the seek bar controller through its sum field; it holds a player only between
     * prepare and releaseImpl.
     */
    public final PlayerControllerImpl mPlayerController = new PlayerControllerImpl();

    public VideoPlayerBrick(@NonNull final Activity activity,
                            final FileInfo fileInfo,
                            final ImageManagerImpl imageManager) {
        mActivity = activity;
        mFileInfo = fileInfo;
        mVideoThumbnailManager = new VideoThumbnailManager(activity, imageManager);

        final long durationMillis = fileInfo.durationMillis;
        final Metadata seekBarController = new Metadata(0);
        // This object is installed as the seek bar's change listener whenever a progress holder is
        // attached.
        seekBarController.redundantCount = new SeekBarPreference$1(seekBarController, 3);
        seekBarController.sum = mPlayerController;
        final ExoPlayer player = mPlayerController.mPlayer;
        // With no player the duration reads as the same negative value, so the file's duration is
        // used, e.g. durationMillis 12000 becomes id 12000.
        if ((player != null ? player.getDuration() : -9223372036854775807L) < 0L) {
            // Player duration is not known: fall back to the file's duration
            seekBarController.id = durationMillis;
            // Registered only in the fallback branch, so the controller can still be told when the
            // player later reports its duration.
            mPlayerController.mAccurateDurationObservers.addObserver(
                    new EditorBrick$$ExternalSyntheticLambda6(seekBarController, 1));
        } else {
            final ExoPlayer currentPlayer = mPlayerController.mPlayer;
            seekBarController.id = currentPlayer != null
                    ? currentPlayer.getDuration()
                    : -9223372036854775807L;
        }
        // Built from whichever duration was chosen above; setProgressLayoutViewHolder later uses
        // its formatTime for both time labels.
        seekBarController.yandexFiniteSum = new AacUtil.Config(seekBarController.id);
        // Position updates from the player controller go to the seek bar controller through this
        // observer.
        mPlayerController.mPositionObservers.addObserver(
                new EditorBrick$$ExternalSyntheticLambda4(seekBarController, 1));
        mVideoSeekBarController = seekBarController;
    }

    @Override
    public final Object inflate(final LayoutInflater inflater, final ViewGroup parentView) {
        // The layout is attached to parentView, so the lookups below search parentView rather than
        // a returned root.
        inflater.inflate(R.layout.attach_video_preview_layout, parentView);

        final PlayerView playerView = parentView.findViewById(R.id.video_player);
        final ViewGroup playerContainer = parentView.findViewById(R.id.player_container);
        final ImageView imageView = parentView.findViewById(R.id.video_thumb);
        final AppCompatImageView playPauseView = parentView.findViewById(R.id.video_play_button);

        // The other methods cast mViewHolder to this holder type and read these four views from
        // it.
        return new VideoPlayerBrick$ViewHolder(playerView, playerContainer, imageView, playPauseView);
    }

    @Override
    public final void onBrickAttach() {
        super.onBrickAttach();
        // Loads the thumbnail from the same uri that prepare later plays.
        mVideoThumbnailManager.load(mFileInfo.uri, ((VideoPlayerBrick$ViewHolder) mViewHolder).thumbView);
        ((VideoPlayerBrick$ViewHolder) mViewHolder).playPauseView.setOnClickListener(AsmOnClick.wrapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ExoPlayer player = (ExoPlayer) ((VideoPlayerBrick$ViewHolder) mViewHolder).playerView.getPlayer();
                // playback state 3: ready
                final boolean toPause = player.getPlayWhenReady() && player.getPlaybackState() == 3;
                // Paused, buffering, or ended playback gives a play event; for example
                // playWhenReady true while buffering is not state 3, so the event is play.
                if (toPause) {
                    mEventObservable.setValue(VideoPlayerBrick$Event.EVENT_TAPPED_PAUSE);
                } else {
                    mEventObservable.setValue(VideoPlayerBrick$Event.EVENT_TAPPED_PLAY);
                }
            }
        }));

        ((VideoPlayerBrick$ViewHolder) mViewHolder).playerContainer.setOnClickListener(AsmOnClick.wrapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps outside the play button report their own event.
                mEventObservable.setValue(VideoPlayerBrick$Event.EVENT_TAPPED_ON_EMPTY);
            }
        }));
    }

    @Override
    public final void onBrickDetach() {
        super.onBrickDetach();
        // Releasing here frees any player that is still held when the brick leaves the screen.
        releaseImpl();
    }

    public final void prepare() {
        // A builder may build only one player; build() checks and sets that itself.
        final ExoPlayer player = new ExoPlayer.Builder(mActivity).build();
        ((VideoPlayerBrick$ViewHolder) mViewHolder).playerView.setPlayer(player);
        ((VideoPlayerBrick$ViewHolder) mViewHolder).playerView.setUseController(false);
        // The data source picks the reader for the uri's scheme, and the extractor factory picks
        // the container format.
        final DefaultDataSource.Factory defaultDsFactory = new DefaultDataSource.Factory(mActivity);

        // Media item for the file's uri
        final Uri uri = mFileInfo.uri;
        // A null uri throws here, before any media is set on the player.
        Objects.requireNonNull(uri);
        final MediaItem mediaItem = MediaItem.fromUri(uri);

        final ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDsFactory,
                new DefaultExtractorsFactory()).createMediaSource(mediaItem);

        player.setMediaSource(mediaSource);
        player.prepare();
        // The listener is added after prepare, and the controller gets the player last, once it is
        // fully set up.
        player.addListener(mPlayerEventsListener);

        mPlayerController.setPlayer(player);
    }

    public final void releaseImpl() {
        // Does nothing if no player is attached, so a second call, or a call before prepare, is
        // harmless.
        if (((VideoPlayerBrick$ViewHolder) mViewHolder).playerView.getPlayer() != null) {
            // The controller drops the player before release, so it stops using a player that is
            // being freed.
            mPlayerController.setPlayer(null);
            ((VideoPlayerBrick$ViewHolder) mViewHolder).playerView.getPlayer().release();
            ((VideoPlayerBrick$ViewHolder) mViewHolder).playerView.setPlayer(null);
            ((VideoPlayerBrick$ViewHolder) mViewHolder).thumbView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An alpha of exactly 0 also removes the button from layout and clicks; any other value, even
     * 0.01, keeps it visible.
     */
    public void setPlayPauseAlpha(final float alpha) {
        ((VideoPlayerBrick$ViewHolder) mViewHolder).playPauseView.setAlpha(alpha);
        if (alpha == 0f) {
            ((VideoPlayerBrick$ViewHolder) mViewHolder).playPauseView.setVisibility(View.GONE);
        } else {
            ((VideoPlayerBrick$ViewHolder) mViewHolder).playPauseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same alpha rule as setPlayPauseAlpha, but applies it to the holder's
     * applicationContext view.
     */
    public void setProgressAlpha(final float alpha) {
        if (mProgressLayoutViewHolder == null) {
            return;
        }
        ((ViewGroup) mProgressLayoutViewHolder.applicationContext).setAlpha(alpha);
        if (alpha == 0f) {
            ((ViewGroup) mProgressLayoutViewHolder.applicationContext).setVisibility(View.GONE);
        } else {
            ((ViewGroup) mProgressLayoutViewHolder.applicationContext).setVisibility(View.VISIBLE);
        }
    }

    public final void setProgressLayoutViewHolder(@Nullable final ImageLoader$Builder holder) {
        // The old layout is hidden before the field is overwritten, because setProgressAlpha reads
        // the field.
        if (holder == null && mProgressLayoutViewHolder != null) {
            setProgressAlpha(0f);
        }
        mProgressLayoutViewHolder = holder;

        Metadata videoSeekBarController = mVideoSeekBarController;
        final AacUtil.Config timeFormatter = (AacUtil.Config) videoSeekBarController.yandexFiniteSum;
        // On removal, the previous holder's seek bar loses its listener so it no longer drives the
        // controller.
        if (holder == null) {
            final ImageLoader$Builder previousHolder = (ImageLoader$Builder) videoSeekBarController.singleSample;
            if (previousHolder != null) {
                ((SeekBar) previousHolder.defaults).setOnSeekBarChangeListener(null);
            }
        }
        videoSeekBarController.singleSample = holder;
        // A new holder starts at progress 0 with labels formatTime(0) and formatTime(id), using
        // the duration the constructor chose.
        if (holder != null) {
            ((SeekBar) holder.defaults).setProgress(0);
            ((SeekBar) ((ImageLoader$Builder) videoSeekBarController.singleSample).defaults)
                    .setOnSeekBarChangeListener((SeekBarPreference$1) videoSeekBarController.redundantCount);
            ((TextView) ((ImageLoader$Builder) videoSeekBarController.singleSample).componentRegistry)
                    .setText(timeFormatter.formatTime(0L));
            ((TextView) ((ImageLoader$Builder) videoSeekBarController.singleSample).options)
                    .setText(timeFormatter.formatTime(videoSeekBarController.id));
        }
    }
}
