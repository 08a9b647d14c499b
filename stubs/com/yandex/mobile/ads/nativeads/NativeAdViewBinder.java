/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/** Which view of a NativeAdView shows which asset of an ad. */
public class NativeAdViewBinder {
    public final NativeAdView nativeAdView;
    public final Map<String, View> assetViews;

    NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        assetViews = builder.assetViews;
    }

    public static class Builder {
        final NativeAdView nativeAdView;
        final Map<String, View> assetViews = new HashMap<>();

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        private Builder set(String asset, View view) {
            assetViews.put(asset, view);
            return this;
        }

        public Builder setAgeView(View view) {
            return set("age", view);
        }

        public Builder setBodyView(View view) {
            return set("body", view);
        }

        public Builder setCallToActionView(View view) {
            return set("call_to_action", view);
        }

        public Builder setDomainView(View view) {
            return set("domain", view);
        }

        public Builder setFaviconView(ImageView view) {
            return set("favicon", view);
        }

        public Builder setFeedbackView(ImageView view) {
            return set("feedback", view);
        }

        public Builder setIconView(ImageView view) {
            return set("icon", view);
        }

        public Builder setMediaView(MediaView view) {
            return set("media", view);
        }

        public Builder setPriceView(View view) {
            return set("price", view);
        }

        public Builder setSponsoredView(View view) {
            return set("sponsored", view);
        }

        public Builder setTitleView(View view) {
            return set("title", view);
        }

        public Builder setWarningView(View view) {
            return set("warning", view);
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
