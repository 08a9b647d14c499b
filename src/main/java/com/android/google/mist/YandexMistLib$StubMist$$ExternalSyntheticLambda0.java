/*
 * Throws exceptions whose messages are built by concatenation, and uses a stored integer id to
 * pick either one TransitionListener callback or one media extractor. The static helpers share no
 * state; each joins its string and objects in argument order and throws, so none of them returns
 * normally. An instance holds only the id given to its constructor, which both notifyListener and
 * createExtractors read.
 */
package com.android.google.mist;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;
import androidx.transition.Transition;

import com.google.common.collect.ImmutableList;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;

public final class YandexMistLib$StubMist$$ExternalSyntheticLambda0 implements ExtractorsFactory {
    /**
     * Set once in the constructor and read by both instance methods. Ids 18 to 21 matter only to
     * notifyListener and id 1 only to createExtractors; any other value falls to each method's
     * default branch.
     */
    public final /* synthetic */ int classId;

    /**
     * The message is s, then o, then o1: s="a", o=1, o1=2 gives "a12".
     */
    public static void m$1(Object o, String s, Object o1) {
        throw new IllegalStateException(new StringBuilder(s).append(o).append(o1).toString());
    }

    public static void m$1(Object o, String s) {
        String s1 = new StringBuilder(s).append(o).toString().toString();
        throw new IllegalStateException(s1);
    }

    public static void m$2(Object o, String s) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(s1);
    }

    /**
     * This is the only helper that throws a checked exception, so its callers must handle or
     * declare IOException.
     */
    public static void m$3(Object o, String s) throws IOException {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new IOException(s1);
    }

    public static void m(Object o) {
        // A null o throws NullPointerException from toString before any IllegalStateException is
        // built.
        throw new IllegalStateException(o.toString());
    }

    /**
     * The int comes before o: s="x", i=3, o="y" gives "x3y".
     */
    public static void m(Object o, int i, String s) {
        String s1 = new StringBuilder(s).append(i).append(o).toString();
        throw new IllegalArgumentException(s1);
    }

    public static void m(Object o, Object o1) {
        // Joining with "" turns a null o or o1 into the text "null" rather than failing.
        String s = "" + o + o1;
        throw new IllegalArgumentException(s.toString());
    }

    /**
     * The message joins the three objects, and e is kept as the cause.
     */
    public static void m(Object o, Object o1, Object o2, Throwable e) {
        String s = "" + o + o1 + o2;
        throw new IllegalStateException(s, e);
    }

    public static void m(Object o, String s) {
        throw new RuntimeException(new StringBuilder(s).append(o).toString());
    }

    public static void m(Object o, String s, Object o1) {
        String s1 = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalArgumentException(s1);
    }

    /**
     * Only s and o go into the message; e is kept as the cause.
     */
    public static void m(Object o, String s, Throwable e) {
        String s1 = new StringBuilder(s).append(o).toString();
        throw new SecurityException(s1, e);
    }

    /**
     * This appends to the caller's builder, so that builder is changed before the throw.
     */
    public static void m(Object o, StringBuilder builder) {
        builder.append(o);
        String s = builder.toString();
        throw new IllegalStateException(s);
    }

    public static void m(String s) {
        throw new UnsupportedOperationException(s);
    }

    public static void m(String s, Object o, Object o1, Object o2) {
        throw new IllegalStateException(new StringBuilder(s).append(o).append(o1).append(o2).toString());
    }

    public static void m(String s, Object[] os) {
        // If the format string does not match os, String.format throws its own exception in place
        // of this one.
        String s1 = String.format(s, os);
        throw new IllegalArgumentException(s1);
    }

    public static void m(StringBuilder builder, Object o, Object o1) {
        builder.append(o);
        builder.append(o1);
        String s = builder.toString();
        throw new IllegalArgumentException(s.toString());
    }

    public /* synthetic */ YandexMistLib$StubMist$$ExternalSyntheticLambda0(int i) {
        this.classId = i;
    }

    /**
     * After s come the number, then o, then o1: s="n", i=5, o="a", o1="b" gives "n5ab".
     */
    public static void m(int i, Object o, Object o1, String s) {
        String s1 = new StringBuilder(s).append(i).append(o).append(o1).toString();
        throw new IllegalArgumentException(s1.toString());
    }

    public static void m$1(String s, Object o, Object o1, Object o2) {
        String s1 = new StringBuilder(s).append(o).append(o1).append(o2).toString();
        throw new IllegalStateException(s1);
    }

    public static void m$2(Object o, String s, Object o1) {
        String s1 = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalArgumentException(s1.toString());
    }

    public static void m$3(Object o, String s, Object o1) {
        String s1 = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalStateException(s1.toString());
    }

    /**
     * The message is s, then o, then " at path ", then o1.
     */
    public static void m$4(Object o, String s, Object o1) {
        String s1 = new StringBuilder(s).append(o).append((Object) " at path ").append(o1).toString();
        throw new JsonDataException(s1);
    }

    /**
     * It builds the same " at path " message as m$4.
     */
    public static void m$5(Object o, String s, Object o1) {
        String s1 = new StringBuilder(s).append(o).append((Object) " at path ").append(o1).toString();
        throw new JsonDataException(s1);
    }

    public final void notifyListener(Transition.TransitionListener transitionListener, Transition transition, boolean z) {
        // Ids 18 to 21 pick a callback and every other id resumes; z is ignored in every branch.
        switch (this.classId) {
            case 18:
                transitionListener.onTransitionStart(transition);
                return;
            case 19:
                transitionListener.onTransitionEnd(transition);
                return;
            case 20:
                transitionListener.onTransitionCancel(transition);
                return;
            case 21:
                transitionListener.onTransitionPause(transition);
                return;
            default:
                // Every id outside 18 to 21 lands here, including id 1 and the ids used by
                // createExtractors.
                transitionListener.onTransitionResume(transition);
                return;
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.classId) {
            case 1:
                // Id 1 gives a single TsExtractor with subtitle parsing unsupported, a
                // TimestampAdjuster starting at 0, and a payload reader factory with flags 0 and
                // an empty list of closed-caption formats.
                return new Extractor[]{new TsExtractor(1, 0, SubtitleParser.Factory.UNSUPPORTED, new TimestampAdjuster(0L), new DefaultTsPayloadReaderFactory(0, ImmutableList.of()), TsExtractor.TS_PACKET_SIZE)};
            default:
                // Every other id gives a single WavExtractor, and each call returns a new array
                // holding new extractors.
                return new Extractor[]{new WavExtractor()};
        }
    }
}
