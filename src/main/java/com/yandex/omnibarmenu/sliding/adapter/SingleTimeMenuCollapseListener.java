/*
 * One MenuEventObserver class serves four roles, chosen by kind, with its two Object fields cast
 * to the types each role needs. Kind 0 waits for the menu to collapse and then hands its task to
 * the UI thread, unregistering itself on either collapse or expand. Kinds 1 and 2 attach a header
 * holder's observer to its model and controller while the menu expands and detach it when it
 * collapses. Any other kind, 3 from the SlidingMenuItemsController constructor, binds and unbinds
 * menu items around expansion and defers binding while the list scrolls.
 */
package com.yandex.omnibarmenu.sliding.adapter;

import com.yandex.browser.base.utils.HeaderObserver;
import com.yandex.browser.commonmenu.adapter.MobileMenuHorizontalItemsAdapter;
import com.yandex.browser.commonmenu.widgets.header.HeaderContainerViewHolder;
import com.yandex.browser.commonmenu.widgets.header.HeaderViewController;
import com.yandex.browser.commonmenu.widgets.header.yazeka.YazekaHeaderContainerViewHolder;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel;
import com.yandex.io.ScrollEndAction;
import com.yandex.omnibarmenu.MenuEventObserver;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.omnibarmenu.OmnibarMenuItems;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher;
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemsController;
import com.yandex.pay.base.api.YPay;

import io.appmetrica.analytics.impl.Hf$$ExternalSyntheticLambda0;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class SingleTimeMenuCollapseListener implements MenuEventObserver {

  /**
   * Holds the MenuFacade for kind 0, the header holder for kinds 1 and 2, and for the default kind
   * the ScrollEndAction used to defer binding.
   */
  public final Object menuFacade;
  /**
   * Holds the Function0 for kind 0, the HeaderViewController for kinds 1 and 2, and the
   * SlidingMenuItemsController otherwise.
   */
  public final Object task;
  public final int kind;

  @Override
  public void onCollapsed() {
    switch (this.kind) {
      case 0:
        ((MenuFacade)this.menuFacade).removeObserver(this);
        Function0 task = (Function0)this.task;
        YPay.postOnUiThread(new Hf$$ExternalSyntheticLambda0(11, task), 7);
        return;
      case 1:
        ((HeaderContainerViewHolder)this.menuFacade).updateHeaderWidget();
        return;
      case 2:
        ((YazekaHeaderContainerViewHolder)this.menuFacade).updateHeaderWidget$1();
        return;
      // The default branch covers kind 3 and any other value.
      default:
        ((SlidingMenuItemsController)this.task).menuItems.state.onCollapsed();
    }
  }

  public void onExpanded() {
    switch (this.kind) {
      case 0:
        ((MenuFacade)this.menuFacade).removeObserver(this);
        return;
      case 1:
      case 2:
        break;
      default:
        // Each item is told it is shown before the shared items state is told the menu expanded.
        OmnibarMenuItems menuItems = ((SlidingMenuItemsController)this.task).menuItems;
        for (BaseOmnibarMenuItem item : menuItems.items) {
          item.onShown();
        }
        menuItems.state.onExpanded();
        break;
    }
  }

  public void onStartCollapsing() {
    switch (this.kind) {
      case 0:
        break;
      case 1: {
        HeaderContainerViewHolder menuFacade = (HeaderContainerViewHolder)this.menuFacade;
        MobileMenuHeaderWidgetModel headerWidgetModel = menuFacade.headerWidgetModel;
        HeaderObserver observer = menuFacade.observer;
        // Undoes the two registrations made in onStartExpanding for the same holder.
        headerWidgetModel.removeObserver(observer);
        ((HeaderViewController)this.task).removeObserver(observer);
        break;
      }
      case 2: {
        YazekaHeaderContainerViewHolder menuFacade = (YazekaHeaderContainerViewHolder)this.menuFacade;
        MobileMenuHeaderWidgetModel headerWidgetModel = menuFacade.headerWidgetModel;
        HeaderObserver observer = menuFacade.observer;
        headerWidgetModel.removeObserver(observer);
        ((HeaderViewController)this.task).removeObserver(observer);
        return;
      }
      default:
        SlidingMenuItemsController task = (SlidingMenuItemsController)this.task;
        for (BaseOmnibarMenuItem item : task.menuItems.items) {
          item.onUnbind();
        }
        // Extension items come from the horizontal adapter's current list and are unbound with the
        // main items; the unchecked cast assumes that list holds only BaseOmnibarMenuItem
        // elements.
        for (BaseOmnibarMenuItem item : (List<BaseOmnibarMenuItem>) (List) task.extensionItem.getCurrentList()) {
          item.onUnbind();
        }
        return;
    }
  }

  public void onStartExpanding() {
    switch (this.kind) {
      case 0:
        break;
      case 1: {
        HeaderContainerViewHolder menuFacade = (HeaderContainerViewHolder)this.menuFacade;
        MobileMenuHeaderWidgetModel headerWidgetModel = menuFacade.headerWidgetModel;
        HeaderObserver observer = menuFacade.observer;
        headerWidgetModel.addObserver(observer);
        ((HeaderViewController)this.task).addObserver(observer);
        // Refreshes once after attaching, because the observer received no notifications while it
        // was detached.
        menuFacade.updateHeaderWidget();
        break;
      }
      case 2: {
        YazekaHeaderContainerViewHolder menuFacade = (YazekaHeaderContainerViewHolder)this.menuFacade;
        MobileMenuHeaderWidgetModel headerWidgetModel = menuFacade.headerWidgetModel;
        HeaderObserver observer = menuFacade.observer;
        headerWidgetModel.addObserver(observer);
        ((HeaderViewController)this.task).addObserver(observer);
        menuFacade.updateHeaderWidget$1();
        return;
      }
      default:
        SlidingMenuItemsController task = (SlidingMenuItemsController)this.task;
        MenuEventDispatcher menuEventDispatcher = task.menuEventDispatcher;
        // While the list scrolls, the whole binding step is deferred by queuing the
        // ScrollEndAction made in the constructor; otherwise items are shown and bound right away.
        if (menuEventDispatcher.isScrolling()) {
          menuEventDispatcher.doOnScrollEnd((ScrollEndAction) this.menuFacade);
        } else {
          task.menuItems.onShowMenu();
          MobileMenuHorizontalItemsAdapter extensionItem = task.extensionItem;
          for (BaseOmnibarMenuItem item : (List<BaseOmnibarMenuItem>) (List) extensionItem.getCurrentList()) {
            item.onBind();
          }
          extensionItem.notifyDataSetChanged();
        }
    }
  }

  /**
   * General constructor: kind picks the role, and source and init must match it, for example kind
   * 0 with a MenuFacade and a Function0, or the first callback throws ClassCastException.
   */
  public SingleTimeMenuCollapseListener(int kind, Object source, Object init) {
    this.kind = kind;
    this.menuFacade = source;
    this.task = init;
  }

  /**
   * Builds the default-kind listener (kind 3) together with its own ScrollEndAction for deferred
   * binding, stored in the menuFacade field.
   */
  public SingleTimeMenuCollapseListener(SlidingMenuItemsController task) {
    this.kind = 3;
    this.task = task;
    this.menuFacade = new ScrollEndAction(task ,16);
  }


  private void onStartExpandingAdapter() {
  }

  private void onStartCollapsingAdapter() {
  }

  private void onExpandedHeaderContainer() {
  }

  private void onExpandedYazekaHeaderContainer() {
  }
}
