package com.yandex.quark.audio;

/**
 * DefaultAudioSink casts whatever is set here to a concrete runner type.
 */
public interface AudioSinkListener {

    /** The last data was pushed: the runner sets the flag that onMarkerReached reads. */
    void onDataEnd();
}
