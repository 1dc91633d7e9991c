/*
 * Open RecyclerView ViewHolder base that adds no behavior of its own.
 */
package velrovex.user.app.android.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
