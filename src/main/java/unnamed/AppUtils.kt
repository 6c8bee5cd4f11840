/*
 * Collects unrelated top-level helpers: ByteBuffer number readers, lightness and sRGB colour math,
 * regex-based ad unit mapping from JSON, theme and resource attribute lookups, a frame-driven
 * Compose animation loop, and small helpers for channels, hashing, bitmaps, futures and API error
 * bodies. The animation entry points (animateFloat, animateValue, animateToFloat) build an
 * Animation and pass it to animateInternal. On each frame, animateInternal calls
 * updateAnimationState, which writes the snapshot, mirrors it into the AnimationState through
 * copyAnimationState, and only then runs the caller's block. findEffectiveAdUnitId decides through
 * hasRegexMatch. The shared mutable state is the audioManager cache, guarded by getAudioManager's
 * lock, and the locale cache, guarded by its own lock.
 */
@file:JvmName("AppUtils")

package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.os.LocaleList
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.EdgeEffect
import android.graphics.RectF as SourceRect
import androidx.compose.animation.core.Animation as AnimationSource
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimation as ValueAnimation
import androidx.compose.animation.core.DecayAnimationSpec as ValueProvider
import androidx.compose.animation.core.TargetBasedAnimation as TargetAnimation
import androidx.compose.runtime.MutableIntState as MutableIntValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier as ChainableModifier
import androidx.compose.ui.geometry.Rect as Rect2
import androidx.compose.ui.semantics.AccessibilityAction as ActionEntry
import androidx.compose.ui.semantics.SemanticsActions as SemanticActions
import androidx.compose.ui.semantics.SemanticsNode as SemanticNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult as TextLayoutInfo
import androidx.compose.ui.text.intl.Locale as AppLocale
import androidx.compose.ui.text.intl.LocaleList as AppLocaleList
import androidx.core.content.res.ColorStateListInflaterCompat
import com.google.android.material.color.utilities.ColorUtils
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi31
// These names stand for other classes elsewhere in the package.
import unnamed.ComplexColorValue as ComplexColor
import unnamed.LocaleListCache as LocaleProvider

import com.calmevel.sdk.exception.ApiException

import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.Future as PendingResult
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref.ObjectRef as ObjectHolder
import kotlin.math.pow

import kotlinx.coroutines.channels.BufferOverflow as OverflowPolicy

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * Cache for getAudioManager; that function clears it on every call where the context has an
 * application context, so it mostly carries the result back from the background task path.
 */
var audioManager: AudioManager? = null
val cat16Matrix: Array<FloatArray> = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)
val inverseCat16Matrix: Array<FloatArray> = arrayOf(
    floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
    floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
    floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
)
/**
 * Scales relative X, Y and Z in labToArgb, so a relative Y of 1 becomes 100.
 */
val whitePointD65: FloatArray = floatArrayOf(95.047f, 100f, 108.883f)
/**
 * Multiplies linear RGB into X, Y, Z; the middle row sums to 1.0, so white (100, 100, 100 from
 * srgbChannelToLinear) gives Y = 100.
 */
val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
    floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
    floatArrayOf(0.2126f, 0.7152f, 0.0722f),
    floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
)
val defaultTone: ColorTone = ColorTone.Primary
val lock: Any = Any()
val sharedPool: IntPool = IntPool(18)
var sessionCount: Int = 0
var initialized: Boolean = false

/**
 * Reads four bytes in the buffer's current byte order and reinterprets the signed int as unsigned:
 * -1 becomes 4294967295 because 2^32 is added to negative values.
 */
fun ByteBuffer.readUnsignedInt(): Long {
    val v = int.toLong()
    return if (v >= 0) v else v + 0x1_0000_0000L
}

/**
 * Reads four raw bytes and assembles them most-significant first, ignoring the buffer's byte
 * order, as a signed 16.16 fixed-point value: 00 01 80 00 gives 98304 / 65536 = 1.5, and FF FF 00
 * 00 gives -1.0.
 */
fun ByteBuffer.readFixed1616(): Double {
    val i = ByteArray(4).also { get(it) }
    val v = (i[0].toInt() shl 24 and 0xFFFFFF.inv()
            or (i[1].toInt() shl 16 and 0xFF0000)
            or (i[2].toInt() shl 8 and 0xFF00)
            or (i[3].toInt() and 0xFF))
    return v.toDouble() / 65536.0
}

