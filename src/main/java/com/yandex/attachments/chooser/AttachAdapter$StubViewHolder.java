/*
 * Placeholder tile holder with no views of its own; binding only ties its lifecycle to the tile,
 * with keys matched by identity.
 */
package com.yandex.attachments.chooser;

import android.view.View;

public final class AttachAdapter$StubViewHolder extends AttachAdapter$BaseViewHolder {

        public AttachAdapter$StubViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final boolean isSameKey(Object bound, Object toBind) {
            return bound == toBind;
        }

        @Override
        public final void bindView(AttachAdapter$Tile tile) {
            bind(tile);
        }
    }
