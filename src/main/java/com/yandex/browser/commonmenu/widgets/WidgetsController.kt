/*
 * Decides which menu widgets appear in the row and inflates and binds a layout for each.
 * attachWidgets builds the widget list once (a login widget, plus a simple widget unless a config
 * flag is set), keeps those of allowed types in strategy.divData and marks the controller ready.
 * rebindWidgets runs on trigger-point changes, expand requests and direct calls; while the
 * activity is resumed it keeps the widgets whose canDisplayNow is true, compares their types with
 * the last bound list in strategy.palette, and re-inflates only on a difference or a pending
 * forced rebind. Theme changes only call update on the active widgets.
 */
package com.yandex.browser.commonmenu.widgets


import com.yandex.omnibarmenu.`MenuExpandRequestObserver$ExpandData`
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.node.NodeChain
import com.yandex.alice.model.Div2Content
import com.yandex.android.common.logger.Log
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.commonmenu.widgets.login.LoginWidget
import com.yandex.browser.commonmenu.widgets.simple.SimpleWidget
import com.yandex.browser.commonmenu.widgets.strategy.SYNC_AND_LOGIN
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.omnibar.menu.widgets.MenuYellowLoginButtonStateImpl
import com.yandex.browser.omnibar.menu.widgets.synchronization.SynchronizationWidgetModel
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.divpro.ShowSource
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.omnibarmenu.MenuExpandRequestObserver
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.MenuThemeController
import com.yandex.omnibarmenu.ThemeChangedObserver
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController
import com.yandex.omnibarmenu.sliding.TriggerPointObserver
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

