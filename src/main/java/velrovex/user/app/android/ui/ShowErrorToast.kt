/*
 * Toasts a non-null error message briefly, then clears it from the view model; null is ignored.
 */
package velrovex.user.app.android.ui

import android.widget.Toast

internal fun IntroFranchiseFragment.showErrorToast(message: String?) {
    if (message != null) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        viewModel.clearError()
    }
}
