package com.yandex.app.lib.preferences.behavior

import com.yandex.app.lib.preferences.views.MultilineListPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListPreferenceBehaviorTest {

    private class Controller(private val entries: Array<CharSequence>) : ListPreferenceController {
        private val values: Array<CharSequence> = entries.map { "v_$it" }.toTypedArray()
        var index = 0
        override fun getEntries() = entries
        override fun getEntryValues() = values
        override fun getValueIndex() = index
        override fun updatePreferenceValue(keyValue: String) {
            index = values.indexOf(keyValue)
        }
    }

    private val appearance = object : ListPreferenceAppearance {
        override fun getTitle() = "Theme"
        override fun getSummary() = "Look"
        override fun getValue() = "Dark"
    }

    private fun preference() = MultilineListPreference(RuntimeEnvironment.getApplication(), null)

    @Test
    fun aChosenValueGoesThroughTheControllerThatSetsTheShownValue() {
        val controller = Controller(arrayOf("light", "dark"))
        val preference = preference()
        ListPreferenceBehavior(appearance, controller).initPreference(preference)

        assertEquals("v_light", preference.value)
        assertEquals("Theme", preference.dialogTitle)
        assertEquals("Theme. Look. Dark", preference.contentDescription)
        assertFalse(preference.callChangeListener("v_dark"))
        assertEquals(1, controller.index)
        assertEquals("v_dark", preference.value)
    }

    @Test
    fun withNoEntriesTheShownValueStays() {
        val preference = preference()
        preference.value = "kept"
        ListPreferenceBehavior(appearance, Controller(emptyArray())).updatePreference(preference)

        assertEquals("kept", preference.value)
        assertEquals("Theme", preference.title)
    }
}
