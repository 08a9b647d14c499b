package com.yandex.browser.books.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.browser.books.reader.BookReaderView;
import com.yandex.browser.books.reader.ReaderStubView;

/**
 * Binding holding direct references to the reader layout's views. The ViewStub fields are
 * placeholders: their content exists only after inflation, and once inflated, the stub is removed
 * from its parent rather than turning into the new view.
 */
public final class BookReaderBinding implements ViewBinding {
    public final BookReaderView bookReaderView;
    public final TextView chapter;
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
     * Stores each reference as given, with no checks. Argument order must match the field list
     * exactly, since many parameters share a type.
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

    @Override
    public final View getRoot() {
        return rootView;
    }
}
