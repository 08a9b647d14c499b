/*
 * Builds a named div Variable from a stored value and app resources.
 */
package com.yandex.browser.tutorial.video.div.pages;

import android.content.res.Resources;

import com.yandex.div.data.Variable;

public interface VarProvider {
    Variable get(Resources res, String varName);
}
