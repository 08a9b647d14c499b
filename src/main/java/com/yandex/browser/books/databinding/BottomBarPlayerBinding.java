/*
 * Binding that keeps a root ConstraintLayout plus a second ConstraintLayout, two ImageViews, title
 * and author TextViews, and five ImageButtons for cancel, next, pause, play and previous. The
 * constructor stores values as passed, with no null checks.
 */
package com.yandex.browser.books.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomBarPlayerBinding implements ViewBinding {
    /**
     * A layout separate from rootView; getRoot returns rootView, never this one.
     */
    public final ConstraintLayout bottomBarPlayer;
    public final ImageView playerAliceIcon;
    public final TextView playerAuthor;
    public final ImageView playerBookCover;
    public final ImageButton playerCancel;
    public final ImageButton playerNext;
    public final ImageButton playerPause;
    public final ImageButton playerPlay;
    public final ImageButton playerPrev;
    public final TextView playerTitle;
    public final ConstraintLayout rootView;

    public BottomBarPlayerBinding(ConstraintLayout rootView, ConstraintLayout bottomBarPlayer, ImageView playerAliceIcon, TextView playerAuthor, ImageView playerBookCover, ImageButton playerCancel, ImageButton playerNext, ImageButton playerPause, ImageButton playerPlay, ImageButton playerPrev, ImageButton playerButton, TextView playerTitle) {
        this.rootView = rootView;
        this.bottomBarPlayer = bottomBarPlayer;
        this.playerAliceIcon = playerAliceIcon;
        this.playerAuthor = playerAuthor;
        this.playerBookCover = playerBookCover;
        this.playerCancel = playerCancel;
        this.playerNext = playerNext;
        this.playerPause = playerPause;
        this.playerPlay = playerPlay;
        this.playerPrev = playerPrev;
        this.playerTitle = playerTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
