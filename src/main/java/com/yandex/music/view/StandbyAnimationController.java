package com.yandex.music.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.alicekit.core.artist.Artist;
import com.yandex.alicekit.core.artist.MorphablePathArtist;
import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable;
import com.yandex.yazeka.R;

import core.network.mapi.model.MusicTitleStubFadeEnd;

import flex.engine.document.DocumentExtKt$createAnimatorListener$1;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import yads.Assertions$$ExternalSyntheticLambda0;

/**
 * The small music view's standby stub (the music role of the merged
 * core.network.mapi.model.RequestDetailsBuilder, moved here with its bodies unchanged): the cover
 * and title stubs shown while the track is indefinite, and the finish that swaps them for the real
 * title and button colours.
 */
public final class StandbyAnimationController {
    public boolean isPreload;
    public boolean isInitialRequest;
    public final Object request;
    public Object url;
    public Object message;
    public Object xRequestId;
    public Object totalDurationInMillis;
    public Object startedAtMillis;
    public Object parseDurationInMillis;
    public Object finishedAtMillis;
    public Object responseCode;
    public Object requestDurationInMillis;
    public Object additional;

    /**
     * Music role: url is the theme. The other fields hold the cover, the two buttons, the title
     * stub, title and subtitle, and the cover and title stub drawables, with both drawables
     * painted in the stub color.
     */
    public StandbyAnimationController(SmallMusicView view, SmallMusicTheme theme) {
        this.request = view;
        this.url = theme;
        this.message = view.getTrackCover$app();
        this.xRequestId = view.getButton1$app();
        this.responseCode = view.getButton2$app();
        this.startedAtMillis = view.getTitleStub$app();
        this.finishedAtMillis = view.getTitle$app();
        this.requestDurationInMillis = view.getSubtitle$app();
        Context context = view.getContext();
        MorphablePathArtistDrawable coverStubDrawable = new MorphablePathArtistDrawable(context.getString(R.string.path_music_cover_stub));
        int stubColor = theme.stubColor;
        coverStubDrawable.mArtist.setColor(stubColor);
        this.parseDurationInMillis = coverStubDrawable;
        MorphablePathArtistDrawable titleStubDrawable = new MorphablePathArtistDrawable(context.getString(R.string.path_music_title_stub));
        titleStubDrawable.mArtist.setColor(stubColor);
        titleStubDrawable.overrideViewPort(132.0F, 24.0F);
        this.totalDurationInMillis = titleStubDrawable;
    }

    /**
     * isInitialRequest marks that the stub is showing. The flag is cleared first, so repeated
     * calls return early and never invoke onEnd. isPreload picks the animated path, which invokes
     * onEnd only when the animation ends. The other path invokes onEnd before returning.
     */
    public void finish(Function0 onEnd) {
        ImageView button2 = (ImageView) this.responseCode;
        ImageView button1 = (ImageView) this.xRequestId;
        TextView subtitle = (TextView) this.requestDurationInMillis;
        TextView title = (TextView) this.finishedAtMillis;
        ImageView titleStub = (ImageView) this.startedAtMillis;
        if (!this.isInitialRequest) {
            return;
        }
        this.isInitialRequest = false;
        if (this.isPreload) {
            // The standby session is ended before the cross-fade so it stops driving the stub
            // artists.
            this.finishInternal();
        }

        // The animated path makes both views visible now, and their animators start them at alpha
        // 0.
        title.setVisibility(0);
        subtitle.setVisibility(0);
        if (this.isPreload) {
            ((MorphablePathArtistDrawable) this.totalDurationInMillis).mArtist.setColor(((SmallMusicTheme) this.url).stubColor);
            AnimatorSet set = new AnimatorSet();
            Property property = View.ALPHA;
            // Stub fades out while the real title and subtitle fade in and the buttons take their colors
            set.playTogether(ObjectAnimator.ofFloat(titleStub, property, new float[]{1.0F, 0.0F}),
                    ObjectAnimator.ofFloat(title, property, new float[]{0.0F, 1.0F}),
                    ObjectAnimator.ofFloat(subtitle, property, new float[]{0.0F, 1.0F}),
                    this.resetAnimated(button1), this.resetAnimated(button2));
            // The set's duration also applies to the color animators from resetAnimated, which
            // have none of their own.
            set.setDuration(300L);
            MusicTitleStubFadeEnd onAnimationEnd = new MusicTitleStubFadeEnd(this,
                    onEnd);
            set.addListener(new DocumentExtKt$createAnimatorListener$1(1, onAnimationEnd));
            set.start();
            return;
        }
        // Dropping the drawable and setting GONE hides the stub without animation.
        titleStub.setImageDrawable(null);
        titleStub.setVisibility(8);
        this.resetImmediately(button1);
        this.resetImmediately(button2);
        onEnd.invoke();
    }

