/*
 * Lists playlists to pick from, with a fixed create row at position 0 and each playlist shifted
 * down one row. Clicks go to the two callbacks given to the constructor.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A "Create new playlist" row followed by one row per playlist.
 */
class PlaylistAdapter(
    private val onPlaylistClicked: (Playlist) -> Unit,
    private val onCreateNewPlaylistClicked: () -> Unit
) : RecyclerView.Adapter<PlaylistAdapter.Holder>() {

    private var playlists: List<Playlist> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(ViewIds.title)
    }

    fun submitList(list: List<Playlist>) {
        playlists = list
        notifyDataSetChanged()
    }

    /**
     * Adds one row for the create row, so an empty list still shows one row and three playlists
     * give four.
     */
    override fun getItemCount() = playlists.size + 1

    /**
     * The layout resource id doubles as the view type and is passed straight to inflate.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) LayoutIds.itemCreatePlaylist else LayoutIds.itemPlaylistChoice

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ViewUtils.inflate(parent, viewType))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        if (position == 0) {
            holder.title.setText(StringIds.createNewPlaylist)
            holder.itemView.setOnClickListener { onCreateNewPlaylistClicked() }
        } else {
            // Position 2 maps to playlists[1] because row 0 is the create row.
            val playlist = playlists[position - 1]
            holder.title.text = playlist.name
            holder.itemView.setOnClickListener { onPlaylistClicked(playlist) }
        }
    }
}
