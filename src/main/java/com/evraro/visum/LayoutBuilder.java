package com.evraro.visum;

import android.view.View;

import com.evraro.visum.ui.ViewBuilder;

/**
 * A [ViewBuilder] that has a [View] for adding to a parent View.
 */
public interface LayoutBuilder extends ViewBuilder {

    /**
     * Add created view into given parent.
     */
    void addToParent(View parentView);
}