/**
 * Same big-endian assembly as readFixed1616 but with 30 fraction bits: 40 00 00 00 gives 1.0 and
 * C0 00 00 00 gives -1.0.
 */
fun ByteBuffer.readFixed2Dot30(): Double {
    val i = ByteArray(4).also { get(it) }
    val v = (i[0].toInt() shl 24 and 0xFFFFFF.inv()
            or (i[1].toInt() shl 16 and 0xFF0000)
            or (i[2].toInt() shl 8 and 0xFF00)
            or (i[3].toInt() and 0xFF))
    return v.toDouble() / 1_073_741_824.0
}

/**
 * Combines two unsigned 32-bit words, high word first; if the high word has its top bit set,
 * shifting it left by 32 makes it negative, and that case is reported and yields 0.
 */
fun ByteBuffer.readUnsignedLong(): Long {
    val high = readUnsignedInt() shl 32
    if (high >= 0L) {
        return readUnsignedInt() + high
    }
    ErrorLog.report("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
    return 0L
}

fun Rect(o: SourceRect): Rect2 =
    Rect2(o.left, o.top, o.right, o.bottom)

/**
 * Multiplies, rotates left by 15 and multiplies again; Int overflow wraps silently, and 0 stays 0.
 */
fun Int.mixHash(): Int =
    java.lang.Integer.rotateLeft(this * 0xcc9e2d51.toInt(), 15) * 0x1b873593

/**
 * Null hashes to 0 before mixing, and because mixHash(0) is 0, null always yields 0.
 */
fun <T> T.hashOf(): Int =
    (this?.hashCode() ?: 0).mixHash()

/**
 * Returns true as soon as any pattern in the array matches at the start of the input; a null array
 * or null input gives false, and an empty array also gives false.
 */
fun hasRegexMatch(array: JSONArray?, input: String?): Boolean {
    if (array != null && input != null) {
        for (field in 0 until array.length()) {
            val retType = array.optString(field)
            try {
                // The flag value is cast to Boolean outside the try, so a missing or non-Boolean
                // value throws here rather than being reported.
                val flag = FlagKeys.regexCaseInsensitive
                // The flag switches the patterns to case-insensitive matching
                val patObj = if (FlagRegistry.instance.flagValues.get(flag) as Boolean) {
                    // Flag 2 is Pattern.CASE_INSENSITIVE.
                    Pattern.compile(retType, 2)
                } else {
                    Pattern.compile(retType)
                }
                // lookingAt anchors only at the start: the pattern "ad" matches "ad_123" but not
                // "my_ad".
                if (patObj.matcher(input).lookingAt()) {
                    return true
                }
            } catch (e: PatternSyntaxException) {
                // A malformed pattern is reported and skipped, so later patterns still get a
                // chance to match.
                SdkContext.instance.errorReporter.report("RtbAdapterMap.hasAtleastOneRegexMatch", e)
            }
        }
    }
    return false
}

/**
 * 0.5689655… cubed is about 0.1842, so this returns about 18.42, the same Y that labToArgb
 * computes for l = 50.
 */
fun labEpsilonScaled(): Float =
    Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f

/**
 * Linearises one 0–255 sRGB channel and scales it to 0–100: 10 takes the linear branch (0.0392 /
 * 12.92 × 100 ≈ 0.30), 128 takes the power branch (≈ 21.6), and 255 gives 100.
 */
fun srgbChannelToLinear(i: Int): Float {
    val normalized = i.toFloat() / 255f
    return (if (normalized <= 0.04045f) {
        normalized / 12.92f
    } else {
        ((normalized + 0.055f) / 1.055f).pow(2.4f)
    }) * 100f
}

/**
 * Converts a lightness alone to an opaque neutral grey, because X, Y and Z all use the same cubed
 * factor: l = 50 gives fy ≈ 0.569, a cube of ≈ 0.184, and then X ≈ 17.5, Y ≈ 18.4 and Z ≈ 20.1.
 */
fun labToArgb(l: Float): Int {
    // Values outside 1..99 are clamped straight to pure black or pure white.
    if (l < 1.0f) return 0xFF000000.toInt()
    if (l > 99.0f) return 0xFFFFFFFF.toInt()

    val fy = (l + 16f) / 116f
    val yr = if (l > 8f) fy * fy * fy else l / 903.2963f
    val fxz = fy * fy * fy
    val xr = if (fxz > 0.008856452f) fxz else (fy * 116f - 16f) / 903.2963f
    val zr = if (fxz > 0.008856452f) fxz else (fy * 116f - 16f) / 903.2963f

    return ColorUtils.argbFromXyz((xr * whitePointD65[0]).toDouble(), (yr * whitePointD65[1]).toDouble(), (zr * whitePointD65[2]).toDouble())
}

/**
 * For a positive step and value below offset, returns the largest number not above offset that is
 * congruent to value modulo step: value 5, offset 10, step 3 gives 8. For a negative step and
 * value above offset, returns the smallest number not below offset with the same remainder: value
 * 11, offset 4, step -3 gives 5. Every other case returns offset unchanged.
 */
fun alignToStep(value: Int, offset: Int, step: Int): Int {
    return when {
        step > 0 -> {
            if (value < offset) {
                // Each remainder is shifted into 0..step-1, because Kotlin's % keeps the sign of
                // the dividend.
                val oStep = (offset % step).let { if (it < 0) it + step else it }
                val vStep = (value % step).let { if (it < 0) it + step else it }
                offset - ((oStep - vStep) % step).let { if (it < 0) it + step else it }
            } else offset
        }

        step < 0 -> {
            if (value > offset) {
                val absStep = -step
                val vStep = (value % absStep).let { if (it < 0) it + absStep else it }
                val oStep = (offset % absStep).let { if (it < 0) it + absStep else it }
                offset + ((vStep - oStep) % absStep).let { if (it < 0) it + absStep else it }
            } else offset
        }

        else -> {
            // A zero step has no alignment; 0 is returned only if Assertions.fail returns.
            Assertions.fail("Step is zero.")
            0
        }
    }
}

/**
 * Closes groups on the writer until index lies strictly inside the current parent group, or both
 * the parent and index are 0. For each closed group that is a node, the applier moves up one level
 * so it stays in step with the writer.
 */
fun moveToIndex(
    iterator: GroupWriter,
    index: Int,
    applier: androidx.compose.runtime.Applier<*>
) {
    while (true) {
        val cursor = iterator.parent
        if ((index > cursor && index < iterator.currentGroupEnd) || (cursor == 0 && index == 0)) return
        // The writer must be at the group's end before endGroup can close it.
        iterator.skipToGroupEnd()
        if (iterator.isNode(iterator.parent)) {
            applier.up()
        }
        iterator.endGroup()
    }
}

/**
 * Drives source frame by frame until its snapshot stops running. A startTime of Long.MIN_VALUE
 * means the start time comes from the first frame; any other value builds the snapshot at once and
 * applies its first update at that time.
 */
suspend fun <T, V : AnimationVector> animateInternal(
    animationState: AnimationState<T, V>,
    source: AnimationSource<T, V>,
    startTime: Long,
    block: (AnimationSnapshot<T, V>) -> Unit
) {
    val snapshotHolder = ObjectHolder<AnimationSnapshot<T, V>>()
    val startValue = source.getValueFromNanos(0L)
    val startVelocityVector = source.getVelocityVectorFromNanos(0L)

    try {
        if (startTime != Long.MIN_VALUE) {
            val animationSnapshot = AnimationSnapshot(
                startValue,
                source.typeConverter,
                startVelocityVector,
                startTime,
                source.targetValue,
                startTime,
                StateCallback(animationState, 1)
            )
            val durationScale = getDensityScale(coroutineContext)
            animationSnapshot.updateAnimationState(startTime, durationScale, source, animationState, block)
            snapshotHolder.element = animationSnapshot
        } else {
            val firstFrame = FirstFrameCallback(
                snapshotHolder,
                startValue,
                source,
                startVelocityVector,
                animationState,
                getDensityScale(coroutineContext),
                block
            )
            if (source.isInfinite) {
                if (coroutineContext[CoroutineKeys.infiniteAnimationKey] != null) {
                    // An infinite animation run in a context that carries infiniteAnimationKey is
                    // rejected with ClassCastException.
                    throw ClassCastException()
                }
                withFrameNanos(firstFrame)
            } else {
                withFrameNanos(WrappedBlock(4, firstFrame))
            }
        }

        // The first frame callback must have filled snapshotHolder by the time withFrameNanos returns,
        // or this dereference throws.
        while (snapshotHolder.element!!.isRunning.value) {
            // A fresh callback is built for each frame and reads the current duration scale, so a
            // scale change in the context takes effect from the next frame.
            val nextFrame = NextFrameCallback(
                snapshotHolder,
                getDensityScale(coroutineContext),
                source,
                animationState,
                block
            )
            if (source.isInfinite) {
                if (coroutineContext[CoroutineKeys.infiniteAnimationKey] != null) {
                    throw ClassCastException()
                }
                withFrameNanos(nextFrame)
            } else {
                withFrameNanos(WrappedBlock(4, nextFrame))
            }
        }
    } catch (e: CancellationException) {
        // On cancellation, the snapshot is marked stopped; the state's running flag is cleared
        // only if its lastFrameTime still equals this snapshot's, meaning the state was last
        // written by this run. The exception is then rethrown.
        snapshotHolder.element?.isRunning?.value = false
        if (snapshotHolder.element?.lastFrameTime == animationState.lastFrameTime) {
            animationState.isRunning = false
        }
        throw e
    }
}

/**
 * Loads a raw resource as UTF-8 JSON; on an IOException or JSONException it calls itself with
 * retry - 1, so retry = 2 allows three attempts before returning null.
 */
fun Context.readJsonResource(resId: Int, retry: Int): JSONObject? {
    try {
        val stream = applicationContext.resources.openRawResource(resId)
        // The buffer is sized from available() and filled with a single read call.
        val bytes = ByteArray(stream.available())
        stream.read(bytes)
        stream.close()
        val jsonString = String(bytes, Charsets.UTF_8)
        return JSONObject(jsonString)
    } catch (e: IOException) {
        e.printStackTrace()
        if (retry > 0) {
            return this.readJsonResource(resId, retry - 1)
        }
        return null
    } catch (e: JSONException) {
        e.printStackTrace()
        if (retry > 0) {
            return this.readJsonResource(resId, retry - 1)
        }
        return null
    }
}

@Synchronized
fun getAudioManager(context: Context): AudioManager {
    val applicationContext = context.applicationContext
    val isLifecycleChange = applicationContext != null
    if (isLifecycleChange) {
        audioManager = null
    }
    return audioManager ?: run {
        // With no Looper or on the main Looper, the service is fetched directly on this thread.
        if (Looper.myLooper() == null || Looper.myLooper() == Looper.getMainLooper()) {
            audioManager =
                applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            return@run audioManager!!
        } else {
            // Off the main thread the service is fetched on the background executor
            val latch = CountdownLatch()
            val task = WebRequestListener(applicationContext, latch, 27)
            Executors.backgroundExecutor().execute(task)
            // Blocks until the background task releases the latch, then reads audioManager; if it
            // is still null, a NullPointerException is thrown.
            latch.await()
            return@run audioManager ?: throw NullPointerException()
        }
    }
}

fun findHolderByNodeId(
    handler: ViewsHandler,
    nodeId: Int
): LayoutNodeHolder? {
    // Linear scan that returns the holder of the first key whose id matches, or null if there is
    // none.
    val find = handler.layoutNodeToHolder.entries.find { (k) ->
        k.id == nodeId
    }
    return find?.value
}

/**
 * Returns "" when there is no mapping object, no array under networkName, or no entry that
 * matches. Otherwise it returns the first entry, in array order, whose "including" patterns match
 * adUnitId and whose "excluding" patterns do not.
 */
fun findEffectiveAdUnitId(
    adUnitMappings: JSONObject?,
    adUnitId: String?,
    networkName: String?
): String {
    val adMapping = adUnitMappings
    if (adMapping == null) {
        return ""
    }

    val adResponse = adMapping.optJSONArray(networkName)
    if (adResponse == null) {
        return ""
    }

    for (field in 0 until adResponse.length()) {
        val jsonObject = adResponse.optJSONObject(field)
        if (jsonObject == null) {
            continue
        }

        val including = jsonObject.optJSONArray("including")
        val excluding = jsonObject.optJSONArray("excluding")
        // A missing "excluding" array counts as no exclusion, because hasRegexMatch(null, …) is
        // false; a missing "including" array means the entry can never match.
        if (hasRegexMatch(including, adUnitId) && !hasRegexMatch(excluding, adUnitId)) {
            return jsonObject.optString("effective_ad_unit_id", "")
        }
    }
    return ""
}

/**
 * Codes 2 and 4, like any unlisted code, map to null.
 */
fun widgetClassName(widgetType: Int): String? = when (widgetType) {
    0 -> "android.widget.Button"
    1 -> "android.widget.CheckBox"
    3 -> "android.widget.RadioButton"
    5 -> "android.widget.ImageView"
    6 -> "android.widget.Spinner"
    7 -> "android.widget.NumberPicker"
    else -> null
}

/**
 * Decodes pairs of hex digits in either case into bytes: "0aFF" gives 0x0A and 0xFF (-1 as a
 * Byte). An odd length or a non-hex character fails and returns null.
 */
fun hexToBytes(input: String): ByteArray? {
    val len = input.length
    if (len and 1 != 0) {
        Assertions.fail("Expected a string of even length")
        return null
    }
    val data = ByteArray(len shr 1)

    for (i in 0 until (len shr 1)) {
        val a = Character.digit(input[i + i], 16)
        val b = Character.digit(input[i + i + 1], 16)
        if (a == -1 || b == -1) {
            Assertions.fail("input is not hexadecimal")
            return null
        }
        data[i] = (a * 16 + b).toByte()
    }
    return data
}

/**
 * Returns index + 1 for index 0..5 (3 gives 4); any other index, including negative ones, gives 1.
 */
fun valueForIndex(index: Int): Int {
    val values = intArrayOf(1, 2, 3, 4, 5, 6)
    for (i in 0 until 6) {
        val value = values[i]
        val valueIndex = value - 1
        if (value == 0) {
            throw NullPointerException()
        }
        if (valueIndex == index) {
            return value
        }
    }
    return 1
}

/**
 * Maps a capacity code and an overflow policy to a buffer. Codes -2 and -1 are special, 0 with a
 * non-suspending policy gets one slot instead of none, Int.MAX_VALUE ignores the policy, and any
 * other value, including other negatives, is passed through unchanged.
 */
fun createChannel(
    capacity: Int = 0,
    onBufferOverflow: OverflowPolicy = OverflowPolicy.SUSPEND
): ChannelBuffer? {
    val suspend = OverflowPolicy.SUSPEND
    return when (capacity) {
        // -2 selects the default buffer size
        -2 -> if (onBufferOverflow == suspend) {
            ChannelBuffer(ChannelDefaults.defaultCapacity)
        } else {
            ConflatedChannelBuffer(1, onBufferOverflow)
        }

        // -1 is a conflated channel that keeps only the newest element
        -1 -> if (onBufferOverflow == suspend) {
            ConflatedChannelBuffer(1, OverflowPolicy.DROP_OLDEST)
        } else {
            // A conflated channel already drops old elements, so any other policy fails; null is
            // returned only if Assertions.fail returns.
            Assertions.fail("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            null
        }

        0 -> if (onBufferOverflow == suspend) {
            ChannelBuffer(0)
        } else {
            ConflatedChannelBuffer(1, onBufferOverflow)
        }

        Int.MAX_VALUE -> ChannelBuffer(Int.MAX_VALUE)

        else -> if (onBufferOverflow == suspend) {
            ChannelBuffer(capacity)
        } else {
            ConflatedChannelBuffer(capacity, onBufferOverflow)
        }
    }
}

fun mutableIntValueOf(value: Int): MutableIntValue = androidx.compose.runtime.mutableIntStateOf(value)

/**
 * Mirrors every field the snapshot tracks onto animationState; updateAnimationState calls this
 * after each frame so the state always reflects the latest frame before the caller's block runs.
 */
fun <T, V : AnimationVector> AnimationSnapshot<T, V>.copyAnimationState(
    animationState: AnimationState<T, V>
) {
    // Step 1: Assign the current value of this snapshot to the animationState's value
    val currentValue = this.valueState.value
    animationState.valueState.value = currentValue

    // Step 2: Take over the snapshot's velocity (a vector's components are internal to animation-core)
    animationState.velocity = this.velocity

    // Step 3: Copy finishedTime, lastFrameTime, and update isRunning
    animationState.finishedTime = this.finishedTime
    animationState.lastFrameTime = this.lastFrameTime
    animationState.isRunning = this.isRunning.value
}

/**
 * Reads the duration scale element from the context, defaulting to 1.0 when there is none;
 * negative values fail the precondition, and 0 is handled by updateAnimationState.
 */
fun getDensityScale(context: CoroutineContext): Float {
    val scale = context[CoroutineKeys.durationScaleKey]?.scaleFactor ?: 1.0f
    if (scale < 0f) Preconditions.fail("negative scale factor")
    return scale
}

/**
 * Animates from 0 to endValue with zero initial velocity on a fresh AnimationState, taking its
 * start time from the first frame.
 */
suspend fun animateFloat(
    endValue: Float,
    animationSpec: AnimationSpec<Float> = AnimationFactory.defaultSpec(0f, 0f, null, 7),
    block: FloatValueListener
) {
    val typeConverter = AnimationDefaults.floatConverter
    val initialValue: Float = 0f
    val initialVelocity = AnimationVector1D(0f)
    val animation = TargetAnimation(animationSpec, typeConverter, initialValue, endValue, initialVelocity)

    animateInternal(
        AnimationState(typeConverter, initialValue, initialVelocity, 56),
        animation,
        Long.MIN_VALUE,
        BlockAdapter(block)
    )
}

/**
 * Builds a decay animation from the state's current value and velocity. With
 * continueFromLastFrame, the timeline resumes from the state's lastFrameTime; otherwise it starts
 * at the next frame.
 */
suspend fun <T, V : AnimationVector> animateValue(
    animationState: AnimationState<T, V>,
    valueProvider: ValueProvider<T>,
    continueFromLastFrame: Boolean,
    block: (AnimationSnapshot<T, V>) -> Unit
) {
    val value = animationState.valueState.value
    val velocity = animationState.velocity
    val typeConverter = animationState.typeConverter
    val animationSpec = ValueAnimation(valueProvider, typeConverter, value, velocity)
    animateInternal(
        animationState,
        animationSpec,
        if (continueFromLastFrame) {
            animationState.lastFrameTime
        } else {
            Long.MIN_VALUE
        },
        block
    )
}

/**
 * Same as animateValue but targets targetValue through animationSpec, so an animation already
 * running continues from its current value and velocity.
 */
suspend fun animateToFloat(
    animationState: AnimationState<Float, AnimationVector1D>,
    targetValue: Float,
    animationSpec: AnimationSpec<Float>,
    continueFromLastFrame: Boolean = false,
    block: (AnimationSnapshot<Float, AnimationVector1D>) -> Unit = IdentityFunction.INSTANCE
) {
    val value = animationState.valueState.value
    val typeConverter = animationState.typeConverter
    val velocity = animationState.velocity
    val animSpec = TargetAnimation(animationSpec, typeConverter, value, targetValue, velocity)
    animateInternal(
        animationState,
        animSpec,
        if (continueFromLastFrame) {
            animationState.lastFrameTime
        } else {
            Long.MIN_VALUE
        },
        block
    )
}

/**
 * Before API 31 there is no stretch distance to query, so 0 is reported.
 */
fun EdgeEffect.getEdgeEffectDistance(): Float =
    if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.getDistance(this)
    } else {
        0.0f
    }

fun EdgeEffect.onPullDistance(deltaDistance: Float, displacement: Float): Float =
    if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.onPullDistance(this, deltaDistance, displacement)
    } else {
        // Before API 31, the pull is applied with onPull and the whole deltaDistance is reported
        // as consumed.
        EdgeEffectApi.onPull(this, deltaDistance, displacement)
        deltaDistance
    }

