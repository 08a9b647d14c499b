/* Stand-in for the mobile ads SDK's native ad image: the stand-in SDK serves no ad, so none is shown. */
package yads;

/** An image of a native ad, over its loaded value. */
public final class cu3 {
    public final wt3.Image a;

    public cu3(wt3.Image image) {
        this.a = image;
    }
}
