/*
 * Wraps a fixed fragment as a function returning that same instance on every call.
 */
package velrovex.user.app.android.quick

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
