/*
 * Connects ad lifecycle callbacks to a RequestGate by launching coroutines on its controller's
 * scope. A loaded ad with a non-empty unit id starts a ValueTask only when the gate is enabled and
 * no request is active, and it marks the gate active in the same atomic step. Impressions are
 * reported through a GateTask while the gate is active, and closing or failing to show ends the
 * request through trigger. The enabled and active flags live on the gate, while triggered belongs
 * to this instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AdTrigger implements AdCallback, AdEventListener {
    public final AdConfig config;
    public final RequestGate holder;
    /**
     * Set by trigger and never cleared in this class, so one instance can end at most one request.
     */
    public final AtomicBoolean triggered = new AtomicBoolean(false);

    public AdTrigger(RequestGate requestGate, AdConfig adConfig) {
        this.holder = requestGate;
        this.config = adConfig;
    }

    // Ends the active request at most once, whichever callback comes first
    public void trigger() {
        // triggered is flipped first, so a later call, such as onAdClosed after onAdFailedToShow,
        // stops here; the end task launches only if the gate was still active, and this step also
        // clears that flag.
        if (!this.triggered.getAndSet(true) && this.holder.active.getAndSet(false)) {
            GateController controller = this.holder.controller;
            GateTask task = new GateTask(controller, null, 2);
            BuildersKt.launch((CoroutineScope) controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        trigger();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToShow(int i) {
        trigger();
    }

    @Override
    public void onAdSwipeGesture() {
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public void onAdImpression() {
        // Only reads active, so repeated impressions are each reported without ending the request.
        if (this.holder.active.get()) {
            GateController controller = this.holder.controller;
            GateTask task = new GateTask(controller, null, 1);
            BuildersKt.launch((CoroutineScope) controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted() {
    }

    @Override
    public void onRewarded() {
    }

    @Override
    public void onAdLoaded() {
        String adUnitId = this.config.adUnitId;
        // A null or empty ad unit id means no request is started.
        if (!StringUtils2.isNullOrEmpty(adUnitId)) {
            // Starts a request only when enabled and none is active yet
            if (this.holder.enabled.get() && !this.holder.active.getAndSet(true)) {
                GateController controller = this.holder.controller;
                ValueTask task = new ValueTask(controller, adUnitId, null, 13);
                BuildersKt.launch((CoroutineScope) controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            }
        }
    }
}
