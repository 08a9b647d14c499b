/*
 * Plain div content item that adds no behaviour of its own and passes every constructor argument
 * unchanged, in the same order, to DivContentItemBase. Card adding and reset therefore follow the
 * base class exactly, using the container the caller supplies.
 */
package com.yandex.alice.ui.cloud2.content.div;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.yandex.alice.ui.cloud2.DivRequestIdCache;

import coil.ImageLoader$Builder;

import com.yandex.alice.theme.ThemeController;
import com.yandex.div.core.Div2Context;
import com.yandex.div.legacy.DivContext;

public final class DivContentItem extends DivContentItemBase {

    /**
     * The container is taken as given, unlike the sibling items, which look theirs up in the view
     * holder.
     */
    public DivContentItem(
            @NonNull Context context,
            @NonNull Div2Context divContext,
            @NonNull DivContext div,
            @NonNull ViewGroup container,
            @NonNull ThemeController themeController,
            @NonNull ImageLoader$Builder divDefaultTemplates,
            @NonNull DivRequestIdCache divTooltipExtensionHandler
    ) {
        super(
                context,
                divContext,
                div,
                container,
                themeController,
                divDefaultTemplates,
                divTooltipExtensionHandler
        );
    }
}
