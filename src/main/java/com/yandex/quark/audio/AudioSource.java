/*
 * Source that starts listening for an AudioInput, returning a Result, and can be muted.
 */
package com.yandex.quark.audio;

import com.yandex.quark.utils.Result;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface AudioSource extends MuteControl {

    Result listen(AudioInput audioInput) throws InterruptedException, ExecutionException, JSONException;

}
