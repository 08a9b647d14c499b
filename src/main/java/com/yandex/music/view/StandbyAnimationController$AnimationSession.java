/*
 * Holds one run of a repeating sweep: a value animator, the entries it drives and the owner they
 * read from. The controller constructor sizes the sweep from the music view, wraps four image
 * views as entries and starts no animation itself.
 */
package com.yandex.music.view;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.yandex.browser.turboapps.view.RoundedCornersImageView;
import com.yandex.div.core.widget.LoadableImageView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/**
 * Fields are typed Object, so what each holds depends on the constructor used, and readers must
 * cast.
 */
public final class StandbyAnimationController$AnimationSession {
    public final Object animator;
    public final Object entries;
    public final Object owner;
    public final float totalHeight;
    public final float totalWidth;

    public StandbyAnimationController$AnimationSession(LoadableImageView loadableImageView, View view, float f, float f2, Integer num) {
        this.animator = loadableImageView;
        this.entries = view;
        this.totalWidth = f;
        this.totalHeight = f2;
        this.owner = num;
    }

    // Cut: a constructor from a context and a merged ru.rustore credentials.d holder (the
    // draggable-area role read by AliceEnabledStateHolderLambda kind 14); no file calls it, and
    // that holder class exists in no file.

    public StandbyAnimationController$AnimationSession(StandbyAnimationController requestDetailsBuilder) {
        this.owner = requestDetailsBuilder;
        SmallMusicView smallMusicView = (SmallMusicView) requestDetailsBuilder.request;
        float width = smallMusicView.getWidth();
        this.totalWidth = width;
        this.totalHeight = smallMusicView.getHeight();
        // Sweeps from minus the width through 0 to the width, so a view 300 wide gives -300 to
        // 300; -1 repeats forever and mode 1 restarts from -300 at each 2.4-second cycle.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(-width, 0.0f, width);
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.setDuration(2400L);
        ofFloat.addUpdateListener(new StandbySweepUpdateListener(this));
        this.animator = ofFloat;
        // Owner, width and height are set above because each entry's constructor reads them; any
        // of these four views holding an unsupported drawable makes this constructor throw.
        Iterable iterable = (Iterable) CollectionsKt.listOf(new ImageView[]{(RoundedCornersImageView) requestDetailsBuilder.message, (ImageView) requestDetailsBuilder.startedAtMillis, (ImageView) requestDetailsBuilder.xRequestId, (ImageView) requestDetailsBuilder.responseCode});
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new StandbyAnimationController$AnimationSession$AnimationEntry(this, (ImageView) it.next()));
        }
        this.entries = arrayList;
    }
}
