package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

/**
 * Row of adapter_reasonlist: one issue of the diagnostic checklist.
 */
public final class ReasonViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public ReasonViewHolder(View itemView) {
        super(itemView);
        this.text = (TextView) itemView.findViewById(R.id.reason_text);
    }
}