/**
 * Returns attr itself, not the resolved value, when the theme resolves it (references followed) to
 * a resource id; a missing attribute, or one that resolves to an inline value with no resource id,
 * yields default.
 */
fun resolveAttrOrDefault(context: Context, attr: Int, default: Int): Int {
    val outValue = TypedValue()
    context.theme.resolveAttribute(attr, outValue, true)
    return if (outValue.resourceId != 0) {
        attr
    } else {
        default
    }
}

fun getCurrentLocaleList(): AppLocaleList {
    val cache = LocaleProvider.cache
    val list = LocaleList.getDefault()
    synchronized(cache.lock) {
        val cached = cache.value as AppLocaleList?
        if (cached == null || list !== cache.key) {
            val size = list.size()
            val locales = ArrayList<AppLocale>(size)
            for (i in 0 until size) {
                locales.add(AppLocale(list.get(i).toLanguageTag()))
            }
            val result = AppLocaleList(locales)
            cache.key = list
            cache.value = result
            return result
        }
        return cached
    }
}

fun getNamedColorStateList(
    typedArray: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?
): ColorStateList? {
    // Only the android-namespace "tint" attribute is checked, and its value is always read from
    // typed array index 1; without the attribute the result is null.
    if (hasAttribute("tint", parser)) {
        val value = TypedValue()
        typedArray.getValue(1, value)
        val type = value.type
        // TypedValue type 2 is TYPE_ATTRIBUTE, a theme attribute that could not be resolved.
        if (type == 2) {
            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
        }
        // Plain color values are used directly
        if (type in 28..31) {
            return ColorStateList.valueOf(value.data)
        }
        val resources = typedArray.resources
        val resourceId = typedArray.getResourceId(1, 0)
        return try {
            // Any other value is treated as a colour state list XML resource; an inflation failure
            // is logged and gives null.
            ColorStateListInflaterCompat.createFromXml(resources, resources.getXml(resourceId), theme)
        } catch (e: Exception) {
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
            null
        }
    }
    return null
}

