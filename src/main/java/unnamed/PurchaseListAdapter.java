/*
 * Fills a RecyclerView with purchase options. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills that row from the PurchaseItem at the given position. A row's
 * title and price come from the ProductState that the callback returns for the item's id. The
 * title is fixed for three id patterns and otherwise follows LiveData, while the price always
 * follows LiveData tied to the fragment's view lifecycle. The row whose id equals selectedId is
 * drawn selected, and each click goes to a ReasonClickListener built from the adapter, the item
 * and the position.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PurchaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String TAG;
    public final ArrayList list;

    /**
     * A row is marked selected only when its item id equals this value.
     */
    public String selectedId;

    public final PurchaseFragment2 purchaseFragment;

    public PurchaseFragment2 currentFragment;

    public final PurchaseCallback purchaseViewModel;

    public PurchaseListAdapter(PurchaseFragment2 purchaseFragment, ArrayList<PurchaseItem> list, PurchaseCallback purchaseViewModel) {
        this.purchaseViewModel = purchaseViewModel;
        this.TAG = "PurchaseAdapter";
        this.selectedId = "";
        this.purchaseFragment = purchaseFragment;
        this.list = list;
    }

    @Override
    public final int getItemCount() {
        // list is final and set by the constructor, so this branch throws only if a null list was
        // passed in.
        ArrayList arrayList = this.list;
        if (arrayList != null) {
            return arrayList.size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int i) {
        PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) adapterViewHolder;
        View view = purchaseViewHolder.itemView;
        ArrayList arrayList = this.list;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
        PurchaseItem purchaseItem = (PurchaseItem) arrayList.get(i);
        if (this.purchaseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseViewModel");
            throw null;
        }
        ProductState product = this.purchaseViewModel.getProductState(purchaseItem.id);
        // Mutable holder for the title text, starting empty. In the fallback branch it is shared
        // with TitleObserver so that the observer can write into it.
        Ref.ObjectRef contextRef = new Ref.ObjectRef();
        contextRef.element = "";
        String priceSuffix = "";
        PurchaseFragment2 fragment = this.purchaseFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseFragment");
            throw null;
        }
        Context context = fragment.getContext();
        // The unit words are resolved up front; each is null whenever getContext() returns null,
        // for example while the fragment is detached.
        String string = context != null ? context.getString(R.string.week) : null;
        Context context2 = fragment.getContext();
        String string2 = context2 != null ? context2.getString(R.string.year) : null;
        Context context3 = fragment.getContext();
        String string3 = context3 != null ? context3.getString(R.string.once) : null;
        // Ids are matched by substring in this order, so an id containing both "006" and "002"
        // takes the weekly branch. For an id containing "002", the title becomes the yearly string
        // and the suffix is " / " plus the year word. Any other id takes its title from titleData
        // through TitleObserver.
        if (purchaseItem.id.contains("006")) {
            Context context4 = fragment.getContext();
            String weekly = context4 != null ? context4.getString(R.string.weekly) : null;
            contextRef.element = weekly != null ? weekly : "";
            StringBuilder sb = new StringBuilder();
            sb.append(" / ");
            sb.append(string);
            purchaseViewHolder.badgeView.setVisibility(8);
            priceSuffix = sb.toString();
        } else if (purchaseItem.id.contains("002")) {
            Context context5 = fragment.getContext();
            String yearly = context5 != null ? context5.getString(R.string.yearly) : null;
            contextRef.element = yearly != null ? yearly : "";
            StringBuilder sb2 = new StringBuilder();
            sb2.append(" / ");
            sb2.append(string2);
            // Only this branch shows the badge (0 is View.VISIBLE); every other branch passes 8,
            // View.GONE.
            purchaseViewHolder.badgeView.setVisibility(0);
            priceSuffix = sb2.toString();
        } else if (purchaseItem.id.contains("003")) {
            Context context6 = fragment.getContext();
            String lifetime = context6 != null ? context6.getString(R.string.lifetime) : null;
            contextRef.element = lifetime != null ? lifetime : "";
            // The lifetime suffix uses a plain space rather than " / ", since it is not per
            // period.
            priceSuffix = " " + string3;
            purchaseViewHolder.badgeView.setVisibility(8);
        } else {
            ((LiveData) product.titleData).observe(fragment.getViewLifecycleOwner(), new ObserverWrapper(4, new TitleObserver(0, contextRef)));
            purchaseViewHolder.badgeView.setVisibility(8);
        }
        SpannableString spannableString = new SpannableString((CharSequence) contextRef.element);
        // Makes the whole current title bold (1 is Typeface.BOLD, 33 is SPAN_EXCLUSIVE_EXCLUSIVE);
        // an empty title gives a zero-length span.
        spannableString.setSpan(new StyleSpan(1), 0, ((String) contextRef.element).length(), 33);
        purchaseViewHolder.titleView.setText(spannableString);
        ((LiveData) product.priceData).observe(fragment.getViewLifecycleOwner(), new ObserverWrapper(4, new PriceObserver(purchaseItem, this, purchaseViewHolder, priceSuffix)));
        // Set on every bind, because recycled holders can carry the selected state of an earlier
        // position.
        view.setSelected(purchaseItem.id.equals(this.selectedId));
        // The listener captures the position as it was at bind time.
        view.setOnClickListener(new ReasonClickListener(this, purchaseItem, i, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_purchaselist, viewGroup, false);
        return new PurchaseViewHolder(itemView);
    }
}
