/*
 * MultiTypeHolder is a single class that acts as many small adapters: each constructor sets `kind`
 * and puts a delegate in `value`, and each interface method casts `value` to the type it needs and
 * forwards to it. So a caller must pair a kind and value with only the methods that fit them, or
 * the cast fails with ClassCastException. The largest parts are self-contained: parsePathData
 * turns SVG-style path strings into Compose PathNodes using a float buffer held in `value`.
 * resolveCacheKey, lookupCachedBitmap and buildResult build, check and wrap Coil memory-cache
 * entries. The RequestCallback methods use a shared lock and completion flags so that a request
 * and its response must both finish before the callback is disassociated.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.collection.LongList;
import androidx.collection.MutableLongList;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathNode.ArcTo;
import androidx.compose.ui.graphics.vector.PathNode.CurveTo;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.QuadTo;
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo;
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo;
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;
import com.fentalin.lg.R;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.common.ConnectionResult;

import coil.decode.DataSource;
import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.size.Dimension;
import coil.size.Size;
import coil.transform.Transformation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Response;

public final class MultiTypeHolder
        implements ResponseListener2, RequestCompletable, LayoutMetrics, Animator,
                   MenuActionHandler, ModelLoaderFactory, ProductDetailsResponseListener,
                   ExpiryListener, ActivityResultCallback, OnApplyWindowInsetsListener,
                   ContentInsetProvider, LayoutOrientation, ActionResultHandler {
   /**
    * Shared by all instances; the int constructor puts it as the second slot of the Composition it
    * builds for kinds it has no case for.
    */
   public static final SlotTag defaultTag = new SlotTag((byte)0, 1);
   /**
    * Chooses the branch in methods that switch on it: onMenuItemClicked acts only for 23,
    * onMenuStateChanged does nothing for 23, and build treats 12 specially. It is final and set by
    * every constructor.
    */
   public final int kind;
   /**
    * The delegate that almost every method casts and uses; its runtime type must match the method
    * being called. It is mutable because parsePathData swaps in a larger float array when its
    * buffer fills.
    */
   public Object value;

   /**
    * Kind 4: the billing source is wrapped in a BillingAdapter rather than stored directly;
    * onProductDetailsResponse casts the raw value to BillingDataSource.
    */
   public MultiTypeHolder(BillingDataSource billingDataSource) {
      this.kind = 4;
      this.value = new BillingAdapter(billingDataSource);
   }

   /**
    * Kinds 11, 12, 13, 17 and 18 get a fresh container or store; every other kind gets a new
    * Composition, so for an unknown kind value is never null.
    */
   public MultiTypeHolder(int kind) {
      this.kind = kind;
      switch(kind) {
        case 11:
         this.value = new AtomicReference((Object)null);
         break;
        case 12:
           this.value = new ResourceHolder(2);
           break;
        case 13:
           this.value = new ArrayDeque();
           break;
        case 17:
         this.value = new ArrayList();
         break;
        case 18:
         ValuesStore store = new ValuesStore();
         this.value = store;
         // A disposed store is left untouched. Otherwise onEnter runs before the entered flag is
         // set, so a store that is already entered is first reported through ComposeLog and then
         // entered again.
         if (!store.disposed) {
         if (store.entered) {
         ComposeLog.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
         }

         store.onEnter();
         store.entered = true;
         }
         break;
        default:
           int defaults = Defaults.value;
           // The slot array is the library default slot followed by the shared defaultTag, passed
           // to Composition with 6.
           Slot[] slots = new Slot[]{SlotTag.DEFAULT_SLOT, defaultTag};
           Composition composition = new Composition(slots, 6);
           Charset charset = CharsetHolder.charset;
           this.value = (Object)composition;
      }
   }

   /**
    * Leaves value null; it must be assigned through the public field before any method that casts
    * it is called.
    */
   public MultiTypeHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * General form used when the caller already has the delegate, for example ofCollection with
    * kind 3.
    */
   public MultiTypeHolder(Object value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   public MultiTypeHolder(ServiceClient serviceClient) {
      this.kind = 7;
      // A null client fails here with NullPointerException instead of later inside
      // onConnectionResult.
      Objects.requireNonNull(serviceClient);
      this.value = (Object)serviceClient;
   }

   public MultiTypeHolder(TaggedDelegateHolder holder) {
      this.kind = 6;
      // Stores the holder's own BitSet object, so both holders see the same bits; use copyBitSet
      // for an independent set. A delegate that is not a BitSet throws ClassCastException.
      Object bits = (BitSet)holder.delegate;
      this.value = bits;
   }

   public MultiTypeHolder(RealImageLoader realImageLoader, Marker marker) {
      // Kind 20: the image loader in value is what resolveCacheKey and lookupCachedBitmap read
      // their keyers and memory cache from.
      this.kind = 20;
      this.value = realImageLoader;
   }

   /**
    * Turns a memory-cache hit into a SuccessResult. The bitmap is wrapped in a BitmapDrawable
    * using the request context's resources, and the cache entry's extras supply the disk cache key
    * and the sampled flag.
    */
   public static SuccessResult buildResult(RequestInput requestInput, ImageRequest requestContext, MemoryCache.Key cacheKey,
                                         MemoryCache.Value cachedBitmap) {
      // create result
      Bitmap bitmap = cachedBitmap.getBitmap();
      Resources resources = requestContext.getContext().getResources();
      BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
      Bitmap.Config[] configs = ConfigUtils.configs;
      // Extras are untyped; a missing or non-String value gives a null disk cache key rather than
      // an exception.
      Object diskCacheKeyValue = cachedBitmap.getExtras().get("coil#disk_cache_key");
      String diskCacheKey = diskCacheKeyValue instanceof String ? (String) diskCacheKeyValue : null;

      Object sampledValue = cachedBitmap.getExtras().get("coil#is_sampled");
      Boolean sampled = sampledValue instanceof Boolean ? (Boolean) sampledValue : null;

      // A missing or non-Boolean "coil#is_sampled" entry is read as not sampled, matching
      // lookupCachedBitmap.
      boolean isSampled;
      if (sampled != null) {
         isSampled = sampled;
      } else {
         isSampled = false;
      }

      boolean placeholderCached;
      // True only when the input is an ImageSource whose placeholderCached flag is set; any other
      // RequestInput type gives false.
      check: {
         if (requestInput instanceof ImageSource) {
            ImageSource source = (ImageSource) requestInput;
            if (source.placeholderCached) {
               placeholderCached = true;
               break check;
            }
         }
         placeholderCached = false;
      }
      // The data source is always MEMORY_CACHE because this path only runs for an entry already
      // found in memory.
      return new SuccessResult(drawable, requestContext, DataSource.MEMORY_CACHE, cacheKey, diskCacheKey, isSampled, placeholderCached);
   }

   public static MultiTypeHolder ofCollection(int rowCount, int columnCount, int selectionMode) {
      // The false argument marks the collection as not hierarchical; rowCount, columnCount and
      // selectionMode pass through unchanged.
      AccessibilityNodeInfo.CollectionInfo collectionInfo =
              AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode);
      return new MultiTypeHolder(collectionInfo, 3);
   }

   private final void onMenuClosed(MenuBuilder menu) {
   }

   /**
    * Trims the string, then repeatedly finds a command letter, reads its numbers into the float
    * array in holder.value and emits nodes for each complete group of numbers. holder.value must
    * be a float array of length at least one, because the first number is stored before any growth
    * check. The array is reused by every command and may be replaced by a larger one. Example: "M1
    * 2 3 4 z" stores 1,2,3,4 for M and gives MoveTo(1,2), LineTo(3,4), then Close.
    */
   public static ArrayList parsePathData(MultiTypeHolder holder, String pathData) {
      ArrayList nodes = new ArrayList<>();
      int length = pathData.length();
      int startPos = 0;
      while (startPos < length && Intrinsics.compare(pathData.charAt(startPos), 32) <= 0) startPos++;
      int endPos = length;
      while (endPos > startPos && Intrinsics.compare(pathData.charAt(endPos - 1), 32) <= 0) endPos--;
      int pointCount = 0;
      while (startPos < endPos) {
         int index = startPos + 1;
         char commandChar = pathData.charAt(startPos);
         // OR-ing with 32 lowercases ASCII letters, so one range check covers both cases.
         int c = commandChar | 32;
         // anything but a letter (or the exponent 'e') is skipped until a command is found
         if ((c - 122) * (c - 97) > 0 || c == 101) {
            // A stray char in the last position becomes command 0, and the check below skips it,
            // which ends the outer loop.
            if (index >= endPos) {
               commandChar = 0;
            } else {
               startPos = index;
               continue;
            }
         }
         char ch = commandChar;
         if (ch == 0) {
            startPos = index;
            continue;
         }
         // Close has no numbers, so the number scan is skipped and pointCount is ignored for it.
         boolean isClose = (ch | 32) == 122;
         if (isClose) {
            startPos = index;
         } else {
            // skip spaces after command
            while (index < endPos && Intrinsics.compare(pathData.charAt(index), 32) <= 0) {
               index++;
            }
            // parse float components depending on command type
            boolean isArcCommand = (ch | 32) == 97;
            // Values past pointCount are left over from earlier commands; every case below reads
            // only indices below pointCount.
            pointCount = 0;
            float firstNaN = Float.NaN; // will hold last parsed float (NaN when failed)
            do {
               long jp;
               // the arc flags are single characters and may be written without separators
               int compCount = isArcCommand && pointCount >= 3 && pointCount < 5
                                 ? Math.min(index + 1, endPos)
                                 : endPos;
               // parse the next number; the result packs the end index and the float bits
               jp = NumberParser.parseNumber(index, pathData, compCount);
               // The parser packs the stop index into the high 32 bits and the float's bits into
               // the low 32 bits, so one long returns both.
               int indexEnd = (int)(jp >>> 32);
               firstNaN = Float.intBitsToFloat((int)(jp & 4294967295L));

               index = indexEnd;
               if (!Float.isNaN(firstNaN)) {
                  float[] buffer = (float[])holder.value;
                  int newPointCount = pointCount + 1;
                  buffer[pointCount] = firstNaN;
                  pointCount = newPointCount;
                  // The buffer doubles as soon as it is full. Example: length 2 holding a second
                  // value gives pointCount 2, and a new array of 4 is copied in and stored back
                  // into holder.value.
                  if (pointCount >= buffer.length) {
                     // grow buffer
                     int newSize = pointCount * 2;
                     float[] newBuffer = new float[newSize];
                     System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                     holder.value = newBuffer;
                  }
               }
               // skip whitespace / commas after parse
               while (index < endPos && (Intrinsics.compare(pathData.charAt(index), 32) <= 0
                       || pathData.charAt(index) == ',')) {
                  index++;
               }
               boolean repeatAllowed = !Float.isNaN(firstNaN);
               boolean shouldContinue = index < endPos && repeatAllowed;
               if (!shouldContinue) break;
            } while (true);
         }
         // The numbers of the command are now in the holder's buffer
         float[] floats = (float[])holder.value;
         // Add node according to command
         switch (ch) {
            case 'M':
            case 'm': {
               boolean isRel = ch == 'm';
               // Fewer than two values emits nothing for M. Each pair after the first becomes a
               // LineTo, relative for 'm', as implicit line-tos. Example: 6 values gives limit 4,
               // so MoveTo(0,1), then pairs at 2 and 4.
               int limit = pointCount - 2;
               if (limit < 0) break;
               nodes.add(isRel ? new RelativeMoveTo(floats[0], floats[1]) : new MoveTo(floats[0], floats[1]));
               int arrayIndex = 2;
               while (arrayIndex <= limit) {
                  // construct line
                  nodes.add(isRel ? new RelativeLineTo(floats[arrayIndex], floats[arrayIndex + 1])
                                  : new LineTo(floats[arrayIndex], floats[arrayIndex + 1]));
                  arrayIndex += 2;
               }
               break;
            }
            case 'Z':
            case 'z':
               nodes.add(PathNode.Close.INSTANCE);
               break;
            case 'L':
            case 'l': {
               boolean isRel = ch == 'l';
               // Only whole pairs are used: 5 values gives limit 3, so idx 0 and 2 emit two
               // LineTos and the fifth value is dropped. The other cases follow the same rule with
               // their own group sizes.
               int limit = pointCount - 2;
               int idx = 0;
               while (idx <= limit) {
                  nodes.add(isRel ? new RelativeLineTo(floats[idx], floats[idx + 1])
                                  : new LineTo(floats[idx], floats[idx + 1]));
                  idx += 2;
               }
               break;
            }
            case 'H':
            case 'h': {
               boolean isRel = ch == 'h';
               int limit = pointCount - 1;
               int idx = 0;
               while (idx <= limit) {
                  nodes.add(isRel ? new RelativeHorizontalTo(floats[idx]) : new HorizontalTo(floats[idx]));
                  idx += 1;
               }
               break;
            }
            case 'V':
            case 'v': {
               boolean isRel = ch == 'v';
               int limit = pointCount - 1;
               int idx = 0;
               while (idx <= limit) {
                  nodes.add(isRel ? new RelativeVerticalTo(floats[idx]) : new VerticalTo(floats[idx]));
                  idx += 1;
               }
               break;
            }
            case 'C':
            case 'c': {
               boolean isRel = ch == 'c';
               // Six values per cubic segment; fewer than six makes limit negative and no CurveTo
               // is added.
               int limit = pointCount - 6;
               int idx = 0;
               while (idx <= limit) {
                  nodes.add(isRel ? new RelativeCurveTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          floats[idx + 3],
                          floats[idx + 4],
                          floats[idx + 5]
                  ) : new CurveTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          floats[idx + 3],
                          floats[idx + 4],
                          floats[idx + 5]
                  ));
                  idx += 6;
               }
               break;
            }
            case 'S':
            case 's': {
               boolean isRel = ch == 's';
               // Smooth cubic: four values per segment, with the first control point taken by
               // reflection when the path is drawn.
               int limit = pointCount - 4;
               int idx = 0;
               while (idx <= limit) {
                  nodes.add(isRel ? new RelativeReflectiveCurveTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          floats[idx + 3]
                  ) : new ReflectiveCurveTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          floats[idx + 3]
                  ));
                  idx += 4;
               }
               break;
            }
            case 'Q':
            case 'q': {
               boolean isRel = ch == 'q';
               int limit = pointCount - 4;
               int idx = 0;
               while (idx <= limit) {
                  nodes.add(isRel ? new RelativeQuadTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          floats[idx + 3]
                  ) : new QuadTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          floats[idx + 3]
                  ));
                  idx += 4;
               }
               break;
            }
            case 'T':
            case 't': {
               boolean isRel = ch == 't';
               // Smooth quadratic needs only its end point, so groups are pairs.
               int limit = pointCount - 2;
               int idx = 0;
               while (idx <= limit) {
                  nodes.add(isRel ? new RelativeReflectiveQuadTo(floats[idx], floats[idx + 1])
                                  : new ReflectiveQuadTo(floats[idx], floats[idx + 1]));
                  idx += 2;
               }
               break;
            }
            case 'A':
            case 'a': {
               boolean isRel = ch == 'a';
               // Seven values per arc. Any nonzero flag means true. Example: 5,5,0,1,0,10,10 gives
               // largeArc true and sweep false, ending at (10,10).
               int limit = pointCount - 7;
               int idx = 0;
               while (idx <= limit) {
                  boolean largeArc = Float.compare(floats[idx + 3], 0f) != 0;
                  boolean sweep = Float.compare(floats[idx + 4], 0f) != 0;
                  nodes.add(isRel ? new RelativeArcTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          largeArc,
                          sweep,
                          floats[idx + 5],
                          floats[idx + 6]
                  ) : new ArcTo(
                          floats[idx],
                          floats[idx + 1],
                          floats[idx + 2],
                          largeArc,
                          sweep,
                          floats[idx + 5],
                          floats[idx + 6]
                  ));
                  idx += 7;
               }
               break;
            }
            default:
               // Letters that passed the filter but are not path commands, such as 'b' or 'x', end
               // parsing with IllegalArgumentException; nodes built so far are discarded.
               throw new IllegalArgumentException("Unknown command for: " + ch);
         }
         // The next command search starts where the number scan stopped, so numbers already read
         // are not scanned as commands.
         startPos = index;
      }
      return nodes;
   }

   public static TaggedDelegateHolder createBitSetHolder() {
      // Tag 6 matches the kind the BitSet constructor assigns.
      return new TaggedDelegateHolder(new BitSet(), 6);
   }

   public TaggedDelegateHolder copyBitSet() {
      // clone gives the new holder its own bits; value must be a BitSet.
      Object copy = ((BitSet) this.value).clone();
      return new TaggedDelegateHolder((BitSet) copy, 6);
   }

   @Override
   public void finishRequest()
           throws IOException {
      // The finally block records request completion even when onRequestComplete throws.
      try {
         ((RequestCallback) this.value).onRequestComplete();
      } finally {
         // The flags are updated under the callback's monitor so finishResponse, which does the
         // same for the response side, cannot interleave. _onDone is OR-ed with the response flag
         // and stays true once set; disassociate runs whenever this block sees it true. notifyAll
         // wakes any thread waiting on the callback.
         synchronized((RequestCallback) this.value) {
            RequestCallback callback = (RequestCallback) this.value;
            callback._onRequestCompleteDone = true;
            if (callback._onDone |= callback._onResponseCompleteDone) {
               callback.disassociate();
            }

            ((RequestCallback) this.value).notifyAll();
         }
      }

   }

   /**
    * The key is built in two parts: a base string from the first keyer whose class accepts the
    * data, and extras from request parameters and transformations. Returns null when no keyer
    * matches or a parameter is present.
    */
   public MemoryCache.Key resolveCacheKey(ImageRequest request, Object data, RequestOptions options, Lifecycle lifecycle) {
      request.getClass();
      List transformations = request.getTransformations();
      List keyers = ((RealImageLoader)this.value).components.keyers;
      int keyerCount = keyers.size();
      int keyerIndex = 0;

      String key;
      while(true) {
         if (keyerIndex >= keyerCount) {
            key = null;
            break;
         }

         TypedPair pair = (TypedPair)keyers.get(keyerIndex);
         KeyerKind keyer = (KeyerKind)pair.first;
         // isAssignableFrom lets a keyer registered for a supertype match subclasses. The loop
         // breaks on the first match, so registration order decides between overlapping keyers.
         if (((Class) pair.second).isAssignableFrom(data.getClass())) {
            keyer.getClass();
            // create new key data
            switch (keyer.type) {
               case 0 : { // file
                  File file = (File)data;
                  // Including the modification time makes an edited file get a new key. Example:
                  // "/img/a.png" modified at 1000 gives "/img/a.png:1000".
                  key = file.getPath() + ":" + file.lastModified();
                  break;
               }
               default: { // uri
                  Uri uri = (Uri)data;
                  if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                     String uriString = String.valueOf(uri);
                     Configuration configuration = options.context.getResources().getConfiguration();
                     Bitmap.Config[] configs = ConfigUtils.configs;
                     // 48 is the night-mode mask of uiMode, so one resource URI cached in light
                     // and in dark mode gets two keys, for example "...-16" and "...-32".
                     key = uriString + "-" + (configuration.uiMode & 48);
                     break;
                  }
                  key = uri.toString();
                  break;
               }
            }

            if (key != null) {
               break;
            }
         }

         ++keyerIndex;
      }

      if (key == null) {
         return null;
      }

      // get key extras
      Map parameters = request.getParameters().values();
      // With no parameters, the shared empty map avoids an allocation. Any parameter is handed to
      // Checks.fail, and null is returned if that call comes back.
      boolean empty = parameters.isEmpty();
      Map emptyMap = MapsKt.emptyMap();
      Map extras;
      if (empty) {
         extras = emptyMap;
      } else {
         extras = new LinkedHashMap<>();
         Iterator iterator = parameters.entrySet().iterator();
         if (iterator.hasNext()) {
            ((Map.Entry) iterator.next()).getValue().getClass();
            Checks.fail("Unexpected parameter");
            return null;
         }
      }
      // return base key if there are no transformations and no extras
      if (transformations.isEmpty() && extras.isEmpty()) {
         return new MemoryCache.Key(key, emptyMap);
      }

      // add the transformations to the extras
      Map keyExtras = new LinkedHashMap<>(extras);
      if (!transformations.isEmpty()) {
         int transformationCount = transformations.size();

         for(int transformationIndex = 0; transformationIndex < transformationCount; ++transformationIndex) {
            TransformEntry entry = (TransformEntry)transformations.get(transformationIndex);
            // Each transformation's cache key goes under its index, so order matters. Two
            // transformations give entries _0 and _1, plus the size entry that lookupCachedBitmap
            // compares with the target size.
            keyExtras.put("coil#transformation_" + transformationIndex,
                    ((Transformation) entry).getCacheKey());
         }

         keyExtras.put("coil#transformation_size", options.size.toString());
      }

      return new MemoryCache.Key(key, keyExtras);
   }

   /**
    * Returns the stored value before the increment and writes the next one in the same
    * transaction. Example: stored 5 writes 6 and returns 5; no row writes 1 and returns 0;
    * Integer.MAX_VALUE writes 0.
    */
   public int incrementPreference(String key) {
      WorkDatabase output = (WorkDatabase) this.value;
      output.beginTransaction();

      int current;
      try {
         // The stored long is narrowed with intValue, so only its low 32 bits count.
         Long preference = ((PreferenceDao) output.preferenceDao()).getLongValue(key);
         if (preference != null) {
            current = preference.intValue();
         } else {
            current = 0;
         }

         // Check for overflow.
         int nextVal = current == Integer.MAX_VALUE ? 0 : current + 1;
         PreferenceDao dao = output.preferenceDao();
         Preference entry = new Preference(key, (long) nextVal);
         ((PreferenceDao)dao).insertPreference(entry);
         output.setTransactionSuccessful();
      } finally {
         // endTransaction always runs; if the read or insert throws, setTransactionSuccessful is
         // never reached and the transaction is rolled back.
         output.endTransaction();
      }

      return current;
   }

   @Override
   public void onResponseStatus2(ResponseStatus version, int status, ResponseStatus reason) {
      ((RequestCallback) this.value).onResponseStatus(version, status, reason);
   }

   @Override
   public void teardown() {
   }

   @Override
   public boolean onMenuItemClicked(MenuBuilder menu, MenuItem item) {
      // Only kind 23 handles items; any other kind, or a null listener, returns false. A non-null
      // listener always returns true, even for an id none of the branches match.
      int kind = this.kind;
      boolean handled = false;
      switch(kind) {
         case 23:
            ListMenuListener activityRef = (ListMenuListener) this.value;
            if (activityRef != null) {
               BrowserActivity activity = activityRef.activity;
               int mode = BrowserActivity.mode;
               if (item.getItemId() == R.id.menu_delete) {
                  DialogBuilder builder = new DialogBuilder(activity.activityContext);
                  builder.setMessage(R.string.hint_database);
                  builder.setPositiveButton(new ActionClickListener(activity, 3));
                  builder.setNegativeButton(new DialogCancelListener(5));
                  Dialog dialog = builder.create();
                  dialog.show();
                  Window window = dialog.getWindow();
                  Objects.requireNonNull(window);
                  // 80 is Gravity.BOTTOM, so the confirmation dialog sits at the bottom of the
                  // window.
                  window.setGravity(80);
               } else if (item.getItemId() == R.id.menu_sortName) {
                  // The sort key written depends on which album is open; other album titles write
                  // nothing but the click still counts as handled. Selecting the navigation item
                  // afterwards is what shows the list again.
                  if (activity.albumTitle.equals(activity.getString(R.string.album_title_bookmarks))) {
                     activity.preferences.edit().putString("sort_bookmark", "title").apply();
                     activity.bottomNavigation.setSelectedItemId(R.id.page_2);
                  } else if (activity.albumTitle.equals(activity.getString(R.string.album_title_home))) {
                     activity.preferences.edit().putString("sort_startSite", "title").apply();
                     activity.bottomNavigation.setSelectedItemId(R.id.page_1);
                  }
               } else if (item.getItemId() == R.id.menu_sortIcon) {
                  // Both branches write a fixed sort value for one list and select that list's
                  // page, whatever album is open.
                  activity.preferences.edit().putString("sort_bookmark", "time").apply();
                  activity.bottomNavigation.setSelectedItemId(R.id.page_2);
               } else if (item.getItemId() == R.id.menu_sortDate) {
                  activity.preferences.edit().putString("sort_startSite", "ordinal").apply();
                  activity.bottomNavigation.setSelectedItemId(R.id.page_1);
               } else if (item.getItemId() == R.id.menu_filter) {
                  activity.showFilter();
               }

               handled = true;
            }

            return handled;
         default:
            return false;
      }
   }

   @Override
   public int getDecoratedStart(View child) {
      // The child must carry RecyclerView LayoutParams, or the cast throws.
      ViewGroup.MarginLayoutParams params = (LayoutParams) child.getLayoutParams();
      int top = child.getTop();
      LayoutParams parent = (LayoutParams) child.getLayoutParams();
      // Start is the top edge of the child plus its top decoration and margin. Example: top 100,
      // decoration 8, margin 4 gives 88.
      int decoratedTop = top - ((LayoutManager) this.value).getTopDecorationHeight(child) - params.topMargin;
      return decoratedTop;
   }

   @Override
   public void onResponseHeader2(ResponseStatus name, ResponseStatus headerValue) {
      ((RequestCallback) this.value).onResponseHeader(name, headerValue);
   }

   @Override
   public Object snapshotTheme() {
      // value must be a ThemeSnapshot; its seven components are copied into a new ThemeParams in
      // the same order.
      Object snapshot = this.value;
      return new ThemeParams(
              (ThemeColor)((ThemeSnapshot)snapshot).first,
              (ThemeColor)((ThemeSnapshot)snapshot).second,
              (ThemeColor)((ThemeSnapshot)snapshot).third,
              (ThemeColor)((ThemeSnapshot)snapshot).fourth,
              (SnapshotState)((ThemeSnapshot)snapshot).fifth,
              (SnapshotState)((ThemeSnapshot)snapshot).sixth,
              (MutableState)((ThemeSnapshot)snapshot).seventh);
   }

   @Override
   public int getStartAfterPadding() {
      // Top padding is the start bound, matching the vertical edges used by getDecoratedStart.
      return ((LayoutManager) this.value).getPaddingTop();
   }

   @Override
   public Object rewind() {
      // position(0) returns the same buffer, now read from the start; the limit is not changed.
      Object buffer = ((ByteBuffer)this.value).position(0);
      return buffer;
   }

   @Override
   public Object animateVelocity(CoroutineScope scope, Float offset, Float velocity, Function1 onUpdate,
                                 Continuation continuation) {
      // The spring is built from 0 and the incoming velocity; velocity is also passed on to
      // SizeMath.animate below.
      SpringSpec spec = AnimationSpecKt.spring(0.0F, velocity.floatValue(), null);
      float magnitude = Math.abs(offset.floatValue());
      // Target is the offset's size with the velocity's sign. Example: offset -30 and velocity 5
      // give 30; a velocity of 0 makes signum 0, so the target is 0.
      float direction = Math.signum(velocity.floatValue());
      Object result = SizeMath.animate(scope, direction * magnitude, offset.floatValue(), spec,
              (AnimationState)this.value, onUpdate, continuation);
      // The coroutine suspension marker must be returned as is so the caller suspends; any other
      // value is the finished result.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      } else {
         return (AnimationResult) result;
      }
   }

   @Override
   public void onResponseContent2(ResponseStatus content) {
      ((RequestCallback) this.value).onResponseContent(content);
   }

   @Override
   public int getEndAfterPadding() {
      LayoutManager layoutManager = (LayoutManager)this.value;
      // End is the height minus bottom padding. Example: height 800 and padding 16 give 784.
      return layoutManager.getHeight() - layoutManager.getPaddingBottom();
   }

   @Override
   public void onProductDetailsResponse(BillingResult purchaseQuery, List query) {
      // getClass on a null result throws NullPointerException, so a null BillingResult fails
      // before logging.
      purchaseQuery.getClass();
      List knownSkus = query;
      Log.d("BillingDataSource:", "onProductDetailsResponseknownInappSKUs " + knownSkus);
      ((BillingDataSource)this.value).onProductDetailsResponse(purchaseQuery, knownSkus);
   }

   @Override
   public void onExpired() {
      RequestCallback callback;
      // finish runs in finally, so the callback is finished even when onExpire throws;
      // onConnectionFailed and onError follow the same pattern.
      try {
         ((RequestCallback) this.value).onExpire();
      } finally {
         callback = (RequestCallback) this.value;
         callback.finish();
      }

   }

   @Override
   public void onConnectionResult(ConnectionResult connectionResult) {
      boolean success;
      // Error code 0 is ConnectionResult.SUCCESS.
      if (connectionResult.getErrorCode() == 0) {
         success = true;
      } else {
         success = false;
      }

      ServiceClient client = (ServiceClient)this.value;
      // On success the remote service is requested with the client's scopes. On failure the result
      // goes to the failed listener if there is one, and is dropped otherwise.
      if (success) {
         client.getRemoteService(null, client.getScopes());
      } else if (client.getFailedListener() != null) {
         client.getFailedListener().onConnectionFailed(connectionResult);
      }

   }

   @Override
   public void onConnectionFailed(Exception exception) {
      RequestCallback callback;
      try {
         ((RequestCallback) this.value).onConnectionFailed(exception);
      } finally {
         callback = (RequestCallback) this.value;
         callback.finish();
      }

   }

   @Override
   public void onActivityResult(Object result) {
      ActivityResult activityResult = (ActivityResult) result;
      FragmentLaunches fragmentManager = (FragmentLaunches)this.value;
      // Results are paired with launches first in, first out; the oldest record is taken whether
      // or not its fragment still exists.
      LaunchedFragmentRecord request = (LaunchedFragmentRecord)fragmentManager.launched.pollFirst();
      if (request == null) {
         Log.w("FragmentManager", "No IntentSenders were started for " + this);
      } else {
         String who = request.who;
         int requestCode = request.requestCode;
         Fragment fragment = fragmentManager.findFragmentByWho(who);
         // A record whose fragment can no longer be found is consumed and only logged, so later
         // results still pair with later launches.
         if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
         } else {
            fragment.onActivityResult(requestCode, activityResult.getResultCode(), activityResult.getData());
         }
      }

   }

   // apply insets
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Insets are kept only when the layout fits system windows; otherwise null is stored, so
      // turning fitting off is also seen as a change.
      AppBarInsets appBarLayout = (AppBarInsets)this.value;
      WindowInsetsCompat appliedInsets;
      if (appBarLayout.getFitsSystemWindows()) {
         appliedInsets = insets;
      } else {
         appliedInsets = null;
      }

      // Drawing and layout are updated only when the stored insets change, which avoids a relayout
      // on every identical dispatch.
      if (!Objects.equals(appBarLayout.lastInsets, appliedInsets)) {
         appBarLayout.lastInsets = appliedInsets;
         boolean drawsInset = false;
         if (appBarLayout.statusBarForeground != null) {
            int topInset = appBarLayout.getTopInset();
            if (topInset > 0) {
               drawsInset = true;
            }
         }

         // drawsInset ^ true is !drawsInset: drawing is turned on only when there is a status bar
         // foreground and a positive top inset.
         appBarLayout.setWillNotDraw(drawsInset ^ true);
         appBarLayout.requestLayout();
      }

      // The original insets are always returned unconsumed, so children still receive them.
      WindowInsetsCompat result = insets;
      return result;
   }

   @Override
   public void commitRequest() throws IOException {
      ((RequestCallback) this.value).onRequestCommitted();
   }

   @Override
   public void finishResponse() throws IOException {
      try {
         ((RequestCallback) this.value).onResponseComplete();
      } finally {
         // Mirror of finishRequest under the same monitor. Whichever of the two runs second sees
         // the other's flag set and disassociates the callback; both notify waiters.
         synchronized((RequestCallback) this.value) {
            RequestCallback callback = (RequestCallback) this.value;
            callback._onResponseCompleteDone = true;
            if (callback._onDone |= callback._onRequestCompleteDone) {
               callback.disassociate();
            }

            ((RequestCallback) this.value).notifyAll();
         }
      }

   }

   @Override
   public View getChildAt(int index) {
      return ((LayoutManager) this.value).getChildAt(index);
   }

   @Override
   public void onResponse(Response okHttpResponse) {
      // Treated as OK only when the code is below 400 and the message, uppercased in the default
      // locale, contains "RUNNING". Example: 200 "Running" passes; 200 "OK", 404 or a null message
      // fail.
      boolean responseOk = true;
      check:
      {
         if (okHttpResponse.code() < 400) {
            String it = okHttpResponse.message();
            if (it != null) {
               Locale locale = Locale.getDefault();
               locale.getClass();
               String upper = it.toUpperCase(locale);
               upper.getClass();
               if (upper.contains("RUNNING")) {
                  break check;
               }
            }
         }

         responseOk = false;
      }

      InstallCheckHolder holder = (InstallCheckHolder) this.value;
      ResultHolder completable = (ResultHolder) holder.completable;
      if (responseOk) {
         // Success completes the result directly. Failure is not reported here: a RunnableTask
         // built from the same completable and dispatcher is handed to that dispatcher.
         completable.setResult(true);
      } else {
         ConnectSdkFireTvRenderer dispatcher = (ConnectSdkFireTvRenderer) holder.dispatcher;
         dispatcher.execute(new RunnableTask(completable, dispatcher));
      }
   }

   @Override
   public void onMenuStateChanged(MenuBuilder menu) {
      // Kind 23 ignores menu state changes.
      int kind = this.kind;
      switch(kind) {
         case 23:
            break;
         default:
            ToolbarMenuState toolbar = (ToolbarMenuState) this.value;
            ActionMenu actionMenu = toolbar.actionMenu;
            // Closed listeners are notified only when there is no action menu or it is not
            // showing. Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks may add or
            // remove listeners during the loop.
            if (actionMenu == null || !actionMenu.isShowing()) {
               for (MenuCallback callback : (CopyOnWriteArrayList<MenuCallback>) toolbar.menuCallbacks) {
                  ((ListenerWrapper) callback).owner.onMenuClosed(menu);
               }
            }

            TaggedHolder2 navigationListener = toolbar.menuBuilderCallback;
            // The menu-mode callback is optional and is told of every change, whether or not the
            // menu closed.
            if (navigationListener != null) {
               navigationListener.onMenuModeChange(menu);
            }
      }
   }

   @Override
   public int getDecoratedEnd(View child) {
      ViewGroup.MarginLayoutParams params = (LayoutParams) child.getLayoutParams();
      int bottom = child.getBottom();
      LayoutParams parent = (LayoutParams) child.getLayoutParams();
      // End is the bottom edge of the child plus its bottom decoration and margin. Example: bottom
      // 200, decoration 8, margin 4 gives 212.
      int bottomDecor = bottom + ((LayoutManager) this.value).getBottomDecorationHeight(child) + params.bottomMargin;
      return bottomDecor;
   }


   public MemoryCache.Value lookupCachedBitmap(ImageRequest requestContext, MemoryCache.Key cacheKey, Size targetSize,
                                          int normalizedScale) {
      // When memory-cache reads are disabled for the request, the method returns null without
      // touching the cache.
      if (requestContext.getMemoryCachePolicy().getReadEnabled()) {
         // Fetch the memory cache
         MemoryCacheValue memoryCacheValue = (MemoryCacheValue) ((RealImageLoader)this.value).memoryCacheLazy.getValue();

         // Look up key in the strong cache, then in the weak cache
         MemoryCache.Value cachedBitmap;
         lookup: {
            if (memoryCacheValue != null) {
               // The strong cache is tried first; the weak cache is searched only on a miss.
               cachedBitmap = memoryCacheValue.strongCache.get(cacheKey);
               if (cachedBitmap == null) {
                  WeakCache weakCache = memoryCacheValue.weakCache;
                  // Entries under one key are scanned in order; the first whose bitmap has not
                  // been collected is returned. All access is under the weak cache's lock.
                  synchronized (weakCache) {
                     List entries = (ArrayList) ((LinkedHashMap) weakCache.entries).get(cacheKey);
                     if (entries != null) {
                        int entryCount = entries.size();
                        int entryIndex = 0;
                        while (true) {
                           if (entryIndex >= entryCount) {
                              cachedBitmap = null;
                              break;
                           }
                           PoolEntry poolEntry = (PoolEntry) entries.get(entryIndex);
                           // the entry's bitmap may already be gone
                           Bitmap b = (Bitmap) poolEntry.bitmapRef.get();
                           if (b != null) {
                              cachedBitmap = new MemoryCache.Value(b, poolEntry.extras);
                           } else {
                              cachedBitmap = null;
                           }

                           if (cachedBitmap != null) {
                              break;
                           }
                           entryIndex++;
                        }

                        // Counts only lookups where the key has an entry list. cleanUp runs once
                        // the count before this lookup is 10 or more.
                        if (weakCache.operationCount++ >= 10) {
                           weakCache.cleanUp();
                        }
                        break lookup;
                     }
                  }
                  cachedBitmap = null;
               }
            } else {
               cachedBitmap = null;
            }
         }

         // Combine the size/scale/transformations with the result to verify the bitmap is valid
         if (cachedBitmap != null) {
            Bitmap bitmap = cachedBitmap.getBitmap();
            Bitmap.Config config = bitmap.getConfig();

            // A null config is treated as ARGB_8888, so only HARDWARE bitmaps can fail the next
            // check.
            if (config == null) {
               config = Bitmap.Config.ARGB_8888;
            }

            boolean isHardware = config == Bitmap.Config.HARDWARE;

            boolean isCacheValid;
            check: {
               if (isHardware && !requestContext.getAllowHardware()) {
                  // hardware bitmaps are not allowed for this request
                  isCacheValid = false;
               } else {
                  // check if the size is okay
                  Object sampledValue = cachedBitmap.getExtras().get("coil#is_sampled");
                  Boolean sampled = sampledValue instanceof Boolean ? (Boolean) sampledValue : null;

                  boolean isSampled;
                  if (sampled != null) {
                     isSampled = sampled;
                  } else {
                     isSampled = false;
                  }
                  boolean isOriginalSize = Intrinsics.areEqual(targetSize, Size.ORIGINAL);
                  if (isOriginalSize) {
                     // An ORIGINAL-size request accepts only a bitmap that was not sampled down.
                     isCacheValid = !isSampled;
                  } else {
                     // evaluate transformation size
                     String transformationSize = (String) cacheKey.getExtras().get("coil#transformation_size");
                     if (transformationSize != null) {
                        isCacheValid = transformationSize.equals(targetSize.toString());
                     } else {
                        int bitmapWidth = bitmap.getWidth();
                        int bitmapHeight = bitmap.getHeight();
                        Dimension targetWidthDim = targetSize.getWidth();
                        // A dimension that is not given in pixels becomes Integer.MAX_VALUE, which
                        // the checks below treat as unbounded.
                        int targetWidth = targetWidthDim instanceof Dimension.Pixels ? ((Dimension.Pixels) targetWidthDim).px : Integer.MAX_VALUE;
                        Dimension targetHeightDim = targetSize.getHeight();
                        int targetHeight = targetHeightDim instanceof Dimension.Pixels ? ((Dimension.Pixels) targetHeightDim).px : Integer.MAX_VALUE;
                        double calculatedScale = SizeMath.computeScale(bitmapWidth, bitmapHeight, targetWidth, targetHeight, normalizedScale);

                        boolean shouldReadExif = ExifCheck.applies(requestContext);
                        if (shouldReadExif) {
                           double multiplier;
                           // Scale is capped at 1, so a bitmap is compared at most at its own
                           // size. Example: if computeScale gives 0.5 for a 200x100 bitmap and a
                           // 100x100 target, the width is 100, which is within 1 px, so it is
                           // valid.
                           if (calculatedScale > 1.0D) {
                              multiplier = 1.0D;
                           } else {
                              multiplier = calculatedScale;
                           }

                           if (Math.abs(targetWidth - bitmapWidth * multiplier) <= 1.0D
                                   || Math.abs(targetHeight - multiplier * bitmapHeight) <= 1.0D) {
                              isCacheValid = true;
                              break check;
                           }
                        } else if ((targetWidth == Integer.MIN_VALUE || targetWidth == Integer.MAX_VALUE
                                || Math.abs(targetWidth - bitmapWidth) <= 1)
                                && (targetHeight == Integer.MIN_VALUE || targetHeight == Integer.MAX_VALUE
                                || Math.abs(targetHeight - bitmapHeight) <= 1)) {
                           isCacheValid = true;
                           break check;
                        }

                        // Otherwise the entry is valid when the scale is exactly 1 or the check
                        // above applied, unless the bitmap would be scaled up while sampled.
                        // Example: scale 2 with a sampled bitmap is invalid.
                        if ((calculatedScale == 1.0D || shouldReadExif) && (!(calculatedScale > 1.0D) || !isSampled)) {
                           isCacheValid = true;
                        } else {
                           isCacheValid = false;
                        }
                     }
                  }
               }
            }

            if (isCacheValid) {
               return cachedBitmap;
            }
         }
      }

      return null;
   }



   @Override
   public void onError(Throwable throwable) {
      RequestCallback callback;
      try {
         ((RequestCallback) this.value).onException(throwable);
      } finally {
         callback = (RequestCallback) this.value;
         callback.finish();
      }

   }

   @Override
   public void finishHeaders() throws IOException {
      ((RequestCallback) this.value).onResponseHeaderComplete();
   }

   @Override
   public ModelLoader build(MultiModelLoaderFactory registry) {
      // Kind 12 builds a loader over its ResourceHolder. Any other kind needs Resources in value
      // and gets Glide's ResourceLoader, which resolves through the registry's Uri-to-InputStream
      // loader.
      ModelLoader fetcher;
      switch(this.kind) {
      case 12:
         fetcher = new ResourceLoader((ResourceHolder)this.value, 1);
         break;
      default:
         fetcher = new com.bumptech.glide.load.model.ResourceLoader((Resources)this.value, registry.build(Uri.class, InputStream.class));
      }

      return fetcher;
   }

   public MultiTypeHolder(long[] values) {
      this.kind = 26;
      LongList list;
      if (values != null) {
         // The list is filled from a copy, so it never shares storage with the caller's array.
         long[] copy = Arrays.copyOf(values, values.length);
         list = new MutableLongList(copy.length);
         int size = list._size;
         if (size < 0) {
            Checks.fail("");
            throw null;
         }
         if (copy.length != 0) {
            int required = copy.length + size;
            long[] current = list.content;
            // Capacity grows by half of its current length, but at least to the required length.
            // Example: capacity 4 with 7 needed grows to 7; with 5 needed it grows to 6.
            if (current.length < required) {
               // grow by half, at least to the required length
               list.content = Arrays.copyOf(current, Math.max(required, current.length * 3 / 2));
            }
            long[] target = list.content;
            int currentSize = list._size;
            // Elements from the insertion point to the end are shifted right by the number of
            // added values before the copy fills the gap.
            if (size != currentSize) {
               ArraysKt.copyInto(target, target, copy.length + size, size, currentSize);
            }
            ArraysKt.copyInto(copy, target, size, 0, copy.length);
            list._size += copy.length;
         }
      } else {
         // A null array gives an empty list with room for 16 values.
         list = new MutableLongList(16);
      }
      this.value = list;
   }

   public MultiTypeHolder(Context context, MediaSessionCompat sessionHolder) {
      this.kind = 19;
      new ConcurrentHashMap<>();
      MediaSessionCompat.Token token = sessionHolder.getSessionToken();
      // The controller is bound to the session's token, so it controls that session from the given
      // context.
      this.value = new MediaControllerCompat(context, token);
   }
}
