/*
 * Feeds a RecyclerView with a sliding menu's rows, taken from a list of AdapterItem entries that
 * each report their own view type and bind themselves to an AbsItemViewHolder. onCreateViewHolder
 * turns a view type into a holder using objects stored on the factory passed to the constructor: a
 * widgets container, an empty filler view, a header, a horizontal or grid strip of items, or a
 * plain menu item wired to a click callback. Widget and strip holders are recorded as weak
 * references in a list kept by that factory. Mode switches set an item type on the provider's
 * parent MenuAdapter, invalidate the provider, then reload this adapter's list from it; colour and
 * item updates are forwarded to the draggable adapter before a full rebind.
 */
package com.yandex.omnibarmenu.sliding.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.alice.model.Div2Content;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.base.utils.ui.LayerTypeController$Switcher;
import com.yandex.browser.commonmenu.adapter.MobileMenuHorizontalItemsAdapter;
import com.yandex.browser.commonmenu.animations.HorizontalItemsOnboardingAnimation;
import com.yandex.browser.commonmenu.items.MobileMenuHorizontalViewHolderFactory$createViewHolder$1;
import com.yandex.browser.commonmenu.items.MobileMenuItemViewHolderProvider;
import com.yandex.browser.commonmenu.widgets.WidgetsContainerViewHolder;
import com.yandex.browser.commonmenu.widgets.WidgetsController;
import com.yandex.browser.commonmenu.widgets.header.HeaderViewController;
import com.yandex.browser.config.Config;
import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda5;
import com.yandex.browser.omnibar.menu.widgets.MenuYellowLoginButtonStateImpl;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel;
import com.yandex.div.svg.SvgCacheManager;
import com.yandex.imagesearch.SwitchModesViewHolder;
import com.yandex.music.MusicLogger;
import com.yandex.music.view.ClickHandler;
import com.yandex.omnibarmenu.MenuAdapter;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.omnibarmenu.MenuItemsAdapter;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.items.AbsItemViewHolder;
import com.yandex.omnibarmenu.items.MenuItemViewHolder;
import com.yandex.omnibarmenu.sliding.HeaderViewHolderFactory;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme$Stub;
import com.yandex.omnibarmenu.views.SlidingGridLayoutManagerKt;
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import ru.yandex.mt.ui.dict.MarginItemDecoration;
import ru.yandex.searchlib.InstallManager;

import yads.a42;

public final class SlidingMenuWithWidgetsAdapter extends RecyclerView.Adapter implements MenuItemsAdapter {
    /**
     * Receives the item lists and colour themes forwarded by updateItems and updateItemsColor.
     */
    public final MenuAdapter draggableMenuAdapter;
    /**
     * Source of the mode-specific rows: its parent is the MenuAdapter whose itemType the mode
     * methods change, and its modesViewFront$delegate list is copied into items after invalidate.
     */
    public final SwitchModesViewHolder menuItemsProvider;
    /**
     * Holds the objects onCreateViewHolder reads for each view type, plus the list that collects
     * weak references to created widget and strip holders.
     */
    public final ClickHandler viewHolderFactory;
    /**
     * May be null; when set, its metricaReporter is cast to SlidingAdapterController, whose
     * listener is handed every newly created holder view.
     */
    public final MusicLogger viewHolderWatcher;
    /**
     * Backing list of AdapterItem entries; only update changes it, by replacing its whole content.
     */
    public final ArrayList items;
    /**
     * Starts as the stub theme so onBindViewHolder has a theme to apply before updateItemsColor is
     * first called.
     */
    public OmnibarMenuColorTheme colorTheme;

    public SlidingMenuWithWidgetsAdapter(MenuAdapter menuAdapter, SwitchModesViewHolder slidingMenuItemsProvider, ClickHandler slidingMenuViewHolderFactory, MusicLogger musicLogger) {
        this.draggableMenuAdapter = menuAdapter;
        this.menuItemsProvider = slidingMenuItemsProvider;
        this.viewHolderFactory = slidingMenuViewHolderFactory;
        this.viewHolderWatcher = musicLogger;
        this.items = new ArrayList();
        this.colorTheme = OmnibarMenuColorTheme$Stub.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The entry's own type drives the switch in onCreateViewHolder; any number other than 10
        // to 13 falls to the plain menu item holder.
        return ((AdapterItem) this.items.get(i)).type();
    }

