/*
 * Runs the onboarding pager and decides when the user leaves it for the home screen. onCreate
 * builds the binding, fills the fragments list with four pages (welcome, features, permission,
 * purchase), attaches them to the pager through an adapter, registers a back-stack listener and
 * asks the purchases SDK for offerings. Clicks routed to onBoardingPageButton move the pager
 * forward one page at a time; at the end, or on skip, goToHome stores the ONBOARDING flag and
 * finishes. onResume and onRequestPermissionsResult can also call goToHome once storage access is
 * granted. binding and permissionUtils are set in onCreate, and every other method needs them set
 * first.
 */
package com.fentalin.app.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentalin.app.FentaLinApplication;
import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.ui.utils.OnBoardingViewPager;
import com.fentalin.lg.R;
import com.revenuecat.purchases.Purchases;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import unnamed.AppLogger;
import unnamed.AppPreferences;
import unnamed.BillingAdapter;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import unnamed.Comparisons;
import unnamed.Debug;
import unnamed.FeaturesFragment;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import unnamed.OnBoardingPagerAdapter;
import unnamed.OnBoardingViewModel;
import unnamed.PageChangeListener;
import unnamed.PermissionFragment;
import unnamed.PermissionUtils;
import unnamed.PurchaseFragment;
import unnamed.OnBoardingBinding;
import unnamed.TaggedHolder2;
import unnamed.ViewBinder;
import unnamed.WelcomeFragment;

public final class OnBoardingActivity extends AppCompatActivity {
   public static final int DEFAULT_INDEX = 0;
   /**
    * Set in onCreate only after the pager view is found; every later read checks for null and
    * throws through Comparisons.throwUninitialized, so a failed onCreate makes the click, resume
    * and other handlers throw instead of silently doing nothing.
    */
   public OnBoardingBinding binding;
   public final String tag = "OnBoardingFragment";
   public PermissionUtils permissionUtils;
   /**
    * Matched against the incoming code in onRequestPermissionsResult; any other request code is
    * ignored there.
    */
   public final int requestCode = 100;
   public final String storagePermission = "android.permission.READ_EXTERNAL_STORAGE";
   /**
    * Replaced in onCreate, and its order is the pager order, so onResume can look up the fragment
    * shown at the pager's current index.
    */
   public ArrayList fragments = new ArrayList();

   /**
    * The flag is written before HomeActivity starts, so SplashScreen routes later launches
    * straight to home; apply() saves the preference asynchronously, and finish() removes
    * onboarding from the back stack so Back does not return to it.
    */
   public final void goToHome() {
      AppPreferences.preferences.edit().putBoolean("ONBOARDING", true).apply();
      this.startActivity(new Intent((Context)this, HomeActivity.class));
      this.finish();
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      AppLogger.log("HomeActivity", "requestCode " + requestCode + " resultCode " + resultCode);
      // Request code 2 is treated as the result of a billing flow; it is only logged here.
      if (2 == requestCode) {
         AppLogger.log(this.tag, "billing request result code = " + resultCode);
         Context applicationContext = this.getApplicationContext();
         ((BillingAdapter) ((FentaLinApplication) applicationContext).getAppContainer().billingAdapter).getClass();
      }

   }

   /**
    * Click handler shared by the continue and skip buttons, told apart by view id. Continue on
    * pages 0 to 3 moves to the next index and returns, so one tap moves exactly one page (for
    * example page 2 goes to page 3). Skip, and continue on page 4, check storage permission and go
    * home.
    */
   public final void onBoardingPageButton(View v) {
      if (this.binding == null) {
         Comparisons.throwUninitialized("binding");
         throw null;
      }

      Log.d(this.tag, "getStartedButton: getStartedButton" + ((OnBoardingViewPager) this.binding.pager).getCurrentItem());
      int id = v.getId();
      if (id == R.id.continueButton) {
         if (this.binding == null) {
            Comparisons.throwUninitialized("binding");
            throw null;
         }

         int currentItem = ((OnBoardingViewPager) this.binding.pager).getCurrentItem();
         if (currentItem == 0) {
            if (this.binding == null) {
               Comparisons.throwUninitialized("binding");
               throw null;
            }

            ((OnBoardingViewPager) this.binding.pager).setCurrentItem(1);
            return;
         }

         if (currentItem == 1) {
            if (this.binding == null) {
               Comparisons.throwUninitialized("binding");
               throw null;
            }

            ((OnBoardingViewPager) this.binding.pager).setCurrentItem(2);
            return;
         }

         if (currentItem == 2) {
            if (this.binding == null) {
               Comparisons.throwUninitialized("binding");
               throw null;
            }

            ((OnBoardingViewPager) this.binding.pager).setCurrentItem(3);
            return;
         }

         if (currentItem == 3) {
            if (this.binding == null) {
               Comparisons.throwUninitialized("binding");
               throw null;
            }

            ((OnBoardingViewPager) this.binding.pager).setCurrentItem(4);
            return;
         }

         // Last step: if the purchase flag in preferences is false but the billing repository
         // already reports premium as purchased, the pager is set to page 4 and the method returns
         // without going home; in every other case it falls through to goToHome.
         if (currentItem == 4) {
            SharedPreferences preferences = AppPreferences.preferences;
            if (!preferences.getBoolean("INAPPPURCHASE", false)) {
               Context applicationContext = this.getApplicationContext();
               // The observable value may still be null before billing has reported, and the null
               // check below treats null the same as not purchased.
               Boolean premiumPurchased = (Boolean) ((BillingAdapter) ((FentaLinApplication) applicationContext).getAppContainer().billingAdapter).repository.isPremiumPurchased.getValue();
               if (premiumPurchased != null && premiumPurchased) {
                  if (this.binding == null) {
                     Comparisons.throwUninitialized("binding");
                     throw null;
                  }

                  ((OnBoardingViewPager) this.binding.pager).setCurrentItem(4);
                  return;
               }
            }

            if (this.permissionUtils == null) {
               Comparisons.throwUninitialized("permissionUtils");
               throw null;
            }

            this.permissionUtils.hasPermission(this.storagePermission);
            this.goToHome();
         }
      } else if (id == R.id.skipButton) {
         if (this.permissionUtils == null) {
            Comparisons.throwUninitialized("permissionUtils");
            throw null;
         }

         this.permissionUtils.hasPermission(this.storagePermission);
         this.goToHome();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Uses the platform orientation constants: 6 (sensor landscape) on tablets and 7 (sensor
      // portrait) on other devices.
      this.setRequestedOrientation(this.getResources().getBoolean(R.bool.isTablet) ? 6 : 7);
      this.permissionUtils = new PermissionUtils(this, false);
      View view = this.getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
      FrameLayout layout = (FrameLayout) view;
      OnBoardingViewPager viewPager = (OnBoardingViewPager) ViewBinder.findChildViewById(view, R.id.view_pager);
      // If the layout lacks the pager the error is reported and onCreate returns early, leaving
      // binding null, so later handlers throw at their null checks.
      if (viewPager == null) {
         Debug.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.view_pager)));
         return;
      }

