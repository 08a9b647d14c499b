/*
 * View holder for the summarization header row, giving access to its container, title, subtitle,
 * logo, info icon and language button. Each child is found by id under the root view the first
 * time its getter is called, then cached by a Kotlin lazy delegate, so repeated binds skip the
 * lookup. The delegates use LazyThreadSafetyMode.NONE, so a first call from two threads at once
 * may run the lookup twice.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final View root;
    /**
     * These initializers run before the constructor body sets root, but each lambda reads root
     * only when first invoked, after construction has finished.
     */
    public final Object headerContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final Object invoke() {
            return HeaderHolder.this.root.findViewById(R.id.summarization_header_view);
        }
    });
    public final Object infoTitleText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final Object invoke() {
            // If the id is absent, findViewById returns null, and that null is what the getter
            // hands back.
            return (TextView) HeaderHolder.this.root.findViewById(R.id.summarization_info_title_text);
        }
    });
    public final Object subtitleText$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final Object invoke() {
            return (TextView) HeaderHolder.this.root.findViewById(R.id.summarization_info_subtitle_text);
        }
    });
    public final Object logo$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final Object invoke() {
            return (ImageView) HeaderHolder.this.root.findViewById(R.id.summarization_info_logo);
        }
    });
    public final Object infoBtn$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final Object invoke() {
            return (ImageView) HeaderHolder.this.root.findViewById(R.id.summarization_info_icon);
        }
    });
    public final Object languageButton$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
        @Override
        public final Object invoke() {
            // The language button is looked up as a TextView, unlike the info icon, which is an
            // ImageView.
            return (TextView) HeaderHolder.this.root.findViewById(R.id.summarization_language_icon);
        }
    });


    public HeaderHolder(View view) {
        super(view);
        this.root = view;
    }


    /**
     * Each getter casts the cached value, so a layout whose view has another type fails on the
     * first call with a ClassCastException.
     */
    public final ImageView getInfoBtn() {
        return (ImageView) ((Lazy)this.infoBtn$delegate).getValue();
    }

    public final View getHeaderContainer() {
        return (View) ((Lazy) this.headerContainer$delegate).getValue();
    }

    public final TextView getInfoTitleText() {
        return (TextView) ((Lazy) this.infoTitleText$delegate).getValue();
    }

    public final TextView getSubtitleText() {
        return (TextView) ((Lazy) this.subtitleText$delegate).getValue();
    }

    public final ImageView getLogo() {
        return (ImageView) ((Lazy) this.logo$delegate).getValue();
    }

    public final TextView getLanguageButton() {
        return (TextView) ((Lazy) this.languageButton$delegate).getValue();
    }
}
