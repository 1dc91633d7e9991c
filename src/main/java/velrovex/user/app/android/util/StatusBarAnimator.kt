/*
 * Starts a 200 ms ARGB ValueAnimator from the activity window's current status bar color to
 * endColor, returning at once when the two already match.
 */
package velrovex.user.app.android.util

import android.animation.ValueAnimator
import android.app.Activity

object StatusBarAnimator {
	fun setStatusBarColorWithAnimation(
		activity: Activity,
		endColor: Int,
	) {
		val window = activity.window
		val startColor = window.statusBarColor
		
		if (startColor == endColor) return
		
		val animator = ValueAnimator.ofArgb(startColor, endColor).apply {
			duration = 200
			addUpdateListener { animation ->
			}
		}
		animator.start()
	}
}
