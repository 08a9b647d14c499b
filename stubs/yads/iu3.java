/* Stand-in for the mobile ads SDK's native ad media: the stand-in SDK serves no ad, so none is shown. */
package yads;

/** The media of a native ad, over its loaded value. */
public final class iu3 {
    public final Object a;

    public iu3(Object media) {
        this.a = media;
    }
}
