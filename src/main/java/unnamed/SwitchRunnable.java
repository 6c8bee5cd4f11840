package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.util.TypedValue;
import android.view.Choreographer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.collection.MutableIntSet;
import androidx.collection.SimpleArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerMembers;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.fentalin.app.NotificationService;
import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.fentalin.app.ui.utils.FentaLinTextView;
import com.fentalin.app.ui.utils.OnBoardingViewPager;
import com.fentalin.lg.R;
import com.connectsdk.service.webos.lgcast.common.utils.Logger;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.installations.FirebaseInstallations;
import com.revenuecat.purchases.amazon.AmazonBilling;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import kotlin.Unit;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int cursor = 0;
        switch(this.kind) {
            case 0: {
                ((DeferredAction)this.target).execute();
                return;
            }
            case 1: {
                ((AmazonBilling)this.target).startConnection();
                return;
            }
            case 2: {
                SemanticsDelegate delegate = (SemanticsDelegate)this.target;
                Trace.beginSection("measureAndLayout");
                try {
                    delegate.view.measureAndLayout(true);
                }
                finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    delegate.checkForSemanticsChanges();
                }
                finally {
                    Trace.endSection();
                }
                delegate.semanticsCheckScheduled = false;
                return;
            }
            case 3: {
                ContentCaptureManager manager = (ContentCaptureManager)this.target;
                if(manager.isEnabled()) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        ComposeHostView hostView = manager.view;
                        hostView.measureAndLayout(true);
                        MutableIntSet nodeIds = manager.previousNodeIds;
                        int[] elements = nodeIds.elements;
                        long[] metadata = nodeIds.metadata;
                        int lastGroup = metadata.length - 2;
                        if(lastGroup >= 0) {
                            int group = 0;
                            while(true) {
                                long word = metadata[group];
                                // Skip groups in which every slot is empty
                                if((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for(int slot = 0; slot < slotCount; ++slot) {
                                        if((0xFFL & word) < 128L) {
                                            int nodeId = elements[(group << 3) + slot];
                                            if(!manager.currentSemanticsNodes().containsKey(nodeId)) {
                                                manager.pendingEvents.add(new ContentCaptureEvent(nodeId, manager.eventTimestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                manager.eventChannel.offer(Unit.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    if(slotCount != 8) {
                                        break;
                                    }
                                }
                                if(group == lastGroup) {
                                    break;
                                }
                                ++group;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            manager.sendAppearEvents(hostView.getSemanticsOwner().getRootNode(), manager.previousRoot);
                        }
                        finally {
                            Trace.endSection();
                        }
                        manager.updateSnapshot(manager.currentSemanticsNodes());
                        manager.flushEvents();
                        manager.changeCheckScheduled = false;
                    }
                    finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 4: {
                FrameAnimationScheduler scheduler = (FrameAnimationScheduler)((FrameAnimationScheduler)this.target).callbackProvider.scheduler;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = scheduler.callbacks;
                long now = SystemClock.uptimeMillis();
                for(int index = 0; index < callbacks.size(); ++index) {
                    SpringMotion motion = (SpringMotion)callbacks.get(index);
                    if(motion != null) {
                        SimpleArrayMap delays = scheduler.delayedStartTimes;
                        Long startTime = (Long)delays.get(motion);
                        if(startTime != null) {
                            if(startTime >= now) {
                                continue;
                            }
                            delays.remove(motion);
                        }
                        long lastFrameTime = motion.lastFrameTime;
                        if(lastFrameTime == 0L) {
                            motion.lastFrameTime = frameTime;
                            motion.setPropertyValue(motion.value);
                        }
                        else {
                            motion.lastFrameTime = frameTime;
                            float durationScale = SpringMotion.getScheduler().durationScale;
                            long deltaTime = durationScale == 0.0f ? 0x7FFFFFFFL : ((long)((frameTime - lastFrameTime) / durationScale));
                            float pendingPosition = motion.pendingPosition;
                            boolean finished;
                            if(motion.endRequested) {
                                if(pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float)motion.spring.finalPosition;
                                motion.velocity = 0.0f;
                                motion.endRequested = false;
                                finished = true;
                            }
                            else {
                                SpringParams spring = motion.spring;
                                float value = motion.value;
                                float velocity = motion.velocity;
                                if(pendingPosition != Float.MAX_VALUE) {
                                    // Spend half the frame on the old target and half on the pending one
                                    long halfDelta = deltaTime / 2L;
                                    MotionState state = spring.updateValues(value, velocity, halfDelta);
                                    SpringParams updatedSpring = motion.spring;
                                    updatedSpring.finalPosition = motion.pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                    MotionState nextState = updatedSpring.updateValues(state.value, state.velocity, halfDelta);
                                    motion.value = nextState.value;
                                    motion.velocity = nextState.velocity;
                                }
                                else {
                                    MotionState state = spring.updateValues(value, velocity, deltaTime);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                }
                                motion.value = Math.max(motion.value, motion.minValue);
                                motion.value = Math.min(motion.value, motion.maxValue);
                                float clampedValue = motion.value;
                                float currentVelocity = motion.velocity;
                                SpringParams currentSpring = motion.spring;
                                currentSpring.getClass();
                                if(!(Math.abs(currentVelocity) < currentSpring.velocityThreshold) || !(Math.abs(clampedValue - ((float)currentSpring.finalPosition)) < currentSpring.valueThreshold)) {
                                    finished = false;
                                }
                                else {
                                    motion.value = (float)motion.spring.finalPosition;
                                    motion.velocity = 0.0f;
                                    finished = true;
                                }
                            }
                            motion.value = Math.min(motion.value, motion.maxValue);
                            motion.value = Math.max(motion.value, motion.minValue);
                            motion.setPropertyValue(motion.value);
                            if(finished) {
                                ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                FrameAnimationScheduler owner = SpringMotion.getScheduler();
                                owner.delayedStartTimes.remove(motion);
                                ArrayList ownerCallbacks = owner.callbacks;
                                int position = ownerCallbacks.indexOf(motion);
                                if(position >= 0) {
                                    ownerCallbacks.set(position, null);
                                    owner.listDirty = true;
                                }
                                motion.lastFrameTime = 0L;
                                motion.startValueIsSet = false;
                                for(int listenerIndex = 0; listenerIndex < endListeners.size(); ++listenerIndex) {
                                    if(endListeners.get(listenerIndex) != null) {
                                        SeekEndListener listener = (SeekEndListener)endListeners.get(listenerIndex);
                                        float endValue = motion.value;
                                        SeekController controller = listener.controller;
                                        TransitionNotification notification = TransitionNotification.ON_END;
                                        TransitionNode transition = controller.transition;
                                        if(endValue < 1.0f) {
                                            long duration = transition.totalDuration;
                                            TransitionGroup root = transition.getRoot(0);
                                            TransitionGroup seekParent = root.seekParent;
                                            root.seekParent = null;
                                            transition.setCurrentPlayTime(-1L, controller.currentPlayTime);
                                            transition.setCurrentPlayTime(duration, -1L);
                                            controller.currentPlayTime = duration;
                                            Runnable resetCallback = controller.resetCallback;
                                            if(resetCallback != null) {
                                                resetCallback.run();
                                            }
                                            transition.runningAnimators.clear();
                                            if(seekParent != null) {
                                                seekParent.notifyListeners(seekParent, notification, true);
                                            }
                                        }
                                        else {
                                            transition.notifyListeners(transition, notification, false);
                                        }
                                    }
                                }
                                for(int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; --listenerIndex) {
                                    if(endListeners.get(listenerIndex) == null) {
                                        endListeners.remove(listenerIndex);
                                    }
                                }
                            }
                        }
                    }
                }
                if(scheduler.listDirty) {
                    for(int index = callbacks.size() - 1; index >= 0; --index) {
                        if(callbacks.get(index) == null) {
                            callbacks.remove(index);
                        }
                    }
                    if(callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        TaggedHolder listenerHolder = scheduler.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener(((DurationScaleListener)listenerHolder.first));
                        listenerHolder.first = null;
                    }
                    scheduler.listDirty = false;
                }
                if(callbacks.size() > 0) {
                    RunnableTask choreographerHolder = scheduler.choreographerHolder;
                    SwitchRunnable frameRunnable = scheduler.frameRunnable;
                    ((Choreographer)choreographerHolder.choreographer).postFrameCallback(new SwitchFrameCallback(frameRunnable, 0));
                }
                return;
            }
            case 5: {
                QueuedTask task = (QueuedTask)this.target;
                task.executor.dispatch(task);
                return;
            }
            case 6: {
                // Re-setting the alignment refreshes the keylines, which is all this task does.
                ((CarouselLayoutManager)this.target).setCarouselAlignment(((CarouselLayoutManager)this.target).getCarouselAlignment());
                return;
            }
            case 7: {
                ((ClearTextIconDelegate)this.target).animateIcon(true);
                return;
            }
            case 8: {
                DeferredRunner runner = (DeferredRunner)this.target;
                Runnable pending = runner.pending;
                if(pending != null) {
                    pending.run();
                    runner.pending = null;
                }
                return;
            }
            case 9: {
                DelayedUpdate.runPending(((DelayedUpdate)this.target));
                return;
            }
            case 10: {
                NoArgCallback callback = (NoArgCallback)((ContextRef)this.target).callback;
                if(callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 11: {
                CallbackDispatcher.dispatch(4, (ArrayList)this.target);
                return;
            }
            case 12: {
                SpecialEffectsController.Effect controller = (SpecialEffectsController.Effect)this.target;
                if(FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                ArrayList operations = FragmentManagerMembers.transitionInfos(controller);
                int size = operations.size();
                while(cursor < size) {
                    Object entry = operations.get(cursor);
                    ++cursor;
                    ((DefaultSpecialEffectsController.SpecialEffectsInfo)entry).getOperation().completeEffect(controller);
                }
                return;
            }
            case 13: {
                DiagnosticFragment fragment = (DiagnosticFragment)this.target;
                DiagnosticBinding binding = fragment.binding;
                if(binding == null) {
                    Comparisons.throwUninitialized("binding");
                    throw null;
                }
                ((ConstraintLayout)binding.contentLayout).setVisibility(8);
                Context context = fragment.getContext();
                if(context != null) {
                    FentaLinTextView titleView;
                    try {
                        titleView = new FentaLinTextView(context);
                    }
                    catch(Exception exception) {
                        Log.e("DiagnosticFragment", "Error creating FentaLinTextView", exception);
                        return;
                    }
                    titleView.setTextSize(2, 16.0f);
                    titleView.setText(fragment.getResources().getString(R.string.log_has_been_submitted));
                    titleView.setTextColor(fragment.getResources().getColor(R.color.font_empahsised));
                    float topPadding = TypedValue.applyDimension(1, 24.0f, fragment.getResources().getDisplayMetrics());
                    float sidePadding = TypedValue.applyDimension(1, 16.0f, fragment.getResources().getDisplayMetrics());
                    int sidePaddingPx = (int)sidePadding;
                    titleView.setPadding(sidePaddingPx, ((int)topPadding), sidePaddingPx, 0);
                    DialogBuilder builder = new DialogBuilder(fragment.requireContext());
                    DialogParams params = (DialogParams)builder.params;
                    params.customTitleView = titleView;
                    params.message = fragment.getResources().getString(R.string.diagnostic_alert_subtext);
                    builder.setPositiveButton(R.string.okay, new SwitchDialogListener(fragment, 2));
                    Dialog dialog = builder.create();
                    float dialogInset = TypedValue.applyDimension(1, 15.0f, fragment.getResources().getDisplayMetrics());
                    dialog.setOnShowListener(new SwitchShowListener(dialog, fragment, sidePadding, dialogInset, 0));
                    dialog.show();
                    return;
                }
                Log.e("DiagnosticFragment", "Context is null, cannot create FentaLinTextView");
                return;
            }
            case 14: {
                DropdownIconDelegate delegate = (DropdownIconDelegate)this.target;
                boolean popupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.updateIcon(popupShowing);
                delegate.popupShowing = popupShowing;
                return;
            }
            case 15: {
                ((FirebaseInstallations)this.target).getId();
                return;
            }
            case 16: {
                FontMetadataLoader loader = (FontMetadataLoader)this.target;
                synchronized(loader.lock) {
                    if(loader.loaderCallback == null) {
                        return;
                    }
                }
                try {
                    FontsContractCompat.FontInfo font = loader.fetchFont();
                    int resultCode = font.getResultCode();
                    if(resultCode == 2) {
                        synchronized(loader.lock) {
                        }
                    }
                    if(resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadata;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.fontProviderHelper;
                        Context context = loader.context;
                        helper.getClass();
                        Typeface typeface = FontsContractCompat.buildTypeface(context, null, new FontsContractCompat.FontInfo[]{font});
                        MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
                        if(buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = MetadataRepo.create(typeface, buffer);
                        }
                        finally {
                            Trace.endSection();
                        }
                    }
                    finally {
                        Trace.endSection();
                    }
                    synchronized(loader.lock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.loaderCallback;
                        if(callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.cleanUp();
                }
                catch(Throwable throwable) {
                    synchronized(loader.lock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.loaderCallback;
                        if(callback != null) {
                            callback.onFailed(throwable);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 17: {
                ArrayList listeners = FragmentManagerMembers.backStackChangeListeners((FragmentManager)this.target);
                int size = listeners.size();
                while(cursor < size) {
                    Object listener = listeners.get(cursor);
                    ++cursor;
                    ((FragmentManager.OnBackStackChangedListener)listener).getClass();
                }
                return;
            }
            case 18: {
                ((PendingRefresher)this.target).refresh();
                return;
            }
            case 19: {
                Logger.b(((String)this.target));
                return;
            }
            case 20: {
                // The served Material keeps no shift for this task to recompute: it only redraws.
                ((MaterialButton)this.target).invalidate();
                return;
            }
            case 21: {
                ((SelectionState)this.target).selectedIndex = -1;
                return;
            }
            case 22: {
                NotificationService service = (NotificationService)this.target;
                int flags = NotificationService.DEFAULT_FLAGS;
                String title = service.getString(R.string.go_pro_title);
                title.getClass();
                String description = service.getString(R.string.go_pro_description);
                description.getClass();
                PurchaseFragment purchaseFragment = service.purchaseFragment;
                if(purchaseFragment == null) {
                    Comparisons.throwUninitialized("purchaseFragment");
                    throw null;
                }
                service.showNotification(purchaseFragment, title, description);
                return;
            }
            case 23: {
                OnBoardingActivity activity = (OnBoardingActivity)this.target;
                int defaultIndex = OnBoardingActivity.DEFAULT_INDEX;
                SharedPreferences preferences = AppPreferences.preferences;
                preferences.getClass();
                if(preferences.getBoolean("INAPPPURCHASE", false)) {
                    OnBoardingBinding binding = activity.binding;
                    if(binding != null) {
                        ((OnBoardingViewPager)binding.pager).setCurrentItem(3);
                        return;
                    }
                    Comparisons.throwUninitialized("binding");
                    throw null;
                }
                return;
            }
            case 24: {
                FragmentOnboardingBinding binding = ((PurchaseFragment)this.target).binding;
                if(binding != null) {
                    ((ImageButton)binding.closeButton).animate().alpha(1.0f).setDuration(3000L).start();
                    return;
                }
                Comparisons.throwUninitialized("binding");
                throw null;
            }
            case 25: {
                AppLifecycleTracker tracker = (AppLifecycleTracker)this.target;
                LifecycleRegistry registry = tracker.registry;
                if(tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if(tracker.startedCount == 0 && tracker.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    tracker.stopSent = true;
                }
                return;
            }
            case 26: {
                ((PendingLayoutTask)this.target).apply();
                return;
            }
            case 27: {
                ((PendingViewUpdate)this.target).apply();
                return;
            }
            case 28: {
                DeviceDialogFragment fragment = (DeviceDialogFragment)this.target;
                UpnpSingleton binding = fragment.binding;
                if(binding == null) {
                    Comparisons.throwUninitialized("binding");
                    throw null;
                }
                ((ProgressBar)binding.progressBar).setVisibility(8);
                UpnpSingleton currentBinding = fragment.binding;
                if(currentBinding == null) {
                    Comparisons.throwUninitialized("binding");
                    throw null;
                }
                ((FrameLayout)currentBinding.contentFrame).setVisibility(0);
                return;
            }
            default: {
                ScheduledRefresh.execute(((ScheduledRefresh)this.target));
            }
        }
    }
}
