/*
 * Holds the attribute-id arrays for five custom styleable groups, in the form Android resource
 * classes use for obtainStyledAttributes. Within each array the ids are in ascending order. The
 * position of an id in its array is the index used to read that attribute from the returned
 * TypedArray, so reordering entries would change which attribute each index reads.
 */
package ru.yandex.searchlib.widget.ext;

public abstract class R$styleable {
    public static final int[] SearchLibSeekBarPreference;
    public static final int[] SearchlibExpandableViewContainer;
    public static final int[] SearchlibExpandableViewContainer_Layout;
    public static final int[] SearchlibLabelingElementLayout;
    public static final int[] SearchlibPositionProviderSeekBar;

    static {
        SearchlibExpandableViewContainer = new int[] {
            2130970775,
            2130970787,
            2130970789
        };
        SearchlibExpandableViewContainer_Layout = new int[] {
            2130970785
        };
        SearchlibLabelingElementLayout = new int[] {
            2130970778,
            2130970781,
            2130970782,
            2130970783,
            2130970784,
            2130970797
        };
        SearchlibPositionProviderSeekBar = new int[] {
            2130970779
        };
        SearchLibSeekBarPreference = new int[] {
            16842994,
            16843062,
            16843245,
            2130970777,
            2130970779,
            2130970780,
            2130970790,
            2130970800,
            2130970801,
            2130970821
        };
    }
}
