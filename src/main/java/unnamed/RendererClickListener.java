/*
 * Handles a tap on a renderer row in the device list. It first checks that the holder's current
 * position still points at the tapped device, logging any mismatch to Crashlytics. Through the
 * adapter's dialog fragment it then offers to download another app when the alias maps to one,
 * starts streaming to an available device, shows Roku setup help, or calls onReady on any other
 * unavailable device. The renderer is fixed at bind time, while the position is read from the
 * holder at click time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.lg.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class RendererClickListener implements View.OnClickListener {
    public final RendererAdapter adapter;

    public final RendererViewHolder viewHolder;

    /**
     * The device bound to this row when the listener was made; the list is compared against it on
     * click because it may no longer match.
     */
    public final KRendererDevice renderer;

    public final int index;

    public RendererClickListener(RendererAdapter adapter, RendererViewHolder viewHolder, KRendererDevice renderer, int index) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.renderer = renderer;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Log.d(adapter.tag, "onBindViewHolder: " + viewHolder.getItemPosition() + "  renderer is " + renderer + " friendlyName is " + renderer.friendlyName + " ");
        // Guards the get calls below; an empty list or a position past the end is reported to
        // Crashlytics instead.
        if (!adapter.getRenderers().isEmpty() && adapter.getRenderers().size() > viewHolder.getItemPosition()) {
            // Only act when the item at the holder's position is still the clicked renderer
            if (renderer.friendlyName.equals(((KRendererDevice) adapter.getRenderers().get(viewHolder.getItemPosition())).friendlyName)) {
                DeviceDialogFragment deviceDialogFragment = adapter.dialogFragment;
                // Without a dialog fragment the click ends with nothing shown.
                if (deviceDialogFragment != null) {
                    KRendererDevice selected = (KRendererDevice) adapter.getRenderers().get(viewHolder.getItemPosition());
                    String string = deviceDialogFragment.tag;
                    // Locale.ROOT keeps lowercasing free of locale-specific rules such as the
                    // Turkish dotless i.
                    String lowerCase = selected.manufacturer.toLowerCase(Locale.ROOT);
                    AppLogger.log(string, "selected renderer manufacturer ".concat(lowerCase));
                    String canonicalAlias = DeviceManager.getInstance().canonicalAlias(selected.alias);
                    // A null alias or the mirror app's own name sends control to the streaming
                    // branch below.
                    if (canonicalAlias != null && !canonicalAlias.equals("Mirror for LG TV")) {
                        Context context = deviceDialogFragment.getContext();
                        // A detached fragment has no context; then nothing is shown and the click
                        // ends at the return further down.
                        if (context != null) {
                            AppLogger.log(string, "onOtherAppsRendererSelected ".concat(canonicalAlias));
                            FentaLinTextView fentaLinTextView = new FentaLinTextView(context);
                            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title text is 14sp.
                            fentaLinTextView.setTextSize(2, 14.0f);
                            fentaLinTextView.setText(canonicalAlias);
                            fentaLinTextView.setTextColor(context.getColor(R.color.font_empahsised));
                            // Unit 1 is COMPLEX_UNIT_DIP: 23dp top and 16dp side padding in
                            // pixels, for example 46px and 32px at density 2.0, with bottom
                            // padding 0.
                            float applyDimension = TypedValue.applyDimension(1, 23.0f, deviceDialogFragment.getResources().getDisplayMetrics());
                            int applyDimension2 = (int) TypedValue.applyDimension(1, 16.0f, deviceDialogFragment.getResources().getDisplayMetrics());
                            fentaLinTextView.setPadding(applyDimension2, (int) applyDimension, applyDimension2, 0);
                            ArrayList apps = AppCatalog.otherApps;
                            // apps was read before the fill, so the loop sees entries only if
                            // fillOtherApps adds them to this same list.
                            if (apps.isEmpty()) {
                                AppCatalog.fillOtherApps();
                            }
                            // Look up the other app whose name matches the renderer's alias
                            Iterator it = apps.iterator();
                            AppItem app = null;
                            // The first entry whose name equals the alias wins; later duplicates
                            // are ignored.
                            while (it.hasNext()) {
                                AppItem next = (AppItem) it.next();
                                if (next.name.equals(canonicalAlias)) {
                                    app = next;
                                    break;
                                }
                            }
                            // An alias without a catalog entry is only logged, and no dialog
                            // appears.
                            if (app == null) {
                                AppLogger.log(string, "no app found for ".concat(canonicalAlias));
                                return;
                            }
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            dialogBuilder.setTitle(canonicalAlias);
                            // The custom title view replaces the plain title set just before, so
                            // the styled text is what shows.
                            dialogBuilder.setCustomTitle(fentaLinTextView);
                            dialogBuilder.setMessage(context.getString(R.string.download_other_app, canonicalAlias, app.description));
                            dialogBuilder.setPositiveButton(R.string.download, new StopDialogOkListener(deviceDialogFragment, canonicalAlias, app, 2));
                            dialogBuilder.setNegativeButton(R.string.cancel_bold, new DialogCancelListener(16));
                            dialogBuilder.create().show();
                            return;
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        String str = selected.friendlyName;
                        // Each name is both key and value; if friendlyName equals alias, the
                        // second put overwrites the first and one entry remains.
                        bundle.putString(str, str);
                        String str2 = selected.alias;
                        bundle.putString(str2, str2);
                        // Event 4 is logged before branching, so every selection reaching this
                        // branch is recorded whatever follows.
                        EventLogger.logEvent(4, bundle);
                        if (selected.isAvailable()) {
                            selected.checkReceiverAppStatus(new ReceiverStatusCallback(deviceDialogFragment, selected, 8));
                            // postValue hands the value to the main thread later, so observers see
                            // the true stream state asynchronously.
                            MirrorToTvManager.streamState.postValue(true);
                        } else if (selected instanceof RokuRenderer) {
                            // An unavailable Roku device is made current before the help sheet is
                            // added and the device dialog dismissed.
                            DeviceManager.getInstance().setCurrentDevice(selected);
                            RokuSettingsHelpBottomSheet rokuSettingsHelpBottomSheet = new RokuSettingsHelpBottomSheet();
                            FragmentManager parentFragmentManager = deviceDialogFragment.getParentFragmentManager();
                            FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                            transaction.add(rokuSettingsHelpBottomSheet, "RokuSettingsHelpBottomSheet");
                            // commitAllowingStateLoss lets the transaction run even after state is
                            // saved, though the sheet may then be lost on restore.
                            transaction.commitAllowingStateLoss();
                            deviceDialogFragment.dismiss();
                        } else {
                            // Any other unavailable device gets onReady and the stream state is
                            // posted as false.
                            selected.onReady();
                            MirrorToTvManager.streamState.postValue(false);
                        }
                    }
                    return;
                }
                return;
            }
            // The name shown at the holder's position differs from the clicked device. Both names
            // are logged and the reports are sent at once.
            String message = StringConcat.concat("mlist position renderer = ", ((KRendererDevice) adapter.getRenderers().get(viewHolder.getItemPosition())).friendlyName, " renderer = ", renderer.friendlyName);
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.log(message);
            // Asks Crashlytics to upload queued reports now rather than on a later launch.
            instance.sendUnsentReports();
            return;
        }
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        // An empty list logs "mList.isEmpty"; otherwise the size and position go through
        // NumberConcat.
        instance.log(adapter.getRenderers().isEmpty() ? "mList.isEmpty" : NumberConcat.concat("mList.size=", adapter.getRenderers().size(), viewHolder.getItemPosition(), " position="));
        instance.sendUnsentReports();
    }
}
