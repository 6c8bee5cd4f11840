package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;

import java.util.List;

/** Opens the clicked start site (kind 0) or bookmark (kind 1). */
public final class RecordClickListener implements AdapterView.OnItemClickListener {
    public final BrowserActivity activity;
    public final List list;
    public final int kind;

    public RecordClickListener(BrowserActivity activity, List list, int kind) {
        this.activity = activity;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        new SwitchClickListener(new BrowserItemHolder(activity, list.get(position)), 9).onClick(view);
    }
}
