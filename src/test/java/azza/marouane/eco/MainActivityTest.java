package azza.marouane.eco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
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

    /**
     * This app's own store page: the share text, the update and rating prompts and the evaluation
     * drawer item all lead here.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=example.dev.eco";
    /**
     * Node values that keep the image ad hidden and the update prompt away, so that tests about
     * other things start quiet.
     */
    private static final String NO_AD = "\"ImageAd\": {\"exist\": false}";
    private static final String NO_UPDATE = "\"UpdateEco\": {\"new\": false}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void useShippedDatabase() {
        // Without the property, FirebaseDatabase falls back to stubs/database.json, so a later
        // launch() with no nodes reads the shipped file.
        System.clearProperty("firebase.database");
    }

    /** Sets the database file to hold the given nodes: a remote change when it held others. */
    private void database(String... nodes) throws Exception {
        File file = new File(folder.getRoot(), "database.json");
        // For database(NO_AD, NO_UPDATE) the file reads {"ImageAd": {"exist": false},"UpdateEco":
        // {"new": false}}: the node fragments are joined by commas inside one object.
        Files.write(file.toPath(), ("{" + String.join(",", nodes) + "}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }

    /** Launches the home screen on a database file holding the given nodes. */
    private MainActivity launch(String... nodes) throws Exception {
        database(nodes);
        return launch();
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Runs pending main-looper work so the selection listener, and anything it posts, has run
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks subject, year and service as a user does and returns the screen that was started. */
    private static Intent choose(MainActivity activity, int subject, int year, int service) {
        select(activity.divisionSP, subject);
        select(activity.yearSP, year);
        // Subject and year alone must start nothing; only the service pick opens an exam.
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

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void settle(DrawerLayout drawer, boolean open) {
        // Up to 200 frames of 16 ms, about 3.2 s of simulated time; computeScroll advances the
        // drawer's slide on each frame.
        for (int i = 0; i < 200 && drawer.isDrawerOpen(GravityCompat.END) != open; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertEquals(open, drawer.isDrawerOpen(GravityCompat.END));
    }

    /** The README's start: the launcher screen on the shipped stubs/database.json. */
    @Test
    public void opensHomeScreen() {
        // With no nodes given, this reads the shipped database, which the assertions below expect
        // to hold no active image ad and no update.
        MainActivity activity = launch();
        assertNotNull(activity.getSupportActionBar());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        // Seven subject entries: position 0 is the placeholder and positions 1 to 6 are the
        // subjects; year and service hold only their placeholders until a subject is picked.
        assertEquals(7, activity.divisionSP.getCount());
        assertEquals(1, activity.yearSP.getCount());
        assertEquals(1, activity.serviceSP.getCount());
        View banner = activity.findViewById(R.id.adView);
        assertNotNull(banner.getBackground());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Every subject, year and service opens its own key, and the same choice opens again. */
    @Test
    public void picksEachExam() throws Exception {
        MainActivity activity = launch(NO_AD, NO_UPDATE);
        String[] prefixes = {"ma", "co", "ec", "ta", "pl", "an"};
        for (int subject = 1; subject <= 6; subject++) {
            for (int year = 1; year <= 5; year++) {
                for (int service = 1; service <= 2; service++) {
                    Intent intent = choose(activity, subject, year, service);
                    // Trace: subject 3, year 2, service 2 gives "ec" + 16 + "c" = ec16c; year
                    // positions 1 to 5 map to 15 to 19, service 1 to e and service 2 to c.
                    String key = prefixes[subject - 1] + (14 + year) + (service == 1 ? "e" : "c");
                    assertEquals(Enonce.class.getName(), intent.getComponent().getClassName());
                    assertEquals(key, intent.getStringExtra("exam"));
                    // The service spinner returns to its placeholder after each pick, so picking
                    // the same service on the next round is still a change.
                    assertEquals(0, activity.serviceSP.getSelectedItemPosition());
                }
            }
        }
        // Subject 6 and year 5 still stand from the last round, so picking service 2 again reopens
        // an19c.
        select(activity.serviceSP, 2);
        assertEquals("an19c", shadowOf(activity).getNextStartedActivity().getStringExtra("exam"));
    }

    /** The placeholders on subject and year offer nothing that opens an exam. */
    @Test
    public void placeholdersOpenNothing() throws Exception {
        MainActivity activity = launch(NO_AD, NO_UPDATE);
        choose(activity, 1, 1, 1);
        // Going back to a placeholder must shrink the lists below it, so no stale service is left
        // to pick.
        select(activity.yearSP, 0);
        assertEquals(1, activity.serviceSP.getCount());
        select(activity.divisionSP, 0);
        assertEquals(1, activity.yearSP.getCount());
        assertEquals(1, activity.serviceSP.getCount());
        // Null: none of the resets started an exam, and choose already consumed the intent it
        // caused.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An existing image ad loads and takes the banner's place and a tap opens its link. */
    @Test
    public void remoteImageAdReplacesBanner() throws Exception {
        // A screen recreated on the old value: the change reaches the live screens alone.
        database(NO_UPDATE, NO_AD);
        // recreate() destroys this screen and builds a new one while the file still holds the old
        // values.
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        MainActivity activity = launch(NO_UPDATE, "\"ImageAd\": {\"exist\": true,"
                + " \"url\": \"file:///android_asset/ma15e.png\", \"link\": \"https://example.org/ad\"}");
        ImageView image = activity.findViewById(R.id.ad);
        // The ad image is a packaged asset, so the pixel check from EnonceTest applies and no
        // network is needed.
        assertEquals(EnonceTest.assetPixel(activity, "ma15e.png"), EnonceTest.shownPixel(image));
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.adView).getVisibility());
        image.performClick();
        assertView(shadowOf(activity).getNextStartedActivity(), "https://example.org/ad");
    }

    /** A new version raises the update prompt; later closes it, update opens the store. */
    @Test
    public void remoteUpdatePrompt() throws Exception {
        String update = "\"UpdateEco\": {\"new\": true}";
        // A screen recreated on the old value: the change prompts on the live screens alone.
        database(NO_AD, NO_UPDATE);
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        MainActivity activity = launch(NO_AD, update);
        // Exactly two update prompts are expected, one for each screen the change reaches: the
        // recreated one and the new one.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = latestDialog("تحديث");
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A fresh launch on the same value raises the prompt again, this time to test the positive
        // button.
        activity = launch(NO_AD, update);
        click(latestDialog("تحديث"), AlertDialog.BUTTON_POSITIVE);
        assertView(shadowOf(activity).getNextStartedActivity(), STORE);
    }

    /** The share layout offers the store address through a chooser. */
    @Test
    public void sharesTheApp() throws Exception {
        MainActivity activity = launch(NO_AD, NO_UPDATE);
        activity.findViewById(R.id.share).performClick();
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
    }

    /** The first 2016 subject among ec, ta and an asks for a rating, once for all three. */
    @Test
    public void ratingPromptOnce() throws Exception {
        MainActivity activity = launch(NO_AD, NO_UPDATE);
        // Service 2 of subject 3 and year 2 is ec16c and asks for nothing; the prompt comes with
        // ec16e.
        assertEquals("ec16c", choose(activity, 3, 2, 2).getStringExtra("exam"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("ec16e", choose(activity, 3, 2, 1).getStringExtra("exam"));
        AlertDialog rating = latestDialog("تقييم");
        // The flag is stored as false once the prompt shows, and that is what keeps ta16e and
        // an16e below from asking again.
        assertFalse(activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .getBoolean("my_first_time", true));
        click(rating, AlertDialog.BUTTON_POSITIVE);
        assertView(shadowOf(activity).getNextStartedActivity(), STORE);

        assertEquals("ta16e", choose(activity, 4, 2, 1).getStringExtra("exam"));
        assertEquals("an16e", choose(activity, 6, 2, 1).getStringExtra("exam"));
        // The same dialog object is still the latest, so neither later pick showed a new dialog.
        assertSame(rating, ShadowDialog.getLatestDialog());
    }

    /** The interstitial loads at start; a named selection shows the ad when loaded, else loads one. */
    @Test
    public void interstitialAtNamedSelections() throws Exception {
        MainActivity activity = launch(NO_AD, NO_UPDATE);
        assertTrue(interstitialLoaded(activity));
        choose(activity, 1, 1, 1);
        assertTrue(interstitialLoaded(activity));
        choose(activity, 1, 1, 2);
        assertFalse(interstitialLoaded(activity));
        choose(activity, 1, 1, 2);
        assertTrue(interstitialLoaded(activity));
    }

    /** The toolbar action toggles the END drawer; back closes it, then leaves. */
    @Test
    public void drawerTogglesAndBackClosesIt() throws Exception {
        MainActivity activity = launch(NO_AD, NO_UPDATE);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Simulates the toolbar action; the drawer then slides over several looper frames, hence
        // settle.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        settle(drawer, true);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        settle(drawer, false);

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        settle(drawer, true);
        // Back with the drawer open must close it without finishing the activity; only the second
        // back finishes it.
        activity.onBackPressed();
        settle(drawer, false);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Each drawer item does its own thing. */
    @Test
    public void drawerItems() throws Exception {
        MainActivity activity = launch(NO_AD, NO_UPDATE);
        NavigationView navigation = activity.findViewById(R.id.nav_view1);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        settle(drawer, true);
        // performIdentifierAction calls the navigation listener as a tap on that item would.
        navigation.getMenu().performIdentifierAction(R.id.nav_menu1, 0);
        assertEquals("الرئيسية", ShadowToast.getTextOfLatestToast());
        settle(drawer, false);
        assertFalse(interstitialLoaded(activity));

        int[] apps = {R.id.phapp, R.id.scapp, R.id.adabapp, R.id.evaluation};
        // Store package ids in the same order as the item ids above; the last one, for evaluation,
        // is this app's own page.
        String[] ids = {"example.other.myapplication", "example.dev.bacx", "example.dev.adab", "example.dev.eco"};
        for (int i = 0; i < apps.length; i++) {
            navigation.getMenu().performIdentifierAction(apps[i], 0);
            assertView(shadowOf(activity).getNextStartedActivity(),
                    "https://play.google.com/store/apps/details?id=" + ids[i]);
        }

        navigation.getMenu().performIdentifierAction(R.id.share, 0);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());

        navigation.getMenu().performIdentifierAction(R.id.nav_menu3, 0);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("خروج", about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The about dialog offers only its positive button; the negative one exists but is GONE.
        assertEquals(View.GONE, about.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        click(about, AlertDialog.BUTTON_POSITIVE);
        assertFalse(about.isShowing());
    }
}
