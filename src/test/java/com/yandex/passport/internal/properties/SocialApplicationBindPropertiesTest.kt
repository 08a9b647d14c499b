package com.yandex.passport.internal.properties

import android.os.Parcel
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.internal.entities.Filter
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SocialApplicationBindPropertiesTest {

    @Test
    fun builtBindPropertiesCrossAParcelWithTheirFilterAndUid() {
        val builder = SocialApplicationBindProperties.Builder()
        builder.filter = Filter.Builder()
            .setPrimaryEnvironment(PassportEnvironmentImpl.TESTING)
            .include(PassportAccountType.SOCIAL)
            .exclude(PassportAccountType.PORTAL)
            .build()
        builder.theme = PassportTheme.DARK
        builder.uid = PassportUidImpl(PassportEnvironmentImpl.TESTING, 42L)
        builder.applicationName = "app"
        val properties = builder.build()

        val parcel = Parcel.obtain()
        properties.writeToParcel(parcel, 0)
        parcel.writeString("next")
        parcel.setDataPosition(0)
        val read = SocialApplicationBindProperties.CREATOR.createFromParcel(parcel)

        assertEquals(properties, read)
        assertEquals(PassportEnvironmentImpl.TESTING, read.filter.primaryEnvironment)
        assertEquals(EnumSet.of(PassportAccountType.SOCIAL), read.filter.supportedAccountTypes)
        assertEquals(PassportUidImpl(PassportEnvironmentImpl.TESTING, 42L), read.uid)
        assertNull(read.clientId)
        assertEquals("next", parcel.readString())
        parcel.recycle()
    }

    @Test
    fun withoutAnApplicationNameNothingIsBuilt() {
        val builder = SocialApplicationBindProperties.Builder()
        builder.filter = Filter.Builder().setPrimaryEnvironment(PassportEnvironmentImpl.PRODUCTION).build()

        val error = assertThrows(IllegalStateException::class.java) { builder.build() }
        assertEquals("You must set applicationName", error.message)
    }
}
