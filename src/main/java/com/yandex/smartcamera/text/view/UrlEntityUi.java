/*
 * A detected URL entity in the text sheet, shown with a link icon and an accessibility prefix; a
 * click opens its text in an external browser.
 */
package com.yandex.smartcamera.text.view;

import android.content.Context;
import android.net.Uri;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher;

public final class UrlEntityUi extends BaseEntityUi {
    public final SearchAppBrowserLauncher externalBrowserLauncher;
    public final String text;
    public final String type;

    public UrlEntityUi(String text, String type, SearchAppBrowserLauncher externalBrowserLauncher) {
        super(R.drawable.smartcamera_text_entity_url_icon, R.string.smartcamera_a11y_text_bottom_sheet_entities_block_url_prefix);
        this.text = text;
        this.type = type;
        this.externalBrowserLauncher = externalBrowserLauncher;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final void handleClick(Context context, Function1 function) {
        Uri uri = Uri.parse(this.text);
        if (uri.getScheme() == null) {
            uri = Uri.parse("https://" + this.text);
        }
        this.externalBrowserLauncher.launch(uri.normalizeScheme());
    }
}
