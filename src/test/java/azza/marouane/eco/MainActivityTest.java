package azza.marouane.eco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=example.dev.eco";
    private static final String NO_AD = "\"ImageAd\": {\"exist\": false}";
    private static final String NO_UPDATE = "\"UpdateEco\": {\"new\": false}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void useShippedDatabase() {
        System.clearProperty("firebase.database");
    }

    /** Launches the home screen on a database file holding the given nodes. */
    private MainActivity launch(String... nodes) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), ("{" + String.join(",", nodes) + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
        return launch();
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks subject, year and service as a user does and returns the screen that was started. */
    private static Intent choose(MainActivity activity, int subject, int year, int service) {
        select(activity.divisionSP, subject);
        select(activity.upozellaSP, year);
        assertNull(shadowOf(activity).getNextStartedActivity());
        select(activity.serviceSP, service);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean interstitialLoaded(MainActivity activity) {
        return ReflectionHelpers.<InterstitialAd>getField(activity, "mInterstitialAd").isLoaded();
    }

    private static void assertView(Intent intent, String url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    private static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("امتحانات الباكلوريا", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static AlertDialog latestDialog(String title) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView titleView = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(title, titleView.getText().toString());
        return dialog;
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle(DrawerLayout drawer, boolean open) {
        for (int i = 0; i < 200 && drawer.isDrawerOpen(GravityCompat.END) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertEquals(open, drawer.isDrawerOpen(GravityCompat.END));
    }

    /** J1, and the README's start: the launcher screen on the shipped stubs/database.json. */
    @Test
    public void opensHomeScreen() {
        MainActivity activity = launch();
        assertNotNull(activity.getSupportActionBar());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals(7, activity.divisionSP.getCount());
        assertEquals(1, activity.upozellaSP.getCount());
        assertEquals(1, activity.serviceSP.getCount());
        View banner = activity.findViewById(R.id.adView);
        assertNotNull(banner.getBackground());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
