/*
 * Shares a URL as plain text through the system chooser, or shows a toast when no app accepts
 * ACTION_SEND for text/plain.
 */
package velrovex.user.app.android.store

import android.content.Intent
import android.widget.Toast

internal suspend fun StoreViewFragment.shareUrlBlock(shareUrl: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, shareUrl)
        type = "text/plain"
    }
    val shareIntent: Intent = Intent.createChooser(sendIntent, "Share via")

    // Resolving the bare send intent tells whether any app can take the text.
    if (sendIntent.resolveActivity(requireActivity().packageManager) != null) {
        requireActivity().startActivity(shareIntent)
    } else {
        Toast.makeText(
            requireActivity(),
            "No application can handle this request.",
            Toast.LENGTH_SHORT
        ).show()
    }
}
