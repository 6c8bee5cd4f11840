/*
 * Implements ImageLoader. The constructor builds a component registry of mappers, keyers, fetcher
 * factories and a bitmap decoder, appends an engine interceptor and registers component callbacks
 * with the context. execute fills in default options, observes the request lifecycle and may wait
 * for it to start. It then resolves the size and runs the interceptor chain on the request's
 * interceptor dispatcher. The result goes to the target, through a transition when the target
 * supports one. Failures other than cancellation come back as error results rather than being
 * thrown.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import coil.EventListener as LoadEventListener
import coil.decode.BitmapFactoryDecoder.Factory as StandardDecoderFactory
import coil.request.DefaultRequestOptions as RequestDefaults
import coil.request.ErrorResult as LoadFailure
import coil.request.ImageRequest as LoadRequest
import coil.request.ImageResult as LoadResult
import coil.request.NullRequestData
import coil.request.NullRequestDataException
import coil.request.SuccessResult as LoadSuccess
import coil.target.Target as ImageTarget
import coil.transition.TransitionTarget
import coil.util.Logger as LoaderLogger
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class RealImageLoader(
    context: Context,
    val defaults: RequestDefaults,
    @JvmField val memoryCacheLazy: Lazy<*>,
    diskCacheLazy: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    registry: ComponentRegistry,
    logger: LoaderLogger,
) : ImageLoader {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate skips
     * redispatching when already on the main thread. LoaderExceptionHandler receives uncaught
     * errors.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))
    val systemCallbacks: RequestSupport
    @JvmField val components: ComponentRegistry
    val interceptors: List<Any?>

    init {
        // The same callbacks object is stored in RequestSupport and registered with the context
        // only at the end of init, after every field is assigned.
        val componentCallbacks = LoaderComponentCallbacks(this, context)
        val support = RequestSupport()
        support.callbacks = componentCallbacks
        systemCallbacks = support

        // Starts from the supplied registry and appends built-in components per data type, with
        // Uri getting two mappers and four fetcher factories in this order.
        val builder = ComponentRegistryBuilder(registry)
        builder.addMapper(StandardMapper(2), HttpUrl::class.java)
        builder.addMapper(StandardMapper(5), String::class.java)
        builder.addMapper(StandardMapper(1), Uri::class.java)
        builder.addMapper(StandardMapper(4), Uri::class.java)
        builder.addMapper(StandardMapper(3), Int::class.javaObjectType)
        builder.addMapper(StandardMapper(0), ByteArray::class.java)
        val keyers = builder.keyers
        keyers.add(ComponentEntry(StandardKeyer(1), Uri::class.java))
        keyers.add(ComponentEntry(StandardKeyer(0), File::class.java))
        builder.addFetcherFactory(HttpFetcherFactory(callFactoryLazy, diskCacheLazy), Uri::class.java)
        builder.addFetcherFactory(StandardFetcherFactory(5), File::class.java)
        builder.addFetcherFactory(StandardFetcherFactory(0), Uri::class.java)
        builder.addFetcherFactory(StandardFetcherFactory(3), Uri::class.java)
        builder.addFetcherFactory(StandardFetcherFactory(6), Uri::class.java)
        builder.addFetcherFactory(StandardFetcherFactory(4), Drawable::class.java)
        builder.addFetcherFactory(StandardFetcherFactory(1), Bitmap::class.java)
        builder.addFetcherFactory(StandardFetcherFactory(2), ByteBuffer::class.java)
        val decoderFactories = builder.decoderFactories
        decoderFactories.add(StandardDecoderFactory())

        val interceptorList = immutableCopy(builder.interceptors)
        val mapperList = immutableCopy(builder.mappers)
        val keyerList = immutableCopy(keyers)
        val fetcherList = immutableCopy(builder.fetcherFactories)
        val decoderList = immutableCopy(decoderFactories)
        components = ComponentRegistry(interceptorList, mapperList, keyerList, fetcherList, decoderList)
        // The engine interceptor goes after all registered interceptors, so it is last in this
        // loader's chain.
        interceptors = interceptorList + LoaderEngineInterceptor(this, systemCallbacks)
        AtomicBoolean(false)
        context.registerComponentCallbacks(componentCallbacks)
    }

    suspend fun execute(request: LoadRequest, type: Int): LoadResult {
        val job = coroutineContext.job
        val lifecycle = request.lifecycle
        // The delegate pairs the request lifecycle with the caller's job. finally removes it on
        // every exit path, including the null-data throw that happens before it is added.
        val requestDelegate = LifecycleRequestDelegate(lifecycle, job)
        val builder = request.newBuilder()
        builder.defaults(defaults)
        val newRequest = builder.build()
        val eventListener = LoadEventListener.NONE
        return try {
            // The throw is caught below and turned into an error result, like any other failure
            // that isn't a cancellation.
            if (newRequest.data === NullRequestData) {
                throw NullRequestDataException()
            }
            lifecycle.addObserver(requestDelegate)
            // Only type 0 waits for the lifecycle to start.
            if (type == 0) {
                awaitStarted(newRequest.lifecycle)
            }
            // Initializes the memory cache if it hasn't been created yet.
            memoryCacheLazy.value
            newRequest.target?.onStart(null)
            val size = newRequest.sizeResolver.size()
            // The chain runs on the request's interceptorDispatcher, and withContext resumes in
            // this coroutine's context before the target is touched.
            val result = withContext(
                newRequest.interceptorDispatcher,
                InterceptorChainTask(newRequest, this, size, eventListener, null, null, 6) as suspend CoroutineScope.() -> LoadResult,
            )
            if (result is LoadSuccess) {
                val target = newRequest.target
                val successRequest = result.request
                // A transition target gets a transition from the result's request. For
                // NoneTransition the drawable is set directly, and a null target receives nothing.
                if (target is TransitionTarget) {
                    val transition = successRequest.transitionFactory.create(target, result)
                    if (transition !is NoneTransition) {
                        transition.transition()
                    } else {
                        target.onSuccess(result.drawable)
                    }
                } else {
                    target?.onSuccess(result.drawable)
                }
            } else if (result is LoadFailure) {
                finish(result, newRequest.target, eventListener)
            }
            result
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine ends normally. Any other throwable becomes
            // an error result, is shown on the target and is returned.
            if (e is CancellationException) {
                throw e
            }
            val result = RequestSupport.errorResult(newRequest, e)
            finish(result, newRequest.target, eventListener)
            result
        } finally {
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    /** Runs the request's transition on [target] for a failed load. */
    fun finish(
        result: LoadFailure,
        target: ImageTarget?,
        eventListener: LoadEventListener,
    ) {
        val request = result.request
        // Mirrors the success path: NoneTransition falls back to onError with the error drawable,
        // and a null target is skipped.
        if (target is TransitionTarget) {
            val transition = request.transitionFactory.create(target, result)
            if (transition !is NoneTransition) {
                transition.transition()
            } else {
                target.onError(result.drawable)
            }
        } else {
            target?.onError(result.drawable)
        }
    }
}
