/*
 * Robolectric tests cover the diagnostic form. setUp starts a local DiagnosticServer with a
 * temporary directory, points the app at it through a system property, launches the app and opens
 * the form from the help menu. Tests fill the form and submit, then poll the main looper with
 * short sleeps until the server answers. They check the report JSON the server recorded, the
 * sending overlay's visibility, any dialog shown and which fragment the container holds. tearDown
 * stops the server and clears the property.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalin.lg.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.time.Duration;

import unnamed.AppAlertDialog;
import unnamed.DiagnosticFragment;
import unnamed.DiagnosticServer;
import unnamed.HelpMenuFragment;

/** Diagnostic form: opened from the help menu, submitted to the diagnostic stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticTest {
    private DiagnosticServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = DiagnosticServer.start(0, Files.createTempDirectory("diagnostic").toFile());
        // Set before launch so the form submits to this server.
        System.setProperty("fentalin.diagnostic.url", server.url());
        activity = (AppCompatActivity) AppHost.launch(true);
        // Home toolbar's help button, then the help menu's "Send diagnostic" row.
        click(activity.findViewById(R.id.secondary_button));
        click(activity.findViewById(R.id.sendDiagnosticButton));
        // Each test starts on the form.
        assertTrue(screen() instanceof DiagnosticFragment);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("fentalin.diagnostic.url");
    }

    @Test
    public void submitSendsFormAndLogThenConfirms() throws Exception {
        RecyclerView issues = activity.findViewById(R.id.crash_items);
        // The first issue row selects the unable-to-find-TV issue, later checked as the report's
        // only issue.
        click(issues.findViewHolderForAdapterPosition(0).itemView);
        ((Spinner) activity.findViewById(R.id.tv_brand_spinner)).setSelection(1);
        // Spinner position 1 is expected to arrive in the report as "Samsung".
        fill("Ann", "ann@example.com", "No picture");
        click(activity.findViewById(R.id.submitButton));
        // The sending overlay shows as soon as submit is pressed, before any reply.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.diagnostic_sending_layout).getVisibility());

        // The report is read only after the confirmation shows, so reports.get(0) is already
        // recorded.
        Dialog dialog = awaitDialog();
        JSONObject report = new JSONObject(server.reports.get(0));
        assertEquals("Ann", report.getString("name"));
        assertEquals("ann@example.com", report.getString("email"));
        assertEquals("Samsung", report.getString("tvBrand"));
        assertEquals(activity.getString(R.string.unable_to_find_tv), report.getJSONArray("issues").getString(0));
        assertEquals(1, report.getJSONArray("issues").length());
        assertEquals("No picture", report.getString("concern"));
        // The log is what the app logged in this run, such as the home screen showing.
        assertTrue(report.getString("log"), report.getString("log").contains("HomeFragment: onResume"));
        // The overlay hides again once the reply arrives.
        assertEquals(View.GONE, activity.findViewById(R.id.diagnostic_sending_layout).getVisibility());

        // OK leaves the form for the help menu.
        ((AppAlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen() instanceof HelpMenuFragment);
    }

    @Test
    public void backArrowReturnsToHelpMenu() throws Exception {
        // The toolbar's back arrow returns to the help menu.
        View toolbar = activity.findViewById(R.id.top_toolbar);
        click(toolbar);
        assertTrue(screen() instanceof HelpMenuFragment);
    }

    @Test
    public void serverFailureHidesOverlayWithoutConfirmation() throws Exception {
        // With the server stopped, submitting fails.
        server.stop();
        fill("Ann", "ann@example.com", "No picture");
        click(activity.findViewById(R.id.submitButton));
        View sending = activity.findViewById(R.id.diagnostic_sending_layout);
        // Polls up to 20 s for the overlay to hide; the assertions after the loop fail if it never
        // does.
        long end = System.currentTimeMillis() + 20000;
        while (sending.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.GONE, sending.getVisibility());
        // No dialog at all was shown, so the failure gets no confirmation.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(screen() instanceof DiagnosticFragment);
    }

    /**
     * Sets the three text fields directly; the issue list and brand spinner keep whatever state
     * they had.
     */
    private void fill(String name, String email, String concern) {
        ((EditText) activity.findViewById(R.id.username_edittext)).setText(name);
        ((EditText) activity.findViewById(R.id.email_edittext)).setText(email);
        ((EditText) activity.findViewById(R.id.concern_edittext)).setText(concern);
    }

    private Dialog awaitDialog() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Idles before each check so a dialog posted from the reply can show; the timeout
            // message lists the reports received.
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no confirmation dialog; reports: " + server.reports);
    }

    private Fragment screen() {
        // The fragment currently shown in the main container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private static void idle() {
        // Runs main-looper tasks due within the next 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
