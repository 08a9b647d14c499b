package com.galraro.visum.ui;

import android.view.View;

/**
 * A piece of user interface with one root view.
 */
public interface Ui<V extends View> {
    V getRoot();
}
