/*
 * Contract for converting a remote response of type M into E.
 */
package velrovex.user.app.android.mapper

interface EntityMapper<M, E> {
    fun mapFromRemote(res: M): E
}