    /**
     * Binds in two steps: the item fills the holder with its data, then the holder applies the
     * current theme, so a theme change reaches every visible row after the rebind in
     * updateItemsColor.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((AdapterItem) this.items.get(position)).bind((AbsItemViewHolder) viewHolder);
        ((AbsItemViewHolder) viewHolder).bind(this.colorTheme);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ClickHandler factory = this.viewHolderFactory;
        // Widget and strip holders are appended here as weak references, so this list does not
        // keep recycled holders alive.
        ArrayList createdViewHolders = (ArrayList) factory.onClick;
        // Supplies the item view holder provider and the click callback used by the default case.
        MenuAdapter menuAdapter = (MenuAdapter) factory.onPlay;
        AbsItemViewHolder viewHolder;
        switch (i) {
            case 10: {
                // Type 10 inflates the widgets layout without attaching it to the parent and
                // passes the view plus eleven dependencies, each cast from the object in onClose,
                // to WidgetsContainerViewHolder.
                a42 widgetsDependencies = (a42) factory.onClose;
                View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, R.layout.bro_common_menu_widgets, viewGroup, false);
                MenuEventDispatcher eventDispatcher = (MenuEventDispatcher) widgetsDependencies.a;
                MobileMenuHeaderWidgetModel headerWidgetModel = (MobileMenuHeaderWidgetModel) widgetsDependencies.b;
                HeaderViewController headerViewController = (HeaderViewController) widgetsDependencies.c;
                MenuFacade menuFacade = (MenuFacade) widgetsDependencies.d;
                MenuThemeController themeController = (MenuThemeController) widgetsDependencies.e;
                Optional optional = (Optional) widgetsDependencies.f;
                LoginFacade loginFacade = (LoginFacade) widgetsDependencies.h;
                WidgetsController widgetsController = (WidgetsController) widgetsDependencies.g;
                MenuYellowLoginButtonStateImpl loginButtonState = (MenuYellowLoginButtonStateImpl) widgetsDependencies.i;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) widgetsDependencies.j;
                MenuExpandController expandController = (MenuExpandController) widgetsDependencies.k;
                WidgetsContainerViewHolder widgetsViewHolder = new WidgetsContainerViewHolder(view, eventDispatcher, headerWidgetModel, headerViewController, menuFacade, themeController, optional, loginFacade, widgetsController, loginButtonState, lifecycleOwner, expandController);
                createdViewHolders.add(new WeakReference(widgetsViewHolder));
                viewHolder = widgetsViewHolder;
                break;
            }
            case 11: {
                // Type 11 is a bare View with no content or layout parameters, wrapped in a grid
                // completion holder.
                Context context = viewGroup.getContext();
                View view = new View(context);
                viewHolder = new SlidingMenuViewHolderFactory$createGridCompletionViewHolder$1(view);
                break;
            }
            case 12:
                // Type 12 leaves creation entirely to the header factory.
                viewHolder = ((HeaderViewHolderFactory) factory.onNext).createViewHolder(viewGroup);
                break;
            case 13: {
                // Type 13 builds a strip of items; the config's hasBorder flag picks the grid
                // layout over the single-row one.
                Div2Content horizontalItemsConfig = (Div2Content) factory.onPause;
                boolean isGrid = horizontalItemsConfig.hasBorder;
                View view = LogLevel$EnumUnboxingLocalUtility.m(viewGroup, isGrid ? R.layout.bro_common_menu_horizontal_items_grid : R.layout.bro_common_menu_horizontal_items, viewGroup, false);
                View divider = ViewUtils.findViewById(R.id.bro_menu_horizontal_items_divider, view);
                // In the Yazeka app the divider is hidden with View.GONE rather than removed, so
                // the holder still receives a non-null divider.
                if (Config.isYazekaApp()) {
                    divider.setVisibility(8);
                }
                RecyclerView horizontalItems = (RecyclerView) ViewUtils.findViewById(R.id.bro_menu_horizontal_items, view);
                // The same adapter object from the config is set on every strip this method
                // creates.
                horizontalItems.setAdapter((MobileMenuHorizontalItemsAdapter) horizontalItemsConfig.divData);
                if (isGrid) {
                    Object supportedDirections = GridLayoutManager.sSupportedDirectionsForActionScrollInDirection;
                    viewGroup.getContext();
                    int spanCount = SlidingGridLayoutManagerKt.MENU_GRID_SPAN_COUNT;
                    // Grid mode spreads the items over MENU_GRID_SPAN_COUNT spans and gets neither
                    // side margins nor the onboarding animation target.
                    horizontalItems.setLayoutManager(new GridLayoutManager(viewGroup.getContext(), spanCount));
                } else {
                    viewGroup.getContext();
                    // Row mode scrolls horizontally (orientation 0, not reversed), adds side
                    // margins from the dimension resource, and registers the RecyclerView with the
                    // onboarding animation, whose field keeps only the most recently created
                    // strip.
                    horizontalItems.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 0, false));
                    int sideMargin = viewGroup.getResources().getDimensionPixelSize(R.dimen.bro_common_mobile_menu_horizontal_items_side_margin);
                    horizontalItems.addItemDecoration(new MarginItemDecoration(sideMargin, 2));
                    ((HorizontalItemsOnboardingAnimation) horizontalItemsConfig.palette).horizontalItems = horizontalItems;
                }
                viewHolder = new MobileMenuHorizontalViewHolderFactory$createViewHolder$1(view, divider, horizontalItems);
                createdViewHolders.add(new WeakReference(viewHolder));
                break;
            }
            default: {
                // Any other type gets its holder from the provider attached to the factory's
                // MenuAdapter.
                MobileMenuItemViewHolderProvider viewHolderProvider = (MobileMenuItemViewHolderProvider) menuAdapter.menuItemViewHolderProvider;
                MenuItemViewHolder menuItemViewHolder;
                if (i != 0) {
                    if (i != 2) {
                        menuItemViewHolder = viewHolderProvider.providePortraitViewHolder();
                        viewHolder = menuItemViewHolder;
                    } else {
                        menuItemViewHolder = viewHolderProvider.providePortraitViewHolder();
                        viewHolder = menuItemViewHolder;
                    }
                } else {
                    menuItemViewHolder = viewHolderProvider.providePortraitViewHolder();
                    viewHolder = menuItemViewHolder;
                }
                // Clicks on the item go to the onMenuItemClicked callback of that same
                // MenuAdapter.
                menuItemViewHolder.clickListener = (Function1) menuAdapter.onMenuItemClicked;
                break;
            }
        }
        // Hands the new item view over to the layer type controller, if one is registered.
        MusicLogger watcher = this.viewHolderWatcher;
        // Skipped when there is no watcher or no listener; otherwise the item view is stored in
        // the layer type controller's weak cache with its current layer type and a single
        // condition, replacing any entry for that view, and layer types are then recomputed.
        if (watcher != null) {
            CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 viewHolderCreateListener = ((SlidingAdapterController) watcher.metricaReporter).viewHolderCreateListener;
            if (viewHolderCreateListener != null) {
                WebView$$ExternalSyntheticLambda5[] conditions = new WebView$$ExternalSyntheticLambda5[1];
                InstallManager installManager = (InstallManager) viewHolderCreateListener.f$0;
                SvgCacheManager layerTypeController = (SvgCacheManager) viewHolderCreateListener.f$1;
                View itemView = viewHolder.itemView;
                conditions[0] = (WebView$$ExternalSyntheticLambda5) installManager.mBarSplashConfig;
                WeakHashMap cache = layerTypeController.cache;
                cache.containsKey(itemView);
                int layerType = itemView.getLayerType();
                cache.put(itemView, new LayerTypeController$Switcher(layerTypeController, layerType, conditions));
                layerTypeController.updateLayerTypes();
            }
        }
        return viewHolder;
    }

    /**
     * Writes itemType 1 to the provider's parent MenuAdapter and rebinds it, then invalidates the
     * provider and only after that copies its list into items; the next two methods keep the same
     * order with 2 and 0.
     */
    @Override
    public final void enableLandscapeMode() {
        MenuAdapter menuAdapter = (MenuAdapter) this.menuItemsProvider.parent;
        menuAdapter.itemType = 1;
        menuAdapter.notifyDataSetChanged();
        this.menuItemsProvider.invalidate();
        update((ArrayList) this.menuItemsProvider.modesViewFront$delegate);
    }

