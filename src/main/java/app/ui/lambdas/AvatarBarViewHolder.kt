/*
 * Holds one item view of the avatar bar, with a view binding made once when the holder is built.
 */
package app.ui.lambdas

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.databinding.ComponentAvatarBarItemBinding

class AvatarBarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = ComponentAvatarBarItemBinding.bind(view)
}
