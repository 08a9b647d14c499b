package yads;

/**
 * The find-in-page bridge of one tab's web contents: FindTabHelperController stores the native
 * helper's pointer here, the find calls pass it to native code, and the destroy listener releases it.
 */
public final class bw0 {
    public long mNativePointer;
}