/**
 * Reads attrName from the given index; a colour int becomes a plain ComplexColor, a resource is
 * inflated, and an absent attribute or failed inflation falls back to a ComplexColor with colour
 * 0.
 */
fun getNamedComplexColor(
    typedArray: TypedArray,
    parser: XmlPullParser,
    theme: Resources.Theme?,
    attrName: String,
    index: Int
): ComplexColor {
    if (hasAttribute(attrName, parser)) {
        val value = TypedValue()
        typedArray.getValue(index, value)
        val type = value.type
        if (type in 28..31) {
            return ComplexColor(null, null, value.data, 4)
        }
        val resources = typedArray.resources
        val resourceId = typedArray.getResourceId(index, 0)
        val color = try {
            ComplexColor.inflate(resourceId, theme, resources)
        } catch (e: Exception) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
            null
        }
        if (color != null) {
            return color
        }
    }
    return ComplexColor(null, null, 0, 4)
}

/**
 * Invokes the node's GetTextLayoutResult semantics action with an empty list and returns the first
 * layout it adds, but only when the action reports success.
 */
fun findTextLayout(node: SemanticNode): TextLayoutInfo? {
    val results = ArrayList<TextLayoutInfo>()
    val key = SemanticActions.GetTextLayoutResult
    val value = node.config.getOrNull(key)
    val entry = value as ActionEntry<*>?
    if (entry != null) {
        @Suppress("UNCHECKED_CAST")
        val action = entry.action as ((MutableList<TextLayoutInfo>) -> Boolean)?
        if (action != null && action(results)) {
            return results[0]
        }
    }
    return null
}

