package com.evraro.visum.ui;

import android.content.Context;

/**
 * Something that builds views in a context.
 */
public interface ViewBuilder {
    Context getCtx();
}
