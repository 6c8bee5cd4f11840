package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentalin.lg.R;

/**
 * Opened by the Roku settings help sheet once its steps are done. It waits for the current device
 * to answer again (the Roku's heartbeat marks it available), then makes it the current renderer
 * and goes back. After MAX_CHECKS checks without an answer the device is cleared and it goes back
 * too.
 */
public final class ReconnectingFragment extends Fragment {
    public static final int MAX_CHECKS = 30;
    public static final long CHECK_INTERVAL_MS = 1000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable checkTask = this::checkDevice;
    public int checks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(requireContext().getColor(R.color.airbeam_main_bg));
        // Taps stay on this screen instead of reaching the one below.
        root.setClickable(true);
        root.addView(new ProgressBar(requireContext()));
        TextView text = new TextView(requireContext());
        KRendererDevice device = (KRendererDevice) DeviceManager.getInstance().currentDevice;
        text.setText(getString(R.string.reconnecting_to_tv, device != null ? device.friendlyName : getString(R.string.tv)));
        text.setTextColor(requireContext().getColor(R.color.font_empahsised));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        text.setGravity(Gravity.CENTER);
        root.addView(text);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.handler.postDelayed(this.checkTask, CHECK_INTERVAL_MS);
    }

    @Override
    public void onDestroyView() {
        this.handler.removeCallbacks(this.checkTask);
        super.onDestroyView();
    }

    public final void checkDevice() {
        DeviceManager deviceManager = DeviceManager.getInstance();
        KRendererDevice device = (KRendererDevice) deviceManager.currentDevice;
        if (device != null && device.isAvailable()) {
            AppLogger.log("ReconnectingFragment", "reconnected to " + device.friendlyName);
            MirrorToTvManager.setCurrentRenderer(device);
            leave();
        } else if (device == null || ++this.checks >= MAX_CHECKS) {
            AppLogger.log("ReconnectingFragment", "device did not answer");
            deviceManager.setCurrentDevice(null);
            leave();
        } else {
            this.handler.postDelayed(this.checkTask, CHECK_INTERVAL_MS);
        }
    }

    public final void leave() {
        if (isAdded() && !getParentFragmentManager().isStateSaved()) {
            getParentFragmentManager().popBackStack();
        }
    }
}