/**
 * Looks the attribute up in the android namespace only, so a same-named attribute in another
 * namespace returns false.
 */
fun hasAttribute(name: String, parser: XmlPullParser): Boolean =
    parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null

/**
 * SpecModifier is appended after the existing chain.
 */
fun withSpec(modifier: ChainableModifier, spec: ModifierSpec): ChainableModifier =
    modifier.then(SpecModifier(spec))

/**
 * Without a theme, attributes are read unstyled from resources; with one, they are read styled,
 * with no default style attribute or resource.
 */
fun obtainAttributes(
    resources: Resources,
    theme: Resources.Theme?,
    set: AttributeSet,
    attrs: IntArray
): TypedArray {
    if (theme == null) {
        return resources.obtainAttributes(set, attrs)
    }
    return theme.obtainStyledAttributes(set, attrs, 0, 0)
}

fun <T, V : AnimationVector> AnimationSnapshot<T, V>.updateAnimationState(
    frameTime: Long,
    durationScale: Float,
    animationSource: AnimationSource<T, V>,
    animationState: AnimationState<T, V>,
    block: (AnimationSnapshot<T, V>) -> Unit
) {
    // A duration scale of 0 jumps straight to the end of the animation. Otherwise the elapsed time
    // is divided by the scale: start 1,000,000 ns, frame 17,000,000 ns and scale 2 give a playTime
    // of 8,000,000 ns.
    val playTime = if (durationScale == 0.0f) {
        animationSource.durationNanos
    } else {
        ((frameTime - startTime) / durationScale).toLong()
    }
    lastFrameTime = frameTime
    valueState.value = animationSource.getValueFromNanos(playTime)
    velocity = animationSource.getVelocityVectorFromNanos(playTime)
    // finishedTime is set to the frame time that reached the end, and running stops, which ends
    // the loop in animateInternal.
    if (animationSource.isFinishedFromNanos(playTime)) {
        finishedTime = lastFrameTime
        isRunning.value = false
    }
    // The state is updated before block runs, so the callback sees matching state and snapshot.
    copyAnimationState(animationState)
    block(this)
}