    /**
     * Only MorphablePathArtistDrawable is supported. Any other drawable goes to the assertion and
     * is left unchanged.
     */
    public void resetImmediately(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        Artist artist;
        if (drawable instanceof MorphablePathArtistDrawable) {
            artist = ((MorphablePathArtistDrawable) drawable).mArtist;
        } else {
            artist = null;
        }

        if (artist != null) {
            artist.setColor(((SmallMusicTheme) this.url).buttonColor);
            // The view is invalidated so the recolored drawable is redrawn.
            imageView.invalidate();
            return;
        }
        Assertions$$ExternalSyntheticLambda0.fail("Unsupported drawable in imageView");
    }

    /**
     * additional holds the standby animation session. Each entry gets its matrix reset, its shader
     * cleared and the stub color restored. The session is then dropped, so a second call does
     * nothing.
     */
    public void finishInternal() {
        StandbyAnimationController$AnimationSession anim = (StandbyAnimationController$AnimationSession) this.additional;
        if (anim != null) {
            ((ValueAnimator) anim.animator).end();
            ArrayList entries = (ArrayList) anim.entries;
            int size = entries.size();
            int index = 0;
            while (index < size) {
                Object element = entries.get(index);
                index++;
                StandbyAnimationController$AnimationSession$AnimationEntry entry = (StandbyAnimationController$AnimationSession$AnimationEntry) element;
                entry.matrix.reset();
                Artist artist = entry.artist;
                artist.setShader(null);
                // The stub color comes from the theme of the builder that owns the session.
                artist.setColor(((SmallMusicTheme) ((StandbyAnimationController) entry.session.owner).url).stubColor);
            }
        }

        this.additional = null;
    }

    /**
     * Stub and button colors are split into channels for the update listener. For example, a
     * stubColor of 0x80FF0000 gives startA 128, startR 255, startG 0 and startB 0.
     */
    public ValueAnimator resetAnimated(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        MorphablePathArtist drawableArtist;
        if (drawable instanceof MorphablePathArtistDrawable) {
            drawableArtist = ((MorphablePathArtistDrawable) drawable).mArtist;
        } else {
            drawableArtist = null;
        }

        if (drawableArtist != null) {
            SmallMusicTheme theme = (SmallMusicTheme) this.url;
            int stubColor = theme.stubColor;
            int buttonColor = theme.buttonColor;
            int startA = Color.alpha(stubColor);
            int startR = Color.red(stubColor);
            int startG = Color.green(stubColor);
            int startB = Color.blue(stubColor);
            int endA = Color.alpha(buttonColor);
            int endR = Color.red(buttonColor);
            int endG = Color.green(buttonColor);
            int endB = Color.blue(buttonColor);
            // Runs from 0 to 1 with no duration of its own; the caller's AnimatorSet sets it.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(new StandbyAnimationController$$ExternalSyntheticLambda1(startA, endA, startR, endR,
                    startG, endG, startB, endB, drawableArtist, imageView));
            return animator;
        }
        Assertions$$ExternalSyntheticLambda0.fail("Unsupported drawable in imageView");
        return null;
    }
}
