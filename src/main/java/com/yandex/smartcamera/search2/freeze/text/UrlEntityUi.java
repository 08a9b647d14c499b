/*
 * Displays one detected text entity (address, email, phone or url), choosing its icon and
 * accessibility prefix from the entity kind, and forwards clicks and long clicks to the supplied
 * functions.
 */
package com.yandex.smartcamera.search2.freeze.text;

import android.content.Context;

import com.yandex.smartcamera.text.view.BaseEntityUi;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UrlEntityUi extends BaseEntityUi {
    public final Function0 launch;
    public final Function0 longClick;
    // Entity kind: 1 address, 2 email, 3 phone, otherwise url.
    public int classId;
    public String text;
    public String type;

    /**
     * This constructor leaves classId at 0 and text and type at null, so getText() and getType()
     * return null for objects built this way.
     */
    public UrlEntityUi(int iconRes, int prefixRes, Function0 launch,
            Function0 longClick) {
        super(iconRes, prefixRes);
        this.launch = launch;
        this.longClick = longClick;
    }

    public UrlEntityUi(String text, String type, Function0 launch,
            Function0 longClick, int classId) {
        // The nested conditionals map the kind to resources; for example, classId 2 gives the
        // email icon and email prefix, while 0 or 4 both fall through to the url icon and url
        // prefix.
        this(classId != 1 ? classId != 2 ? classId != 3 ? R.drawable.smartcamera_text_entity_url_icon : R.drawable.smartcamera_text_entity_phone_icon : R.drawable.smartcamera_text_entity_email_icon : R.drawable.smartcamera_text_entity_address_icon, classId != 1 ? classId != 2 ? classId != 3 ? R.string.smartcamera_multisearch_text_a11y_bottom_sheet_entities_block_url_prefix : R.string.smartcamera_multisearch_text_a11y_bottom_sheet_entities_block_phone_prefix : R.string.smartcamera_multisearch_text_a11y_bottom_sheet_entities_block_email_prefix : R.string.smartcamera_multisearch_text_a11y_bottom_sheet_entities_block_address_prefix, launch, longClick);
        this.classId = classId;
        this.text = text;
        this.type = type;
    }

    @Override
    public final String getText() {
        // Every branch returns the same field, so the result does not depend on classId.
        switch (this.classId) {
            case 0:
                return this.text;
            case 1:
                return this.text;
            case 2:
                return this.text;
            default:
                return this.text;
        }
    }

    @Override
    public final String getType() {
        switch (this.classId) {
            case 0:
                return this.type;
            case 1:
                return this.type;
            case 2:
                return this.type;
            default:
                return this.type;
        }
    }

    @Override
    public final void handleClick(Context context, Function1 function1) {
        // The context and callback are ignored; the click only runs the launch function supplied
        // at construction.
        this.launch.invoke();
    }

    @Override
    public final void onLongClick(Context context, Function1 longClickCallback) {
        // The context and callback are ignored here as well; only the stored longClick function
        // runs.
        this.longClick.invoke();
    }
}
