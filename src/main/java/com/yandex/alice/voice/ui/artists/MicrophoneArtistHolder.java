/*
 * Draws a microphone icon from up to four drawable layers: a full background, a cropped
 * background, a voice level thumb and the microphone itself. Each layer is built lazily from its
 * resource. The artists list gathers the non-null layers in that order, so later layers paint over
 * earlier ones. While animating, the thumb is offset downward by a third of viewSize times one
 * minus fraction, and every layer is drawn. With animation off, the thumb is set to its lowest
 * offset and nothing is drawn. Size, centre and visibility go to every layer in the list.
 */
package com.yandex.alice.voice.ui.artists;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alicekit.core.artist.DrawableArtist;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

public final class MicrophoneArtistHolder extends ArtistHolder {

    @NonNull
    public final Context context;

    @NonNull
    public final Object microFullBackground$delegate;

    @NonNull
    public final Object voiceLevelThumb$delegate;

    @NonNull
    public final Object voiceCroppedBackground$delegate;

    @NonNull
    public final Object microphone$delegate;

    /**
     * Building this list calls getValue on all four layer delegates, so the first read of it loads
     * every drawable at once.
     */
    @NonNull
    public final Object artists$delegate;

    public MicrophoneArtistHolder(@NonNull Context context, int tintColor, @Nullable Integer croppedBackgroundTint, int microphoneDrawableRes, int croppedBackgroundDrawableRes, int thumbDrawableRes, @Nullable Integer fullBackgroundTint) {
        this.context = context;
        // With a null fullBackgroundTint this layer is null, and the artists list leaves it out.
        this.microFullBackground$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> fullBackgroundTint == null ? null : createArtist(fullBackgroundTint, null));
        this.voiceLevelThumb$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MicrophoneArtistHolder$$ExternalSyntheticLambda1(this, thumbDrawableRes, tintColor, 0));
        // croppedBackgroundTint may be null, and then the drawable keeps its own colours.
        this.voiceCroppedBackground$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createArtist(croppedBackgroundDrawableRes, croppedBackgroundTint));
        this.microphone$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MicrophoneArtistHolder$$ExternalSyntheticLambda1(this, microphoneDrawableRes, tintColor, 1));
        // listOfNotNull drops layers that were not configured or whose drawable could not be
        // loaded, so the list may hold fewer than four artists. Every delegate here uses NONE
        // mode, so first access must come from a single thread.
        this.artists$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> CollectionsKt.listOfNotNull(new Object[] {artist(microFullBackground$delegate), artist(voiceCroppedBackground$delegate), artist(voiceLevelThumb$delegate), artist(microphone$delegate)}));
    }

    @Nullable
    private static Object artist(Object lazy) {
        return ((Lazy) lazy).getValue();
    }

    @Nullable
    public final DrawableArtist createArtist(int drawableRes, @Nullable Integer tint) {
        Drawable drawable = this.context.getDrawable(drawableRes);
        // A null drawable gives a null artist, which listOfNotNull later leaves out of the artists
        // list instead of failing.
        if (drawable == null) {
            return null;
        }
        if (tint != null) {
            drawable.setTint(tint.intValue());
        }
        DrawableArtist drawableArtist = new DrawableArtist(drawable);
        drawableArtist.mIsVisible = true;
        return drawableArtist;
    }

    @Override
    public final void drawNextFrame(Canvas canvas) {
        boolean isAnimating = this.isAnimating;
        Object lazy = this.voiceLevelThumb$delegate;
        if (!isAnimating) {
            DrawableArtist drawableArtist = (DrawableArtist) ((Lazy) lazy).getValue();
            if (drawableArtist != null) {
                // Example: viewSize 90 moves the thumb 30 down, the same offset as fraction 0
                // while animating; the method then returns without drawing any layer.
                drawableArtist.setTranslation(0.0f, this.viewSize / 3.0f);
                return;
            }
            return;
        }
        // The voice level thumb rises from a third of the view size as the fraction grows
        float viewSize = this.viewSize;
        // Example: viewSize 90 and fraction 0.5 give 30 - 15 = 15, and fraction 1 gives 0, the
        // thumb's untranslated position.
        float offset = (viewSize / 3.0f) - ((viewSize / 3.0f) * this.fraction);
        DrawableArtist drawableArtist2 = (DrawableArtist) ((Lazy) lazy).getValue();
        if (drawableArtist2 != null) {
            drawableArtist2.setTranslation(0.0f, offset);
        }
        // Layers paint in list order, so the microphone, when present, is drawn last and lands on
        // top of the backgrounds and thumb.
        Iterator it = ((Iterable) ((Lazy) this.artists$delegate).getValue()).iterator();
        while (it.hasNext()) {
            ((DrawableArtist) it.next()).draw(canvas);
        }
    }

    @Override
    public final void setAnimationEnabled(boolean isAnimating) {
        this.isAnimating = isAnimating;
        // Reading the list here loads every layer's drawable if none has been loaded yet, as
        // setCenter and setSize do too.
        Iterator it = ((Iterable) ((Lazy) this.artists$delegate).getValue()).iterator();
        while (it.hasNext()) {
            ((DrawableArtist) it.next()).mIsVisible = isAnimating;
        }
    }

    @Override
    public final void setCenter(int x, int y) {
        Iterator it = ((Iterable) ((Lazy) this.artists$delegate).getValue()).iterator();
        while (it.hasNext()) {
            ((DrawableArtist) it.next()).setCenter(x, y);
        }
    }

    @Override
    public final void setSize(float viewSize) {
        // viewSize is stored before the layers are resized, so the thumb offset in the next
        // drawNextFrame uses the new size.
        this.viewSize = viewSize;
        Iterator it = ((Iterable) ((Lazy) this.artists$delegate).getValue()).iterator();
        while (it.hasNext()) {
            ((DrawableArtist) it.next()).setSize(viewSize, viewSize);
        }
    }

}
