/*
 * Runs an onboarding purchase screen. onCreateView inflates the layout and fills a binding holder,
 * throwing if a required view is absent. onViewCreated then obtains the purchase view model, puts
 * the trial length into the subtitle, loads a bundled video, wires four click handlers and
 * subscribes handlers to product and purchase-state streams. The binding and viewModel fields are
 * shared between these steps, so onCreateView must run before onViewCreated, or every binding
 * check throws. openWebPage shows a terms fragment in whichever host frame the activity has, and
 * navigateToHome marks onboarding as done and moves on to the home activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.fentalin.app.FentaLinApplication;
import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.lg.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PurchaseFragment extends Fragment {
   public FragmentOnboardingBinding binding;
   public PurchaseCallback viewModel;
   /**
    * Product whose view-model state feeds the first observer and the trial-length text.
    */
   public String productId = "mflgtvpro006nt";
   /**
    * Default text placed into the subtitle when the product state holds no value yet.
    */
   public String trialDays = "7 ";

   /**
    * Opens a TermsFragment whose arguments carry the url and a title. The fragment replaces the
    * activity's root frame if one exists, otherwise its container frame; if neither exists,
    * nothing is shown. The title is the privacy-policy string for every url. Adding the
    * transaction to the back stack lets Back return here, and commitAllowingStateLoss lets it
    * commit even after state has been saved.
    */
   public final void openWebPage(String url) {
      Log.d("PurchaseFragment", "going to ".concat(url));
      Fragment fragment = new TermsFragment();
      FrameLayout frameLayoutRoot = (FrameLayout)this.requireActivity().findViewById(R.id.root);
      FrameLayout frameLayoutContainer = (FrameLayout)this.requireActivity().findViewById(R.id.container);
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putString("title", this.getResources().getString(R.string.privacy_policy));
      fragment.setArguments(bundle);
      FragmentManager fragmentManager;
      FragmentTransaction fragmentTransaction;
      if (frameLayoutRoot != null) {
         fragmentManager = this.requireActivity().getSupportFragmentManager();
         fragmentTransaction = fragmentManager.beginTransaction();
         fragmentTransaction.replace(R.id.root, fragment, "ConditionsFragment");
         fragmentTransaction.addToBackStack("ConditionsFragment");
         fragmentTransaction.commitAllowingStateLoss();
      } else if (frameLayoutContainer != null) {
         fragmentManager = this.requireActivity().getSupportFragmentManager();
         fragmentTransaction = fragmentManager.beginTransaction();
         fragmentTransaction.replace(R.id.container, fragment, "ConditionsFragment");
         fragmentTransaction.addToBackStack("ConditionsFragment");
         fragmentTransaction.commitAllowingStateLoss();
      }

   }

   public final void navigateToHome() {
      // The ONBOARDING flag is written before the launch, so it is recorded even if the host
      // activity is already gone. A null preferences object makes this call throw.
      AppPreferences.preferences.edit().putBoolean("ONBOARDING", true).apply();
      this.startActivity(new Intent(this.getActivity(), HomeActivity.class));
      Activity activity = this.getActivity();
      // The host is finished only while the fragment is still attached.
      if (activity != null) {
         activity.finish();
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.activity_onboarding4, container, false);
      // missingId always names the view being looked up at that moment, so the exception at the
      // end reports the first required view that was not found.
      int missingId = R.id.closeButton;
      ImageButton closeButton = (ImageButton)BindingViews.findChildViewById(view, R.id.closeButton);
      if (closeButton != null) {
         missingId = R.id.continueButton;
         Button continueButton = (Button)BindingViews.findChildViewById(view, R.id.continueButton);
         if (continueButton != null) {
            missingId = R.id.gradientView;
            View gradientView = BindingViews.findChildViewById(view, R.id.gradientView);
            if (gradientView != null) {
               missingId = R.id.privacy_policy;
               TextView privacyPolicy = (TextView)BindingViews.findChildViewById(view, R.id.privacy_policy);
               if (privacyPolicy != null) {
                  // optional view, looked up but not kept in the binding
                  TextView subtitle2TextView = (TextView)BindingViews.findChildViewById(view, R.id.subtitle2TextView);
                  missingId = R.id.subtitleTextView;
                  TextView subtitleTextView = (TextView)BindingViews.findChildViewById(view, R.id.subtitleTextView);
                  if (subtitleTextView != null) {
                     // termsAndConditions may be null; onViewCreated checks it before attaching a
                     // listener.
                     TextView termsAndConditions = (TextView)BindingViews.findChildViewById(view, R.id.terms_and_conditions);
                     // optional view, looked up but not kept in the binding
                     TextView termsOfUse = (TextView)BindingViews.findChildViewById(view, R.id.terms_of_use);
                     missingId = R.id.textContainer;
                     // textContainer and titleTextView are required but are not kept in the
                     // binding.
                     if ((LinearLayout)BindingViews.findChildViewById(view, R.id.textContainer) != null) {
                        missingId = R.id.titleTextView;
                        if ((TextView)BindingViews.findChildViewById(view, R.id.titleTextView) != null) {
                           missingId = R.id.videoView;
                           VideoView videoView = (VideoView)BindingViews.findChildViewById(view, R.id.videoView);
                           if (videoView != null) {
                              // The root is cast directly, so the layout's root element must be a
                              // ConstraintLayout.
                              ConstraintLayout rootLayout = (ConstraintLayout)view;
                              FragmentOnboardingBinding snapshot = new FragmentOnboardingBinding();
                              snapshot.closeButton = closeButton;
                              snapshot.continueButton = continueButton;
                              snapshot.gradientView = gradientView;
                              snapshot.privacyPolicy = privacyPolicy;
                              snapshot.subtitleTextView = subtitleTextView;
                              snapshot.termsAndConditions = termsAndConditions;
                              snapshot.videoView = videoView;
                              this.binding = snapshot;
                              return rootLayout;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached whenever any required lookup returned null; getResourceName turns the id into its
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The view model comes from ViewModelProvider with a factory over the application's billing
      // adapter. If there is no activity, viewModel stays null and every block below that depends
      // on it is skipped.
      Activity activity = this.getActivity();
      Application application = activity != null ? activity.getApplication() : null;
      if (application != null) {
         ViewModelFactory2 factory = new ViewModelFactory2((BillingAdapter)((FentaLinApplication)application).getAppContainer().billingAdapter, 2);
         ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), factory, this.getDefaultViewModelCreationExtras());
         KClass modelClass = Reflection.getOrCreateKotlinClass(PurchaseCallback.class);
         String qualifiedName = modelClass.getQualifiedName();
         // Local and anonymous classes have no qualified name and can not be ViewModels.
         if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
         }

         this.viewModel = (PurchaseCallback)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
      }

      PurchaseCallback productViewModel = this.viewModel;
      if (productViewModel != null) {
         // Handler 0 observes the configured product's live data; the same live data is read again
         // below for the trial text.
         MutableLiveData productLiveData = (MutableLiveData)productViewModel.getProductState(this.productId).liveData;
         if (productLiveData != null) {
            productLiveData.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 0)));
         }
      }

      PurchaseCallback trialViewModel = this.viewModel;
      if (trialViewModel != null) {
         MutableLiveData trialLiveData = (MutableLiveData)trialViewModel.getProductState(this.productId).liveData;
         if (trialLiveData != null) {
            // A present value replaces the default trial text. Missing live data or a null value
            // leaves the default in place.
            String trialValue = (String)trialLiveData.getValue();
            if (trialValue != null) {
               this.trialDays = trialValue;
            }
         }
      }

      FragmentOnboardingBinding textBinding = this.binding;
      if (textBinding == null) {
         // The helper throws UninitializedPropertyAccessException, so the throw null after it is
         // never reached; the same pattern guards every binding read below.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      TextView textSubtitle = (TextView)textBinding.subtitleTextView;
      String description = this.getString(R.string.onboarding_4_description);
      // The description string is a format pattern. For example, with one %s and trialDays "7 ",
      // the "7 " is inserted at that spot. Arrays.copyOf only copies the one-element argument
      // array.
      textSubtitle.setText(String.format(description, Arrays.copyOf(new Object[]{this.trialDays}, 1)));
      Activity secondActivity = this.getActivity();
      Application secondApplication = secondActivity != null ? secondActivity.getApplication() : null;
      // This repeats the lookup with the same store and key, so ViewModelProvider returns the
      // instance it already holds and viewModel keeps the same object.
      if (secondApplication != null) {
         ViewModelFactory2 factory = new ViewModelFactory2((BillingAdapter)((FentaLinApplication)secondApplication).getAppContainer().billingAdapter, 2);
         ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), factory, this.getDefaultViewModelCreationExtras());
         KClass modelClass = Reflection.getOrCreateKotlinClass(PurchaseCallback.class);
         String qualifiedName = modelClass.getQualifiedName();
         if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
         }

         this.viewModel = (PurchaseCallback)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
      }

      String onboardingVideo = this.getResources().getString(R.string.onboarding_video_4);
      // getIdentifier returns 0 when no raw resource has the name held in onboarding_video_4; in
      // that case no video is set up.
      int videoResource = this.getResources().getIdentifier(onboardingVideo, "raw", this.requireContext().getPackageName());
      if (videoResource != 0) {
         Uri videoUri = Uri.parse("android.resource://" + this.requireContext().getPackageName() + "/" + videoResource);
         FragmentOnboardingBinding videoBinding = this.binding;
         if (videoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((VideoView)videoBinding.videoView).setVideoURI(videoUri);
         FragmentOnboardingBinding preparedBinding = this.binding;
         if (preparedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((VideoView)preparedBinding.videoView).setOnPreparedListener(new VideoPreparedHandler(3));
      }

      // The four click handlers differ only in the code passed along with this fragment: 1 for
      // continue, 2 for terms, 3 for privacy policy and 0 for close.
      FragmentOnboardingBinding continueBinding = this.binding;
      if (continueBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((Button)continueBinding.continueButton).setOnClickListener(new PurchaseClickHandler(this, 1));
      FragmentOnboardingBinding termsBinding = this.binding;
      if (termsBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      // termsAndConditions is optional in the layout, so its listener is attached only when the
      // view exists.
      View termsAndConditions = (TextView)termsBinding.termsAndConditions;
      if (termsAndConditions != null) {
         termsAndConditions.setOnClickListener(new PurchaseClickHandler(this, 2));
      }

      FragmentOnboardingBinding privacyBinding = this.binding;
      if (privacyBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((TextView)privacyBinding.privacyPolicy).setOnClickListener(new PurchaseClickHandler(this, 3));
      FragmentOnboardingBinding closeBinding = this.binding;
      if (closeBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((ImageButton)closeBinding.closeButton).setOnClickListener(new PurchaseClickHandler(this, 0));
      PurchaseCallback statusViewModel = this.viewModel;
      if (statusViewModel != null) {
         // Handler 2 reacts to changes in the view model's purchase status.
         MutableLiveData purchaseStatus = statusViewModel.purchaseStatus;
         if (purchaseStatus != null) {
            purchaseStatus.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 2)));
         }
      }

      PurchaseCallback defaultProductViewModel = this.viewModel;
      if (defaultProductViewModel != null) {
         // This uses the literal id rather than productId, so handler 1 keeps watching that
         // product even if productId changes.
         MutableLiveData defaultProduct = (MutableLiveData)defaultProductViewModel.getProductState("mflgtvpro006nt").liveData;
         defaultProduct.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 1)));
      }

      Context context = this.getContext();
      // The fragment must be attached here: a null context leaves applicationContext null, and the
      // cast and call that follow fail. Billing is initialised before the purchased-flag flows are
      // subscribed.
      Context applicationContext = context != null ? context.getApplicationContext() : null;
      ((BillingAdapter)((FentaLinApplication)applicationContext).getAppContainer().billingAdapter).initialize();
      context = this.getContext();
      applicationContext = context != null ? context.getApplicationContext() : null;
      // Each isPurchased flow is turned into lifecycle-aware LiveData and gets its own handler
      // code, 4 to 8, one per product id.
      LiveData promoProduct004 = FlowLiveDataConversions.asLiveData(((BillingAdapter)((FentaLinApplication)applicationContext).getAppContainer().billingAdapter).billingDataSource.isPurchased("mflgtvpro004ntpromo"));
      promoProduct004.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 4)));
      context = this.getContext();
      applicationContext = context != null ? context.getApplicationContext() : null;
      LiveData product001 = FlowLiveDataConversions.asLiveData(((BillingAdapter)((FentaLinApplication)applicationContext).getAppContainer().billingAdapter).billingDataSource.isPurchased("mflgtvpro001nt"));
      product001.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 5)));
      context = this.getContext();
      applicationContext = context != null ? context.getApplicationContext() : null;
      LiveData product002 = FlowLiveDataConversions.asLiveData(((BillingAdapter)((FentaLinApplication)applicationContext).getAppContainer().billingAdapter).billingDataSource.isPurchased("mflgtvpro002nt"));
      product002.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 6)));
      context = this.getContext();
      applicationContext = context != null ? context.getApplicationContext() : null;
      LiveData product003 = FlowLiveDataConversions.asLiveData(((BillingAdapter)((FentaLinApplication)applicationContext).getAppContainer().billingAdapter).billingDataSource.isPurchased("mflgtvpro003"));
      product003.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 7)));
      context = this.getContext();
      applicationContext = context != null ? context.getApplicationContext() : null;
      LiveData product006 = FlowLiveDataConversions.asLiveData(((BillingAdapter)((FentaLinApplication)applicationContext).getAppContainer().billingAdapter).billingDataSource.isPurchased("mflgtvpro006nt"));
      product006.observe(this.getViewLifecycleOwner(), new ObserverWrapper(3, new PurchaseStateHandler(this, 8)));
      SharedPreferences preferences = AppPreferences.preferences;
      // The empty default skips the hiding, and a null preferences object skips it too.
      String hideDuration = preferences != null ? preferences.getString("closeButtonHideDuration", "") : null;
      if (hideDuration != null) {
         Log.d("PurchaseFragmentGoogle", "duration = ".concat(hideDuration));
         // Integer.parseInt throws NumberFormatException for non-numeric text, so the stored value
         // must be digits or empty.
         if (hideDuration.length() > 0 && Integer.parseInt(hideDuration) > 0) {
            // A positive duration makes the close button fully transparent and posts
            // SwitchRunnable code 24 to the main thread after duration × 1000 ms; for example, "5"
            // posts it 5000 ms later.
            FragmentOnboardingBinding hideBinding = this.binding;
            if (hideBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((ImageButton)hideBinding.closeButton).setAlpha(0.0F);
            // the configured duration is in seconds
            new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 24), Integer.parseInt(hideDuration) * 1000);
         }
      }

   }
}
