/*
 * Wraps one image view for a gradient sweep: it takes the view's morphable path artist, records
 * the view's offset in its parent, and builds a horizontal gradient from the session's size and
 * the theme's stub color. The session must set its owner, width and height before creating
 * entries.
 */
package com.yandex.music.view;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.yandex.alicekit.core.artist.Artist;
import com.yandex.alicekit.core.artist.MorphablePathArtist;
import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable;

import yads.mx$$ExternalSyntheticLambda0;

public final class StandbyAnimationController$AnimationSession$AnimationEntry {
    public final Artist artist;
    public final PointF defaultTranslation;
    public final LinearGradient gradient;
    public final Matrix matrix;
    public final StandbyAnimationController$AnimationSession session;
    public final ImageView view;

    public StandbyAnimationController$AnimationSession$AnimationEntry(StandbyAnimationController$AnimationSession standbyAnimationController$AnimationSession, ImageView imageView) {
        this.session = standbyAnimationController$AnimationSession;
        this.view = imageView;
        // Negated left and top, so layout must already have run; a view at left 20, top 8 gives
        // (-20, -8).
        this.defaultTranslation = new PointF(-(float) imageView.getLeft(), -(float) imageView.getTop());
        this.matrix = new Matrix();
        MorphablePathArtist morphablePathArtist = null;
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof MorphablePathArtistDrawable) {
            morphablePathArtist = ((MorphablePathArtistDrawable) drawable).mArtist;
        }
        if (morphablePathArtist != null) {
            this.artist = morphablePathArtist;
            // Runs along the vertical middle to three quarters of the width: width 400 and height
            // 100 give (0, 50) to (300, 50); the stub color fades to alpha 16 midway and back, and
            // CLAMP keeps it past both ends.
            this.gradient = new LinearGradient(0.0f, standbyAnimationController$AnimationSession.totalHeight / 2, (standbyAnimationController$AnimationSession.totalWidth * 3) / 4, standbyAnimationController$AnimationSession.totalHeight / 2, new int[]{((SmallMusicTheme) ((StandbyAnimationController) standbyAnimationController$AnimationSession.owner).url).stubColor, ColorUtils.setAlphaComponent(((SmallMusicTheme) ((StandbyAnimationController) standbyAnimationController$AnimationSession.owner).url).stubColor, 16), ((SmallMusicTheme) ((StandbyAnimationController) standbyAnimationController$AnimationSession.owner).url).stubColor}, null, Shader.TileMode.CLAMP);
            morphablePathArtist.setColor(-16777216);
            return;
        }
        // Any other drawable ends construction with an exception.
        mx$$ExternalSyntheticLambda0.m$2("Unsupported drawable in imageView");
        throw null;
    }
}