    /**
     * Same sequence as the landscape switch, with item type 2.
     */
    @Override
    public final void enableOpenFlatMode() {
        MenuAdapter menuAdapter = (MenuAdapter) this.menuItemsProvider.parent;
        menuAdapter.itemType = 2;
        menuAdapter.notifyDataSetChanged();
        this.menuItemsProvider.invalidate();
        update((ArrayList) this.menuItemsProvider.modesViewFront$delegate);
    }

    /**
     * Same sequence again, with item type 0.
     */
    @Override
    public final void enablePortraitMode() {
        MenuAdapter menuAdapter = (MenuAdapter) this.menuItemsProvider.parent;
        menuAdapter.itemType = 0;
        menuAdapter.notifyDataSetChanged();
        this.menuItemsProvider.invalidate();
        update((ArrayList) this.menuItemsProvider.modesViewFront$delegate);
    }

    /**
     * Copies the given elements instead of keeping the list, so later changes to the caller's list
     * stay unseen until the next update; an empty list leaves the menu with no rows.
     */
    public final void update(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Forwards the list to the draggable adapter only; items here is untouched, so the rebind
     * redraws the current entries.
     */
    @Override
    public final void updateItems(List list) {
        this.draggableMenuAdapter.updateItems(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the theme before the rebind so onBindViewHolder applies it to each row, and passes it
     * on to the draggable adapter as well.
     */
    @Override
    public final void updateItemsColor(OmnibarMenuColorTheme omnibarMenuColorTheme) {
        this.colorTheme = omnibarMenuColorTheme;
        this.draggableMenuAdapter.updateItemsColor(omnibarMenuColorTheme);
        notifyDataSetChanged();
    }
}
