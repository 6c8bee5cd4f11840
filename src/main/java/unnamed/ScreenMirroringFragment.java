/*
 * Drives the screen-mirroring screen: it binds the layout by hand, wires up the start/stop button,
 * the audio switch, the upgrade panel and the toolbar, and reacts to the renderer and mirror state
 * that MirrorToTvManager exposes as LiveData. A start press may first show a preloaded
 * interstitial ad, then asks the host HomeActivity to request screen capture. A stop press goes
 * through a confirmation dialog. The audio switch is saved under AUDIO_ENABLED and tied to the
 * record-audio runtime permission, with a fallback dialog once the system no longer prompts. The
 * static isStarting and isStopping flags swap the button for a spinner, and the INAPPPURCHASE
 * preference hides the ads and the upgrade panel.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.media.projection.MediaProjectionConfig;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.FentaLinToolBar;
import com.fentalin.lg.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.util.Objects;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Implements MirroringCallbacks so the toolbar can report help, back and cast clicks to this
 * fragment; several paths cast the host to HomeActivity, so the fragment must live inside one.
 */
public final class ScreenMirroringFragment extends Fragment implements MirroringCallbacks {
   /**
    * Holds the views found in onCreateView; the other methods read its fields with casts, so it
    * must be set before onViewCreated, onStart or onResume run.
    */
   public FragmentScreenMirroringBinding binding;
   /**
    * Read in onRequestPermissionsResult to decide whether a granted audio permission goes on into
    * startMirroringWithAd.
    */
   public boolean startAfterPermission;
   /**
    * Holds the result of shouldShowRequestPermissionRationale from the last denial; it starts as
    * true so the first checked toggle asks the system directly instead of showing the explanatory
    * dialog.
    */
   public boolean canAskPermissionAgain;
   public boolean adSkipped;
   /**
    * Each dialog is built once and cached here, so later calls only show the same instance again.
    */
   public AppAlertDialog permissionDialog;
   public AppAlertDialog stopDialog;
   public AppAlertDialog spareDialog;
   /**
    * Pixel values of 24, 16 and 15 dp, computed in onViewCreated; the dialogs use the first two
    * for their title padding.
    */
   public float topPadding;
   public float sidePadding;
   public float smallPadding;
   /**
    * Null until InterstitialLoadCallback supplies a loaded ad; loadInterstitialAd clears it before
    * each new load.
    */
   public LoadedInterstitialAd interstitialAd;
   /**
    * Static, so the busy state is shared by every instance and survives view recreation;
    * refreshMirroringControls shows the spinner while either flag is set.
    */
   public static boolean isStarting;
   public static boolean isStopping;
   public final String logTag = "ScreenMirroringFragment";
   /**
    * Bound to the main looper; the refresh runnable it posts in onViewCreated is removed again in
    * onDestroyView.
    */
   public final Handler mainHandler;
   public final MirroringRefreshRunnable refreshRunnable;
   public PermissionUtils permissionUtils;
   public final String AUDIO_PERMISSION = "android.permission.RECORD_AUDIO";
   /**
    * Request code matched in onRequestPermissionsResult; results carrying any other code are
    * ignored there.
    */
   public final int PERMISSION_CALLBACK_CONSTANT = 101;
   /**
    * The ConnectionViewModel is only created on the first getValue call, for example from
    * onCastButtonClicked.
    */
   public final ViewModelLazy viewModel$delegate;

