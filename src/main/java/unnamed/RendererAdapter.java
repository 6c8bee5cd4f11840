package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The rows of the TV picker: each shows a renderer's name and reacts to a tap. */
public final class RendererAdapter extends RecyclerView.Adapter<RendererViewHolder> {
    public final String tag = "RendererAdapter";
    public final DeviceDialogFragment dialogFragment;
    private final List<KRendererDevice> renderers;

    public RendererAdapter(DeviceDialogFragment dialogFragment, List<KRendererDevice> renderers) {
        this.dialogFragment = dialogFragment;
        this.renderers = renderers;
    }

    public List<KRendererDevice> getRenderers() {
        return renderers;
    }

    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(16.0f);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RendererViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RendererViewHolder holder, int position) {
        KRendererDevice renderer = renderers.get(position);
        holder.name.setText(renderer.friendlyName);
        holder.itemView.setOnClickListener(new RendererClickListener(this, holder, renderer, position));
    }

    @Override
    public int getItemCount() {
        return renderers.size();
    }
}
