/*
 * Binds a list of AppItem entries to rows inflated from adapter_applist, each row showing an icon
 * and a name. Tapping a row fires an ACTION_VIEW intent for the item's url; when no app can handle
 * it, the failure is only logged.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

import java.util.ArrayList;

/**
 * The other-apps list: icon and name of each app; a tap opens its store page. externalApps marks
 * the Mac and iOS lists, whose pages open in the browser.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * Raw list: each element must be an AppItem or binding throws ClassCastException, and the list
     * must not be null when it is counted.
     */
    public ArrayList apps;
    public final boolean externalApps;
    public OtherAppsFragment listener;

    public AppListAdapter(ArrayList apps, boolean externalApps) {
        this.apps = apps;
        this.externalApps = externalApps;
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        /**
         * Each holder looks up its two views once, so binding does not search the layout again.
         */
        public AppViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.app_icon);
            this.name = (TextView) itemView.findViewById(R.id.app_name);
        }
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView adds it itself.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_applist, parent, false));
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        final AppItem app = (AppItem) this.apps.get(position);
        holder.icon.setImageResource(app.icon);
        holder.name.setText(app.name);
        // A new listener is set on every bind, replacing the one left by the item this recycled
        // row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.url)));
                } catch (ActivityNotFoundException e) {
                    AppLogger.log("OtherAppsFragment", "no app to open " + app.url);
                }
            }
        });
    }
}
