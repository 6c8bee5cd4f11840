/*
 * Holds the image and title views of one popular-content card, looked up once, so binding a card
 * needs no view search.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

/**
 * A popular-content card: its image and title.
 */
public final class PopularViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final TextView title;

    public PopularViewHolder(View itemView) {
        super(itemView);
        // Null if the item layout lacks the id; a view of another type makes the cast throw.
        this.image = (ImageView) itemView.findViewById(R.id.popular_content_image);
        this.title = (TextView) itemView.findViewById(R.id.popular_content_title);
    }
}
