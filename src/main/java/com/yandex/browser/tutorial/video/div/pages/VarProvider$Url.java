/*
 * Wraps a string and returns it under the requested name. Kind 0 parses it with Uri.parse into a
 * URL variable; any other kind passes the raw text on as a string variable, as the lottie page
 * does for its card id.
 */
package com.yandex.browser.tutorial.video.div.pages;

import android.content.res.Resources;
import android.net.Uri;

import com.yandex.div.data.Variable;
import com.yandex.div.data.Variable.StringVariable;
import com.yandex.div.data.Variable.UrlVariable;

public final class VarProvider$Url implements VarProvider {

    public final String url;
    // 0: url variable, otherwise: string variable.
    public final int kind;

    public VarProvider$Url(String url, int kind) {
        this.kind = kind;
        this.url = url;
    }

    @Override
    public Variable get(Resources resources, String name) {
        switch (this.kind) {
            case 0:
                return new Variable.UrlVariable(name, Uri.parse(this.url));
            default:
                return new Variable.StringVariable(name, this.url);
        }
    }
}
