/*
 * Handles a tap on one help-menu row, chosen by the kind fixed at construction. Most rows push a
 * new fragment into R.id.container through open, which also records the change on the back stack.
 * The FAQ row opens a terms page instead, the recommend row starts a share chooser, and the about
 * row builds a dialog through showAbout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fentalin.lg.R;

/**
 * The help menu's rows: 0 FAQ, 1 send diagnostic, 2 chat with the support agent, 3 recommend the
 * app, 4 about, 5 other apps, 6 upgrade.
 */
public final class HelpMenuClickListener implements View.OnClickListener {
    public final HelpMenuFragment fragment;
    public final int kind;

    public HelpMenuClickListener(HelpMenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        HelpMenuFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // A fragment no longer attached to an activity has nothing to navigate in, so the tap is
        // ignored.
        if (activity == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                TermsFragment.open(activity, fragment.getString(R.string.faq_url), fragment.getString(R.string.faq));
                return;
            case 1:
                open(activity, new DiagnosticFragment(), "DiagnosticFragment");
                return;
            case 2:
                AppLogger.log("HelpMenuFragment", "chat agent requested");
                open(activity, new ChatAgentFragment(), "ChatAgentFragment");
                return;
            case 3: {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.recommend_text,
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                fragment.startActivity(Intent.createChooser(share, fragment.getString(R.string.recommend)));
                return;
            }
            case 4:
                showAbout(activity);
                return;
            case 5:
                open(activity, new OtherAppsFragment(), "OtherAppsFragment");
                return;
            // Kind 6 lands here, and so does any other number outside 0 to 5.
            default:
                open(activity, new PurchaseFragment2(), "PurchaseFragment");
        }
    }

    public static void open(FragmentActivity activity, Fragment screen, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, screen, tag);
        // Adding the transaction to the back stack under the same tag lets Back return to the help
        // menu.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /** The app's name and version. */
    public static void showAbout(FragmentActivity activity) {
        String version;
        try {
            // Any lookup failure leaves the version empty, so the message then ends with the app
            // name followed by a space.
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        DialogBuilder builder = new DialogBuilder(activity);
        builder.params.title = activity.getString(R.string.app_name);
        // The about text, the app name and the version are joined with single spaces.
        builder.params.message = activity.getString(R.string.about) + " " + activity.getString(R.string.app_name) + " " + version;
        builder.setPositiveButton(R.string.okay, new DialogCancelListener(4));
        builder.create().show();
    }
}