/**
 * A recycled bitmap throws. Otherwise the allocation size is returned; if that query throws, an
 * estimate of width × height × bytes per pixel is used, so 100 × 50 RGB_565 gives 10,000, and
 * configs not listed count 4 bytes per pixel.
 */
fun getBitmapByteCount(bitmap: Bitmap): Int {
    if (bitmap.isRecycled) {
        throw IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig())
    }
    try {
        return bitmap.getAllocationByteCount()
    } catch (e: Exception) {
        val pixelCount = bitmap.getWidth() * bitmap.getHeight()
        val config = bitmap.getConfig()
        return pixelCount * (if (config == Bitmap.Config.ALPHA_8) 1
        else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) 2
        else if (config == Bitmap.Config.RGBA_F16) 8
        else 4)
    }
}

/**
 * Only a future that is already done is read; get() then returns or throws without blocking, and
 * failures such as an ExecutionException propagate to the caller.
 */
fun PendingResult<*>.awaitDone() {
    if (this.isDone) {
        // get() is retried until it returns without being interrupted; the interrupt flag is restored afterwards
        var interrupted = false
        while (true) {
            try {
                this.get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: Throwable) {
                if (interrupted) Thread.currentThread().interrupt()
                throw e
            }
            if (interrupted) Thread.currentThread().interrupt()
            return
        }
    }
    // A future that is not done is a state failure.
    val message = Strings.format("Future was expected to be done: %s", this)
    Assertions.failState(message)
}

