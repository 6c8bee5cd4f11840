/*
 * Builds the player panel in code rather than from a layout: a play/pause icon at the start edge
 * and a stop icon at the end edge, both vertically centered. Each icon's clicks go to a
 * ControlClickListener made with this fragment and a kind, 0 for play/pause and 1 for stop. The
 * views are kept in a PurchaseBinding, so other code can reach the panel and buttons through
 * binding once onCreateView has run.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** The player panel of the home screen: play/pause and stop for the media item being cast. */
public final class PlayerControllerFragment extends Fragment {
    public PurchaseBinding binding;

    /**
     * The provider is scoped to the activity, so every call returns the same view model as the
     * activity's other screens, as long as the activity lives.
     */
    public PlayerControllerViewModel viewModel() {
        return new ViewModelProvider(requireActivity()).get(PlayerControllerViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout panel = new RelativeLayout(requireContext());
        // 48 dp turned into pixels, e.g. 96 px at density 2.0; both icons are squares of this
        // size.
        int size = (int) (48 * getResources().getDisplayMetrics().density);

        ImageView playPause = new ImageView(requireContext());
        playPause.setImageResource(android.R.drawable.ic_media_pause);
        playPause.setOnClickListener(new ControlClickListener(this, 0));
        RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(size, size);
        playParams.addRule(RelativeLayout.CENTER_VERTICAL);
        playParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        panel.addView(playPause, playParams);

        ImageView stop = new ImageView(requireContext());
        stop.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        stop.setOnClickListener(new ControlClickListener(this, 1));
        RelativeLayout.LayoutParams stopParams = new RelativeLayout.LayoutParams(size, size);
        stopParams.addRule(RelativeLayout.CENTER_VERTICAL);
        stopParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        panel.addView(stop, stopParams);
        panel.setGravity(Gravity.CENTER_VERTICAL);

        binding = new PurchaseBinding();
        // Slots follow the layout that PurchaseBinding describes for the panel: fourth the panel,
        // fifth stop, sixth play/pause.
        binding.fourth = panel;
        binding.fifth = stop;
        binding.sixth = playPause;
        return panel;
    }
}