   public ScreenMirroringFragment() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(ConnectionViewModel.class);
      ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
      ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
      ViewModelProducer factoryProducer = new ViewModelProducer(this, 2);
      // The constructor takes its arguments in the order class, store, factory, extras, so the
      // producer built with index 2 is passed before the one built with index 1.
      this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      this.canAskPermissionAgain = true;
      this.adSkipped = true;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.refreshRunnable = new MirroringRefreshRunnable(this, 23);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflates without attaching, because the fragment manager adds the returned root to the
      // container itself.
      View root = this.getLayoutInflater().inflate(R.layout.fragment_screen_mirroring, container, false);
      // missingId always holds the ID about to be looked up, so when any lookup returns null the
      // exception at the end names that view.
      int missingId = R.id.adViewContainer;
      LinearLayout adView = (LinearLayout) ViewBindingUtils.findChildViewById(root, R.id.adViewContainer);
      if (adView != null) {
         missingId = R.id.audioLinearLayout;
         LinearLayout audioLinearLayout = (LinearLayout) ViewBindingUtils.findChildViewById(root, R.id.audioLinearLayout);
         if (audioLinearLayout != null) {
            missingId = R.id.audioToggle;
            SwitchCompat audioToggle = (SwitchCompat) ViewBindingUtils.findChildViewById(root, R.id.audioToggle);
            if (audioToggle != null) {
               missingId = R.id.divider1;
               View divider = ViewBindingUtils.findChildViewById(root, R.id.divider1);
               if (divider != null) {
                  missingId = R.id.go_pro_text;
                  // The go-pro and unlock-for-pro texts are only checked for presence and are not
                  // kept in the binding.
                  if ((FentaLinTextView) ViewBindingUtils.findChildViewById(root, R.id.go_pro_text) != null) {
                     missingId = R.id.startMirroringButton;
                     LinearLayout startMirroringButton = (LinearLayout) ViewBindingUtils.findChildViewById(root, R.id.startMirroringButton);
                     if (startMirroringButton != null) {
                        missingId = R.id.startMirroringSpinner;
                        ProgressBar startMirroringSpinner = (ProgressBar) ViewBindingUtils.findChildViewById(root, R.id.startMirroringSpinner);
                        if (startMirroringSpinner != null) {
                           missingId = R.id.startMirroringTextView;
                           FentaLinTextView startMirroringTextView = (FentaLinTextView) ViewBindingUtils.findChildViewById(root, R.id.startMirroringTextView);
                           if (startMirroringTextView != null) {
                              missingId = R.id.top_toolbar;
                              FentaLinToolBar topToolbar = (FentaLinToolBar) ViewBindingUtils.findChildViewById(root, R.id.top_toolbar);
                              if (topToolbar != null) {
                                 missingId = R.id.unlock_for_pro_text;
                                 if ((FentaLinTextView) ViewBindingUtils.findChildViewById(root, R.id.unlock_for_pro_text) != null) {
                                    missingId = R.id.upgradeToPro;
                                    ConstraintLayout upgradeToPro = (ConstraintLayout) ViewBindingUtils.findChildViewById(root, R.id.upgradeToPro);
                                    if (upgradeToPro != null) {
                                       FragmentScreenMirroringBinding newBinding = new FragmentScreenMirroringBinding((ConstraintLayout) root, adView, audioLinearLayout, audioToggle, divider, startMirroringButton, startMirroringSpinner, startMirroringTextView, topToolbar, upgradeToPro, 2);
                                       this.binding = newBinding;
                                       ViewModelStore viewModelStore = this.getViewModelStore();
                                       ViewModelProvider.Factory defaultViewModelProviderFactory = this.getDefaultViewModelProviderFactory();
                                       CreationExtras defaultViewModelCreationExtras = this.getDefaultViewModelCreationExtras();
                                       // Built from the fragment's own store, factory and extras,
                                       // so the view model is scoped to this fragment.
                                       ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
                                       KClass viewModelClass = Reflection.getOrCreateKotlinClass(MirroringStateViewModel.class);
                                       String qualifiedName = viewModelClass.getQualifiedName();
                                       if (qualifiedName != null) {
                                          // The key is the default prefix plus the class's
                                          // qualified name, so repeated lookups in this fragment
                                          // return the same stored instance instead of creating a
                                          // new one.
                                          MirroringStateViewModel mirroringViewModel = (MirroringStateViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), viewModelClass);
                                          ConstraintLayout bindingRoot = (ConstraintLayout) this.binding.root;
                                          return bindingRoot;
                                       }
                                       // Reached only when the view model class has no qualified
                                       // name.
                                       throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup above fails; getResourceName turns missingId into a readable
      // resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Drops any pending refreshRunnable posted from onViewCreated so it does not run after this
      // view is destroyed.
      this.mainHandler.removeCallbacks(this.refreshRunnable);
   }

   @Override
   public final void onPause() {
      super.onPause();
      Log.d(this.logTag, "onPause");
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Ignores empty results, which the platform delivers when the request is interrupted, as
      // well as requests with another code.
      if (grantResults.length != 0 && requestCode == this.PERMISSION_CALLBACK_CONSTANT) {
         int result = grantResults[0];
         // A non-zero result means denied, since PERMISSION_GRANTED is 0.
         if (result != 0) {
            ((SwitchCompat) this.binding.audioToggle).setChecked(false);
            // The rationale flag is false once the user has chosen not to be asked again, so it
            // decides this branch and is also kept for the next check in updateAudioToggle.
            boolean canAskAgain = this.canAskPermissionAgain = this.shouldShowRequestPermissionRationale(this.AUDIO_PERMISSION);
            if (canAskAgain) {
               AppLogger.log(this.logTag, "denied but can ask for audio permission again");
               return;
            }
            AppLogger.log(this.logTag, "denied and can not ask for audio permission again");
            // The system prompt will not appear again, so the in-app dialog explains why audio
            // needs the permission.
            this.showAudioPermissionDialog();
            return;
         }
         ((SwitchCompat) this.binding.audioToggle).setChecked(true);
         if (this.startAfterPermission) {
            this.startMirroringWithAd();
         }
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      Log.d(this.logTag, "onResume");
      // Re-applies the tint and the stored flag on every resume and may request the permission
      // again; permissionUtils is already set by onViewCreated at this point.
      this.updateAudioToggle();
      Activity activity = this.getActivity();
      if (activity != null) {
         int newOpenCount = 0;
         // Mode 0 is private, opening this activity's own preference file.
         SharedPreferences preferences = activity.getPreferences(0);
         if (preferences != null) {
            // Counts screen openings and asks for a review once the configured number is reached.
            int openCount = preferences.getInt(this.getString(R.string.mirroring_screen_open_count), 0) + 1;
            AppLogger.log(this.logTag, "openCount " + openCount);
            // Creates the shared remote config holder lazily on first use.
            if (RemoteConfigHolder.instance == null) {
               RemoteConfigHolder.instance = new RemoteConfigHolder();
            }
            RemoteConfigHolder remoteConfig = RemoteConfigHolder.instance;
            String sessionsKey = this.getString(R.string.mirroring_session_to_ask_review);
            // With a configured value of 5, a stored 3 becomes 4 and is saved. On the next resume
            // 5 reaches the limit, a review is requested, and the stored count returns to 0
            // because newOpenCount keeps its initial value.
            if (openCount >= remoteConfig.config.getLong(sessionsKey)) {
               ReviewRequester.requestReview(this.getActivity(), this.getActivity());
            } else {
               newOpenCount = openCount;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(this.getString(R.string.mirroring_screen_open_count), newOpenCount);
            editor.apply();
         }
      }
      // With no renderer selected the host is notified; the cast requires the host to be
      // HomeActivity.
      if (MirrorToTvManager.currentRenderer.getValue() == null) {
         FragmentActivity hostActivity = this.getActivity();
         ((HomeActivity) hostActivity).onRendererMissing();
      }
      this.refreshMirroringControls();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      Log.d(this.logTag, "onSaveInstanceState");
   }

   @Override
   public final void onStart() {
      super.onStart();
      View adViewContainer = (LinearLayout) this.binding.adViewContainer;
      SharedPreferences preferences = AppPreferences.preferences;
      // 8 is GONE and 0 is VISIBLE; this runs on every start, so a purchase flag set while away
      // takes effect on return.
      adViewContainer.setVisibility(preferences.getBoolean("INAPPPURCHASE", false) ? 8 : 0);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Context context = this.requireContext();
      // Created here, before onResume calls updateAudioToggle, which depends on it.
      this.permissionUtils = new PermissionUtils(context, false);
      this.mainHandler.post(this.refreshRunnable);
      ((FentaLinToolBar) this.binding.topToolbar).setToolBarListener(this);
      LiveData currentRenderer = MirrorToTvManager.currentRenderer;
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      MirroringObserverCallback rendererCallback = new MirroringObserverCallback(this, 1);
      // Observes with the view's lifecycle so the observer stops when the view is destroyed, even
      // if the fragment instance survives.
      currentRenderer.observe(viewLifecycleOwner, new ObserverWrapper(7, rendererCallback));
      ((LinearLayout) this.binding.audioLinearLayout).setOnClickListener(new ScreenMirroringClickListener(this, 1));
      // Unit 1 is dip, so 24, 16 and 15 dp are converted to pixels for the current screen density.
      this.topPadding = TypedValue.applyDimension(1, 24.0F, this.getResources().getDisplayMetrics());
      this.sidePadding = TypedValue.applyDimension(1, 16.0F, this.getResources().getDisplayMetrics());
      this.smallPadding = TypedValue.applyDimension(1, 15.0F, this.getResources().getDisplayMetrics());
      SwitchCompat audioToggle = (SwitchCompat) this.binding.audioToggle;
      // Defaults to on when nothing has been stored yet.
      audioToggle.setChecked(AppPreferences.preferences.getBoolean("AUDIO_ENABLED", true));
      ((SwitchCompat) this.binding.audioToggle).setOnClickListener(new ScreenMirroringClickListener(this, 2));
      ((SwitchCompat) this.binding.audioToggle).setOnTouchListener(new AudioToggleTouchListener());
      View upgradeToPro = (ConstraintLayout) this.binding.upgradeToPro;
      boolean purchased = AppPreferences.preferences.getBoolean("INAPPPURCHASE", false);
      // The upgrade panel is visible only while the purchase flag is unset.
      upgradeToPro.setVisibility(!purchased ? 0 : 8);
      ((ConstraintLayout) this.binding.upgradeToPro).setOnClickListener(new ScreenMirroringClickListener(this, 3));
      LiveData mirrorState = MirrorToTvManager.mirrorState;
      LifecycleOwner stateLifecycleOwner = this.getViewLifecycleOwner();
      MirroringObserverCallback stateCallback = new MirroringObserverCallback(this, 0);
      mirrorState.observe(stateLifecycleOwner, new ObserverWrapper(7, stateCallback));
      ((LinearLayout) this.binding.startMirroringButton).setOnClickListener(new ScreenMirroringClickListener(this, 0));
      View adViewContainer = (LinearLayout) this.binding.adViewContainer;
      adViewContainer.setVisibility(!AppPreferences.preferences.getBoolean("INAPPPURCHASE", false) ? 0 : 8);
      if (!AppPreferences.preferences.getBoolean("INAPPPURCHASE", false)) {
         Context hostContext = this.getContext();
         Objects.requireNonNull(hostContext);
         // The banner is built with the host as context; the cast again requires a HomeActivity
         // host.
         HomeActivity homeActivity = (HomeActivity) hostContext;
         AdView newAdView = new AdView(homeActivity);
         newAdView.setAdSize(AdSize.BANNER);
         newAdView.setAdUnitId("<BANNER_AD_UNIT_ID>");
         ((LinearLayout) this.binding.adViewContainer).addView(newAdView);
         AdRequest.Builder adRequest = new AdRequest.Builder();
         newAdView.loadAd(adRequest.build());
         newAdView.setAdListener(new BannerAdListener(1));
      }

      // Starts loading an interstitial early so it may be ready by the time the start button is
      // pressed.
      this.loadInterstitialAd(5);
   }

   /**
    * requestType is passed unchanged to InterstitialLoadCallback; nothing loads after a purchase
    * or while the fragment has no activity.
    */
   public final void loadInterstitialAd(int requestType) {
      SharedPreferences preferences = AppPreferences.preferences;
      if (!preferences.getBoolean("INAPPPURCHASE", false)) {
         AdRequest.Builder adRequest = new AdRequest.Builder();
         AdRequest wrappedRequest = adRequest.build();
         // Cleared before loading so startMirroringWithAd skips the ad until the callback supplies
         // a new one.
         this.interstitialAd = null;
         FragmentActivity activity = this.getActivity();
         if (activity != null) {
            InterstitialLoader.load(activity, "<INTERSTITIAL_AD_UNIT_ID>", wrappedRequest, new InterstitialLoadCallback(this, requestType));
         }
      }

   }

   /**
    * Replaces the container and records the change on the back stack so back returns here;
    * commitAllowingStateLoss avoids the exception a plain commit throws after state was saved.
    */
   @Override
   public final void showHelpMenu() {
      if (this.getActivity() != null) {
         FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
         FragmentTransaction transaction = supportFragmentManager.beginTransaction();
         transaction.replace(R.id.container, new HelpMenuFragment(), "HelpMenuFragment");
         transaction.addToBackStack("HelpMenuFragment");
         transaction.commitAllowingStateLoss();
      }

   }

   /**
    * Applies the switch's current state: it tints the switch and writes AUDIO_ENABLED
    * synchronously with commit. When the switch is on but the permission is missing, it asks the
    * system while it will still prompt, and otherwise shows the explanatory dialog.
    */
   public final void updateAudioToggle() {
      if (((SwitchCompat) this.binding.audioToggle).isChecked()) {
         this.getResources().getColor(R.color.airbeam_primary);
         ((SwitchCompat) this.binding.audioToggle).setThumbTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.airbeam_primary)));
         ((SwitchCompat) this.binding.audioToggle).setTrackTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.airbeam_primary)));
         SharedPreferences preferences = AppPreferences.preferences;
         SharedPreferences.Editor editor;
         SharedPreferences.Editor updatedEditor;
         if (preferences != null && (editor = preferences.edit()) != null) {
            updatedEditor = editor.putBoolean("AUDIO_ENABLED", true);
         } else {
            updatedEditor = null;
         }
         if (updatedEditor != null) {
            updatedEditor.commit();
         }

         if (!this.permissionUtils.hasPermission(this.AUDIO_PERMISSION)) {
            if (this.canAskPermissionAgain) {
               this.requestPermissions(new String[]{this.AUDIO_PERMISSION}, this.PERMISSION_CALLBACK_CONSTANT);
               return;
            }
            this.showAudioPermissionDialog();
         }
      } else {
         SharedPreferences preferences = AppPreferences.preferences;
         SharedPreferences.Editor editor;
         SharedPreferences.Editor updatedEditor;
         if (preferences != null && (editor = preferences.edit()) != null) {
            updatedEditor = editor.putBoolean("AUDIO_ENABLED", false);
         } else {
            updatedEditor = null;
         }
         if (updatedEditor != null) {
            updatedEditor.commit();
         }

         ((SwitchCompat) this.binding.audioToggle).setThumbTintList(ColorStateList.valueOf(-1));
         ((SwitchCompat) this.binding.audioToggle).setTrackTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.track_tint_color)));
      }

   }

   /**
    * A new title view is built on every call, but it is only used when the dialog is first
    * created; later calls reuse the cached dialog with its original title.
    */
   public final void showAudioPermissionDialog() {
      if (this.getContext() != null) {
         FentaLinTextView permissionRequestTextView = new FentaLinTextView(Objects.requireNonNull(this.requireContext()));
         // Unit 2 is sp, so the title follows the user's font scale.
         permissionRequestTextView.setTextSize(2, 16.0F);
         permissionRequestTextView.setText(this.getResources().getString(R.string.allow_audio_title));
         permissionRequestTextView.setTextColor(this.getResources().getColor(R.color.font_empahsised));
         int horizontalPadding = (int) this.sidePadding;
         permissionRequestTextView.setPadding(horizontalPadding, (int) this.topPadding, horizontalPadding, 0);
         if (this.getActivity() != null) {
            Dialog dialog = this.permissionDialog;
            if (dialog == null) {
               // requireActivity is reached only after the null check above, because it throws
               // when the fragment is detached.
               DialogBuilder builder = new DialogBuilder(this.requireActivity());
               DialogParams params = (DialogParams) builder.params;
               params.customTitleView = permissionRequestTextView;
               params.message = params.context.getText(R.string.allow_audio_msg);
               builder.setPositiveButton(R.string.allow, new AllowAudioClickListener(this, 0));
               builder.setNegativeButton(R.string.cancel_bold, new DialogCancelListener(17));
               (this.permissionDialog = builder.create()).setOnShowListener(new PermissionDialogShowListener(this, 0));
               Dialog createdDialog = this.permissionDialog;
               createdDialog.show();
               return;
            }

            dialog.show();
         }

      }
   }

   /**
    * Forwards the toolbar's cast switch state to the lazily created ConnectionViewModel.
    */
   @Override
   public final void onCastButtonClicked(boolean enabled) {
      ((ConnectionViewModel) this.viewModel$delegate.getValue()).setConnected(enabled);
   }

   /**
    * Shows message in a snackbar with an OK action, built from the view tree and handed to the
    * shared SnackbarQueue; throws when no suitable parent exists above the binding root.
    */
   public final void showSnackbar(String message) {
      View rootView = (ConstraintLayout) this.binding.root;
      int[] styleAttrs = MaterialSnackbar.STYLE_ATTRS;
      ViewGroup parent = null;

      // Walk up the view tree to a CoordinatorLayout or the content FrameLayout that can host the snackbar.
      do {
         if (rootView instanceof CoordinatorLayout) {
            parent = (ViewGroup) rootView;
            break;
         }

         if (rootView instanceof FrameLayout) {
            if (rootView.getId() == android.R.id.content) {
               parent = (ViewGroup) rootView;
               break;
            }

            // Any other FrameLayout is kept as a fallback while the walk goes on upward, so the
            // outermost one passed is used if no better parent appears.
            parent = (ViewGroup) rootView;
         }

         if (rootView != null) {
            ViewParent viewParent = rootView.getParent();
            if (viewParent instanceof View) {
               rootView = (View) viewParent;
            } else {
               rootView = null;
            }
         }
      } while (rootView != null);

      if (parent != null) {
         Context context = parent.getContext();
         LayoutInflater inflater = LayoutInflater.from(context);
         // The snackbar layout depends on whether the theme defines both Material attributes; -1
         // marks an attribute that is missing.
         TypedArray attributes = context.obtainStyledAttributes(MaterialSnackbar.STYLE_ATTRS);
         int backgroundTintResId = attributes.getResourceId(0, -1);
         int textColorResId = attributes.getResourceId(1, -1);
         attributes.recycle();
         SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(backgroundTintResId != -1 && textColorResId != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
         MaterialSnackbar snackbar = new MaterialSnackbar(context, parent, contentLayout, contentLayout);
         ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
         SnackbarOkListener okListener = new SnackbarOkListener();
         Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
         // Shows the action button labelled OK and routes its clicks through
         // SnackbarActionClickListener together with the snackbar and okListener.
         if (!TextUtils.isEmpty("OK")) {
            snackbar.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText("OK");
            actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, okListener));
         } else {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
         }

         SnackbarQueue queue = SnackbarQueue.getInstance();
         // Flag 4 adds controls to the text and icon flags (3), so an action lets the
         // accessibility manager apply the user's timeout for interactive content.
         int actionFlag = snackbar.hasAction ? 4 : 0;
         int recommendedTimeoutMillis = snackbar.accessibilityManager.getRecommendedTimeoutMillis(0, actionFlag | 3);
         ManagerCallback callback = snackbar.managerCallback;
         synchronized (queue.lock) {
            // When this snackbar is not the one showing, it becomes or updates the next record. If
            // the current record starts cancelling, the next one waits; otherwise the next is
            // shown at once.
            if (!queue.isCurrent(callback)) {
               SnackbarRecord nextRecord = (SnackbarRecord) queue.nextRecord;
               if (nextRecord != null && nextRecord.callback.get() == callback) {
                  ((SnackbarRecord) queue.nextRecord).duration = recommendedTimeoutMillis;
               } else {
                  queue.nextRecord = new SnackbarRecord(recommendedTimeoutMillis, callback);
               }

               SnackbarRecord currentRecord = (SnackbarRecord) queue.currentRecord;
               if (currentRecord != null && queue.cancelRecord(currentRecord, 4)) {
                  return;
               }

               queue.currentRecord = null;
               queue.showNextIfNeeded();
               return;
            }

            // Already showing: only its duration changes, and its pending timeout is cleared and
            // scheduled again with the new value.
            SnackbarRecord currentRecord = (SnackbarRecord) queue.currentRecord;
            currentRecord.duration = recommendedTimeoutMillis;
            ((Handler) queue.handler).removeCallbacksAndMessages(currentRecord);
            queue.scheduleTimeout((SnackbarRecord) queue.currentRecord);
         }
         return;
      }

      throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
   }

   /**
    * The toolbar's leading icon acts as back.
    */
   @Override
   public final void onLeadingIconClicked() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         activity.onBackPressed();
      }

   }

   /**
    * The button's text holds the state: the start string begins a start, the stop string opens the
    * stop confirmation, and any other text does nothing.
    */
   public final void toggleMirroring(boolean audio) {
      boolean showsStart = Objects.equals(((FentaLinTextView) this.binding.startMirroringTextView).getText(), this.getResources().getString(R.string.start_mirroring));
      if (showsStart) {
         HomeActivity homeActivity = (HomeActivity) this.getActivity();
         if (homeActivity != null) {
            homeActivity.prepareForMirroring();
            // Clears the stop and cancel flags left from an earlier session before asking for
            // capture.
            HomeActivity.isStopRequested = false;
            homeActivity.isStartCancelled = false;
            String qualityString = homeActivity.qualityString;
            AppLogger.log("HomeActivity", "startMirroring qualityString = " + qualityString + ", audio=" + audio);
            homeActivity.withAudio = audio;
            homeActivity.qualityString = qualityString;
            Object systemService = homeActivity.getSystemService("media_projection");
            MediaProjectionManager manager = (MediaProjectionManager) systemService;
            Intent intent;
            // From API 34 the config for the default display limits the capture prompt to the
            // whole screen.
            if (Build.VERSION.SDK_INT >= 34) {
               intent = manager.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay());
            } else {
               intent = manager.createScreenCaptureIntent();
            }
            // Request code 1 delivers the capture result to HomeActivity's onActivityResult, not
            // to this fragment.
            homeActivity.startActivityForResult(intent, 1);
         }

         String startedMessage = this.getResources().getString(R.string.screen_mirroring_to_tv_started);
         this.showSnackbar(startedMessage);
         AppLogger.log(this.logTag, "User presses startMirroring button");
         // Setting the flag before refreshMirroringControls makes it swap the button for the
         // spinner.
         isStarting = true;
         this.refreshMirroringControls();
         return;
      }

      if (Objects.equals(((FentaLinTextView) this.binding.startMirroringTextView).getText(), this.getResources().getString(R.string.stop_mirroring))) {
         // The holders let the dialog listeners read the activity and context that are assigned
         // inside this block.
         Ref.ObjectRef activityHolder = new Ref.ObjectRef();
         // Breaking out of this labelled block skips the dialog, but the press is still logged
         // below.
         showStopDialog: {
            try {
               FragmentActivity hostActivity = this.requireActivity();
               activityHolder.element = hostActivity;
            } catch (Exception err) {
               err.printStackTrace();
               break showStopDialog;
            }

            Ref.ObjectRef contextHolder = new Ref.ObjectRef();
            try {
               Context context = this.requireContext();
               contextHolder.element = context;
               FentaLinTextView stopRequestTextView = new FentaLinTextView((Context) contextHolder.element);
               stopRequestTextView.setTextSize(2, 16.0F);
               stopRequestTextView.setText(this.getResources().getString(R.string.screen_mirror_stop_msg));
               stopRequestTextView.setTextColor(this.getResources().getColor(R.color.font_empahsised));
               int horizontalPadding = (int) this.sidePadding;
               stopRequestTextView.setPadding(horizontalPadding, (int) this.topPadding, horizontalPadding, 0);
               Dialog dialog = this.stopDialog;
               if (dialog == null) {
                  FragmentActivity dialogActivity;
                  try {
                     dialogActivity = this.requireActivity();
                     activityHolder.element = dialogActivity;
                  } catch (Exception err) {
                     err.printStackTrace();
                     break showStopDialog;
                  }

                  DialogBuilder builder = new DialogBuilder(dialogActivity);
                  DialogParams params = (DialogParams) builder.params;
                  params.customTitleView = stopRequestTextView;
                  builder.setPositiveButton(R.string.okay, new StopDialogOkListener(contextHolder, this, activityHolder, 3));
                  builder.setNegativeButton(R.string.cancel_bold, new DialogCancelListener(19));
                  params.onDismissListener = new StopDialogDismissListener();
                  (this.stopDialog = builder.create()).setOnShowListener(new StopDialogShowListener(contextHolder, this, activityHolder, 1));
                  Dialog createdDialog = this.stopDialog;
                  if (createdDialog != null) {
                     createdDialog.show();
                  }
               } else {
                  dialog.show();
               }
            } catch (Exception err) {
               // If building or showing the dialog throws after the activity is known, mirroring
               // is stopped directly without confirmation.
               HomeActivity homeActivity = (HomeActivity) activityHolder.element;
               if (homeActivity != null) {
                  homeActivity.stopMirroring("user presses stop");
               }
            }
         }

         AppLogger.log(this.logTag, "User presses stopMirroring button");
      }
   }

   /**
    * After a purchase, or when the button already shows stop, it toggles at once. Otherwise it
    * shows a loaded interstitial and returns without toggling, or logs and toggles anyway when no
    * ad is ready. Audio is always passed as true.
    */
   public final void startMirroringWithAd() {
      SharedPreferences preferences = AppPreferences.preferences;
      if (!preferences.getBoolean("INAPPPURCHASE", false)) {
         if (!Objects.equals(((FentaLinTextView) this.binding.startMirroringTextView).getText(), this.getResources().getString(R.string.stop_mirroring))) {
            if (this.interstitialAd != null) {
               this.adSkipped = true;
               FragmentActivity activity = this.getActivity();
               if (activity != null) {
                  LoadedInterstitialAd ad = this.interstitialAd;
                  if (ad != null) {
                     ad.show(activity);
                  }
               }
               return;
            }

            AppLogger.log(this.logTag, "WARNING: An interstitial ad isn't ready when the user starts mirroring. Skip the ad.");
            this.toggleMirroring(true);
            return;
         }
      }

      this.toggleMirroring(true);
   }

   /**
    * Shows the start button only when neither static flag is set and the spinner otherwise. While
    * stopping, it schedules StopTimeoutRunnable after 4000 ms on a new main-looper handler, so
    * each call in that state posts one more.
    */
   public final void refreshMirroringControls() {
      AppLogger.log(this.logTag, "refreshMirroringControls,isStarting=" + isStarting + ", isStopping=" + isStopping);
      View startMirroringButton = (LinearLayout) this.binding.startMirroringButton;
      startMirroringButton.setVisibility(!isStarting && !isStopping ? 0 : 8);
      ((ProgressBar) this.binding.startMirroringSpinner).setVisibility(isStarting || isStopping ? 0 : 8);
      if (isStopping) {
         new Handler(Looper.getMainLooper()).postDelayed(new StopTimeoutRunnable(this, 0), 4000L);
      }

   }
}
