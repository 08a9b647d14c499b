package com.yandex.passport.sloth.data

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.properties.CommonWebProperties
import kotlinx.parcelize.Parcelize

/** One sloth session's start: its flow, the passport environment and the web page settings. */
@Parcelize
data class SlothParams(
    @JvmField val variant: SlothVariant,
    @JvmField val environment: Environment,
    @JvmField val commonWebProperties: CommonWebProperties,
) : Parcelable {
    /** StandaloneSlothModule reads it back from the "SlothParams" key. */
    fun toBundle(): Bundle = bundleOf("SlothParams" to this)

    companion object {
        /** Reads back what [toBundle] wrote; a bundle without it fails. */
        @Suppress("DEPRECATION")
        fun from(bundle: Bundle): SlothParams {
            bundle.classLoader = SlothParams::class.java.classLoader
            return requireNotNull(bundle.getParcelable<SlothParams>("SlothParams")) { "can't get required parcelable SlothParams" }
        }
    }
}
