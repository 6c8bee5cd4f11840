/*
 * Fills each start-site row with the item's favicon looked up by its URL, its title and its URL.
 * When the title is null or empty, the URL stands in for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the start-site list (home page): favicon, title and URL.
 */
public final class TabListAdapter extends RecordListAdapter {

    public TabListAdapter(Context context, List list) {
        super(context, list, 2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a LinearLayout. The code then relies on its
        // layout: child 0 is the icon, and child 1 is a LinearLayout holding the title text, then
        // the URL text.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : newRow(context);
        GridItem item = (GridItem) list.get(position);
        showFavicon((ImageView) row.getChildAt(0), favicons.get(item.url));
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        ((TextView) texts.getChildAt(0)).setText(item.title == null || item.title.isEmpty() ? item.url : item.title);
        ((TextView) texts.getChildAt(1)).setText(item.url);
        return row;
    }
}
