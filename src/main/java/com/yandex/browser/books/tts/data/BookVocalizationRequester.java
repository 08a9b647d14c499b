/*
 * Builds the starting vocalizer settings for books from shared preferences. It reads the stored
 * voice name and speed name, maps them to a PlayerVoice and an int speed, and keeps the pair in
 * the metadata field. An emotion value is prepared lazily with LazyThreadSafetyMode.NONE, so it is
 * computed without locking on first access, and that access must come from a single thread.
 */
package com.yandex.browser.books.tts.data;

import android.content.SharedPreferences;

import com.yandex.browser.base.utils.Vibrator$$ExternalSyntheticLambda0;
import com.yandex.browser.books.data.preferences.BooksPreferences;
import com.yandex.browser.books.tts.BookVocalizerMetadata;
import com.yandex.browser.books.tts.PlayerVoice;

import kotlin.LazyKt;

import com.yandex.browser.books.lib.BooksDelegates;
import yads.EnumNames$$ExternalSyntheticLambda0;

public final class BookVocalizationRequester {

    /**
     * Not final, so the pair built by the constructor can be replaced after construction.
     */
    public BookVocalizerMetadata metadata;

    public final BooksDelegates delegates;

    public final BooksPreferences preferences;

    public final Object emotion$delegate;

    public BookVocalizationRequester(BooksDelegates delegates, BooksPreferences booksPreferences) {
        this.delegates = delegates;
        this.preferences = booksPreferences;
        this.emotion$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Vibrator$$ExternalSyntheticLambda0(this, 22));
        SharedPreferences sharedPreferences = booksPreferences.preferences;
        String voiceName = sharedPreferences.getString("player_voice", null);
        // A missing key falls back to SHITOVA_US. A stored name that matches no constant makes
        // valueOf throw IllegalArgumentException, and construction fails.
        PlayerVoice voice = voiceName != null ? PlayerVoice.valueOf(voiceName) : PlayerVoice.SHITOVA_US;
        // The speed is stored by name and passed on as 1 = NORMAL, 2 = FASTER, 3 = FASTEST.
        String speedName = sharedPreferences.getString("player_speed", null);
        int speed;
        // A missing key gives speed 1. Names are compared case-sensitively, so "normal" does not
        // match "NORMAL".
        if (speedName != null) {
            if (speedName.equals("NORMAL")) {
                speed = 1;
            } else if (speedName.equals("FASTER")) {
                speed = 2;
            } else if (speedName.equals("FASTEST")) {
                speed = 3;
            } else {
                // Any other stored name, such as "SLOW", reaches this call with a message naming
                // it. If the call returns, the speed becomes 0.
                EnumNames$$ExternalSyntheticLambda0.m$1("No enum constant com.yandex.browser.books.tts.PlayerSpeed."
                        .concat(speedName));
                speed = 0;
            }
        } else {
            speed = 1;
        }
        this.metadata = new BookVocalizerMetadata(voice, speed);
    }
}
