/*
 * Builds the upgrade screen. onCreateView inflates purchase_fragment, looks up its views and
 * stores them in a PurchaseBinding, stopping at once when a required view is missing.
 * onViewCreated then wires the buttons, colors one word of the headline and fills a vertical plan
 * list. The binding is the only state the two methods share, so onViewCreated depends on
 * onCreateView having stored it first. The list runs on a PurchaseListAdapter over three rows and
 * the inherited purchaseCallback view model, which is also asked to load product details; without
 * that view model the list has no adapter and stays empty.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;

import java.util.ArrayList;

public final class PurchaseFragment2 extends AirBeamFragment {
    /**
     * Null until onCreateView stores it; onViewCreated casts its untyped fields back to the view
     * types stored here.
     */
    public PurchaseBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() throws on a null inflater, acting as a null check; the inflation itself uses
        // the fragment's own inflater.
        inflater.getClass();
        // attachToRoot is false because the fragment adds the returned view itself; the container
        // only supplies layout parameters.
        View rootView = this.getLayoutInflater().inflate(R.layout.purchase_fragment, container, false);

        // Views fetched without a check may be absent; of these, the close button and enjoy text
        // are null-checked again where they are used.
        ImageButton closeButton = (ImageButton) ViewBinder.find(rootView, R.id.close_button);

        LinearLayout conditionsLayout = (LinearLayout) ViewBinder.find(rootView, R.id.conditions_layout);
        if (conditionsLayout == null) {
            // Required view: a missing one fails here, with the resource name in the message,
            // instead of later when a listener is set on it.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.conditions_layout)));
        }

        TextView enjoyText = (TextView) ViewBinder.find(rootView, R.id.enjoy_text);
        LinearLayout featuresLayout = (LinearLayout) ViewBinder.find(rootView, R.id.features_layout);
        LinearLayout fullHdText = (LinearLayout) ViewBinder.find(rootView, R.id.full_hd_text);
        ImageView goProTv = (ImageView) ViewBinder.find(rootView, R.id.go_pro_tv);
        View gradientBlur = ViewBinder.find(rootView, R.id.gradient_blur);
        ConstraintLayout listLayout = (ConstraintLayout) ViewBinder.find(rootView, R.id.list_layout);

        View privacyPolicy = ViewBinder.find(rootView, R.id.privacy_policy);
        if (privacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.privacy_policy)));
        }

        Button continueButton = (Button) ViewBinder.find(rootView, R.id.purchaseContinueButton);
        if (continueButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.purchaseContinueButton)));
        }

        RecyclerView detailsContainer = (RecyclerView) ViewBinder.find(rootView, R.id.purchase_details_container);
        if (detailsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.purchase_details_container)));
        }

        View subscriptionDescription = ViewBinder.find(rootView, R.id.subscriptionDescription);
        if (subscriptionDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subscriptionDescription)));
        }

        View termsAndConditions = ViewBinder.find(rootView, R.id.terms_and_conditions);
        if (termsAndConditions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.terms_and_conditions)));
        }

        FentaLinToolBar toolbar = (FentaLinToolBar) ViewBinder.find(rootView, R.id.top_toolbar);
        ImageView tvImage = (ImageView) ViewBinder.find(rootView, R.id.tv_image);
        LinearLayout unlimitedCasting = (LinearLayout) ViewBinder.find(rootView, R.id.unlimited_casting_videos);
        FentaLinTextView upgradeToTheProText = (FentaLinTextView) ViewBinder.find(rootView, R.id.upgrade_to_the_pro_text);
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout layoutCompat = (ConstraintLayout) rootView;
        PurchaseBinding purchaseBinding = new PurchaseBinding();
        purchaseBinding.root = layoutCompat;
        purchaseBinding.closeButton = closeButton;
        purchaseBinding.enjoyText = enjoyText;
        purchaseBinding.gradientBlur = gradientBlur;
        purchaseBinding.privacyPolicy = privacyPolicy;
        purchaseBinding.continueButton = continueButton;
        purchaseBinding.detailsContainer = detailsContainer;
        purchaseBinding.subscriptionDescription = subscriptionDescription;
        purchaseBinding.termsAndConditions = termsAndConditions;
        // From here on, the views are read back only through the binding.
        this.binding = purchaseBinding;

        if (toolbar != null) {
            // The toolbar is optional; when present, this fragment receives its events.
            toolbar.setToolBarListener(this);
        }

        layoutCompat = (ConstraintLayout) this.binding.root;
        layoutCompat.getClass();
        // Returns the same root stored in the binding, which the framework then passes to
        // onViewCreated.
        return (View)layoutCompat;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        Log.d("PurchaseFragmentGoogle", "onViewCreated");

        ImageButton closeButton = (ImageButton) this.binding.closeButton;
        if (closeButton != null) {
            // Close gets kind 0; continue, terms and privacy below get kinds 1, 2 and 3.
            closeButton.setOnClickListener(new UpgradeClickListener(this, 0));
        }

        String collar = this.getString(R.string.go_pro_unlimited_access);
        collar.getClass();
        SpannableString spannableString = new SpannableString(collar);
        int indexOfPlan = collar.indexOf("unlimited", 0);
        // 9 is the length of "unlimited". If the text were "Get unlimited access", indexOf gives 4
        // and the span covers 4 to 13; only the first occurrence is colored.
        int endIndex = indexOfPlan + 9;
        // When the word is missing, indexOf gives -1 and the text is shown without a span.
        if (indexOfPlan >= 0) {
            int blueColor = this.requireContext().getColor(R.color.airbeam_primary);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(blueColor);
            spannableString.setSpan(blueSpan, indexOfPlan, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        TextView enjoyText = (TextView) this.binding.enjoyText;
        if (enjoyText != null) {
            enjoyText.setText(spannableString);
        }

        RecyclerView detailsContainer = (RecyclerView) this.binding.detailsContainer;
        this.getContext();
        // 1 is RecyclerView.VERTICAL and false keeps the normal order, so rows stack top to
        // bottom.
        detailsContainer.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        ArrayList purchaseItems = new ArrayList();
        // Three plan rows, each with an empty id.
        purchaseItems.add(new PurchaseItem(""));
        purchaseItems.add(new PurchaseItem(""));
        purchaseItems.add(new PurchaseItem(""));
        PurchaseListAdapter purchaseListAdapter = null;
        if (this.purchaseCallback != null) {
            // The adapter reads product data through purchaseCallback, so it is built only when
            // that view model exists.
            purchaseListAdapter = new PurchaseListAdapter(this, purchaseItems, this.purchaseCallback);
        }

        if (purchaseListAdapter != null)
            purchaseListAdapter.selectedId = this.tag;
        if (purchaseListAdapter != null)
            purchaseListAdapter.currentFragment = this;
        detailsContainer = (RecyclerView) this.binding.detailsContainer;
        // With a null adapter the list simply shows no rows.
        detailsContainer.setAdapter(purchaseListAdapter);

        if (this.purchaseCallback != null) {
            // The first call creates the state for the empty id, which loads it once through
            // getProductState; each later call finds the state and only copies the details again,
            // so the two repeats pick up details that were not there before.
            this.purchaseCallback.load("");
        }

        if (this.purchaseCallback != null) {
            this.purchaseCallback.load("");
        }

        if (this.purchaseCallback != null) {
            this.purchaseCallback.load("");
        }

        Log.d("PurchaseFragmentGoogle", "setOnClickListeners");

        Button continueButton = (Button) this.binding.continueButton;
        // The continue, terms and privacy views are required above, so they need no null check
        // here.
        continueButton.setOnClickListener(new UpgradeClickListener(this, 1));

        View termsAndConditions = (View) this.binding.termsAndConditions;
        termsAndConditions.setOnClickListener(new UpgradeClickListener(this, 2));

        View privacyPolicy = (View) this.binding.privacyPolicy;
        privacyPolicy.setOnClickListener(new UpgradeClickListener(this, 3));
    }
}
