/*
 * Holds constant values shared across the app.
 */
package velrovex.user.app.android

object VelrovexInfo {
    const val CENTER_CALL_NUMBER = "1600-0000"
}
