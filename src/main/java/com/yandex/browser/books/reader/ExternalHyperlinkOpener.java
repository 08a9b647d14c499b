/*
 * An EntityOpener for hyperlink entities whose hyperlink type is 3; it passes the link's id string
 * to the urlOpener callback.
 */
package com.yandex.browser.books.reader;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zenvovel.text.entity.Entity;
import org.zenvovel.text.entity.HyperlinkEntity;
import org.zenvovel.text.widget.EntityOpener;

public final class ExternalHyperlinkOpener extends EntityOpener {
    public final Function1<? super String, Unit> urlOpener;

    public ExternalHyperlinkOpener(@NonNull BookReaderView view, Function1<? super String, Unit> urlOpener) {
        super(view, HyperlinkEntity.class);
        this.urlOpener = urlOpener;
    }

    @Override
    public boolean accepts(@NonNull Entity entity) {
        // Entities the parent rejects are refused before the cast, and anything that passes must
        // be a HyperlinkEntity for the cast to succeed.
        if (!super.accepts(entity)) {
            return false;
        }
        HyperlinkEntity entityCasted = (HyperlinkEntity)entity;
        return entityCasted.hyperlink.type == 3;
    }

    @Override
    public void open(@NonNull Entity entity, @NonNull Entity.Location location) {
        HyperlinkEntity entityCasted = (HyperlinkEntity)entity;
        // The id is handed over unchanged as the URL; open assumes accepts has already passed for
        // this entity.
        String url = entityCasted.hyperlink.id;
        urlOpener.invoke(url);
    }
}