      this.binding = new OnBoardingBinding(layout, viewPager);
      this.setContentView(layout);
      Window window = this.getWindow();
      View decorView = this.getWindow().getDecorView();
      // Light status bars mean dark status-bar icons, for a light background behind them.
      new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);
      if (this.binding == null) {
         Comparisons.throwUninitialized("binding");
         throw null;
      }

      FrameLayout root = (FrameLayout) this.binding.root;
      Debug insetsListener = new Debug();
      // Insets from the window are handed to this listener for the root layout.
      ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
      if (this.binding == null) {
         Comparisons.throwUninitialized("binding");
         throw null;
      }

      this.setContentView((FrameLayout) this.binding.root);
      ViewModelStore viewModelStore = this.getViewModelStore();
      ViewModelProvider.Factory viewModelFactory = this.getDefaultViewModelProviderFactory();
      CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
      ViewModelProvider modelProvider = new ViewModelProvider(viewModelStore, viewModelFactory, creationExtras);
      KClass modelClass = Reflection.getOrCreateKotlinClass(OnBoardingViewModel.class);
      String qualifiedName = modelClass.getQualifiedName();
      if (qualifiedName == null) {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
      }

      // The key is the default-key prefix plus the class's qualified name, so the same view model
      // instance is returned from the activity's store across configuration changes.
      OnBoardingViewModel viewModel = (OnBoardingViewModel) modelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // Pager indices follow this order: 0 welcome, 1 features, 2 permission, 3 purchase.
      this.fragments = CollectionsKt.arrayListOf(new Fragment[]{new WelcomeFragment(), new FeaturesFragment()});
      this.fragments.add(new PermissionFragment());
      this.fragments.add(new PurchaseFragment());
      OnBoardingPagerAdapter pagerAdapter = new OnBoardingPagerAdapter(fragmentManager, this.fragments);
      if (this.binding == null) {
         Comparisons.throwUninitialized("binding");
         throw null;
      }

      ((OnBoardingViewPager) this.binding.pager).setAdapter(pagerAdapter);
      FragmentManager listenerManager = this.getSupportFragmentManager();
      PageChangeListener pageChangeListener = new PageChangeListener(this);
      // The listener gets this activity and is told whenever the support fragment manager's back
      // stack changes.
      listenerManager.addOnBackStackChangedListener(pageChangeListener);
      TaggedHolder2 callback = new TaggedHolder2(this, 20);
      Log.d(this.tag, "appUserID = " + Purchases.Companion.getSharedInstance().getStore().name());
      // Offerings are fetched asynchronously and the result goes to the callback holder; this
      // needs the shared Purchases instance to be configured already, which SplashScreen does
      // before it launches this activity.
      Purchases.Companion.getSharedInstance().getOfferings(callback);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // An empty results array, as when the request is interrupted, is ignored.
      if (grantResults.length == 0) {
         ;
      } else if (requestCode == this.requestCode) {
         // 0 is the platform's granted value, so granting storage access leaves onboarding; a
         // denial keeps the user on the current page.
         if (grantResults[ 0] == 0) {
            this.goToHome();
         } else {
            this.shouldShowRequestPermissionRationale(this.storagePermission);
         }
      }

   }

   @Override
   public final void onResume() {
      super.onResume();

      try {
         SharedPreferences preferences = AppPreferences.preferences;
         // The pop runs only when the INAPPPURCHASE flag is set and the back stack is not empty.
         // Any exception is printed, and onResume carries on.
         if (preferences.getBoolean("INAPPPURCHASE", false) && this.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.getSupportFragmentManager().popBackStack();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (this.binding == null) {
         Comparisons.throwUninitialized("binding");
         throw null;
      }

      // Index 0 is excluded and indices at or past the list size are skipped, so only a page
      // backed by an existing fragment is looked up.
      int index = ((OnBoardingViewPager) this.binding.pager).getCurrentItem();
      if (index > 0 && index < this.fragments.size()) {
         Object fragment = this.fragments.get(index);
         // On the permission page, coming back to the activity with storage access already
         // granted, for example from system settings, finishes onboarding at once.
         if (fragment instanceof PermissionFragment) {
            if (this.permissionUtils == null) {
               Comparisons.throwUninitialized("permissionUtils");
               throw null;
            }

            if (this.permissionUtils.hasPermission(this.storagePermission)) {
               this.goToHome();
               return;
            }
         }
      }

   }
}
