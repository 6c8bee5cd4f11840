/*
 * Twenty-five unrelated coroutine bodies share one suspend-lambda state machine: case indexes 0 to
 * 23 plus a default branch. They cover purchase handling, conversation paging over HTTP, DataStore
 * reads and updates, flow and channel bridging, mutation and gesture scoping, bring-into-view
 * queuing and the floating text toolbar. A caller builds an instance with up to three captured
 * values and a case index. invoke then calls create, which copies those captures into a fresh
 * instance bound to the completion and runs invokeSuspend. invokeSuspend dispatches on caseIndex,
 * and label records where to resume after each suspension.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ActionMode
import android.view.InputEvent
import androidx.compose.foundation.MutatePriority as MutationPriority
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.layout.LayoutCoordinates as NodeCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.TextToolbarStatus as ToolbarStatus
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult as BillingResultHolder
import com.android.billingclient.api.Purchase
import com.calmevel.sdk.exception.ChatbaseException
import com.calmevel.sdk.model.Conversation
import com.calmevel.sdk.model.Page
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope as ScopeHandle
import kotlinx.coroutines.CoroutineStart as StartMode
import kotlinx.coroutines.DisposableHandle as Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.newCoroutineContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume

/**
 * One suspend lambda class shared by many call sites; [caseIndex] selects the body that runs.
 */
