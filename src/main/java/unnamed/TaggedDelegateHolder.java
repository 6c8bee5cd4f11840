/*
 * Holds one delegate object beside an integer kind, and implements many unrelated callback
 * interfaces by casting that delegate to whatever type each method needs. The constructors fix the
 * kind and build or accept the delegate. Most methods ignore kind and assume the caller built the
 * matching variant, while onPageSelected, onMenuChanged, build and toString branch on it. Stateful
 * paths include a compare-and-set loop over a MutableStateFlow, a product list that setProducts
 * must store before buildRequest, a synchronized object pool, and remote string lookups that wait
 * on a future with timeouts. The bottom-navigation handler reloads the browser's list view from
 * its stores.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.fentalin.lg.R;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.material.navigation.NavigationBarView;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedDelegateHolder implements ContentInsetProvider, ContentInfoProvider, MenuItemListener, ProductDetailsResponseListener, ExpiryListener, ActivityResultCallback, ModelLoaderFactory, LayoutOrientation, MenuPresenterCallback, ViewHolderCallback {
   public static TaggedDelegateHolder cachedInstance;
   /**
    * Lazily created by getInstance under the class lock; it is built with kind 0 through the (int,
    * boolean) constructor, so its delegate stays null.
    */
   public static TaggedDelegateHolder singleton;
   public static final RenderOptions DEFAULT_OPTIONS = new RenderOptions(0, 0, 0, false, false);
   public static final TaggedDelegateHolder COLOR_TRANSFORM;
   public static final Object LOCK;
   public static final KeyRegistry REGISTRY;

   /**
    * Fixed at construction; onPageSelected, onMenuChanged, build and toString branch on it, while
    * other methods cast the delegate without checking, so calling one on a holder of the wrong
    * kind fails with ClassCastException.
    */
   public final int kind;
   /**
    * The single backing object; its runtime type depends on which constructor ran, and setProducts
    * and runAndTrack replace it after construction.
    */
   public Object delegate;


   static {
      // Nine floats stored as the delegate of a kind-1 holder, so COLOR_TRANSFORM's toString takes
      // the kind-1 case.
      float[] matrix = new float[]{0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F};
      COLOR_TRANSFORM = new TaggedDelegateHolder(matrix, 1);
      LOCK = new Object();
      // REGISTRY is assigned after COLOR_TRANSFORM is built; that order works because the (Object,
      // int) constructor never reads it, but an instance made here through the int constructor
      // would put null in its key array.
      REGISTRY = new KeyRegistry(13);
   }

   /**
    * Builds the delegate from the kind alone: 8 gives an empty ArrayDeque pool for recycle, 11 a
    * MutableStateFlow starting at EmptyValues.EMPTY for updateValue, 12 a NodeSet for addNode and
    * removeNode, 17 a ListConverter for build, and 22 a LongSparseArray cache for buildSnapshot.
    */
   public TaggedDelegateHolder(int kind) {
      this.kind = kind;
      Object object;
      switch (kind) {
         case 1:
         // Kind 1 and any kind not listed get a KeyArray whose two keys are
         // ArrangementSpec.KIND_14 and the shared REGISTRY.
         default:
            int version = Versions.VERSION;
            Object[] keys = new Object[2];
            keys[0] = ArrangementSpec.KIND_14;
            keys[1] = REGISTRY;
            KeyArray keyArray = new KeyArray(keys);
            Charset charset = StandardCharsets.UTF_8;
            object = keyArray;
            break;
         case 8:
            object = new ArrayDeque(0);
            break;
         case 17:
            object = new ListConverter(18);
            break;
         case 11:
            object = StateFlowKt.MutableStateFlow(EmptyValues.EMPTY);
            break;
         case 12:
            Object scheduler = Defaults.scheduler;
            object = new NodeSet(scheduler);
            break;
         case 22:
            object = new LongSparseArray<>();
            break;
      }
      this.delegate = (Object) object;
   }

   /**
    * Leaves the delegate null and ignores the flag; getInstance uses this form for its default
    * instance.
    */
   public TaggedDelegateHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Kind 18 wraps a ConfigLoader made with this context and the argument 3.
    */
   public TaggedDelegateHolder(Context context) {
      this.kind = 18;
      ConfigLoader configLoader = new ConfigLoader(context, 3);
      this.delegate = (Object) configLoader;
   }

   /**
    * Kind 29 wraps one Transform built with a fixed third argument of 0.01F, which get returns for
    * every index.
    */
   public TaggedDelegateHolder(float f1, float alpha) {
      this.kind = 29;
      Transform transform = new Transform(f1, alpha, 0.01F);
      this.delegate = (Object) transform;
   }

   public TaggedDelegateHolder(Context context, RequestOptions requestOptions, ConfigToken token) {
      this.kind = 2;
      // The getClass calls make a null context or requestOptions throw NullPointerException before
      // anything is built.
      context.getClass();
      requestOptions.getClass();
      ProviderBuilder providerBuilder = new ProviderBuilder(requestOptions, context, token);
      // The ConfigHolder comes from the builder's lazy provider; resolveString,
      // resolveStringForView and forwardMotionEvent read it back.
      Object object = (ConfigHolder) ((LazyProvider) providerBuilder.provider).get();
      this.delegate = (Object) object;
   }

   public TaggedDelegateHolder(CodedWriter codedWriter) {
      this.kind = 9;
      NullChecks.checkNotNull(codedWriter, "output");
      this.delegate = (Object) codedWriter;
      // Points the writer back at this holder, so writeGroup can hand schema.writeMessage the same
      // holder for nested fields.
      codedWriter.owner = this;
   }

   public TaggedDelegateHolder(ContentInfo contentInfo) {
      this.kind = 10;
      // Rejects null with NullPointerException; getClip, getFlags, getSource and getContentInfo
      // read the stored ContentInfo directly.
      contentInfo.getClass();
      this.delegate = (Object) contentInfo;
   }

   public TaggedDelegateHolder(Object object, int kind) {
      this.kind = kind;
      this.delegate = (Object) object;
   }

   public TaggedDelegateHolder(EditText editText) {
      this.kind = 13;
      // Kind 13 keeps an emoji helper bound to the given EditText.
      EmojiEditTextHelper preferenceDao = new EmojiEditTextHelper(editText);
      this.delegate = (Object) preferenceDao;
   }

   /**
    * Synchronized on the class so concurrent first calls cannot create two instances.
    */
   public static synchronized TaggedDelegateHolder getInstance() {
      if (singleton == null) {
         TaggedDelegateHolder defaultInstance = new TaggedDelegateHolder(0, false);
         singleton = defaultInstance;
      }

      return singleton;
   }

   private final void noOp(MenuBuilder menu) {
   }

   /**
    * Validates, then stores ProductList.copyOf(arrayList) as the delegate that buildRequest
    * requires; an empty list or mixed product types return after Assertions.fail without storing,
    * leaving the previous delegate in place.
    */
   public void setProducts(ArrayList arrayList) {
      if (arrayList.isEmpty()) {
         Assertions.fail("Product list cannot be empty.");
         return;
      }

      HashSet uniqueTypes = new HashSet();
      int i = 0;
      int size = arrayList.size();
      while (i < size) {
         Object obj = arrayList.get(i);++i;

         ProductInfo product = (ProductInfo) obj;
         // Play Pass subscriptions do not count as a separate product type.
         if (!"play_pass_subs".equals(product.productType)) {
            uniqueTypes.add(product.productType);
         }
      }

      // Types ["inapp", "play_pass_subs"] give a set of size 1 and pass; ["inapp", "subs"] give
      // size 2 and are rejected.
      if (uniqueTypes.size() > 1) {
         Assertions.fail("All products should be of the same product type.");
         return;
      }

      delegate = (Object) ProductList.copyOf(arrayList);
   }

   /**
    * Merges an incoming value into the kind-11 MutableStateFlow with a lock-free retry loop, so a
    * concurrent write between read and update causes a re-read instead of a lost update.
    */
   public void updateValue(DataValue dataValue) {
      dataValue.getClass();
      MutableStateFlow atomicHolder = (MutableStateFlow) delegate;

      Object obj;
      Object nextVal;
      // Each pass decides nextVal from a fresh read: an empty state is replaced, a versioned state
      // keeps the higher version (current 3, incoming 5 replaces it; incoming 3 or 2 keeps it), a
      // pending state is kept, and error or unknown states stop without writing.
      while (true) {
         obj = atomicHolder.getValue();
         Object val = obj;
         if (val instanceof EmptyState) {
            nextVal = dataValue;
         } else if (Comparisons.areEqual(val, EmptyValues.EMPTY)) {
            nextVal = dataValue;
         } else if (val instanceof VersionedState) {
            // Only a newer version replaces the current value.
            nextVal = dataValue.version > ((VersionedState) val).version ? dataValue : val;
         } else {
            if (!(val instanceof PendingState)) {
               if (val instanceof ErrorState) {
                  Assertions.failState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                  return;
               } else {
                  Assertions.failState("Unexpected state");
                  return;
               }
            }

            nextVal = val;
         }

         // compareAndSet succeeds only if the flow still holds obj; otherwise another thread
         // changed it and the loop recomputes from the new value.
         if (atomicHolder.compareAndSet(obj, nextVal)) {
            return;
         }
      }
   }

   /**
    * Writes value as a protobuf group: a start-group tag (wire type 3), the message body through
    * output.owner, then an end-group tag (wire type 4) with the same field number.
    */
   public void writeGroup(int fieldNumber, Object value, MessageWriter schema) {
      CodedWriter output = (CodedWriter) delegate;
      Object message = value;
      output.writeTag(fieldNumber, 3);
      schema.writeMessage(message, output.owner);
      output.writeTag(fieldNumber, 4);
   }

   /**
    * Gets a string by chaining FetchTask onto the config's pending future and waiting a bounded
    * time; expected failures yield a fixed string ("17", "3" or "") instead of an exception, while
    * unexpected throwables propagate.
    */
   public String resolveString(Context context) {
      try {
         ConfigHolder config = (ConfigHolder) delegate;
         Releasable release = config.logger;
         SessionManager sessionManager = config.sessionManager;
         long cacheTimestamp = config.lastTime;
         // Cached data counts only while younger than cacheTtl: with lastTime 5000 ms ago and
         // cacheTtl 10000, fromCache is true and fallbackTimeoutMs governs the wait.
         boolean fromCache = config.hasCached && System.currentTimeMillis() - cacheTimestamp <= config.cacheTtl;

         // The session is opened before the inner try, so the finally block that ends it and
         // releases the logger runs on every path, including the early returns.
         Session session = sessionManager.startSession(3);

         String value;
         try {
            session.start();

            ResultHolder holder = config.holder;
            ListenableFuture future;
            synchronized (holder) {
               future = holder.future;
               if (future == null) throw null;
            }

            // transformAsync runs FetchTask on the thread that completes the future, and get
            // blocks the caller for at most the chosen timeout.
            value = (String) Futures.transformAsync(future,
               new FetchTask(config, context, 15), MoreExecutors.directExecutor()).get(
                  fromCache ? config.fallbackTimeoutMs : config.timeoutMs, TimeUnit.MILLISECONDS);
            return value;
         } catch (TimeoutException e) {
            String result;
            // On timeout with fresh cache, the fallback supplies a value derived from the cache
            // timestamp; without fresh cache, error 56 is logged and "17" returned.
            if (fromCache) {
               result = ((Fallback) config.fallback.get()).fallbackValue(cacheTimestamp);
            } else {
               sessionManager.logError(56);
               value = Integer.toString(17);
               return value;
            }

            value = result;
         } catch (ExecutionException exceptionalCompletation) {
            // Unwraps the task's own failure so session.fail records the root cause, then answers
            // "3".
            Throwable cause = exceptionalCompletation.getCause();
            if (cause == null) {
               cause = exceptionalCompletation;
            }

            session.fail(cause);
            value = Integer.toString(3);
         } catch (InterruptedException interruption) {
            // Restores the interrupt flag that get cleared, so callers further up can still see
            // the interruption.
            Thread.currentThread().interrupt();
            session.fail(interruption);
            value = "";
         } catch (Throwable error) {
            // Anything else is recorded on the session and propagated; the outer catch passes it
            // through rethrowUnchecked, so checked exceptions leave unchanged without a throws
            // clause.
            session.fail(error);
            throw error;
         } finally {
            session.end();
            release.release();
         }
         return value;
      } catch (Throwable err) {
         throw rethrowUnchecked(err);
      }
   }

   /**
    * Same wait-and-fallback pattern as resolveString, but with session type 5, a ResolveTask that
    * also receives the view and key, no cache shortcut, and error 58 logged on timeout.
    */
   public String resolveStringForView(Context context, String key, View view) {
      try {
         ConfigHolder config = (ConfigHolder) delegate;
         Releasable release = config.logger;
         SessionManager sessionManager = config.sessionManager;
         Session session = sessionManager.startSession(5);

         String value;
         try {
            session.start();

            ResultHolder holder = config.holder;
            ListenableFuture future;
             synchronized (holder) {
                 future = holder.future;
                 if (future == null) throw null;
             }

              value = (String) Futures.transformAsync(future,
                  new ResolveTask(8, config, context, view, key), MoreExecutors.directExecutor()
              ).get(config.timeoutMs, TimeUnit.MILLISECONDS);
            return value;
         } catch (TimeoutException e) {
            sessionManager.logError(58);
            value = Integer.toString(17);
         } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause == null) {
               cause = e;
            }

            session.fail(cause);
            value = Integer.toString(3);
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            session.fail(e);
            value = "";
         } catch (Throwable error) {
            session.fail(error);
            throw error;
         } finally {
            session.end();
            release.release();
         }
         return value;
      } catch (Throwable err) {
         throw rethrowUnchecked(err);
      }
   }

   /**
    * Hands the event to the service client if the fetcher currently has one; otherwise reports 54
    * and drops the event.
    */
   public void forwardMotionEvent(MotionEvent motionEvent) {
      FetcherHolder fetcherHolder = ((ConfigHolder) delegate).fetcherHolder;
      ServiceClient client = (ServiceClient) fetcherHolder.fetcher.get();
      if (client == null) {
         fetcherHolder.reporter.report(54);
         return;
      }
      client.recordInputEvent(motionEvent);
   }

   @Override
   public ClipData getClip() {
      return ((ContentInfo) delegate).getClip();
   }

   /**
    * Wraps the billing result and product list into one request on the event queue; a null
    * argument throws NullPointerException before anything is queued.
    */
   @Override
   public void onProductDetailsResponse(BillingResult purchaseQuery, List list) {
      ((EventQueue) delegate).enqueueAction(
              new EnqueueRequest(Objects.requireNonNull(purchaseQuery), Objects.requireNonNull(list)));
   }

   /**
    * Kind 4 treats the delegate as an ActionMenuView. Every other kind treats it as the browser's
    * bottom navigation item listener, and that path always returns false.
    */
   @Override
   public boolean onPageSelected(MenuBuilder subMenu, MenuItem item) {
      switch (kind) {
         case 4: {
            TaggedDelegateHolder callback = ((ActionMenuState) delegate).menuItemClickListener;
            if (callback == null) {
               return false;
            } else {
               ToolbarMenuState toolbar = (ToolbarMenuState) ((TaggedDelegateHolder) callback).delegate;
               // The toolbar's menu host gets first chance at the item; only if it declines is the
               // window callback asked, with feature id 0.
               boolean b2 = toolbar.menuHost.onMenuItemSelected(item);
               if (!b2) {
                  Object menuListener = toolbar.menuItemListener;
                  b2 = (menuListener != null && ((WindowCallbackHolder) ((ToolbarMenuBridge) menuListener).target).windowCallback.onMenuItemSelected(0, item));
               }
               if (b2) {
                  return true;
               }

               return false;
            }
         }
      }
      // Any kind other than 4 reaches here; a null delegate skips all handling.
      NavigationBarView.OnItemSelectedListener listener;
      listener = (NavigationBarView.OnItemSelectedListener) delegate;
      if (listener != null) {
         BottomNavListener bottomOnNavigationListener = (BottomNavListener) listener;
         final BrowserActivity activity = (BrowserActivity) bottomOnNavigationListener.activity;
         final ListView listView = (ListView) bottomOnNavigationListener.listView;
         int openCount = BrowserActivity.openCount;

         // Pages 1 to 3 swap the shared list view's icon, title, adapter and click handlers; page
         // 4 only opens a popup menu.
         if (item.getItemId() == R.id.page_1) {
            activity.albumIcon.setImageResource(R.drawable.icon_web_light);
            activity.albumTitle = activity.getString(R.string.album_title_home);
            BrowserStore record = new BrowserStore(activity.activityContext);
            // The store is opened, read into a list and closed before the adapter is built, so the
            // adapter works on the loaded list rather than a live store.
            record.open(false);
            final LinkedList topicList = record.loadTabs(activity.browserActivity);
            record.close();
            activity.listAdapter = new TabListAdapter(activity.activityContext, topicList);

            listView.setAdapter(activity.listAdapter);
            activity.listAdapter.notifyDataSetChanged();

            listView.setOnItemClickListener(new RecordClickListener(activity, topicList, 0));
            listView.setOnItemLongClickListener(new RecordLongClickListener(activity, topicList, 0));
         } else if (item.getItemId() == R.id.page_2) {
            activity.albumIcon.setImageResource(R.drawable.icon_bookmark_light);
            activity.albumTitle = activity.getString(R.string.album_title_bookmarks);
            BrowserStore record = new BrowserStore(activity.activityContext);
            record.open(false);
            final LinkedList topicList = record.loadBookmarks(activity.bookmarkSource, activity.browserActivity, activity.bookmarksDirty);
            record.close();
            activity.listAdapter = new RecordListAdapter(activity.activityContext, topicList, 0);

            listView.setAdapter(activity.listAdapter);
            activity.listAdapter.notifyDataSetChanged();
            // Reset after the reload so the next bookmark load treats the list as up to date.
            activity.bookmarksDirty = false;

            listView.setOnItemClickListener(new RecordClickListener(activity, topicList, 1));
            listView.setOnItemLongClickListener(new RecordLongClickListener(activity, topicList, 1));
         } else if (item.getItemId() == R.id.page_3) {
            activity.albumIcon.setImageResource(R.drawable.icon_history_light);
            activity.albumTitle = activity.getString(R.string.album_title_history);
            BrowserActivity owner = activity.activityContext;
            // Opens the history database by name with schema version 4 for this single read and
            // closes it right after.
            SQLiteOpenHelper database = new DatabaseHelper(owner,
                     "Airbeambr.db", null, 4);

            SQLiteDatabase db = database.getReadableDatabase();
            final ArrayList topicList = new ArrayList();
            // Rows come back ordered by TIME compared case-insensitively as text; an empty table
            // leaves the cursor after the last row at once, so the loop adds nothing.
            Cursor cursor = db.query("HISTORY", new String[]{"TITLE", "URL", "TIME"}, null, null, null, null, "TIME COLLATE NOCASE;");
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
               topicList.add(BrowserStore.fromCursor(cursor, 0));
               cursor.moveToNext();
            }
            cursor.close();
            database.close();

            activity.listAdapter = new RecordListAdapter(activity.activityContext, topicList, 1);

            listView.setAdapter(activity.listAdapter);
            activity.listAdapter.notifyDataSetChanged();

            listView.setOnItemClickListener(new HistoryClickListener(activity, topicList, 0));
            listView.setOnItemLongClickListener(new RecordLongClickListener(activity, topicList, 2));

         } else if (item.getItemId() == R.id.page_4) {
            // The popup is anchored to the page_2 item of the bottom bar.
            PopupMenu tabOption = new PopupMenu(activity, activity.bottomBar.findViewById(R.id.page_2));
            android.view.Menu menu = tabOption.getMenu();
            // The current album title picks the menu: home gets the start menu, bookmarks the
            // bookmark menu, and anything else, including history, the history menu.
            if (activity.albumTitle.equals(activity.getString(R.string.album_title_home))) {
               new SupportMenuInflater(activity).inflate(R.menu.menu_list_start, menu);
            } else if (activity.albumTitle.equals(activity.getString(R.string.album_title_bookmarks))) {
               new SupportMenuInflater(activity).inflate(R.menu.menu_list_bookmark, menu);
            } else {
               new SupportMenuInflater(activity).inflate(R.menu.menu_list_history, menu);
            }
            tabOption.setOnMenuItemClickListener(new ListMenuListener(activity));
            // Without an anchor PopupMenu.show() throws and onDismiss is never set.
            tabOption.show();
            tabOption.setOnDismissListener(new ListMenuListener(activity));
         }
      }
      return false;
   }

   /**
    * Horizontal decorated start is the left edge minus left decoration minus left margin, e.g.
    * left 100, decoration 8, margin 4 gives 88.
    */
   @Override
   public int getDecoratedStart(View child) {
      LayoutParams lp = (LayoutParams) child.getLayoutParams();
      return child.getLeft() - ((LayoutManager) delegate).getLeftDecorationWidth(child) - ((ViewGroup.MarginLayoutParams) lp).leftMargin;
   }

   @Override
   public int getFlags() {
      return ((ContentInfo) delegate).getFlags();
   }

   /**
    * Builds the state from the pair's two halves, the first as Brush and the second as Shape.
    */
   @Override
   public Object buildState() {
      TypedPair pair = (TypedPair) delegate;
      return new ShapeData((Brush) pair.first, (Shape) pair.second);
   }

   @Override
   public int getStartAfterPadding() {
      return ((LayoutManager) delegate).getPaddingLeft();
   }

   /**
    * The index is ignored; every call returns the single Transform held by kind 29.
    */
   @Override
   public Transformable get(int index) {
      return (Transform) delegate;
   }

   @Override
   public int getSource() {
      return ((ContentInfo) delegate).getSource();
   }

   @Override
   public ContentInfo getContentInfo() {
      return (ContentInfo) delegate;
   }

   /**
    * The attachment check runs before the node enters the depth-sorted set.
    */
   public void addNode(LayoutNodeKey node) {
      if (!node.isAttached()) {
         Checks.fail("DepthSortedSet.add called on an unattached node");
      }
      ((NodeSet) delegate).add(node);
   }

   /**
    * Needs setProducts to have stored a list first; with a null delegate it reports failure and
    * returns null.
    */
   public RequestBuilder buildRequest() {
      ProductList productList = (ProductList) delegate;
      if (productList == null) {
         Assertions.fail("Product list must be set to a non empty list.");
         return null;
      } else {
         return new RequestBuilder(this);
      }
   }

   /**
    * Width minus right padding, e.g. 1080 wide with 16 right padding gives 1064.
    */
   @Override
   public int getEndAfterPadding() {
      LayoutManager layoutManager = (LayoutManager) delegate;
      return layoutManager.getWidth() - layoutManager.getPaddingRight();
   }

   /**
    * Marks c in the BitSet delegate; only codes 0 to 127 are accepted.
    */
   public void addAsciiChar(char c) {
      if (c > 127) {
         Assertions.fail("Can only match ASCII characters");
         return;
      }

      ((BitSet) delegate).set(c);
   }

   public DataValue getCurrentValue() {
      return (DataValue) ((MutableStateFlow) delegate).getValue();
   }

   /**
    * Counts socket errors on the renderer; once the count exceeds 5, for example on the sixth
    * error, it reinitiates the communication channel, and each error is logged either way.
    */
   public void onSocketError(IOException e) {
      e.printStackTrace();
      RokuRenderer roku = (RokuRenderer) delegate;
      roku.connectAttempts += 1;
      if (roku.connectAttempts > 5) {
         AppLogger.log("RokuRenderer", " lots of error happening. Need to re init channel");
         RokuRenderer.initiateCommunicationChannel(roku);
      }
      AppLogger.log("RokuRenderer", "socket error " + e.getMessage());
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityResult action = (ActivityResult) result;
      FragmentLaunches delegate = (FragmentLaunches) this.delegate;
      // pollLast takes the most recently launched request, so results are matched in last-in,
      // first-out order.
      LaunchedFragmentRecord requestedData = (LaunchedFragmentRecord) delegate.launched.pollLast();
      if (requestedData == null) {
         Log.w("FragmentManager", "No Activities were started for result for " + this);
         return;
      }
      String who = requestedData.who;
      int requestCode = requestedData.requestCode;
      androidx.fragment.app.Fragment fragment = delegate.findFragmentByWho(who);
      // A result whose fragment can no longer be found by its who key is logged and dropped.
      if (fragment == null) {
         Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
         return;
      }
      fragment.onActivityResult(requestCode, action.getResultCode(), action.getData());
   }

   /**
    * Applies one JSON status message to the renderer: position updates the tracker and the clock's
    * timestamp, and status drives transport-state changes.
    */
   public void handleStatusMessage(String message) {
      RokuRenderer renderer = (RokuRenderer) delegate;
      try {
         JSONObject objTopic = new JSONObject(message);
         if (objTopic.has("position")) {
            renderer.position = objTopic.getLong("position");
            PositionTracker.getInstance(false).update();
            PlaybackState state = PlaybackClock.state;
            PlaybackClock.lastUpdateNanos = System.nanoTime();
         }
         if (objTopic.has("status")) {
            String status = objTopic.getString("status");
            // "finished" is treated as "stopped", so {"status":"finished"} while playing moves the
            // renderer to stopped.
            if (status.equalsIgnoreCase("finished")) {
               status = "stopped";
            }
            // Nothing below runs when the status equals the current state, ignoring case.
            if (!status.equalsIgnoreCase(renderer.transportState)) {
               renderer.transportState = status;
               if (status.equalsIgnoreCase("stopped")) {
                  // A pending trial-expired flag is consumed once here to play the default URI.
                  if (renderer.trialExpired) {
                     renderer.trialExpired = false;
                     Log.d("RokuRenderer", "try to play upsell");
                     renderer.playUri(DeviceConfig.defaultUri());
                  }
                  // The socket is closed and nulled on stop so it is not reused.
                  if (renderer.tcpSocket != null) {
                     AppLogger.log("RokuRenderer", "closing socket on stop");
                     renderer.tcpSocket.close();
                     renderer.tcpSocket = null;
                  }
               } else {
                  DeviceManager.getInstance().updateTransportState();
               }
               AppLogger.log("RokuRenderer", "new state is " + status);
               DeviceManager.getInstance().updateTransportState();
            }
         }
      } catch (JSONException e) {
         // A malformed message is printed and ignored; fields applied before the failure stay
         // applied.
         e.printStackTrace();
      }
   }

   /**
    * Treats any HTTP status below 400 as installed, e.g. 200 gives true and 404 false.
    */
   @Override
   public void onInstallCheckResponse(Response response) {
      AppLogger.log(DialClient.TAG, "isAppInstalledViaDIAL check completed");
      boolean status = response.code() < 400;
      ((InstallStateHolder) delegate).onResult(status);
   }

   /**
    * Merges a batch of records with the completed-record cache, building a fresh id-keyed map
    * sized to the batch.
    */
   public SnapshotResult buildSnapshot(RecordBatch snapshot, TimeScale timeScale) {
      LongSparseArray dbEntries = (LongSparseArray) delegate;
      LongSparseArray latest;
      latest = new LongSparseArray(((List) snapshot.first).size());
      int i = 0;
      int count = ((List) snapshot.first).size();

      while (i < count) {
         int i1 = i + 1;
         RecordSource record = (RecordSource) ((List) snapshot.first).get(i);
         long id = record.id;
         CachedRecord cached = (CachedRecord) dbEntries.get(id);
         long startTime, timeDuration;
         boolean completed;

         // An id not in the cache uses the record's own start time and offset and is marked not
         // completed, even if this record is completed.
         if (cached == null) {
            startTime = record.startTime;
            timeDuration = record.offset;
            completed = false;
         } else {
            startTime = cached.startTime;
            completed = cached.completed;
            // A cached entry supplies the start time and completion flag, and its raw offset is
            // converted through timeScale.
            timeDuration = timeScale.toLocal(cached.rawOffset);
         }

         latest.put(record.id, new RecordEntry(
                 record.id, record.startTime, record.offset, record.completed, record.weight, startTime, timeDuration, completed, record.type,
                 record.active, record.history, record.scroll, record.originalOffset, record.source
         ));

         // The cache keeps only ids whose latest record is completed: id 7 completed in one batch
         // is cached, and if the next batch shows id 7 not completed it is removed; ids missing
         // from a batch keep their entry.
         if (record.completed) {
            dbEntries.put(id, new CachedRecord(
                    record.startTime, record.rawOffset, record.completed
            ));
         } else {
            dbEntries.remove(id);
         }

         i = i1;
      }

      return new SnapshotResult((LongSparseArray) latest, (RecordBatch) snapshot);
   }

   @Override
   public View getChildAt(int index) {
      return ((LayoutManager) delegate).getChildAt(index);
   }

   /**
    * Mirror of getDecoratedStart: right edge plus right decoration plus right margin.
    */
   @Override
   public int getDecoratedEnd(View view) {
      ViewGroup.MarginLayoutParams lp = (LayoutParams) view.getLayoutParams();
      return view.getRight() + ((LayoutManager) delegate).getRightDecorationWidth(view) + ((ViewGroup.MarginLayoutParams) lp).rightMargin;
   }

   /**
    * Inclusive range: 'a' to 'z' sets 26 bits; a start after the end sets nothing, and a range
    * passing 127 fails at the first non-ASCII char.
    */
   public void addCharRange(char start, char end) {
      for (char c = start; c <= end; ++c) {
         addAsciiChar(c);
      }
   }

   /**
    * Clears key and value so a pooled entry holds no references while idle; synchronized on this
    * so concurrent recycles do not corrupt the deque.
    */
   public synchronized void recycle(PooledEntry instance) {
      instance.key = null;
      instance.value = null;

      ((ArrayDeque) delegate).offer(instance);
   }

   /**
    * Same attachment check as addNode; returns whether the set held the node.
    */
   public boolean removeNode(LayoutNodeKey node) {
      if (!node.isAttached()) {
         Checks.fail("DepthSortedSet.remove called on an unattached node");
      }
      return ((NodeSet) delegate).remove(node);
   }

   /**
    * Runs block inside a read-observing snapshot so its reads are recorded against scope; if the
    * manager tracks one channel and a different scope arrives, it is first promoted to a
    * SubscriptionBuilder holding every existing key.
    */
   public Object runAndTrack(ScopeKey scope, ReadLambda block) {
      if (delegate == null) {
         Checks.fail("Called runAndWatch on a manager that has been disposed of");
      }

      if (delegate instanceof ManagedSubscriptions) {
         ManagedSubscriptions managed = (ManagedSubscriptions) delegate;
         ChannelKey currentSubscriptionKey = managed.channel;

         // Promotion happens only when a channel is set and differs from scope; an equal scope
         // skips straight to the read.
         if (currentSubscriptionKey != null && !currentSubscriptionKey.equals(scope)) {
            SubscriptionBuilder builder = new SubscriptionBuilder();

            ChannelKey channel = managed.channel;
            if (channel == null) {
               Checks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second");
            }
            ScatterSet subscriptions = managed.keys;
            ArrayList builderEntries = builder.entries;

            // With no key set, the one singleKey is copied; otherwise every occupied slot of the
            // scatter set is.
            if (subscriptions == null) {
               Object value = managed.singleKey;
               value.getClass();
               builderEntries.add(new Entry(value, channel));
            } else {
               Object[] entries = subscriptions.elements;
               long[] opts = subscriptions.metadata;

               // Each metadata word describes 8 slots; a byte below 0x80 marks an occupied slot.
               int bytesUsed = opts.length - 2;
               if (bytesUsed >= 0) {
                  int index = 0;
                  while (true) {
                     // last is 1 only on the final metadata word and 0 before it, so the final
                     // word scans 7 slots instead of 8.
                     long last = ~(index - bytesUsed) >>> 31;
                     long validMask = opts[index];
                     long markerMask = 0x8080808080808080L;
                     long occupiedMask = ~(validMask << 7) & validMask & markerMask;
                     // Words whose slots are all empty or deleted are skipped without a per-slot
                     // scan.
                     if (occupiedMask != markerMask) {
                        int validSlots = 8 - ((int) last);
                        for (int compressedIndex = 0; compressedIndex < validSlots; compressedIndex++) {
                           long slotByte = validMask & 0xFF;
                           if (slotByte < 128L) {
                              // Slot j of word i maps to element (i << 3) + j, e.g. word 2, slot 5
                              // is element 21.
                              int resolvedIndex = (index << 3) + compressedIndex;
                              builderEntries.add(new Entry(entries[resolvedIndex], channel));
                           }
                           validMask >>= 8;
                        }
                        // Only the final word has 7 slots, so this stops after it.
                        if (validSlots != 8) {
                           break;
                        }
                     }
                     if (index == bytesUsed) {
                        break;
                     }
                     index++;
                  }
               }
            }
            // The builder is finished and the old subscriptions cleared before the builder
            // replaces the delegate, so later calls take the builder path directly.
            builder.finish();
            managed.clear();

            delegate = builder;
         }
      }

      // From here on the delegate must be a SubscriptionBuilder.
      SubscriptionBuilder subscriptions = (SubscriptionBuilder) delegate;
      subscriptions.getClass();
      // The observer is tied to scope, and the snapshot reports state reads made in block through
      // it.
      Function1 listener = subscriptions.observerFor(scope);
      Snapshot toInitialize = Snapshot.Companion.takeSnapshot(listener);

      subscriptions.beginRead(scope);

      Object result;
      try {
         // makeCurrent returns the previous snapshot, which restoreCurrent puts back even if block
         // throws; dispose then runs in the outer finally.
         Snapshot newValue = toInitialize.makeCurrent();
         try {
            result = block.invoke();
         } finally {
            toInitialize.restoreCurrent(newValue);
         }
      } finally {
         toInitialize.dispose();
      }

      // endRead runs only when block completes normally.
      subscriptions.endRead();
      return result;
   }

   /**
    * Kind 17 serves the ListConverter built by the int constructor; other kinds assume a Resources
    * delegate and chain a Uri-to-AssetFileDescriptor loader from the registry.
    */
   @Override
   public ModelLoader build(MultiModelLoaderFactory registry) {
      switch (kind) {
         case 17:
            return new ListFetcher((ListConverter) delegate);
         default:
            return new com.bumptech.glide.load.model.ResourceLoader(((Resources) delegate), registry.build(Uri.class, AssetFileDescriptor.class));
      }
   }

   /**
    * Kind 1 returns a fixed name, kind 10 wraps the ContentInfo text, kind 12 defers to the
    * NodeSet, and the rest use Object's form.
    */
   @Override
   public String toString() {
      switch (kind) {
         case 1:
            return "Bradford";
         case 10:
            return "ContentInfoCompat{" + (((ContentInfo) delegate)) + "}";
         case 12:
            return ((NodeSet) delegate).toString();
      }
      return super.toString();
   }

   @Override
   public void teardown() {
   }

   /**
    * Only kind 4 forwards, and only if the action menu has a callback set.
    */
   @Override
   public void onMenuChanged(MenuBuilder menu) {
      switch (kind) {
         case 4:
            MenuItemListener t2 = ((ActionMenuState) delegate).menuBuilderCallback;
            if (t2 != null) {
               t2.onMenuChanged(menu);
            }
            break;
      }
   }

   /**
    * Erasure turns the cast into a no-op, so thrown leaves unchanged, checked or not, and the
    * declared return type lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
