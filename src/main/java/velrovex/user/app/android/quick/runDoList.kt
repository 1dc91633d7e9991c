/*
 * Calls the fragment's doList with no further logic of its own.
 */
package velrovex.user.app.android.quick

fun PaymentOrderListFragment.runDoList() {
    doList()
}
