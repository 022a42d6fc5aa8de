/*
 * Holds one track row view for a RecyclerView. The constructor looks up the title and icon views
 * once per inflated row. bind fills them from a QueueItem, making the icon INVISIBLE rather than
 * GONE so the row keeps its layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View iconView;

    public TrackViewHolder( View view ) {
        super(view);

        titleView=view.findViewById(ViewIds.title);
        iconView=view.findViewById(ViewIds.icon);
    }

    public final void bind(QueueItem item){
        titleView.setText(item.getTitle(itemView.getContext()));
        iconView.setVisibility(item.isVisible()?View.VISIBLE:View.INVISIBLE);
    }
}
