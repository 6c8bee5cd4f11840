/*
 * Sets up process-wide state. In onCreate it publishes the default shared preferences through
 * AppPreferences, registers the two notification channels other classes post to, and builds the
 * single BillingDataSource, which it wraps in an AppContainer. The constructor separately prepares
 * a preferences DataStore named "countdown_settings" that runs on its own IO coroutine scope.
 * getAppContainer works only after onCreate has run; before that it throws.
 */
package com.fentalin.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.preference.PreferenceManager;

import com.fentalin.lg.R;

import unnamed.AppContainer;
import unnamed.BillingDataSource;
import unnamed.BillingDataSourceCompanion;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.ProductRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.AppPreferences;

public final class FentaLinApplication extends Application {
    /**
     * One Kotlin property reference describing a dataStore getter that returns a DataStore, kept
     * in the array form the delegate API takes.
     */
    public static final KProperty[] delegatedProperties =
            new KProperty[]{(new PropertyReference1Impl(FentaLinApplication.class, "dataStore",
                    "getDataStore()Landroidx/datastore/core/DataStore;",
                    0))};
    public final ReadOnlyProperty countdownDataStore;
    public AppContainer appContainer;

    public FentaLinApplication() {
        // Migration producer that returns an empty list for any context, so no older data is
        // migrated into the store.
        Function1 chainBuilder = context -> CollectionsKt.emptyList();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher scopeHolder = Dispatchers.getIO();
        // A supervisor job keeps one failing child coroutine from cancelling the whole DataStore
        // scope.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(scopeHolder.plus(job));
        // Arguments in order are the file name, no corruption handler, the empty migration
        // producer and the IO scope built above.
        countdownDataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("countdown_settings",
                null,
                chainBuilder,
                scope);
    }

    public final AppContainer getAppContainer() {
        AppContainer appContainer = this.appContainer;
        if (appContainer != null) {
            return appContainer;
        } else {
            // Reading before onCreate has assigned the container throws an uninitialized-property
            // error instead of returning null; the throw below is never reached because this call
            // always throws.
            Intrinsics.throwUninitializedPropertyAccessException("appContainer");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must run before anything reads AppPreferences.preferences; ABTVFirebaseMessagingService
        // treats a null value as notifications being disabled.
        AppPreferences.preferences = PreferenceManager.getDefaultSharedPreferences(this);

        Object systemService = getSystemService("notification");
        NotificationManager notificationManager = (NotificationManager) systemService;
        // NotificationService and ABTVFirebaseMessagingService post to the ids "com.fentalin.app"
        // and "airbeam_tv_offers"; creating a channel that already exists does not add a
        // duplicate.
        NotificationChannel notificationChannel =
                new NotificationChannel("com.fentalin.app", getString(R.string.app_name), 4);
        notificationChannel.setDescription("Get notified about important events while streaming");
        NotificationChannel offersChannel =
                new NotificationChannel("airbeam_tv_offers", "PowerGoodies Notifications", 4);
        offersChannel.setDescription("Get notified about special offers");
        notificationManager.createNotificationChannels(
                CollectionsKt.listOf(notificationChannel,
                        offersChannel));

        BillingDataSourceCompanion companion = BillingDataSource.Companion;
        String[] firstProductIds = ProductRepository.firstProductIds;
        String[] thirdProductIds = ProductRepository.thirdProductIds;
        String[] secondProductIds = ProductRepository.secondProductIds;
        // The four id arrays go to the constructor in the order first, second, third, rewards,
        // which differs from the order they are read here.
        String[] productWithRewardTrialsIds = ProductRepository.productWithRewardTrialsIds;
        // Lazily creates the shared billing data source with double-checked locking
        BillingDataSource billingDataSource = BillingDataSource.instance;
        // The unlocked read is the fast path; the second read inside the lock on the companion
        // stops two threads from each building a source.
        if (billingDataSource == null) {
            synchronized (companion) {
                billingDataSource = BillingDataSource.instance;
                if (billingDataSource == null) {
                    billingDataSource = BillingDataSource.instance = new BillingDataSource(this, firstProductIds,
                            secondProductIds, thirdProductIds, productWithRewardTrialsIds);
                    // Re-reads the static that was just assigned and sets busyState to false, so
                    // anything reading it starts from a not-busy state.
                    BillingDataSource created = BillingDataSource.instance;
                    if (created != null) {
                        MutableStateFlow busyState = created.busyState;
                        if (busyState != null) {
                            busyState.setValue(Boolean.FALSE);
                        }
                    }
                }
            }
        }
        // billingDataSource holds whichever source is current, either the existing instance or the
        // one just built.
        this.appContainer = new AppContainer(billingDataSource);
     }
}