class CoroutineCaseRunner : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the active case. It is 0 on first entry and is set before every
     * suspending call, so the next invokeSuspend call re-enters the matching branch. Any value a
     * case does not expect raises the resume-before-invoke error.
     */
    var label: Int = 0
    /**
     * Fixed at construction and never changed afterwards. create uses it to decide which captures
     * to copy, and invokeSuspend uses it to pick the body; create maps any unlisted index to 24,
     * which lands in the default branch.
     */
    val caseIndex: Int
    /**
     * Holds a captured value, or the lambda parameter that create stores here. Several cases also
     * reuse it as a spill slot for locals that must survive a suspension, as cases 7, 14, 22 and
     * 23 do.
     */
    var firstArg: Any? = null
    /**
     * Captured value for most cases. Cases 7 and 14 overwrite it with a state or iterator while
     * suspended, and case 23 stores the cut action here across the clipboard read.
     */
    var secondArg: Any? = null
    /**
     * Captured value for most cases. For case 6 it starts null and is used to keep the target
     * across the suspension; cases 7, 14 and 23 read their single capture from here.
     */
    var thirdArg: Any? = null

    /**
     * Captures all three slots and passes arity 2 and the completion to the base class. create
     * uses this form for cases whose body reads firstArg as a capture rather than as the lambda
     * parameter.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        firstArg = first
        secondArg = second
        thirdArg = third
    }

    /**
     * Dedicated form for case 6. It fills only the target and manager, leaving thirdArg null for
     * the body to use as a spill slot.
     */
    constructor(target: MutableValue?, manager: SelectionManager?, continuation: Continuation<*>?) : super(2, continuation) {
        caseIndex = 6
        firstArg = target
        secondArg = manager
    }

    /**
     * Leaves firstArg null so that create can fill it with the lambda parameter. Case 10 also
     * calls this form directly, with a null continuation, to build the case 9 body.
     */
    constructor(second: Any?, third: Any?, continuation: Continuation<*>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        secondArg = second
        thirdArg = third
    }

    /**
     * Captures only thirdArg. create uses it for cases 7, 14 and 23; case 7 then receives its
     * collector in firstArg from the lambda parameter.
     */
    constructor(third: Any?, continuation: Continuation<*>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        thirdArg = third
    }

    // Shows or refreshes the floating text toolbar for the current selection.
    private fun showToolbar(result: Any?): Any? {
        // Body of case 23. The manager is the only capture. Label 0 computes the copy and cut
        // actions and may suspend while reading the clipboard; label 1 restores them from the
        // spill slots and continues with the clip entry as the resumed result.
        val manager = thirdArg as SelectionManager
        val copyAction: ToolbarAction?
        val cutAction: ToolbarAction?
        var pasteAction: ToolbarAction? = null
        // entry holds the clipboard result. checkClipboard becomes true only when the field is
        // editable and a clipboard exists, so paste can be offered only on that path.
        var entry: Any? = null
        var checkClipboard = false
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // A disabled manager, or a field state whose hasFocus is false, shows nothing. A
                // null field state does not stop the toolbar here.
                if (!manager.isEnabled()) {
                    return Unit
                }
                val fieldState = manager.state
                if (fieldState != null && !(fieldState.hasFocus.getValue() as Boolean)) {
                    return Unit
                }
                // Copy needs a non-collapsed selection. Cut also requires the field to be
                // editable, so a read-only field with a selection gets copy but no cut.
                copyAction = if (!TextRanges.isCollapsed(manager.value().selection)) ToolbarAction(manager, 1) else null
                cutAction = if (!TextRanges.isCollapsed(manager.value().selection) && manager.isEditable()) ToolbarAction(manager, 2) else null
                if (manager.isEditable()) {
                    val clipboard = manager.clipboard
                    if (clipboard != null) {
                        // Locals do not survive suspension, so copy and cut are stashed in
                        // firstArg and secondArg before label becomes 1. The label 1 branch reads
                        // them back.
                        firstArg = copyAction
                        secondArg = cutAction
                        label = 1
                        entry = (clipboard as PlatformClipboard).clipEntry()
                        // If the clipboard read suspends, the resumed call enters the label 1
                        // branch with the clip entry as its result.
                        if (entry === COROUTINE_SUSPENDED) {
                            return entry
                        }
                        // The clipboard answered without suspending, so entry already holds the
                        // clip and flow falls through to the paste check.
                        checkClipboard = true
                    }
                }
            }
            1 -> {
                cutAction = secondArg as ToolbarAction?
                copyAction = firstArg as ToolbarAction?
                CoroutineUtils.throwOnFailure(result)
                // On resume the clip entry arrives as the result value and plays the same role as
                // the direct return on the label 0 path.
                entry = result
                checkClipboard = true
            }
            else -> {
                // Any label other than 0 or 1 means this body was resumed without a matching
                // suspension.
                Errors.illegalState(RESUME_BEFORE_INVOKE)
                return null
            }
        }
        if (checkClipboard) {
            val clip = entry as ClipEntry?
            if (clip != null && clip.clipData.description.hasMimeType("text/*")) {
                pasteAction = ToolbarAction(manager, 3)
            }
        }
        // Select-all is offered only when the selection does not already cover the whole text. For
        // example, selecting 3 of 10 characters gives length 3, which differs from 10, so the
        // action is created; selecting all 10 gives null.
        val selectAllAction = if (TextRanges.length(manager.value().selection) != manager.value().annotated.text.length) ToolbarAction(manager, 4) else null
        // Autofill is offered only in an editable field with a collapsed selection, which is the
        // opposite condition from copy.
        val autofillAction = if (manager.isEditable() && TextRanges.isCollapsed(manager.value().selection)) ToolbarAction(manager, 0) else null
        // Without a text toolbar no menu is shown, but the function still completes with Unit.
        val toolbar = manager.textToolbar
        if (toolbar != null) {
            val fieldState = manager.state
            val bounds: Bounds
            if (fieldState != null) {
                // A stale layout cannot give reliable positions, so the rectangle falls back to
                // Bounds.Zero.
                val activeState = if (!fieldState.isLayoutStale) fieldState else null
                if (activeState != null) {
                    // The selection is a packed Long with the start in the high 32 bits and the
                    // end in the low 32 bits. For example, (5 shl 32) or 9 yields start 5 and end
                    // 9. Each is then mapped through offsetMapping to a transformed offset before
                    // measuring.
                    val startOffset = manager.offsetMapping.toTransformed((manager.value().selection shr 32).toInt())
                    val endOffset = manager.offsetMapping.toTransformed((manager.value().selection and 0xffffffffL).toInt())
                    // Handle positions are packed offsets with x in the high bits and y in the low
                    // bits, converted to root coordinates. Missing coordinates give 0L, which
                    // unpacks as (0, 0).
                    val startPosition = manager.state?.layoutCoordinates()?.localToRoot(manager.handlePosition(true)) ?: 0L
                    val endPosition = manager.state?.layoutCoordinates()?.localToRoot(manager.handlePosition(false)) ?: 0L
                    val startCoordinates = manager.state?.layoutCoordinates()
                    val startTop: Float
                    if (startCoordinates != null) {
                        val layout = activeState.layoutResult()
                        val top = if (layout != null) layout.value.boundingBox(startOffset).top else 0.0f
                        // Packs an offset with x 0 and y equal to the top of the start character's
                        // bounding box. It converts that offset to root and keeps the low 32 bits,
                        // which is the root y of that line top.
                        startTop = Float.fromBits((startCoordinates.localToRoot((0.0f.toRawBits().toLong() shl 32)
                                or (top.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                    } else {
                        // Without layout coordinates the top of the start line is taken as 0.
                        startTop = 0.0f
                    }
                    val endCoordinates = manager.state?.layoutCoordinates()
                    val endTop: Float
                    if (endCoordinates != null) {
                        val layout = activeState.layoutResult()
                        val top = if (layout != null) layout.value.boundingBox(endOffset).top else 0.0f
                        // Same conversion for the end offset. The operand order of the or does not
                        // change the packed value, since x 0 contributes only zero bits.
                        endTop = Float.fromBits((endCoordinates.localToRoot((top.toRawBits().toLong() and 0xffffffffL)
                                or (0.0f.toRawBits().toLong() shl 32)) and 0xffffffffL).toInt())
                    } else {
                        endTop = 0.0f
                    }
                    // The x of each handle is read from the high 32 bits of its packed root
                    // position.
                    val startX = Float.fromBits((startPosition shr 32).toInt())
                    val endX = Float.fromBits((endPosition shr 32).toInt())
                    // min and max give a rectangle of positive width even when the selection runs
                    // backwards, with the end handle left of the start.
                    val left = Math.min(startX, endX)
                    val right = Math.max(startX, endX)
                    // The top is the higher of the two line tops, so a selection spanning lines
                    // starts at its first line.
                    val top = Math.min(startTop, endTop)
                    // The lower of the two handle y values, read from the low bits, is the basis
                    // for the bottom edge.
                    val lowest = Math.max(Float.fromBits((startPosition and 0xffffffffL).toInt()),
                            Float.fromBits((endPosition and 0xffffffffL).toInt()))
                    // The bottom extends 25 times the density scale below the lowest handle. For
                    // example, a scale of 2 and a lowest handle at y 300 give a bottom of 350.
                    val bottom = activeState.textDelegate.density.scale() * 25.0f + lowest
                    // Left and right come from the handle x values, and top and bottom from the
                    // line tops and handle y values.
                    bounds = Bounds(left, top, right, bottom)
                } else {
                    bounds = Bounds.Zero
                }
            } else {
                bounds = Bounds.Zero
            }
            // The callback receives the rectangle and all five actions before the action mode
            // starts or is invalidated, so the menu reads current values.
            val actionModeToolbar = toolbar as ActionModeToolbar
            val callback = actionModeToolbar.callback
            callback.rect = bounds
            callback.onCopy = copyAction
            callback.onCut = cutAction
            callback.onPaste = pasteAction
            callback.onSelectAll = selectAllAction
            callback.onAutofill = autofillAction
            val actionMode = actionModeToolbar.actionMode
            // With no action mode yet, the status is marked Shown and a floating action mode is
            // started. Otherwise the existing one is invalidated to refresh its menu and position.
            if (actionMode == null) {
                actionModeToolbar.status = ToolbarStatus.Shown
                actionModeToolbar.actionMode = actionModeToolbar.view.startActionMode(FloatingActionModeCallback(callback), ActionMode.TYPE_FLOATING)
                return Unit
            }
            actionMode.invalidate()
        }
        return Unit
    }

    /**
     * Builds a fresh runner for each invocation, so label starts at 0 and spill slots are not
     * shared between runs. value is the lambda parameter, and completion is the continuation that
     * receives the final result.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (caseIndex) {
            // These cases read all three slots as captures and ignore the lambda parameter.
            1, 2, 5, 10, 12, 13, 15 -> return CoroutineCaseRunner(firstArg, secondArg, thirdArg, completion, caseIndex)
            // Case 6 keeps its target and manager; thirdArg stays null for use as a spill slot.
            6 -> return CoroutineCaseRunner(firstArg as MutableValue?, secondArg as SelectionManager?, completion)
            // Case 7 keeps only the store, and the lambda parameter becomes firstArg, which its
            // body treats as the collector.
            7 -> {
                val runner = CoroutineCaseRunner(thirdArg, completion, 7)
                runner.firstArg = value
                return runner
            }
            // Cases 14 and 23 need only thirdArg and ignore the lambda parameter.
            14, 23 -> return CoroutineCaseRunner(thirdArg, completion, caseIndex)
            // These cases treat the lambda parameter as their scope or receiver in firstArg and
            // keep the other two captures.
            0, 3, 4, 8, 9, 11, 16, 17, 18, 19, 20, 21, 22 -> {
                val runner = CoroutineCaseRunner(secondArg, thirdArg, completion, caseIndex)
                runner.firstArg = value
                return runner
            }
            else -> {
                val runner = CoroutineCaseRunner(secondArg, thirdArg, completion, 24)
                runner.firstArg = value
                return runner
            }
        }
    }

    /**
     * p2 must be the completion continuation. The first step runs with Unit as its result, which
     * each case passes to throwOnFailure at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CoroutineCaseRunner).invokeSuspend(Unit)

    /**
     * Returns COROUTINE_SUSPENDED when a step suspends, otherwise the case's result (usually
     * Unit). Each case sets label before a suspending call and re-enters through the same branch
     * on resume.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (caseIndex) {
            0 -> {
                // Case 0 collects a flow produced by a SourceReader over the source into a
                // SourceCollector. That collector is given the producer scope, the source and the
                // third capture; the case ends when collection completes.
                val source = secondArg as ObservableSource
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ProducerScope<*>
                        val flow = FlowFactory.fromProducer(SourceReader(source, 0))
                        val collector = SourceCollector(scope, source, thirdArg as MutableValue?, 0)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            1 -> {
                // Case 1 handles a purchase. The BooleanRef is shared with the caller, so whether
                // the purchase was treated as consumable remains visible after this body ends.
                val hasConsumable = thirdArg as Ref.BooleanRef
                val dataSource = secondArg as BillingDataSource
                val consumedFlow = dataSource.purchaseConsumedFlow
                val purchase = firstArg as Purchase
                var outcome: Any? = result
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Marks the purchase consumable when a product is in consumableSkus. If a
                        // non-consumable product follows a consumable one, it logs, resets the
                        // flag and stops scanning. For example, [consumable, other] sets true,
                        // then false, and the purchase goes to acknowledgement.
                        val skus = purchase.products.iterator()
                        while (skus.hasNext()) {
                            val sku = skus.next() as String
                            if (dataSource.consumableSkus.contains(sku)) {
                                hasConsumable.element = true
                                continue
                            }
                            if (hasConsumable.element) {
                                Log.e("BillingDataSource:",
                                        "Purchase cannot contain a mixture of consumableand non-consumable items: "
                                        + purchase.products)
                                hasConsumable.element = false
                                break
                            }
                        }
                        // Consumable purchases are consumed and their products emitted on
                        // purchaseConsumedFlow. The emit happens here if consumePurchase returns
                        // directly, or in the label 1 branch after resuming.
                        if (hasConsumable.element) {
                            label = 1
                            if (BillingDataSource.consumePurchase(dataSource, purchase, this) === suspended) {
                                return suspended
                            }
                            consumedFlow.tryEmit(purchase.products)
                            return Unit
                        }
                        // An already acknowledged non-consumable purchase needs no further work,
                        // and nothing is emitted.
                        if (purchase.isAcknowledged) {
                            return Unit
                        }
                        val client = dataSource.billingClient
                        val token = purchase.purchaseToken
                        // Acknowledgement requires a purchase token; a null token raises an
                        // illegal-argument error instead of calling the client.
                        if (token == null) {
                            Errors.illegalArgument("Purchase token must be set")
                            return null
                        }
                        val params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(token).build()
                        label = 2
                        // The callback-based acknowledge call is bridged to suspension. A Holder
                        // carrying a new deferred is passed as the listener, and this step awaits
                        // that deferred, resuming at label 2 with its result.
                        val deferred = CoroutineUtils.newCompletableDeferred()
                        val listener = Holder()
                        listener.value = deferred
                        client.acknowledgePurchase(params, listener)
                        outcome = deferred.await(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        consumedFlow.tryEmit(purchase.products)
                        return Unit
                    }
                    2 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // A response code of 0 is the billing library's OK code. On success every product
                // is marked purchased-and-acknowledged; on any other code only an error is logged.
                // Products are emitted on purchaseConsumedFlow in both cases.
                if ((outcome as BillingResultHolder).responseCode != 0) {
                    Log.e("BillingDataSource:", "Error acknowledging purchase: " + purchase.products)
                } else {
                    val skus = purchase.products.iterator()
                    while (skus.hasNext()) {
                        val sku = skus.next() as String
                        dataSource.setSkuState(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                    }
                }
                consumedFlow.tryEmit(purchase.products)
                Unit
            }
            2 -> {
                // Case 2 queues a bring-into-view request. It suspends until the responder
                // completes or cancels the request, and returns at once when there is nothing to
                // bring into view.
                val node = firstArg as ScrollIntoViewNode
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val responder = node.responder
                        val boundsLambda = TargetBoundsLambda(node, secondArg as NodeCoordinates?, thirdArg as BoundsProvider?)
                        label = 1
                        // If the target bounds are null or already fully inside the viewport, the
                        // case completes without suspending even though label is already 1.
                        val target = boundsLambda.invoke() as Bounds?
                        if (target != null && !responder.isFullyVisible(target, responder.viewportBounds)) {
                            // A cancellable continuation over the intercepted self is what the
                            // queued request later resumes or cancels; getResult below decides
                            // whether to suspend.
                            val continuation = CancellableCont(1, ContinuationUtils.intercepted(this))
                            continuation.initCancellability()
                            val request = BringRequest(boundsLambda, continuation)
                            val queue = responder.requestQueue
                            val requests = queue.value as MutableVector<Any?>
                            // The bounds are read again when queuing. If they have become null,
                            // the continuation resumes at once and nothing is queued.
                            val requestBounds = boundsLambda.invoke() as Bounds?
                            if (requestBounds == null) {
                                continuation.resume(Unit)
                            } else {
                                // A cancellation handler built from the queue and this request is
                                // registered before the request is inserted.
                                continuation.invokeOnCancellation(SharedLambda(queue, request, 10))
                                // Walks the queue from the newest entry at the end back to the
                                // oldest at index 0, comparing each entry's current bounds with
                                // the new request.
                                val range = 0 until requests.size
                                val first = range.first
                                var index = range.last
                                var inserted = false
                                if (first <= index) {
                                    while (true) {
                                        val existing = (requests[index] as BringRequest).currentBounds.invoke() as Bounds?
                                        if (existing != null) {
                                            val overlap = requestBounds.intersect(existing)
                                            // An overlap equal to the new rectangle means it lies
                                            // inside the existing one, so the request goes right
                                            // after it. For example, new (0,0,10,10) inside
                                            // existing (0,0,20,20) is inserted after that entry.
                                            if (overlap == requestBounds) {
                                                requests.add(index + 1, request)
                                                inserted = true
                                                break
                                            }
                                            // An existing entry that is not inside the new
                                            // rectangle is cancelled, together with every entry
                                            // after it. For example, existing (50,50,60,60) does
                                            // not overlap new (0,0,10,10); an existing (5,5,8,8)
                                            // inside it is kept and the walk continues.
                                            if (overlap != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                for (pending in requests.size - 1 downTo index) {
                                                    (requests[pending] as BringRequest).continuation.cancel(cause)
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // If no existing entry contains the new rectangle, the request is
                                // placed at the front of the queue.
                                if (!inserted) {
                                    requests.add(0, request)
                                }
                                // The animation is started only when the responder is not already
                                // animating; a running animation picks up the queue as it is.
                                if (!responder.isAnimating) {
                                    responder.startAnimation()
                                }
                            }
                            // Suspends unless the continuation was already resumed, as happens
                            // when the bounds became null above.
                            if (continuation.getResult() === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Case 3 builds a channel from the spec, starts a producer coroutine in
                        // the scope's context combined with the spec's context, and emits
                        // everything it produces into the collector.
                        val scope = firstArg as ScopeHandle
                        val collector = secondArg as ValueCollector
                        val spec = thirdArg as ChannelFlowSpec
                        val context = spec.context
                        val capacity = spec.capacity
                        // A capacity of -3 is replaced by -2 before the channel is created; any
                        // other capacity is passed through unchanged.
                        val channelCapacity = if (capacity == -3) -2 else capacity
                        val overflow = spec.overflow
                        val start = StartMode.ATOMIC
                        val block = ProduceBlock(spec, null, 12)
                        val channel = ChannelFactory.create(channelCapacity, 4, overflow)
                        val producer = ProducerCoroutine(scope.newCoroutineContext(context), channel)
                        // ATOMIC start means the producer begins running even if cancellation
                        // arrives before it is dispatched, so the channel always gets its
                        // producer.
                        producer.start(start, producer, block)
                        label = 1
                        if (FlowEmitters.emitAll(collector, producer, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            4 -> {
                // Case 4 sends thirdArg on the channel. Labels other than 0 and 1 are rejected
                // before any work is done.
                if (label != 0 && label != 1) {
                    Errors.illegalState(RESUME_BEFORE_INVOKE)
                    return null
                }
                if (label == 0) {
                    CoroutineUtils.throwOnFailure(result)
                }
                // Any Throwable from send, or from the resumed result, becomes a ResultFailure
                // instead of propagating out of this body.
                val outcome: Any? = try {
                    if (label == 1) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        val channel = secondArg as SendChannelType
                        label = 1
                        if (channel.send(thirdArg, this) === suspended) {
                            return suspended
                        }
                    }
                    Unit
                } catch (error: Throwable) {
                    ResultFailure(error)
                }
                // Success yields a box holding Unit. Failure yields a box holding ChannelClosed
                // with the exception, which may be null if none can be extracted.
                var value: Any? = Unit
                if (outcome is ResultFailure) {
                    value = ChannelClosed(Results.exceptionOrNull(outcome))
                }
                ChannelResultBox(value)
            }
            5 -> {
                // Case 5 fetches one page of conversations. thirdArg is an optional limit,
                // secondArg an optional cursor, and firstArg the service whose http client runs
                // the request.
                val limit = thirdArg as Int?
                val service = firstArg as ConversationsService
                val http = service.http
                var body: Any? = result
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val cursor = secondArg as String?
                        val params = LinkedHashMap<String, String>()
                        if (cursor != null) {
                            params.put("cursor", cursor)
                        }
                        if (limit != null) {
                            params.put("limit", limit.toInt().toString())
                        }
                        val request: Request = http.buildRequest("/conversations", params)
                        label = 1
                        // The request may suspend; on resume the body string arrives as the result
                        // at label 1.
                        body = http.execute(request, this)
                        if (body === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The body must be a JSON object with "data" and "pagination" fields. If either is
                // missing, the SDK's exception is thrown with a message naming that field.
                val root = JsonProvider.json.parseToJsonElement(body as String).jsonObject
                val data = root["data"] ?: throw ChatbaseException("Missing 'data' field in response")
                val items = data.jsonArray
                val pagination = root["pagination"] ?: throw ChatbaseException("Missing 'pagination' field in response")
                val paging = pagination.jsonObject
                val conversations = ArrayList<Conversation>(items.size)
                // Each array element is decoded with the Conversation serializer, in order; a
                // malformed element stops parsing with the decoder's exception.
                for (element in items) {
                    conversations.add(JsonProvider.json.decodeFromJsonElement(Conversation.serializer(), element))
                }
                val cursorElement = paging["cursor"]
                // The next cursor is null when the field is absent or JSON null, and otherwise its
                // primitive content.
                val nextCursor = if (cursorElement != null && cursorElement !is JsonNull) cursorElement.jsonPrimitive.content else null
                val hasMoreElement = paging["hasMore"]
                // hasMore defaults to false and total defaults to 0 when their fields are absent.
                val hasMore = if (hasMoreElement != null) hasMoreElement.jsonPrimitive.boolean else false
                val totalElement = paging["total"]
                val total = if (totalElement != null) totalElement.jsonPrimitive.int else 0
                val page = Page(conversations, nextCursor, hasMore, total)
                var nextPage: NextPageLoader? = null
                // A next-page loader is attached only when more pages exist and a cursor is
                // present, and it keeps the same limit. For example, hasMore true with cursor null
                // leaves getNextPage null.
                if (page.hasMore && page.cursor != null) {
                    nextPage = NextPageLoader(service, page, limit, null)
                }
                page.getNextPage = nextPage
                page
            }
            6 -> {
                // Case 6 computes a value through SelectionManagerOps and writes it into the
                // target. The target is kept in thirdArg while the computation may be suspended.
                val target: MutableValue
                var value: Any? = result
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        target = firstArg as MutableValue
                        val manager = secondArg as SelectionManager
                        thirdArg = target
                        label = 1
                        val computed = SelectionManagerOps.computeValue(manager, this)
                        if (computed === suspended) {
                            return suspended
                        }
                        value = computed
                    }
                    1 -> {
                        target = thirdArg as MutableValue
                        CoroutineUtils.throwOnFailure(result)
                    }
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                // The value written is either the direct result of computeValue or the result
                // passed in on resume.
                target.setValue(value)
                Unit
            }
            7 -> {
                // Case 7 reads the store's current state in the store's scope context and emits
                // its value. It then keeps collecting later states into the same collector until
                // that flow completes.
                val store = thirdArg as DataStoreCore
                val collector: ValueCollector
                val current: StoreState
                // Label 2 resumes after the first emit, with the collector and the emitted state
                // restored from the spill slots.
                if (label == 2) {
                    current = secondArg as DataState
                    collector = firstArg as ValueCollector
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    var read: Any? = result
                    when (label) {
                        0 -> {
                            CoroutineUtils.throwOnFailure(result)
                            collector = firstArg as ValueCollector
                            firstArg = collector
                            label = 1
                            // The read runs in the store scope's coroutine context; the state
                            // arrives either directly or as the resumed result at label 1.
                            read = Launchers.withContext(store.scope.coroutineContext, DataStoreLambda(store, null, 2), this)
                            if (read === suspended) {
                                return suspended
                            }
                        }
                        1 -> {
                            collector = firstArg as ValueCollector
                            CoroutineUtils.throwOnFailure(result)
                        }
                        // Label 3 resumes after the update collection and only completes the case.
                        3 -> {
                            CoroutineUtils.throwOnFailure(result)
                            return Unit
                        }
                        else -> {
                            Errors.illegalState(RESUME_BEFORE_INVOKE)
                            return null
                        }
                    }
                    // Only a data state is emitted. A read failure rethrows its stored error, a
                    // final state ends the case quietly, and uninitialized or stale states are
                    // treated as internal errors.
                    val state = read as StoreState
                    if (state !is DataState) {
                        if (state is UninitializedState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (state is ReadFailedState) {
                            throw state.error
                        }
                        if (state is FinalState) {
                            return Unit
                        }
                        if (state is StaleState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        Errors.noWhenBranchMatched()
                        return null
                    }
                    // The collector and state are spilled before emitting because label 2 resumes
                    // with them from firstArg and secondArg.
                    firstArg = collector
                    secondArg = state
                    label = 2
                    if (collector.emit(state.value, this) === suspended) {
                        return suspended
                    }
                    current = state
                }
                // Builds the flow of later states from the state holder's updates, chained through
                // the prepend, filter and completion stages, with the already emitted state passed
                // to a StateLambda.
                val updates = store.stateHolder.updates as StateFlowType
                val started = PrependFlow(DataStoreLambda(store, null, 0), updates)
                val filtered = TransformFlow(started, StateFilter(2, null, 0), 1)
                val mapped = PrependFlow(filtered, StateLambda(current, null, 2))
                val wrapped = BasicFlow(mapped, 1)
                val completing = CompletionFlow(wrapped, CompletionLambda(store, null))
                // The spill slots are cleared before the last suspension; label 3 needs neither of
                // them.
                firstArg = null
                secondArg = null
                label = 3
                // An AbortingCollector ends the case by throwing its error instead of being
                // collected into.
                if (collector is AbortingCollector) {
                    throw collector.error
                }
                if (completing.collect(collector, this) === suspended) {
                    return suspended
                }
                Unit
            }
            8 -> {
                // Case 8 submits an update to the store's actor and returns the value delivered
                // through the ack deferred.
                val store = secondArg as DataStoreCore
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ScopeHandle
                        val ack = CoroutineUtils.newCompletableDeferred()
                        val lastState = store.stateHolder.current()
                        // A last state that is a data state is sent as a StaleState with the same
                        // version; any other state is sent as it is.
                        val sentState = if (lastState is DataState) StaleState(lastState.version) else lastState
                        val message = UpdateMessage(thirdArg as Function2<Any?, Any?, Any?>, ack, sentState, scope.coroutineContext)
                        val actor = store.actor
                        val offer = (actor.channel as BufferedChannel).trySend(message)
                        // A closed channel rethrows its cause, or a ClosedSendChannelException
                        // when it was closed without one.
                        if (offer is ChannelClosed) {
                            val cause = offer.cause
                            throw cause ?: ClosedSendChannelException("Channel was closed normally")
                        }
                        if (offer !is ChannelFailure) {
                            // The counter is incremented on every accepted message, and only the
                            // transition from 0 launches the consumer. For example, a count of 0
                            // launches and becomes 1; a count of 3 becomes 4 without launching.
                            if (((actor.counter as Holder).value as AtomicInteger).getAndIncrement() == 0) {
                                Launchers.launch(actor.scope as ScopeHandle, null, ActorLambda(actor, null, 6), 3)
                            }
                            label = 1
                            // Returns the ack value directly or suspends; on resume, the label 1
                            // branch returns the resumed result as the update's result.
                            return ack.await(this)
                        }
                        // A send that fails without the channel being closed reaches this check
                        // error.
                        Errors.illegalState("Check failed.")
                        null
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        null
                    }
                }
            }
            9 -> {
                // Case 9 sets the tracker's running state to true around the block. It resets the
                // state to false when the block finishes or throws, on both the direct and the
                // resumed path.
                val running = (secondArg as MutationTracker).runningState
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ReceiverScope
                        running.setValue(true)
                        try {
                            val block = thirdArg as Function2<Any?, Any?, Any?>
                            label = 1
                            if (block.invoke(scope, this) === suspended) {
                                return suspended
                            }
                        } catch (error: Throwable) {
                            running.setValue(false)
                            throw error
                        }
                    }
                    1 -> try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (error: Throwable) {
                        running.setValue(false)
                        throw error
                    }
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                running.setValue(false)
                Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val tracker = firstArg as MutationTracker
                        val mutex = tracker.mutex
                        val receiver = tracker.receiver
                        val priority = secondArg as MutationPriority
                        // Case 10 wraps the block in a case 9 runner so the running flag is
                        // tracked. It then runs it through MutateBlock inside a child coroutine
                        // scope with the priority, mutex and receiver.
                        val body = CoroutineCaseRunner(tracker, thirdArg as Function2<Any?, Any?, Any?>, null, 9)
                        label = 1
                        if (ScopeBuilders.coroutineScope(MutateBlock(priority, mutex, body, receiver, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Case 11 runs the handler with a SharedLambda built from the scope and
                        // the event target, finishing when the handler finishes.
                        val scope = firstArg as EventScope
                        val handler = secondArg as SuspendHandler
                        val lambda = SharedLambda(scope, thirdArg as EventTarget, 14)
                        label = 1
                        if (handler.invoke(lambda, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            12 -> {
                // Case 12 forwards the flow into the producer scope. With an empty context it
                // collects directly at label 1; otherwise it collects inside withContext at label
                // 2. Both labels resume the same way.
                val scope = thirdArg as ProducerScope<*>
                val flow = secondArg as FlowSource
                val context = firstArg as CoroutineContext
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        if (context == EmptyCoroutineContext) {
                            val collector = ForwardingCollector(scope, 0)
                            label = 1
                            if (flow.collect(collector, this) === suspended) {
                                return suspended
                            }
                        } else {
                            val block = CollectInContextLambda(flow, scope, null, 0)
                            label = 2
                            if (Launchers.withContext(context, block, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1, 2 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Case 13 lets the handler process the request; the request may be null.
                        val handler = firstArg as DefaultRequestHandler
                        val request = secondArg as HandlerRequest?
                        label = 1
                        if (handler.handle(request, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                (thirdArg as Disposable?)?.dispose()
                Unit
            }
            14 -> {
                // Case 14 drains the channel. For each element it clears the scheduled flag and
                // advances global snapshots when modifications are pending. It cancels the channel
                // when the loop ends or any error occurs.
                val channel: ReceiveChannelType
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        channel = thirdArg as BufferedChannel
                    }
                    1 -> channel = firstArg as ReceiveChannelType
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                try {
                    val iterator: ChannelIterator
                    var hasNext: Any? = result
                    if (label == 0) {
                        iterator = ChannelIterator(channel as BufferedChannel)
                        // The channel and iterator are spilled before every hasNext call because
                        // label 1 resumes from firstArg and secondArg.
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } else {
                        iterator = secondArg as ChannelIterator
                        CoroutineUtils.throwOnFailure(result)
                    }
                    while (hasNext as Boolean) {
                        iterator.next()
                        ApplyScheduler.scheduled.set(false)
                        // The check for pending modifications is made under the global snapshot
                        // lock; a null modified set counts as nothing pending.
                        val pending = synchronized(GlobalSnapshots.lock) {
                            val modified = GlobalSnapshots.global.modified
                            modified != null && modified.hasPending()
                        }
                        if (pending) {
                            GlobalSnapshots.advance()
                        }
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                } catch (error: Throwable) {
                    // A non-cancellation error is wrapped in a CancellationException with it as
                    // the cause, so the channel is cancelled with a cancellation reason and the
                    // original error is rethrown.
                    val cause = error as? CancellationException
                            ?: kotlinx.coroutines.CancellationException("Channel was consumed, consumer had failed", error)
                    channel.cancel(cause)
                    throw error
                }
                // Normal completion, when hasNext returns false, still cancels the channel with no
                // cause.
                channel.cancel(null)
                Unit
            }
            15 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Case 15 registers the source URI with the attribution manager, together
                        // with the optional input event.
                        val manager = (firstArg as AttributionApi).manager
                        val uri = secondArg as Uri
                        val event = thirdArg as InputEvent?
                        label = 1
                        if (manager.registerSource(uri, event, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            16 -> {
                // Case 16 runs the task on the main immediate dispatcher with async and awaits it.
                // The await result is returned directly, or through label 1 as the resumed result.
                val input = secondArg as TaskInput
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ScopeHandle
                        val deferred = Launchers.async(scope, Dispatchers.Main.immediate,
                                TaskLambda(thirdArg as TaskRunner, input, null, 1), 2)
                        label = 1
                        deferred.await(this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    }
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        null
                    }
                }
            }
            17 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ScopeHandle
                        val block = secondArg as Function3<Any?, Any?, Any?, Any?>
                        val argument = thirdArg as CallArgument
                        label = 1
                        block.invoke(scope, argument, this)
                        suspended
                    }
                    // On resume, a failure result is rethrown; otherwise this case completes with
                    // Unit.
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        null
                    }
                }
            }
            18 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Case 18 runs the handler with a SharedLambda built from the gesture
                        // scope and the node, ending when the handler finishes.
                        val scope = firstArg as GestureScope
                        val handler = secondArg as SuspendHandler
                        val lambda = SharedLambda(scope, thirdArg as GestureHandlerNode, 25)
                        label = 1
                        if (handler.invoke(lambda, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            19 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ReceiverScope
                        val node = secondArg as GestureHandlerNode
                        // Case 19 records the receiver scope on the node before running the block,
                        // so the node holds it while the block runs on the node's gesture scope.
                        node.activeScope = scope
                        val block = thirdArg as Function2<Any?, Any?, Any?>
                        val gestureScope = node.gestureScope
                        label = 1
                        if (block.invoke(gestureScope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Case 20 collects a flow produced by a StateSourceReader into a
                        // SinkCollector that receives the sink and the scope.
                        val scope = firstArg as ScopeHandle
                        val flow = FlowFactory.fromProducer(StateSourceReader(secondArg as StateSource, 1))
                        val collector = SinkCollector(thirdArg as ValueSink, scope, 6)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            21 -> {
                // Case 21 has the same shape as case 12 but reads the flow from thirdArg and the
                // context from secondArg. It passes different variant numbers to the collector and
                // the context lambda.
                val flow = thirdArg as FlowSource
                val context = secondArg as CoroutineContext
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ProducerScope<*>
                        if (context == EmptyCoroutineContext) {
                            val collector = ForwardingCollector(scope, 2)
                            label = 1
                            if (flow.collect(collector, this) === suspended) {
                                return suspended
                            }
                        } else {
                            val block = CollectInContextLambda(flow, scope, null, 1)
                            label = 2
                            if (Launchers.withContext(context, block, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1, 2 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
            22 -> {
                // Case 22 waits for the job to finish and then runs the block with the scope.
                // Label 2 only completes the case.
                val scope: ScopeHandle
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        scope = firstArg as ScopeHandle
                        val job = secondArg as JobHandle
                        // The scope is spilled because label 1 resumes after join with it restored
                        // from firstArg.
                        firstArg = scope
                        label = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = firstArg as ScopeHandle
                        CoroutineUtils.throwOnFailure(result)
                    }
                    2 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                val block = thirdArg as Function2<Any?, Any?, Any?>
                // The scope reference is dropped before the block runs, since label 2 needs
                // nothing more.
                firstArg = null
                label = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                Unit
            }
            // Case 23 delegates to showToolbar, which manages its own labels.
            23 -> showToolbar(result)
            else -> {
                // The default case registers a callback adapter for the context and keeps the
                // producer open until it closes. At that point the unregister lambda built from
                // the holder and the callback runs.
                val holder = secondArg as Holder
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val scope = firstArg as ProducerScope<*>
                        val callback = CallbackAdapter(scope, 4)
                        (holder.value as ListenerRegistry).register(thirdArg as Context, SimpleExecutor(1), callback)
                        val unregister = UnregisterLambda(holder, callback, 14)
                        label = 1
                        // awaitClose suspends until the producer channel closes, then runs the
                        // unregister block.
                        if (ChannelAwaits.awaitClose(scope, unregister, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState(RESUME_BEFORE_INVOKE)
                        return null
                    }
                }
                Unit
            }
        }
    }

    companion object {
        /**
         * Message reported whenever a case sees a label it never set.
         */
        private const val RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"
    }
}
