package yads;

/**
 * How an avatar bitmap is drawn with rounded corners (SettingsStorageFunction kind 7): the target
 * size, corner radius and border width, each a dimension resource read through the context.
 */
public final class RoundedAvatarStyle {
    public final Object context;
    public final int widthRes;
    public final int heightRes;
    public final int cornerRadiusRes;
    public final int strokeWidthRes;

    public RoundedAvatarStyle(Object context, int widthRes, int heightRes, int cornerRadiusRes, int strokeWidthRes) {
        this.context = context;
        this.widthRes = widthRes;
        this.heightRes = heightRes;
        this.cornerRadiusRes = cornerRadiusRes;
        this.strokeWidthRes = strokeWidthRes;
    }
}
