package com.yandex.browser.books.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.yandex.browser.books.library.list.view.LibraryRecyclerView;

/**
 * Binding shared by several layouts. classId decides which view type getRoot casts the root to.
 * All child fields are typed Object, so callers must cast them.
 */
public final class BooksLibraryBinding implements ViewBinding {
    public final Object booksLibraryRoot;
    public final Object emptyLibraryStub;
    public final Object libraryRoot;
    public final Object readerBottomBarPlayer;
    public final ViewGroup rootView;
    public final Object topToolbarRootStub;

    /**
     * Always sets classId to 0, so getRoot returns the CoordinatorLayout root.
     */
    public BooksLibraryBinding(CoordinatorLayout rootView, CoordinatorLayout booksLibraryRoot, ViewStub emptyLibraryStub, LibraryRecyclerView libraryRoot, ViewStub readerBottomBarPlayer, ViewStub topToolbarRootStub) {
        this.classId = 0;
        this.rootView = (ViewGroup) rootView;
        this.booksLibraryRoot = booksLibraryRoot;
        this.emptyLibraryStub = emptyLibraryStub;
        this.libraryRoot = libraryRoot;
        this.readerBottomBarPlayer = readerBottomBarPlayer;
        this.topToolbarRootStub = topToolbarRootStub;
    }

    /**
     * Parameter order differs from the other constructor: libraryRoot comes last, just before
     * classId.
     */
    public BooksLibraryBinding(ViewGroup rootView, Object booksLibraryRoot, Object emptyLibraryStub, Object readerBottomBarPlayer, Object topToolbarRootStub, Object libraryRoot, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.booksLibraryRoot = booksLibraryRoot;
        this.emptyLibraryStub = emptyLibraryStub;
        this.readerBottomBarPlayer = readerBottomBarPlayer;
        this.topToolbarRootStub = topToolbarRootStub;
        this.libraryRoot = libraryRoot;
    }

    @Override
    public final View getRoot() {
        // Values 0 to 9 pick a specific cast. A root whose type does not match throws
        // ClassCastException. Any other value fell to the payment kit's DKCardInputViewImpl root,
        // a kind no file of the tree creates (that card input is not rebuilt): cut, the root is
        // returned as it is.
        switch (this.classId) {
            case 0:
                return (CoordinatorLayout) rootView;
            case 1:
                return (FrameLayout) (ViewGroup) rootView;
            case 2:
                return (FrameLayout) (ViewGroup) rootView;
            // case 3 moved to com.yandex.pay.core.widgets.view.PlusCardPlusPointsView$Binding
            case 4:
                return (LinearLayout) (ViewGroup) rootView;
            case 5:
                return (LinearLayout) (ViewGroup) rootView;
            case 6:
                return (ConstraintLayout) (ViewGroup) rootView;
            case 7:
                return (LinearLayout) (ViewGroup) rootView;
            case 8:
                return (LinearLayout) (ViewGroup) rootView;
            case 9:
                return (ConstraintLayout) (ViewGroup) rootView;
            default:
                return rootView;
        }
    }

    // Selects which kind of layout the root view is
    public final int classId;
}
