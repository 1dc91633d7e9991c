/*
 * Callback interface that hands an AwaitResult to its implementer.
 */
package velrovex.user.app.android.member

interface AwaitCallback {
    fun await(result: AwaitResult)
}