class WidgetsController(
    val widgetsFactory: NodeChain,
    val strategy: Div2Content,
    menuFacade: MenuFacade,
    menuThemeController: MenuThemeController,
    menuTriggerPointController: MenuTriggerPointController,
    val activityCallbackDispatcher: ActivityCallbackDispatcher
) {
    /**
     * Stays false until attachWidgets has set rootView and widgets; until then rebindWidgets
     * returns at once.
     */
    var hasWidgets = false
    lateinit var rootView: ViewGroup
    lateinit var inflater: LayoutInflater
    /**
     * Start margin given to each inflated child after the first.
     */
    var dividerWidth = 0
    lateinit var widgets: List<Widget>
    /**
     * Widgets last bound to views; it is empty before the first bind, so theme changes do nothing
     * until then.
     */
    var activeWidgets: List<Widget> = emptyList()

    init {
        menuThemeController.addThemeListener(object : ThemeChangedObserver {
            override fun onThemeChanged(colorTheme: OmnibarMenuColorTheme) {
                for (widget in activeWidgets) {
                    widget.update()
                }
            }
        })

        menuTriggerPointController.observers.addObserver(object : TriggerPointObserver {
            override fun onTriggerPointChanged() {
                rebindWidgets()
            }
        })
        menuFacade.addExpandRequestObserver(object : MenuExpandRequestObserver {
            override fun onMenuExpandRequested(data: `MenuExpandRequestObserver$ExpandData`) {
                rebindWidgets()
            }
        })
    }

    /**
     * Assigns the lateinit fields and must be called before any rebind can take effect; it ends
     * with an immediate rebind.
     */
    fun attachWidgets(rootView: ViewGroup) {
        widgets = buildList {
            add(
                LoginWidget(
                    widgetsFactory.layoutNode as LoginFacade,
                    widgetsFactory.outerCoordinator as MenuFacade,
                    widgetsFactory.innerCoordinator as MenuYellowLoginButtonStateImpl,
                    widgetsFactory.tail as MenuThemeController,
                    widgetsFactory.buffer as Optional<Nothing>,
                    widgetsFactory.cachedDiffer as SingletonCoroutineScope
                )
            )
            // The flag defaults to false, so the simple widget is added unless the parameter is
            // set to true.
            if (!ConfigCore.getParam(Features.SEARCHAPP_PROFILE_LOGIN, "page_menu_redesign", false)) {
                add(
                    SimpleWidget(
                        DatasetBuilder(
                            widgetsFactory.head as SynchronizationWidgetModel,
                            widgetsFactory.current as ProviderImpl
                        ),
                        widgetsFactory.tail as MenuThemeController
                    )
                )
            }
        }
        this.rootView = rootView
        inflater = LayoutInflater.from(rootView.context)
        dividerWidth =
            rootView.context.resources.getDimensionPixelOffset(R.dimen.bro_common_mobile_menu_default_widgets_divider_width)

        // divData keeps every widget the strategy allows; palette keeps the ones bound last
        strategy.divData = widgets.filter { it.widgetType in SYNC_AND_LOGIN }
        hasWidgets = true
        rebindWidgets()
    }

    /**
     * Width 0 with weight 1 shares the row equally, e.g. two widgets each get half of the width
     * left after one divider margin.
     */
    fun doBindViews(widgetsToBind: List<Widget>) {
        rootView.removeAllViews()
        for (widget in widgetsToBind) {
            val layout: View =
                inflater.inflate(widget.rootLayoutId(), rootView, false)
            val layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1.0f
            )
            // Only the first child has no divider margin, because childCount is 0 when it is
            // added.
            if (rootView.childCount != 0) {
                layoutParams.marginStart = dividerWidth
            }
            rootView.addView(layout, layoutParams)
        }

        val widgetsCount = widgetsToBind.size
        // After the loop above, children and widgets line up by index, so child i is bound to
        // widgetsToBind[i]; the flag passed is true only when more than one widget is shown.
        for (index in 0 until rootView.childCount) {
            val widget: Widget =
                widgetsToBind[index]
            val viewGroup: ViewGroup = rootView.getChildAt(index) as ViewGroup
            widget.bindToView(viewGroup, widgetsCount > 1)
            widget.update()
        }
    }

    /**
     * The comparison is by widgetType in order, e.g. palette [login, simple] against a new [login]
     * differs in size and leads to a full rebind.
     */
    fun rebindWidgets() {
        if (!hasWidgets || !activityCallbackDispatcher.isResumed) {
            return
        }
        val widgetsList = ArrayList<Widget>()
        for (widget: Widget in strategy.divData as List<Widget>) {
            if (widget.canDisplayNow()) {
                widgetsList.add(widget)
            }
        }

        // A pending forced rebind skips the check for unchanged widgets
        if (strategy.hasBorder) {
            // Clearing the flag limits the forced rebind to this one call.
            strategy.hasBorder = false
        } else {
            if ((strategy.palette as List<Widget>).size == widgetsList.size) {
                var notChanged = true
                for (index in (strategy.palette as List<Widget>).indices) {
                    if ((strategy.palette as List<Widget>)[index].widgetType !=
                        widgetsList[index].widgetType
                    ) {
                        notChanged = false
                        break
                    }
                }
                if (notChanged) {
                    // Same types, but the row lost its children (for example, item views were
                    // destroyed), so the current active widgets are inflated again without
                    // replacing palette.
                    if (rootView.childCount != activeWidgets.size) {
                        doBindViews(activeWidgets)
                        if (Log.isEnabled()) {
                            ShowSource.widgetTypesToString(activeWidgets)
                        }
                    } else {
                        if (Log.isEnabled()) {
                            ShowSource.widgetTypesToString(activeWidgets)
                        }
                    }
                    return
                }
            }
        }

        // The new list is stored as palette before binding and as activeWidgets after it.
        strategy.palette = widgetsList
        if (Log.isEnabled()) {
            ShowSource.widgetTypesToString(widgetsList)
        }
        doBindViews(widgetsList)
        activeWidgets = widgetsList

        // The row is hidden when no widget can be displayed now.
        rootView.visibility = if (rootView.childCount == 0) View.GONE else View.VISIBLE
    }
}
