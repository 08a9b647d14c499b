/*
 * A ViewBuilder that additionally accepts child views through addToParent.
 */
package com.galraro.visum;

import android.view.View;

import com.galraro.visum.ui.ViewBuilder;

public interface LayoutBuilder extends ViewBuilder {

    void addToParent(View view);

}
