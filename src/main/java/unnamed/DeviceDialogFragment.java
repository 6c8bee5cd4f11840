/*
 * Builds the picker's view in code: a title, a RecyclerView inside a frame, a hidden progress bar
 * and three buttons, all gathered into the binding object. Once the view exists, it observes both
 * renderer lists of MirrorToTvManager and then asks it to load devices. A change to either list
 * rebuilds the merged list from both and refreshes the adapter.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The TV picker: lists the renderers MirrorToTvManager publishes, the TVs the app drives first
 * and the TVs of other apps after them. Its buttons are handled by DiscoveryClickListener: back
 * (mode 0: closes and leaves the screen that opened it), cancel (mode 1: closes) and search again
 * (any other mode).
 */
public final class DeviceDialogFragment extends DialogFragment {
    public final String tag = "DeviceDialogFragment";
    /**
     * Scratch list where both sources are merged before being copied to deviceList.
     */
    public final ArrayList<KRendererDevice> foundDevices = new ArrayList<>();
    /**
     * The very list the adapter reads. It is only cleared and refilled, never replaced, so the
     * adapter's reference stays valid.
     */
    public final ArrayList<KRendererDevice> deviceList = new ArrayList<>();
    /** contentFrame holds the list, progressBar shows while a search runs. */
    public UpnpSingleton binding;
    public RendererAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = requireContext();
        // 16 dp in pixels; for example, a density of 2.5 gives 40.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText(R.string.select_your_tv);
        title.setTextSize(18.0f);
        root.addView(title);

        FrameLayout contentFrame = new FrameLayout(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RendererAdapter(this, deviceList);
        recyclerView.setAdapter(adapter);
        contentFrame.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(contentFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(progressBar, progressParams);

        Button helpButton = new Button(context);
        helpButton.setText(R.string.back);
        // Buttons are added in the order back, search again, cancel, with modes 0, 2 and 1.
        helpButton.setOnClickListener(new DiscoveryClickListener(this, 0));
        root.addView(helpButton);
        Button refreshButton = new Button(context);
        refreshButton.setText(R.string.search_again);
        refreshButton.setOnClickListener(new DiscoveryClickListener(this, 2));
        root.addView(refreshButton);
        Button closeButton = new Button(context);
        closeButton.setText(R.string.cancel_bold);
        closeButton.setOnClickListener(new DiscoveryClickListener(this, 1));
        root.addView(closeButton);

        // contentFrame and progressBar are not constructor arguments, so they are set right after.
        binding = new UpnpSingleton(root, recyclerView, title, helpButton, refreshButton, closeButton);
        binding.contentFrame = contentFrame;
        binding.progressBar = progressBar;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle, these observers stop when the view is destroyed. A change
        // to either list re-merges both lists, not just the one that changed.
        MirrorToTvManager.devicesObservable.observe(getViewLifecycleOwner(), devices -> showDevices());
        MirrorToTvManager.otherRenderersObservable.observe(getViewLifecycleOwner(), devices -> showDevices());
        // Called only after both observers are attached, so any list it publishes reaches them.
        MirrorToTvManager.loadDevices();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Widens the dialog to the full screen width; the dialog and its window are available
            // by onStart.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The app's own TVs first, then the other renderers not already listed. */
    public void showDevices() {
        foundDevices.clear();
        List<KRendererDevice> devices = MirrorToTvManager.devicesObservable.getValue();
        if (devices != null) {
            foundDevices.addAll(devices);
        }
        List<KRendererDevice> others = MirrorToTvManager.otherRenderersObservable.getValue();
        if (others != null) {
            for (KRendererDevice other : others) {
                // contains uses equals, so a renderer equal to one already listed keeps its
                // earlier place. Duplicates inside the first list are not removed.
                if (!foundDevices.contains(other)) {
                    foundDevices.add(other);
                }
            }
        }
        // The list is copied rather than swapped so the adapter keeps the same list object. For
        // example, own [A, B] and others [B, C] give A, B, C.
        deviceList.clear();
        deviceList.addAll(foundDevices);
        // adapter is null before onCreateView runs, so an earlier call only fills the lists.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Leaves the picker's screen, as the system back button would. */
    public void navigateBack() {
        // Does nothing when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
