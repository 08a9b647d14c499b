package com.yandex.videoeditor.pipeline;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;

/**
 * Reads the source video for the pipeline. setDataSource selects the first video track (and
 * remembers the first audio track, which PipelineImpl selects only when audio is used); the buffer
 * reader hands video samples to the decoder and audio samples to the muxer. Times are in
 * microseconds, as MediaExtractor gives them; endPts starts as the video track's duration.
 */
public final class Demuxer {
    public final MediaExtractor extractor = new MediaExtractor();
    public final DemuxerBufferReader bufferReader = new DemuxerBufferReader(this);
    public MediaFormat videoFormat;
    public MediaFormat audioFormat;
    public int videoTrackIndex = -1;
    public int audioTrackIndex = -1;
    public int orientationAngle;
    public long startPts;
    public long endPts;
    public boolean useAudio;
    public Muxer muxer;

    public final void setDataSource(Context context, Uri uri) throws IOException {
        extractor.setDataSource(context, uri, null);
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime == null) {
                continue;
            }
            if (videoFormat == null && mime.startsWith("video/")) {
                videoFormat = format;
                videoTrackIndex = i;
            } else if (audioFormat == null && mime.startsWith("audio/")) {
                audioFormat = format;
                audioTrackIndex = i;
            }
        }
        if (videoFormat != null) {
            extractor.selectTrack(videoTrackIndex);
            if (videoFormat.containsKey(MediaFormat.KEY_DURATION)) {
                endPts = videoFormat.getLong(MediaFormat.KEY_DURATION);
            }
            if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                orientationAngle = videoFormat.getInteger(MediaFormat.KEY_ROTATION);
            }
        }
    }
}
