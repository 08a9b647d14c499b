/*
 * Lays out a horizontal row of tray icon views and custom views, measuring and placing every child
 * itself with a gap from iconConfigHelper after each one. showIcons stores the theme controller
 * and the transition tracker, then showIconsInternal asks customIconsController for a layout. It
 * keeps or replaces the existing children so each one matches its element's type, binds them, and
 * tells the tracker's listeners before and after. The bound icons are kept in icons, viewHolders
 * and viewMap, which findView, isVisible, onMeasure and onLayout read. updateCustomIcons renders
 * the last icon list again with a new controller, using the trackers saved by the most recent
 * showIcons.
 */
package com.yandex.browser.omnibar.bars.address.tray;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;

import com.google.zxing.common.detector.WhiteRectangleDetector;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import kotlin.jvm.functions.Function1;
import com.yandex.browser.omnibar.bars.address.phone.TitlePositionChangerBase$TrayObserver;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomLayoutBinder;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayView;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomTrayViewElement;
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayElement;
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconView;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker;
import com.yandex.quark.oknyx.DefaultOknyxView$2;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class LinearViewTray extends LinearLayout
        implements TrayViewControl {

    /**
     * Direction given at construction; it sets the view's layout direction and decides whether
     * children get accessibility delegates.
     */
    public final int direction;
    /**
     * TrayIcons of the last render, taken only from icon elements and kept in layout order; starts
     * empty; isVisible reads it and updateCustomIcons renders it again.
     */
    public Object icons;
    /**
     * Pairs of each bound icon and its view, rebuilt on every render and searched by findView.
     */
    public ArrayList viewHolders;
    /**
     * Maps a bound icon view to its icon and is passed to getSpaceAfter, so the gap after a child
     * can depend on the icon it shows.
     */
    public LinkedHashMap viewMap;
    public final WhiteRectangleDetector iconConfigHelper;
    /**
     * Saved from the last showIcons so updateCustomIcons can render again without them;
     * deinitialize sets this to null.
     */
    public SwitchThemeController lastSeenThemeController;
    public TrayTransitionsStateTracker lastSeenTransitionStateTracker;

    /**
     * Turns an icon list into layout elements; starts as NO_CUSTOM_ICONS.
     */
    public CustomIconsController customIconsController;

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public final void deinitialize() {
        // Until the next showIcons, renders then skip listener notifications and leave icon views
        // unbound.
        this.lastSeenThemeController = null;
        this.lastSeenTransitionStateTracker = null;
    }

    @Override
    public final View findView(Function1 condition) {

        // Returns the view of the first recorded icon the condition accepts, or null; icons
        // rendered while no theme controller was set are never recorded, so they can't be found.
        Iterator iterator = this.viewHolders.iterator();
        Pair viewHolder;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            viewHolder = (Pair) iterator.next();
        } while (!(Boolean) condition.invoke(viewHolder.getFirst()));

        return ((TrayIconView) viewHolder.getSecond());
    }

    @Override
    public final void initialize(TrayView view) {
        this.setWillNotDraw(false);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        NightMode OMNIBOX_REDESIGN_2024 = Features.OMNIBOX_REDESIGN_2024;
        // The fade transition is installed only when the "animation" param is on; otherwise
        // children change with no transition.
        if (ConfigCore.getParam_gJ3kvFI(OMNIBOX_REDESIGN_2024, "animation", false)) {
            LayoutTransition transition = new LayoutTransition();
            // The target is null because LayoutTransition sets each animated child as the target;
            // the same fade-in serves both appearing and changing children.
            ObjectAnimator appearAnimation = ObjectAnimator.ofFloat(null, "alpha", new float[]{0.0F, 1.0F});
            transition.setAnimator(LayoutTransition.APPEARING, appearAnimation);
            transition.setAnimator(LayoutTransition.CHANGE_APPEARING, appearAnimation);
            if (ConfigCore.getParam_gJ3kvFI(OMNIBOX_REDESIGN_2024, "disappearing_animation", false)) {
                ObjectAnimator disappearAnimation = ObjectAnimator.ofFloat(null, "alpha", new float[]{1.0F, 0.0F});
                transition.setAnimator(LayoutTransition.DISAPPEARING, disappearAnimation);
                transition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, disappearAnimation);
            } else {
                // With the disappearing param off, removed children vanish at once.
                transition.disableTransitionType(LayoutTransition.DISAPPEARING);
                transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
            }

            // Keeps the transition inside this tray instead of animating the parent views as well.
            transition.setAnimateParentHierarchy(false);
            // Duration comes from "animation_ms", defaulting to 0.
            transition.setDuration(ConfigCore.getParam_kN8jCws(OMNIBOX_REDESIGN_2024, "animation_ms", 0));
            this.setLayoutTransition(transition);
        }

    }

    @Override
    public void setDeviceOrientation(int orientation) {
        // not used here
    }

    @Override
    public final boolean isVisible(TrayIcon trayIcon) {
        // Checks membership with equals against the icons of the last render.
        return ((List) this.icons).contains(trayIcon);
    }


    @Override
    public final void showIcons(List trayIcons, TrayTransitionsStateTracker transitionsStateTracker, SwitchThemeController themeController) {
        // Saved before rendering so this render and any later updateCustomIcons call use them.
        this.lastSeenThemeController = themeController;
        this.lastSeenTransitionStateTracker = transitionsStateTracker;
        this.showIconsInternal(trayIcons);
    }

    public final void showIconsInternal(List trayIcons) {
        // The elements mix CustomTrayViewElement and TrayIconElement in display order; the binder
        // also binds the custom views.
        CustomLayoutBinder customLayoutBinder = this.customIconsController.buildLayout(trayIcons);
        List trayElements = customLayoutBinder.getElements();
        TrayTransitionsStateTracker transitionsStateTracker = this.lastSeenTransitionStateTracker;
        // Listeners get the full element list before any child changes.
        if (transitionsStateTracker != null) {
            Iterator iterator = transitionsStateTracker.mStateListeners.iterator();
            while (iterator.hasNext()) {
                TitlePositionChangerBase$TrayObserver stateListener = (TitlePositionChangerBase$TrayObserver) iterator.next();
                stateListener.onTransitionStart(trayElements);
            }
        }

        // Only icon elements feed icons, so for [custom, iconA, iconB] icons becomes [A, B].
        List result = new ArrayList();
        Iterator iterator = trayElements.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (element instanceof TrayIconElement) {
                result.add(element);
            }
        }
        ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
        Iterator iconElementIterator = result.iterator();

        while (iconElementIterator.hasNext()) {
            TrayIconElement iconElement = (TrayIconElement) iconElementIterator.next();
            collection.add(iconElement.trayIcon);
        }

        this.icons = collection;
        // These start empty and are filled only by the bind loop below.
        this.viewHolders = new ArrayList();
        this.viewMap = new LinkedHashMap();

        // Removes children from the end until there are no more children than elements; with 5
        // children and 3 elements the last two go and the first three stay for reuse.
        while (this.getChildCount() > trayElements.size()) {
            View viewByIndex = (View) SequencesKt.last(ViewGroupKt.getChildren(this));
            this.removeView(viewByIndex);
        }

        // Replace the children whose type doesn't match their element
        List views = SequencesKt.toMutableList(ViewGroupKt.getChildren(this));
        // Walks the elements against a snapshot of the children: a child at the same index is kept
        // if its type fits, otherwise it is swapped for a new view. Where no child exists a new
        // view is appended, so with 3 children and 5 elements views for positions 3 and 4 are
        // added.
        Iterator iterator2 = trayElements.iterator();
        int index = 0;
        while (iterator2.hasNext()) {
            int nextIndex = index + 1;
            // Stops the counter from silently wrapping past the int range.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TrayElement element = (TrayElement) iterator2.next();
            View view = (View) CollectionsKt.getOrNull(views, index);
            boolean f = true;
            if (view != null) {
                boolean sameType;
                if (element instanceof CustomTrayViewElement) {
                    sameType = view instanceof CustomTrayView;
                } else {
                    if (!(element instanceof TrayIconElement)) {
                        // Only the two element kinds are handled; any other kind throws.
                        throw new NoWhenBranchMatchedException();
                    }

                    sameType = view instanceof TrayIconView;
                }

                if (sameType) {
                    f = false;
                }
            }

            if (!f) {
                ++index;
                continue;
            }

            ViewGroup view2;
            if (element instanceof CustomTrayViewElement) {
                view2 = new CustomTrayView(this.getContext());
            } else {
                if (!(element instanceof TrayIconElement)) {
                    throw new NoWhenBranchMatchedException();
                }

                view2 = new TrayIconView(this.getContext());
            }

            if (view == null) {
                this.addView((View) view2);
            } else {
                // The new view goes in at the old view's index, so the later children keep their
                // positions.
                int indexOfChild = this.indexOfChild(view);
                if (indexOfChild >= 0) {
                    this.removeViewAt(indexOfChild);
                    this.addView((View) view2, indexOfChild);
                }
            }
            index = nextIndex;
        }

        // Bind the elements to the children
        Iterator iterator4 = trayElements.iterator();
        // After the replacement pass, child i has the type of element i, so elements and children
        // are paired by index.
        int i = 0;
        while (iterator4.hasNext()) {
            int nextIndex = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();

            }
            TrayElement element = (TrayElement) iterator4.next();

            View viewByIndex = this.getChildAt(i);
            boolean f = true;
            CustomTrayView customView = null;
            TrayIconView iconView = null;
            if (element instanceof CustomTrayViewElement) {
                if (viewByIndex instanceof CustomTrayView) {
                    customView = (CustomTrayView) viewByIndex;
                }

                if (customView == null) {
                    viewByIndex.toString();
                    f = false;
                }
            } else {
                if (!(element instanceof TrayIconElement)) {
                    throw new NoWhenBranchMatchedException();
                }

                if (viewByIndex instanceof TrayIconView) {
                    iconView = (TrayIconView) viewByIndex;
                }

                if (iconView == null) {
                    viewByIndex.toString();
                    f = false;
                }
            }

            if (!f) {
                i = nextIndex;
                continue;
            }

            if (element instanceof CustomTrayViewElement) {
                customLayoutBinder.onBindCustomView(customView, (CustomTrayViewElement) (element));
            } else {
                SwitchThemeController themeController = this.lastSeenThemeController;
                // With no theme controller, the icon view stays unbound and is left out of
                // viewHolders and viewMap.
                if (null == themeController) {
                    ((TrayIconElement) element).trayIcon.getIdentifier();
                    i = nextIndex;
                    continue;
                }
                TrayIcon trayIcon = ((TrayIconElement) element).trayIcon;
                iconView.bind$lib_omnibar(trayIcon, themeController);
                this.viewHolders.add(new Pair(trayIcon, iconView));

                // This entry lets getSpaceAfter know which icon the child shows.
                this.viewMap.put(iconView, trayIcon);
            }
            ((ViewGroup) viewByIndex).setImportantForAccessibility(1);

            // In RTL, each child after the first gets a delegate built from the previous child;
            // for the first child getChildAt(-1) returns null, so it gets none.
            if (this.direction == View.LAYOUT_DIRECTION_RTL) {
                View view2 = this.getChildAt(i - 1);
                if (view2 != null) {
                    ((ViewGroup) viewByIndex).setAccessibilityDelegate(new DefaultOknyxView$2(view2, 2));
                }
            }

            i = nextIndex;
        }

        // Listeners are told with the same element list once binding is done; the tracker was read
        // at the start of this render.
        if (transitionsStateTracker != null) {
            Iterator listenerIterator = transitionsStateTracker.mStateListeners.iterator();

            while (listenerIterator.hasNext()) {
                TitlePositionChangerBase$TrayObserver stateListener = (TitlePositionChangerBase$TrayObserver) listenerIterator.next();
                stateListener.onAllTransitionEnd(trayElements);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the sum of visible children's widths plus getSpaceAfter for each visible child
        // followed by another; height is the tallest child. Widths 40, 40, 40 with gaps of 8 give
        // 136; GONE children add neither width nor a gap.
        int childCount = this.getChildCount();
        int parentWidth = 0;
        int rightSideElement = 0;
        View leftSideElement = null;

        for (int i = 0; i < childCount; i++) {
            View childAt = this.getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                this.measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                if (leftSideElement != null) {
                    parentWidth += this.iconConfigHelper.getSpaceAfter(leftSideElement, this.viewMap);
                }

                parentWidth += childAt.getMeasuredWidth();
                rightSideElement = Math.max(rightSideElement, childAt.getMeasuredHeight());
                leftSideElement = childAt;
            }
        }

        // resolveSize applies the parent's spec, taking an EXACTLY size as given and capping at an
        // AT_MOST limit.
        this.setMeasuredDimension(
                View.resolveSize(parentWidth, widthMeasureSpec),
                View.resolveSize(rightSideElement, heightMeasureSpec)
        );
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Set when the layout direction is RTL, as the constructor sets it for an RTL direction.
        byte boolean1;
        int parentWidth;
        int leftEdge = this.getPaddingLeft();
        int rightEdge = right - left + leftEdge - this.getPaddingRight();
        if (this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            boolean1 = 1;
        } else {
            boolean1 = 0;
        }

        int parentHeight = bottom - top;
        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childAt = this.getChildAt(i);
            if (childAt.getVisibility() != View.GONE) {
                int childWidth = childAt.getMeasuredWidth();
                int childHeight = childAt.getMeasuredHeight();
                // Centers each child vertically: a 24 px child in a 48 px tray spans 12 to 36.
                int childTop = (parentHeight - childHeight) / 2;
                int childBottom = childTop + childHeight;
                if (0 != boolean1) {
                    // In RTL, children are placed from rightEdge moving left, and the gap after
                    // each child is subtracted.
                    parentWidth = rightEdge - childWidth;
                    childAt.layout(parentWidth, childTop, rightEdge, childBottom);
                    rightEdge = parentWidth - this.iconConfigHelper.getSpaceAfter(childAt, this.viewMap);
                } else {
                    // In LTR, with left padding 4, width 40 and gap 8, the first child spans 4 to
                    // 44 and the next starts at 52.
                    parentWidth = leftEdge + childWidth;
                    childAt.layout(leftEdge, childTop, parentWidth, childBottom);
                    leftEdge = parentWidth + this.iconConfigHelper.getSpaceAfter(childAt, this.viewMap);
                }
            }
        }

    }


    public LinearViewTray(@NotNull Context context, int direction) {
        super(context);
        this.direction = direction;
        this.icons = CollectionsKt.emptyList();
        this.viewHolders = new ArrayList();
        this.viewMap = new LinkedHashMap();
        this.iconConfigHelper = new WhiteRectangleDetector(context);
        // LAYOUT_DIRECTION_RTL equals 1, so this passes either RTL or LTR.
        int layoutDirection = this.direction == LAYOUT_DIRECTION_RTL ? 1 : 0;
        this.setLayoutDirection(layoutDirection);
        Config.isBrowser();
        // Width -2 is WRAP_CONTENT; the right margin dimension depends on the facelift_2025 param.
        if (ConfigCore.getParam_gJ3kvFI(Features.SSDK_THEME, "facelift_2025", false)) {
            LayoutParams params = new LayoutParams(-2, LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, this.getResources().getDimensionPixelSize(R.dimen.bro_omnibox_tray_icon_margin_facelift_2025), 0);
            this.setLayoutParams((ViewGroup.LayoutParams) params);
        } else {
            LayoutParams params = new LayoutParams(-2, LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, this.getResources().getDimensionPixelSize(R.dimen.bro_omnibox_tray_icon_margin), 0);
            this.setLayoutParams((ViewGroup.LayoutParams) params);
        }
        // Set by default so showIconsInternal has a controller to build with before
        // updateCustomIcons is ever called.
        this.customIconsController = CustomIconsController.NO_CUSTOM_ICONS;
    }

    @Override
    public final void updateCustomIcons(CustomIconsController customIconsController) {
        // Renders the icons of the previous layout again through the new controller, using the
        // saved tracker and theme controller.
        this.customIconsController = customIconsController;
        this.showIconsInternal((List) this.icons);
    }

    private static void getDirection$annotations() {
    }
}
