/*
 * Holds typed references to the views of the recent_book layout. inflate builds the view tree from
 * that layout and passes its root to bind, which finds the five child views by id and wraps them
 * with the root. Two constructors take the same views in different parameter orders and differ
 * only in the classId they record. getRoot returns the root view either way.
 */
package com.yandex.browser.books.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.yazeka.R;

public final class RecentBookBinding implements ViewBinding {
    // 0 or 1, depending on which constructor built this binding
    public final int classId;
    public final ConstraintLayout rootView;
    public final TextView author;
    public final ImageView preview;
    public final TextView previewAuthor;
    public final TextView previewTitle;
    public final TextView title;

    /**
     * Takes previewAuthor before preview. Java tells the two constructors apart by where the
     * ImageView sits among the TextViews, so swapping those two arguments selects the other
     * constructor.
     */
    public RecentBookBinding(ConstraintLayout rootView, TextView author, TextView previewAuthor, ImageView preview, TextView previewTitle, TextView title) {
        this.classId = 1;
        this.rootView = rootView;
        this.author = author;
        this.previewAuthor = previewAuthor;
        this.preview = preview;
        this.previewTitle = previewTitle;
        this.title = title;
    }

    public RecentBookBinding(ConstraintLayout rootView, TextView author, ImageView preview, TextView previewAuthor, TextView previewTitle, TextView title) {
        this.classId = 0;
        this.rootView = rootView;
        this.author = author;
        this.preview = preview;
        this.previewAuthor = previewAuthor;
        this.previewTitle = previewTitle;
        this.title = title;
    }

    public static RecentBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, while
        // the parent still supplies layout params. The view is then added by hand only when asked.
        View root = inflater.inflate(R.layout.recent_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched for under root. If any of the five is missing, the method throws
     * NullPointerException naming the recent_book layout. A root that is not a ConstraintLayout
     * fails the cast with ClassCastException.
     */
    public static RecentBookBinding bind(View root) {
        TextView author = ViewBindings.findChildViewById(root, R.id.author);
        ImageView preview = ViewBindings.findChildViewById(root, R.id.preview);
        TextView previewAuthor = ViewBindings.findChildViewById(root, R.id.previewAuthor);
        TextView previewTitle = ViewBindings.findChildViewById(root, R.id.previewTitle);
        TextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (author == null || preview == null || previewAuthor == null || previewTitle == null || title == null) {
            throw new NullPointerException("Missing required view in " + root.getResources().getResourceName(R.layout.recent_book));
        }
        // The arguments follow the second constructor's order, so bindings made here carry classId
        // 0.
        return new RecentBookBinding((ConstraintLayout) root, author, preview, previewAuthor, previewTitle, title);
    }

    @Override
    public final View getRoot() {
        // Both branches return the same field, so the result does not depend on classId.
        switch (classId) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
