package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

/**
 * Holder of two purchase rows: the upgrade card in the popular-content list (adapter,
 * background), and a plan row of the upgrade screen (title, price, badge).
 */
public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
    public final PopularContentAdapter adapter;
    public final View background;
    public final TextView titleView;
    public final TextView priceView;
    public final View badgeView;

    public PurchaseViewHolder(PopularContentAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.background = itemView.findViewById(R.id.purchase_content_background);
        this.titleView = null;
        this.priceView = null;
        this.badgeView = null;
    }

    public PurchaseViewHolder(View itemView) {
        super(itemView);
        this.adapter = null;
        this.background = null;
        this.titleView = (TextView) itemView.findViewById(R.id.purchase_title);
        this.priceView = (TextView) itemView.findViewById(R.id.purchase_price);
        this.badgeView = itemView.findViewById(R.id.purchase_badge);
    }
}
