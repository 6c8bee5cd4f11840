package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RendererViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;

    public RendererViewHolder(TextView name) {
        super(name);
        this.name = name;
    }

    /** The row's position in the adapter now, which may differ from where it was bound. */
    public int getItemPosition() {
        return getAdapterPosition();
    }
}
