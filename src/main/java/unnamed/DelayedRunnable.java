/*
 * Posted to the fragment's main handler, this task runs once and then re-posts itself every
 * second. The loop ends when the fragment's binding is null. With no current renderer, the
 * fragment updates the status itself. With a renderer, its name is shown in the secondary colour
 * and remembered, so the install dialog opens only when the renderer differs from the last one
 * seen.
 */
package unnamed;

import android.text.Html;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.lg.R;

/**
 * Keeps HomeFragment's connection-status line on the current TV, checking once a second while the
 * view exists. A newly selected TV also gets the receiver-install check.
 */
public final class DelayedRunnable implements Runnable {
    public final HomeFragment fragment;
    public final int kind;
    public KRendererDevice shownDevice;

    public DelayedRunnable(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HomeFragment fragment = this.fragment;
        InstallPromptBinding binding = fragment.binding;
        // Returning without posting again ends the one-second loop.
        if (binding == null) {
            return;
        }
        KRendererDevice device = (KRendererDevice) MirrorToTvManager.currentRenderer.getValue();
        if (device == null) {
            fragment.updateConnectionStatus();
        } else {
            // Masks off alpha to leave six hex digits; for example, 0xFF1E88E5 becomes 1E88E5.
            String colorHex = String.format("%06X", 0xFFFFFF & fragment.getResources().getColor(R.color.airbeam_secondary, null));
            // Escaping keeps a name containing < or & from changing the font markup.
            String name = "<font color=\"#" + colorHex + "\">" + Html.escapeHtml(device.friendlyName) + "</font>";
            String status = fragment.getResources().getString(R.string.connected_to, name);
            ((FentaLinTextView) binding.connectionStatusText).setText(
                    Html.fromHtml(status, Html.FROM_HTML_MODE_LEGACY));
            FragmentActivity activity = fragment.getActivity();
            if (device != this.shownDevice && activity != null) {
                fragment.showInstallReceiverAppDialog(activity, device);
            }
        }
        // Stored after the comparison so the next tick compares against this device; storing null
        // means a later reconnection counts as new.
        this.shownDevice = device;
        fragment.mainHandler.postDelayed(this, 1000L);
    }
}
