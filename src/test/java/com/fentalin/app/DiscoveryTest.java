package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.app.device.MediaRendererServiceImpl;
import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.lg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import tvstandin.TvStandIn;
import unnamed.DeviceDialogFragment;
import unnamed.DeviceManager;
import unnamed.KRendererDevice;
import unnamed.MirrorToTvManager;
import unnamed.ScreenMirroringFragment;
import unnamed.UpnpSingleton;

/**
 * TV discovery (SplashScreen's Connect SDK and UPnP searches, DeviceManager) and the TV picker
 * (DeviceDialogFragment with DiscoveryClickListener and RendererClickListener), against the TV stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {
    private static final Set<String> STAND_IN_NAMES = new TreeSet<>(List.of(TvStandIn.LG_NAME,
            TvStandIn.DLNA_NAME, TvStandIn.DIAL_NAME, TvStandIn.ROKU_NAME));

    private TvStandIn tv;

    /**
     * Each test is a new app process: the app's singletons start empty, and MirrorToTvManager's static LiveData
     * hold no value again. (A value an earlier test posted from a discovery thread would also stay pending once
     * the host resets the main looper, and LiveData would then drop every later post.)
     */
    @Before
    public void freshProcess() throws Exception {
        DeviceManager.instance = null;
        UpnpSingleton.instance = null;
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        notSet.setAccessible(true);
        for (Field field : MirrorToTvManager.class.getFields()) {
            if (LiveData.class.isAssignableFrom(field.getType())) {
                for (String name : new String[] {"mData", "mPendingData", "mVersion"}) {
                    Field state = LiveData.class.getDeclaredField(name);
                    state.setAccessible(true);
                    state.set(field.get(null), name.equals("mVersion") ? (Object) (-1) : notSet.get(null));
                }
            }
        }
    }

    @After
    public void stopTv() {
        if (tv != null) {
            tv.stop();
        }
    }


    @Test
    public void searchAgainFindsTheTvsAgain() throws Exception {
        Activity home = startWithTvs();
        DeviceDialogFragment picker = openPicker(home);
        awaitRows(picker, STAND_IN_NAMES);
        tv.clearLog();
        // The new search unbinds the UPnP service and binds it again: Android then ends it and creates a new one
        // (with an empty registry). The host hands out one binder, so it gets the new service's here.
        Intent bind = new Intent(home, MediaRendererServiceImpl.class);
        shadowOf(home.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(MediaRendererServiceImpl.class, bind).create().get().onBind(bind));

        click(picker, R.string.search_again);
        // The list hides behind the progress bar while the UPnP (Cling) and Connect SDK searches run again.
        assertEquals(View.VISIBLE, ((View) picker.binding.progressBar).getVisibility());
        assertEquals(View.GONE, ((View) picker.binding.contentFrame).getVisibility());
        assertTrue(tv.awaitLog("M-SEARCH ST=ssdp:all", 5000));
        assertTrue(tv.awaitLog("M-SEARCH ST=urn:lge-com:service:webos-second-screen:1", 5000));
        // 15 s later the list shows again, with the TVs found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.GONE, ((View) picker.binding.progressBar).getVisibility());
        assertEquals(View.VISIBLE, ((View) picker.binding.contentFrame).getVisibility());
        // The open picker reloads when a TV of this app's own (the LG) is added; each TV it lists is listed once.
        assertTrue(awaitRows(picker, rows -> rows.contains(TvStandIn.LG_NAME)).contains(TvStandIn.LG_NAME));
        assertOncePerTv(rowNames(picker));
        // A TV of another brand found last (the Fire TV) is listed at the next reload: the picker opened again.
        for (int i = 0; i < 100 && !knownNames().equals(STAND_IN_NAMES); i++) {
            Thread.sleep(200);
            idle();
        }
        assertEquals(STAND_IN_NAMES, knownNames());
        click(picker, R.string.cancel_bold);
        picker = openPicker(home);
        assertOncePerTv(rowNames(picker));
        assertEquals(STAND_IN_NAMES, new TreeSet<>(rowNames(picker)));
    }

    private static void assertOncePerTv(List<String> rows) {
        assertEquals(rows.toString(), new TreeSet<>(rows).size(), rows.size());
        assertTrue(rows.toString(), STAND_IN_NAMES.containsAll(rows));
    }

    /** The TVs DeviceManager holds for the picker: this app's own and the other brands'. */
    private static Set<String> knownNames() {
        Set<String> names = new TreeSet<>();
        DeviceManager manager = DeviceManager.getInstance();
        for (Object list : new Object[] {manager.validDevices, manager.aliasedDevices}) {
            for (Object device : ((ArrayList<?>) list).toArray()) {
                names.add(((KRendererDevice) device).friendlyName);
            }
        }
        return names;
    }

    @Test
    public void searchAgainDropsTheTvsSwitchedOff() throws Exception {
        Activity home = startWithTvs();
        DeviceDialogFragment picker = openPicker(home);
        awaitRows(picker, STAND_IN_NAMES);
        tv.stop();
        click(picker, R.string.search_again);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        for (int i = 0; i < 15; i++) {
            Thread.sleep(200);
            idle();
        }
        assertTrue(rowNames(picker).toString(), rowNames(picker).isEmpty());
    }

    @Test
    public void pickingTheLgTvMakesItTheCurrentTvOnHome() throws Exception {
        Activity home = startWithTvs();
        DeviceDialogFragment picker = openPicker(home);
        awaitRows(picker, STAND_IN_NAMES);

        lgRow(picker).performClick();
        idle();
        assertEquals(TvStandIn.LG_NAME, DeviceManager.getCurrentDevice().friendlyName);
        assertTrue(picker.isRemoving() || !picker.isAdded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String status = ((TextView) home.findViewById(R.id.TVConnectionStatus)).getText().toString();
        assertEquals(home.getString(R.string.connected_to, TvStandIn.LG_NAME), status);
    }

    /** The Samsung TV's alias comes from its model name through res/raw/aliases: it is another app's TV. */
    @Test
    public void pickingATvOfAnotherBrandOffersThatBrandsApp() throws Exception {
        DeviceDialogFragment picker = openPicker(startWithTvs());
        awaitRows(picker, STAND_IN_NAMES);
        KRendererDevice samsung = device(TvStandIn.DLNA_NAME);
        assertEquals("SamsungTV", samsung.alias);

        row(picker, TvStandIn.DLNA_NAME).performClick();
        idle();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(offer);
        assertTrue(offer.isShowing());
        TextView message = offer.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Screen Mirroring Samsung TV"));
        assertNull(DeviceManager.getCurrentDevice());
    }

    /** No TVs: the mirroring screen opens the picker, which finds none; its close button goes back home. */
    @Test
    public void withTheStandInStoppedThePickerStaysEmptyAndClosesBackHome() throws Exception {
        tv = TvStandIn.start(0);
        tv.appProperties().forEach(System::setProperty);
        tv.stop();
        HomeActivity home = (HomeActivity) AppHost.launch(true);
        home.openScreen(ScreenMirroringFragment.class.getCanonicalName());
        idle();
        DeviceDialogFragment picker = (DeviceDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("DeviceDialogFragment");
        assertNotNull(picker);
        click(picker, R.string.search_again);
        for (int i = 0; i < 15; i++) {
            Thread.sleep(200);
            idle();
        }
        assertTrue(rowNames(picker).isEmpty());
        assertTrue(((ArrayList<?>) DeviceManager.getInstance().devices).isEmpty());

        click(picker, R.string.back); // mode 0: closes, and leaves the mirroring screen
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DeviceDialogFragment"));
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ScreenMirroringFragment"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }

    // ---- helpers ----

    /** Points the app at a new stand-in before SplashScreen's discovery starts, then starts the app. */
    private Activity startWithTvs() throws Exception {
        tv = TvStandIn.start(0);
        tv.appProperties().forEach(System::setProperty);
        return AppHost.launch(true);
    }

    /** The toolbar's cast button, with no TV selected, opens the picker. */
    private static DeviceDialogFragment openPicker(Activity home) {
        home.findViewById(R.id.cast_button).performClick();
        idle();
        DeviceDialogFragment picker = (DeviceDialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("DeviceDialogFragment");
        assertNotNull(picker);
        return picker;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to 20 s for the picker to list the expected names; returns the names it lists. */
    private static Set<String> awaitRows(DeviceDialogFragment picker, Set<String> expected) throws Exception {
        return awaitRows(picker, expected::equals);
    }

    private static Set<String> awaitRows(DeviceDialogFragment picker, Predicate<Set<String>> done) throws Exception {
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < 100 && !done.test(names); i++) {
            Thread.sleep(200);
            idle();
            names = new TreeSet<>(rowNames(picker));
        }
        return names;
    }

    private static RecyclerView list(DeviceDialogFragment picker) {
        View root = picker.requireDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, RecyclerView.class, null);
    }

    private static List<String> rowNames(DeviceDialogFragment picker) {
        RecyclerView list = list(picker);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    /** The LG TV's row: its DLNA renderer, which DeviceManager holds as valid. */
    private static View lgRow(DeviceDialogFragment picker) {
        RecyclerView list = list(picker);
        ArrayList<?> valid = (ArrayList<?>) DeviceManager.getInstance().validDevices;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (valid.contains(picker.deviceList.get(list.getChildAdapterPosition(list.getChildAt(i))))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no LG row in " + rowNames(picker));
    }

    private static View row(DeviceDialogFragment picker, String name) {
        RecyclerView list = list(picker);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + rowNames(picker));
    }

    private static void click(DeviceDialogFragment picker, int label) {
        View root = picker.requireDialog().getWindow().getDecorView();
        find(root, Button.class, picker.getString(label)).performClick();
        idle();
    }

    private static KRendererDevice device(String name) {
        for (Object device : (ArrayList<?>) DeviceManager.getInstance().devices) {
            if (((KRendererDevice) device).friendlyName.equals(name)) {
                return (KRendererDevice) device;
            }
        }
        throw new AssertionError("no device " + name);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equals(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
