/*
 * RecyclerView adapter that shows one row per reason string, inflated from the adapter_reasonlist
 * layout. Binding sets the row text, picks a text colour from the night-mode bits of the current
 * configuration and from whether the reason is in selectedReasons, marks the row selected the same
 * way, and attaches a ReasonClickListener carrying this adapter, the reason and its position.
 * selectedReasons starts empty and is the only selection state that binding reads.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PurchaseReasonAdapter extends RecyclerView.Adapter {
    public final List reasons;
    public ItemClickListener selectionListener;
    public final Context context;
    public final ArrayList selectedReasons;
    public final String logTag;

    @Override
    public final int getItemCount() {
        return this.reasons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Calling getClass() throws a NullPointerException for a null holder, so this line works
        // as a null check.
        viewHolder.getClass();

        ReasonViewHolder holder = (ReasonViewHolder) viewHolder;
        View itemView = holder.itemView;
        final String reason = (String) this.reasons.get(position);
        TextView text = holder.text;
        text.setText((CharSequence) reason);
        if (this.context != null) {
            // Masking with 48 (0x30, UI_MODE_NIGHT_MASK) leaves 16 for light mode and 32 for dark
            // mode; any other value, such as 0 when undefined, leaves the colour as it was.
            switch (this.context.getResources().getConfiguration().uiMode & 48) {
                case 16:
                    // -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black (0xFF000000),
                    // so in light mode a selected reason shows white text and others black, e.g.
                    // "A" selected gives white.
                    text.setTextColor(this.selectedReasons.contains(reason) ? -1 : -16777216);
                    break;
                case 32:
                    // Dark mode reverses the light-mode choice: selected rows get black text and
                    // the others white.
                    text.setTextColor(this.selectedReasons.contains(reason) ? -16777216 : -1);
            }
        } else {
            // With no context the night mode cannot be read, so black is used for every row.
            text.setTextColor(-16777216);
        }

        itemView.setSelected(this.selectedReasons.contains(reason));
        itemView.setOnClickListener(new ReasonClickListener(this, reason, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_reasonlist, parent, false);
        return (new ReasonViewHolder(Objects.requireNonNull(view)));
    }

    public PurchaseReasonAdapter(ArrayList reasons, Context context) {
        this.reasons = reasons;
        this.context = context;
        this.selectedReasons = new ArrayList();
        this.logTag = "PurchaseAdapter";
    }
}
