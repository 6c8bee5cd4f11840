/*
 * Holds the image, title and ad image views of one RecyclerView item, looked up once when the
 * holder is made so binding can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

public final class ElementViewHolder extends RecyclerView.ViewHolder {
    public final ImageView adImage;
    public final ImageView image;
    public final TextView title;

    public ElementViewHolder(View itemView) {
        super(itemView);
        View child = itemView.findViewById(R.id.elements_image);
        // getClass on a missing view throws NullPointerException, so a layout lacking any of the
        // three ids fails as soon as the holder is built.
        child.getClass();
        this.image = (ImageView)child;
        child = itemView.findViewById(R.id.elements_title);
        child.getClass();
        this.title = (TextView)child;
        child = itemView.findViewById(R.id.elements_ad_image);
        child.getClass();
        this.adImage = (ImageView)child;
    }
}
