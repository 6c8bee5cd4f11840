/*
 * Shows a full-screen white WebView page for a URL and a title passed as arguments. open builds
 * those arguments and swaps the fragment into the activity's container, adding it to the back
 * stack.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.fentalin.lg.R;

/**
 * Shows the page named by the "url" argument; "title" names it.
 */
public final class TermsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // A plain WebViewClient makes links load inside this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setBackgroundColor(0xFFFFFFFF);
        Bundle arguments = getArguments();
        // Without arguments or a url, nothing is loaded and the page stays blank white.
        String url = arguments != null ? arguments.getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        if (arguments != null) {
            // The title is used only as the view's content description for accessibility.
            webView.setContentDescription(arguments.getString("title"));
        }
        return webView;
    }

    /** Opens the page over the activity's container; back returns to the screen below. */
    public static void open(FragmentActivity activity, String url, String title) {
        TermsFragment fragment = new TermsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace removes the fragment currently in the container; the back-stack entry restores
        // it when back is pressed.
        transaction.replace(R.id.container, fragment, "ConditionsFragment");
        transaction.addToBackStack("ConditionsFragment");
        // Committing is allowed even after the activity has saved its state, at the cost that the
        // transaction can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
}
