/*
 * Declares a single callback, reviewBlock, that takes an id string and a blocked string.
 */
package velrovex.user.app.android.dialog

interface DialogReportCallback {
    fun reviewBlock(id : String, blocked : String)
}
