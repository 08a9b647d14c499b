/*
 * Abstract fragment base that joins the tab and morda API roles and adds no members.
 */
package ru.yandex.searchplugin.morda.standalone.start

import androidx.fragment.app.Fragment
import ru.yandex.searchplugin.morda.standalone.MordaFragmentApi
import ru.yandex.searchplugin.tabs.Tab

abstract class StartAppFragment : Fragment(), Tab, MordaFragmentApi
