/*
 * An EntityOpener for hyperlink entities of type 1 or 2 that moves the reader widget to the
 * footnote named by the link's id.
 */
package com.yandex.browser.books.reader;

import androidx.annotation.NonNull;

import org.zenvovel.text.entity.Entity;
import org.zenvovel.text.entity.HyperlinkEntity;
import org.zenvovel.text.widget.EntityOpener;

public final class InternalHyperlinkOpener extends EntityOpener {

    public InternalHyperlinkOpener(@NonNull BookReaderView view) {
        super(view, HyperlinkEntity.class);
    }

    @Override
    public boolean accepts(@NonNull Entity entity) {
        if (!super.accepts(entity)) {
            return false;
        }
        HyperlinkEntity entityCasted = (HyperlinkEntity)entity;
        byte type = entityCasted.hyperlink.type;
        // Type 3 and every other type are refused here, and ExternalHyperlinkOpener takes only
        // type 3, so the two openers never claim the same link.
        return type == 1 || type == 2;
    }

    @Override
    public void open(@NonNull Entity entity, @NonNull Entity.Location location) {
        HyperlinkEntity entityCasted = (HyperlinkEntity)entity;
        String footnoteId = entityCasted.hyperlink.id;
        this.widget.controller();
        this.widget.jumpToFootnote(footnoteId);
    }
}
