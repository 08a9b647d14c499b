package ru.yandex.searchplugin.menu.sheet.view;

/**
 * Half the scaled touch slop, computed on first use and shared by the bottom sheet's scroll
 * handlers. It was a static set on the library class org.bouncycastle.util.Arrays, which holds no
 * such field; it stands here as its readers' own holder.
 */
public final class BottomSheetDivCardViewHolder$TouchSlop {
    public static Integer halfScaledTouchSlop;

    private BottomSheetDivCardViewHolder$TouchSlop() {
    }
}
