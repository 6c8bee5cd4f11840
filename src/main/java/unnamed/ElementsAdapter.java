/*
 * Binds the list of ElementItem tiles to rows inflated from adapter_elements, setting each row's
 * icon, title, optional badge and click listener on every bind. Callers fill or replace items;
 * nothing in this adapter calls a notify method when the list changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

import java.util.ArrayList;

/**
 * The home tiles. A tile without a badge hides its badge image.
 */
public final class ElementsAdapter extends RecyclerView.Adapter<ElementViewHolder> {
    /**
     * Raw list; each element must be an ElementItem, or the cast in onBindViewHolder throws.
     */
    public ArrayList items = new ArrayList();
    public HomeFragment listener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elements, parent, false);
        return new ElementViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ElementViewHolder holder, int position) {
        ElementItem item = (ElementItem) this.items.get(position);
        holder.image.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        // A recycled holder may still show an earlier tile's badge, so both branches set the
        // visibility explicitly.
        if (item.badgeIconRes != null) {
            holder.adImage.setImageResource(item.badgeIconRes);
            holder.adImage.setVisibility(View.VISIBLE);
        } else {
            holder.adImage.setVisibility(View.GONE);
        }
        // Setting the listener on every bind replaces the one an earlier tile left on a reused
        // view.
        holder.itemView.setOnClickListener(item.listener);
    }
}
