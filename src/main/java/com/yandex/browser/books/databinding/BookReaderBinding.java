/*
 * View binding for the book_reader layout. inflate builds the layout, optionally adds it to
 * parent, and hands the root to bind. bind looks up fourteen child views by id and wraps them with
 * the root in a new instance. If any is absent, bind throws, so an instance obtained through bind
 * or inflate never holds a null view. getRoot returns the root ConstraintLayout.
 */
package com.yandex.browser.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.browser.books.reader.BookReaderView;
import com.yandex.browser.books.reader.ReaderStubView;
import com.yandex.yazeka.R;

public final class BookReaderBinding implements ViewBinding {
    public final BookReaderView bookReaderView;
    public final TextView chapter;
    /**
     * ViewStub fields refer to the placeholders themselves; once a stub is inflated, its content
     * replaces it in the hierarchy, and these references do not point at the inflated views.
     */
    public final ViewStub navigationControlsStub;
    public final TextView pageTurningDisabledNotification;
    public final TextView pages;
    public final FrameLayout playerSettingsTooltip;
    public final ImageView playerSettingsTooltipArrow;
    public final TextView playerSettingsTooltipText;
    public final ConstraintLayout rootView;
    public final ViewStub readerBottomBarPlayer;
    public final SeekBar readingProgress;
    public final ViewStub settingsControlsStub;
    public final ReaderStubView stub;
    public final ViewStub topControlsStub;
    public final ViewStub tutorial;

    /**
     * Stores the arguments without checks; only bind guarantees they are non-null.
     */
    public BookReaderBinding(ConstraintLayout rootView, BookReaderView bookReaderView, TextView chapter, ViewStub navigationControlsStub, TextView pageTurningDisabledNotification, TextView pages, FrameLayout playerSettingsTooltip, ImageView playerSettingsTooltipArrow, TextView playerSettingsTooltipText, ViewStub readerBottomBarPlayer, SeekBar readingProgress, ViewStub settingsControlsStub, ReaderStubView stub, ViewStub topControlsStub, ViewStub tutorial) {
        this.rootView = rootView;
        this.bookReaderView = bookReaderView;
        this.chapter = chapter;
        this.navigationControlsStub = navigationControlsStub;
        this.pageTurningDisabledNotification = pageTurningDisabledNotification;
        this.pages = pages;
        this.playerSettingsTooltip = playerSettingsTooltip;
        this.playerSettingsTooltipArrow = playerSettingsTooltipArrow;
        this.playerSettingsTooltipText = playerSettingsTooltipText;
        this.readerBottomBarPlayer = readerBottomBarPlayer;
        this.readingProgress = readingProgress;
        this.settingsControlsStub = settingsControlsStub;
        this.stub = stub;
        this.topControlsStub = topControlsStub;
        this.tutorial = tutorial;
    }

    public static BookReaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // bind needs; parent still supplies layout params. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.book_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BookReaderBinding bind(View root) {
        // findChildViewById returns null rather than throwing when no descendant has the id, so
        // all lookups are collected first and checked together below.
        BookReaderView bookReaderView = ViewBindings.findChildViewById(root, R.id.bookReaderView);
        TextView chapter = ViewBindings.findChildViewById(root, R.id.chapter);
        ViewStub navigationControlsStub = ViewBindings.findChildViewById(root, R.id.navigationControlsStub);
        TextView pageTurningDisabledNotification = ViewBindings.findChildViewById(root, R.id.pageTurningDisabledNotification);
        TextView pages = ViewBindings.findChildViewById(root, R.id.pages);
        FrameLayout playerSettingsTooltip = ViewBindings.findChildViewById(root, R.id.playerSettingsTooltip);
        ImageView playerSettingsTooltipArrow = ViewBindings.findChildViewById(root, R.id.playerSettingsTooltipArrow);
        TextView playerSettingsTooltipText = ViewBindings.findChildViewById(root, R.id.playerSettingsTooltipText);
        ViewStub readerBottomBarPlayer = ViewBindings.findChildViewById(root, R.id.readerBottomBarPlayer);
        SeekBar readingProgress = ViewBindings.findChildViewById(root, R.id.readingProgress);
        ViewStub settingsControlsStub = ViewBindings.findChildViewById(root, R.id.settingsControlsStub);
        ReaderStubView stub = ViewBindings.findChildViewById(root, R.id.stub);
        ViewStub topControlsStub = ViewBindings.findChildViewById(root, R.id.topControlsStub);
        ViewStub tutorial = ViewBindings.findChildViewById(root, R.id.tutorial);
        if (bookReaderView == null || chapter == null || navigationControlsStub == null || pageTurningDisabledNotification == null
                || pages == null || playerSettingsTooltip == null || playerSettingsTooltipArrow == null || playerSettingsTooltipText == null
                || readerBottomBarPlayer == null || readingProgress == null || settingsControlsStub == null || stub == null
                || topControlsStub == null || tutorial == null) {
            // The message names the layout resource, not the missing id, so it does not say which
            // view was absent.
            throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.book_reader));
        }
        // root must itself be a ConstraintLayout; any other type throws ClassCastException here.
        return new BookReaderBinding((ConstraintLayout) root, bookReaderView, chapter, navigationControlsStub, pageTurningDisabledNotification,
                pages, playerSettingsTooltip, playerSettingsTooltipArrow, playerSettingsTooltipText, readerBottomBarPlayer, readingProgress,
                settingsControlsStub, stub, topControlsStub, tutorial);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
