/*
 * RecyclerView adapter for a list of popular content items that mixes purchase rows in among them
 * unless ads are off. The constructor turns those rows off on tablets and once the INAPPPURCHASE
 * preference is true. getItemCount, getItemViewType and onBindViewHolder then share one position
 * layout: positive even positions are purchase rows, and a content row's item index is position
 * minus position/2. Content rows load their image with Glide and set a title and click listener;
 * purchase rows get a gradient background and their own click listener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopularContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public HomeFragment itemListener;
    public final int purchaseViewType = 1;

    /**
     * Set only in the constructor here, and every position calculation below depends on it.
     */
    public boolean showAds = true;

    public final List items;

    public PopularContentAdapter(ArrayList arrayList, Context context) {
        this.items = arrayList;
        this.context = context;

        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        if (!isTablet) {
            SharedPreferences preferences = AppPreferences.preferences;
            this.showAds = !preferences.getBoolean("INAPPPURCHASE", false);
        } else {
            this.showAds = false;
        }
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            String str = "mList";
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        int size = list.size();
        if (showAds) {
            // one purchase row after every two content rows
            int half = size / 2;
            // Example: 4 items give 4 + 2 = 6 rows, with purchase rows at positions 2 and 4.
            return size + half;
        }
        return size;
    }

    @Override
    public final int getItemViewType(int i) {
        if (showAds) {
            // Position 0 and odd positions are content; positions 2, 4, 6 and so on are purchase
            // rows.
            if (i <= 0 || i % 2 != 0) {
                return 0;
            }
            return this.purchaseViewType;
        }
        // With no purchase rows the base adapter's type is used, which is 0 unless overridden, so
        // every row is content.
        return super.getItemViewType(i);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder adapterViewHolder, int i) {
        if (!showAds) {
            if (items == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mList");
                throw null;
            }

            List list = items;
            Object object = list.get(i);
            bindItem(adapterViewHolder, (PopularContentItem) object);
            return;
        }
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
        }

        List list = items;
        int div = i/2;
        // Maps a position to an item index by removing the purchase rows before it: position 5
        // gives 5 - 2 = 3, and position 3 gives 2.
        int sub = i - div;
        // Fetched for every row, so a purchase position also reads an item that its branch doesn't
        // use.
        PopularContentItem item = (PopularContentItem) list.get(sub);

        if (adapterViewHolder.getItemViewType() == 0) {
            bindItem(adapterViewHolder, item);
            return;
        }
        PurchaseViewHolder viewHolder = (PurchaseViewHolder) adapterViewHolder;
        Context context = viewHolder.adapter.context;
        Resources res = context.getResources();
        // Alpha 0 makes the gradient's first color fully transparent, so the background fades from
        // clear at the top to the opaque primary color at the bottom.
        int color = ColorUtils.setAlphaComponent(res.getColor(R.color.airbeam_primary), 0);

        int[] colors = new int[2];
        colors[0] = color;
        color = res.getColor(R.color.airbeam_primary);
        colors[1] = color;
        final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        viewHolder.background.setBackground(gradientDrawable);
        viewHolder.itemView.setOnClickListener(new SwitchClickListener(this, 7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inf;
        Context context = viewGroup.getContext();
        inf = LayoutInflater.from(context);
        View inflate;
        // Only type 0 gets the content layout; any other type gets the purchase layout.
        if (i == 0) {
            inflate = inf.inflate(R.layout.adapter_popular_content, viewGroup, false);

            return new PopularViewHolder(inflate);
        }
        inflate = inf.inflate(R.layout.adapter_purchase_content, viewGroup, false);

        return new PurchaseViewHolder(this, inflate);
    }

    public final void bindItem(RecyclerView.ViewHolder adapterViewHolder, PopularContentItem popularContentItem) {
        PopularViewHolder popularViewHolder;
        popularViewHolder = (PopularViewHolder) adapterViewHolder;
        Context context = this.context;
        // Throws with this message when the context is null, before Glide is touched.
        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

        Glide glide = Glide.get(context);
        RequestManager requestManager = glide.getRequestManagerRetriever().get(context);

        Integer imageRes = popularContentItem.imageRes;
        BaseRequestOptions loader = requestManager.as(Drawable.class).load(imageRes);
        loader.getClass();

        DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;
        // CenterCrop scales the image to fill the view and crops whatever overflows.
        Object inst = loader.transform(new CenterCrop());
        RequestBuilder request = (RequestBuilder) inst;

        request.into(popularViewHolder.image);

        String text = popularContentItem.title;
        TextView textView = popularViewHolder.title;
        textView.setText(text);

        View itemView = popularViewHolder.itemView;
        ItemClickListener listener = new ItemClickListener(adapterViewHolder, this, popularContentItem, 1);
        itemView.setOnClickListener(listener);
    }
}
