/* Stand-in for the mobile ads SDK's native ad assets: the stand-in SDK serves no ad, so none is made. */
package yads;

import com.yandex.mobile.ads.nativeads.NativeAdAssets;

/** The texts and images of one native ad. */
public class wt3 implements NativeAdAssets {

    /** An image of the ad: its loader, height and width. */
    public static final class Image {
        public final kotlin.jvm.functions.Function0<android.graphics.Bitmap> a;
        public final int c;
        public final int d;

        public Image(kotlin.jvm.functions.Function0<android.graphics.Bitmap> bitmap, int height, int width) {
            this.a = bitmap;
            this.c = height;
            this.d = width;
        }
    }

    /** The ad's values: media, favicon image, body, call to action, domain, price, rating, review count, label, title, warning, and whether feedback is offered. */
    public static final class Values {
        public Object a;
        public Image d;
        public String g;
        public String h;
        public String i;
        public String j;
        public Float k;
        public String l;
        public String m;
        public String n;
        public String o;
        public boolean p;
    }

    public final Values a;
    private final Object icon;
    private final Object favicon;

    public wt3(Values values, Object icon, Object favicon) {
        this.a = values;
        this.icon = icon;
        this.favicon = favicon;
    }

    public Object getIcon() {
        return icon;
    }

    public Object getFavicon() {
        return favicon;
    }
}
