package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;

import java.util.List;

/** Shows the entry menu of a start site (kind 0), bookmark (kind 1) or history entry (kind 2). */
public final class RecordLongClickListener implements AdapterView.OnItemLongClickListener {
    public final BrowserActivity activity;
    public final List list;
    public final int kind;

    public RecordLongClickListener(BrowserActivity activity, List list, int kind) {
        this.activity = activity;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showItemMenu((GridItem) list.get(position), kind);
        return true;
    }
}
