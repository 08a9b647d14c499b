package ru.yandex.video.player;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.data.CodecInfo;
import ru.yandex.video.data.MediaCodecSelectorLog;
import ru.yandex.video.player.tracks.TrackType;

/**
 * Decoder-query logging selector (the MediaCodecSelector role of LastFocusHolder, moved here with
 * its body unchanged): keeps the latest query per track type.
 */
public final class LoggingMediaCodecSelector implements MediaCodecSelector {
    public final LinkedHashMap lastLogs = new LinkedHashMap<>();

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecSelector
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        List<MediaCodecInfo> mediaCodecsUnsorted = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        // MIME types that are not video, audio or text are logged under a null key and overwrite
        // one another.
        TrackType trackType = MimeTypes.isVideo(mimeType) ? TrackType.Video : MimeTypes.isAudio(mimeType) ? TrackType.Audio : MimeTypes.isText(mimeType) ? TrackType.Subtitles : null;
        ArrayList<CodecInfo> codecs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaCodecsUnsorted, 10));
        for (MediaCodecInfo info : mediaCodecsUnsorted) {
            CodecInfo.Companion companion = CodecInfo.Companion;
            codecs.add(companion.toCodecInfoDto(info));
        }
        // Only the latest query for each track type is kept.
        this.lastLogs.put(trackType, new MediaCodecSelectorLog(mimeType, requiresSecureDecoder, requiresTunnelingDecoder, codecs));
        // The platform list is returned unchanged, and this method only records it.
        return mediaCodecsUnsorted;
    }
}
