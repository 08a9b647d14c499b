package androidx.fragment.app

import android.os.Bundle

/** A [Fragment] that starts anew each time: it restores neither its own nor its children's saved state. */
open class UnrestoringFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
    }
}
