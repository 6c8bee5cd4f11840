package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Click on a list item. Kind 1, a popular-content card: the card becomes the home screen's
 * current media item and the player panel opens. Kind 0, the issue checklist of the diagnostic
 * form: onReasonsChanged hands the checked issues to the fragment.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final PopularContentAdapter adapter;
    public final PopularContentItem item;
    public final DiagnosticFragment diagnosticFragment;

    public ItemClickListener(RecyclerView.ViewHolder holder, PopularContentAdapter adapter, PopularContentItem item, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
        this.item = item;
        this.diagnosticFragment = null;
    }

    public ItemClickListener(DiagnosticFragment diagnosticFragment) {
        this.kind = 0;
        this.holder = null;
        this.adapter = null;
        this.item = null;
        this.diagnosticFragment = diagnosticFragment;
    }

    public final void onReasonsChanged(List reasons) {
        ArrayList selected = this.diagnosticFragment.selectedIssues;
        selected.clear();
        selected.addAll(reasons);
    }

    @Override
    public final void onClick(View view) {
        PopularContentAdapter adapter = this.adapter;
        if (adapter.context instanceof HomeActivity) {
            PlayerControllerViewModel viewModel = new ViewModelProvider((HomeActivity) adapter.context).get(PlayerControllerViewModel.class);
            viewModel.currentMedia.setValue(this.item);
        }
        HomeFragment fragment = adapter.itemListener;
        if (fragment != null && fragment.isAdded()) {
            fragment.showPlayerController();
        }
    }
}