/**
 * Expects a body like {"error":{"code":…,"message":…,"details":{…}}}; missing code or message fall
 * back to UNKNOWN_ERROR and "Unknown error". {"error":{"code":"NOT_FOUND"}} gives NOT_FOUND,
 * "Unknown error" and null details.
 */
fun parseApiError(statusCode: Int, bodyText: String): ApiException {
    return try {
        val errorObj: JsonElement? = JsonUtils.asObject(Json.parseToJsonElement(bodyText))["error"]
        var detailsMap: MutableMap<String, String>? = null
        val errorJsonObjectMap = if (errorObj != null) JsonUtils.asObject(errorObj) else null
        val code: JsonElement? = errorJsonObjectMap?.get("code")
        val codeStr: String = code?.let { JsonUtils.asPrimitive(it).content } ?: "UNKNOWN_ERROR"
        val message: JsonElement? = errorJsonObjectMap?.get("message")
        val messageStr: String = message?.let { JsonUtils.asPrimitive(it).content } ?: "Unknown error"
        if (errorJsonObjectMap != null) {
            val details: JsonElement? = errorJsonObjectMap["details"]
            if (details != null) {
                val entries = JsonUtils.asObject(details).entries
                val capacity = MapSizing.capacityFor(IterableSizes.sizeOrDefault(entries, 10))
                // The details map starts with a capacity of at least 16.
                val map = LinkedHashMap<String, String>(if (capacity < 16) 16 else capacity)
                for (entry in entries) {
                    // toString of a JSON string primitive keeps its quotes, and normalize is
                    // applied to that text.
                    map[entry.key] = StringUtils.normalize(entry.value.toString())
                }
                detailsMap = map
            }
        }
        ApiException(statusCode, codeStr, messageStr, detailsMap)
    } catch (e: Exception) {
        // If parsing fails, create a generic error
        ApiException(
            statusCode,
            "UNKNOWN_ERROR",
            if (StringUtils.isBlank(bodyText)) ErrorMessages.withPrefix(statusCode, "HTTP ") else bodyText
        )
    }
}
