package com.fentalin.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.preference.PreferenceManager;

import com.fentalin.lg.R;

import unnamed.AppContainer;
import unnamed.BillingDataSource;
import unnamed.BillingDataSourceCompanion;
import unnamed.ChainBuilder;
import unnamed.CoroutineContextUtils;
import unnamed.CoroutineUtils;
import unnamed.CountdownDataStore;
import unnamed.DelegatedPropertyReference;
import unnamed.Dispatcher;
import unnamed.DispatcherHolder;
import unnamed.Intrinsics;
import unnamed.JobFactory;
import unnamed.JobHolder;
import unnamed.KProperty;
import unnamed.ObservableValue;
import unnamed.PreferencesHolderKt;
import unnamed.ProductRepository;
import unnamed.ScopeHolder;
import unnamed.TaskScope;

public final class FentaLinApplication extends Application {
    public static final KProperty[] delegatedProperties =
            new KProperty[]{(new DelegatedPropertyReference(FentaLinApplication.class, "dataStore",
                    "getDataStore()Landroidx/datastore/core/DataStore;",
                    0))};
    /**
     * Built in the constructor, before onCreate runs, with its own coroutine scope rather than any
     * Android context.
     */
    public final CountdownDataStore countdownDataStore;
    public AppContainer appContainer;

    public FentaLinApplication() {
        ChainBuilder chainBuilder = new ChainBuilder(3);
        Dispatcher dispatcher = DispatcherHolder.dispatcher;
        ScopeHolder scopeHolder = ScopeHolder.INSTANCE;
        JobHolder job = JobFactory.supervisorJob();
        TaskScope scope = CoroutineUtils.createScope(CoroutineContextUtils.plus(scopeHolder, job));
        countdownDataStore = new CountdownDataStore("countdown_settings",
                null,
                chainBuilder,
                scope);
    }

    /**
     * Throws when read before onCreate has assigned the container.
     */
    public final AppContainer getAppContainer() {
        AppContainer appContainer = this.appContainer;
        if (appContainer != null) {
            return appContainer;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("appContainer");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned first because ABTVFirebaseMessagingService reads this field and shows nothing
        // while it is null.
        PreferencesHolderKt.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        Object systemService = getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        // Importance 4 is IMPORTANCE_HIGH. This id is also NotificationService.channelId.
        // Re-creating an existing channel on later starts only updates its name and description,
        // so the importance a user has changed stays as they set it.
        NotificationChannel notificationChannel =
                new NotificationChannel("com.fentalin.app", getString(R.string.app_name), 4);
        notificationChannel.setDescription("Get notified about important events while streaming");
        NotificationChannel offersChannel =
                new NotificationChannel("airbeam_tv_offers", "PowerGoodies Notifications", 4);
        offersChannel.setDescription("Get notified about special offers");
        notificationManager.createNotificationChannels(
                PreferencesHolderKt.listOf(notificationChannel,
                        offersChannel));

        BillingDataSourceCompanion companion = BillingDataSource.Companion;
        String[] firstProductIds = ProductRepository.firstProductIds;
        String[] thirdProductIds = ProductRepository.thirdProductIds;
        String[] secondProductIds = ProductRepository.secondProductIds;
        String[] productWithRewardTrialsIds = ProductRepository.productWithRewardTrialsIds;
        // Lazily creates the shared billing data source with double-checked locking
        BillingDataSource billingDataSource = BillingDataSource.instance;
        if (billingDataSource == null) {
            // Locks on the companion, so every path that creates the instance must synchronize on
            // that same object.
            synchronized (companion) {
                // Re-read under the lock, because another thread may have created the instance
                // after the first check.
                billingDataSource = BillingDataSource.instance;
                if (billingDataSource == null) {
                    // The constructor takes second before third, unlike the order of the locals
                    // above.
                    billingDataSource = BillingDataSource.instance = new BillingDataSource(this, firstProductIds,
                            secondProductIds, thirdProductIds, productWithRewardTrialsIds);
                    BillingDataSource created = BillingDataSource.instance;
                    if (created != null) {
                        ObservableValue busyState = created.busyState;
                        if (busyState != null) {
                            busyState.setValue(Boolean.FALSE);
                        }
                    }
                }
            }
        }
        // Uses the shared instance whether this call created it or found it already set.
        this.appContainer = new AppContainer(billingDataSource);
     }
}
