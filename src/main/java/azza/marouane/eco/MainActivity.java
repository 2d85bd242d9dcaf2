/*
 * Runs the main screen of an exam browser. Three chained spinners pick a subject, a year and one
 * of two document kinds, and a complete choice starts the Enonce activity with a short code in its
 * "exam" extra. The subject listener installs a year listener, and that listener installs a
 * service listener, so the last listener holds the subject and year inside its constant codes. Two
 * Realtime Database listeners switch between a remote image ad and a banner, and can raise a
 * dialog that links to the app's Play Store page; onDestroy removes both. One shared interstitial
 * is shown or reloaded from some selections and from one drawer item.
 */
package azza.marouane.eco;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Registered as the NavigationView's item listener at the end of onCreate. Drawer taps therefore
 * arrive in onNavigationItemSelected on this same instance, which shares the interstitial and
 * drawer fields with the spinner code.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Assigned near the end of onCreate and read by both menu handlers to open and close the
     * drawer on its END edge. onBackPressed looks the same view up again instead of reading this
     * field.
     */
    DrawerLayout drawer;
    /**
     * The banner ad. It is loaded once in onCreate; after that the ImageAd listener only shows or
     * hides it, so it and CustomAd take turns being visible.
     */
    private AdView mAdView;
    /**
     * The share row in the layout. Its click handler builds the same send intent as the share item
     * in the drawer.
     */
    private RelativeLayout shareLayout;
    /**
     * One interstitial shared by every show-or-load site in this class. It is created once, and
     * later requests reuse the object through loadAd rather than building a new one.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * divisionSP picks the subject, yearSP the year and serviceSP the document kind. Each
     * level's adapter and listener are replaced whenever the level above changes, so the listener
     * on a lower spinner always carries the choices made above it.
     */
    Spinner divisionSP, yearSP, serviceSP;
    /**
     * Image view that takes the banner's place when the remote ImageAd node has its exist flag
     * set. Glide fills it from the node's URL, and a tap opens link.
     */
    ImageView CustomAd;
    /**
     * Written only when an ImageAd delivery has the flag set. A later delivery with the flag off
     * hides CustomAd but leaves this value as it was. It stays null until the first delivery with
     * the flag on.
     */
    private String link;
    /** The remote-value listeners, removed in onDestroy so that no later change reaches a dead screen. */
    private ValueEventListener imageAdListener, updateListener;
    /**
     * Builds the whole screen in one pass: layout, remote listeners, ads, the spinner chain, then
     * the toolbar and drawer. Every step after setContentView depends on views from that layout,
     * and the ad views must be assigned before the database callbacks first run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires this call; when onCreate returns without it, the framework throws.
        super.onCreate(savedInstanceState);
        // Every findViewById call below reads from this layout, so the layout must be set before
        // any of them.
        setContentView(R.layout.activity_main);



        // Looked up before the listener is registered, because the callback writes into this view.
        CustomAd = findViewById(R.id.ad);
        // Shows the custom image ad in place of the banner when it is enabled remotely
        imageAdListener = FirebaseDatabase.getInstance().getReference("ImageAd").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot snapshot) {
                // Firebase maps the node's children onto ImageAd's properties. The flag, url and
                // link read below all come from this one object.
                ImageAd a = snapshot.getValue(ImageAd.class);
                // With the flag set, the image ad replaces the banner; without it the banner
                // returns. mAdView is assigned further down in onCreate, so this callback relies
                // on being delivered on the main thread after onCreate has returned.
                if (a.getExist()){
                    // Glide.with(activity) ties the request to this activity's lifecycle, so a
                    // load still running when the screen is destroyed is dropped rather than
                    // written into the view.
                    Glide.with(MainActivity.this)
                            .load(a.getUrl())
                            .into(CustomAd);
                    // INVISIBLE keeps each view's space in the layout, so switching between the
                    // two ads does not shift the views around them.
                    mAdView.setVisibility(View.INVISIBLE);
                    CustomAd.setVisibility(View.VISIBLE);
                    // Saved for the click handler on CustomAd, which parses it again on every tap.
                    link = a.getLink();
                }else{
                    // The same pair of calls in reverse. Repeating them on each delivery only sets
                    // visibility again.
                    mAdView.setVisibility(View.VISIBLE);
                    CustomAd.setVisibility(View.INVISIBLE);
                }
            }

            // Left empty. On a failed or refused read, both ad views keep the visibility they
            // already had, which at first is the one from the layout.
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // The tap target is the image view itself, so a tap only does something while that view is
        // visible and has been filled.
        CustomAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Uri is parsed on every tap, so it follows the most recent link delivered by
                // the listener above.
                Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // Hands the URL to whatever app handles ACTION_VIEW for it, usually a browser.
                startActivity(viewIntent);
            }
        });


        // Starts the Mobile Ads SDK. The completion callback is empty, so the ad loads below are
        // issued without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // R.id.share is also the id of a drawer item that onNavigationItemSelected handles with an
        // identical intent.
        shareLayout = findViewById(R.id.share);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The text/plain type lets any app that accepts plain text appear in the chooser.
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT,"امتحانات الباكلوريا");
                // The shared text is only the app's store link. EXTRA_SUBJECT is used by receivers
                // that have a subject field, such as mail apps.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=example.dev.eco");
                // createChooser shows the app picker every time, even when the user has set a
                // default share target.
                startActivity(Intent.createChooser(sendIntent, "Sharing using"));
            }
        });
        // Stored like imageAdListener so that onDestroy can remove it. Each delivery whose isNew
        // is true shows a new dialog, so a change to the node while the screen is open can raise
        // the dialog again.
        updateListener = FirebaseDatabase.getInstance().getReference("UpdateEco").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {

                   // Firebase maps the node onto Update; only its isNew flag is read.
                   Update a = snapshot.getValue(Update.class);
                if (a.isNew()){
                    // showdialog builds and shows a fresh dialog on each call. Nothing records
                    // that one was already shown.
                    showdialog();
                }
            }

            // On a failed read no dialog is shown, and the listener stays registered.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });




        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial is created and a first request is sent now. By the time the user
        // reaches a selection that shows it, an ad may already be loaded.
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit must be set before the first loadAd call; the SDK refuses a load without
        // one.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adReq= new AdRequest.Builder().build();
        // Asynchronous. isLoaded stays false until this request completes, and a failed request
        // leaves it false until some later site calls loadAd again.
        mInterstitialAd.loadAd(adReq);

        // The banner is requested whether or not the image ad is enabled. The ImageAd listener
        // only decides which of the two is visible.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The three spinners form a chain. Only the division spinner keeps the same adapter and
        // listener for the life of the activity.
        divisionSP = findViewById(R.id.divisionSP);
        // yearSP is bound to the layout view whose id is upozellaSP.
        yearSP = findViewById(R.id.upozellaSP);
        serviceSP = findViewById(R.id.serviceSP);


        // Position 0 is a prompt. Positions 1 to 6 each have a branch in the division listener
        // with its own two-letter code prefix: 1 ma, 2 co, 3 ec, 4 ta, 5 pl, 6 an.
        final String []divisions = {"---إختر المادة---"
                ,"الرياضيات","المحاسبة","الاقتصاد العام والإحصاء","الاقتصاد والتنظيم الإداري للمقاولات","الفلسفة","الانجليزية"};
        // One year list shared by every division. Position p, from 1 to 5, holds the year 2014 +
        // p, and the year listeners put its last two digits into the code. For example, position 3
        // is 2017 and gives 17.
        final String []sub_divisions ={"---إختر السنة---","2015","2016","2017","2018","2019"};
        // Single-entry list shown in yearSP while the division spinner is still on its prompt, so
        // no real year can be picked.
        final String []select =new String[]{"---إختر السنة --"};
        // Single-entry list shown in serviceSP while no year is picked. Its text matches neither
        // entry that the service listeners look for, so a listener still attached ignores it.
        final String []select1 =new String[]{"---الموضوع او التصحيح---"};
        // Position 0 is a prompt. The service listeners match entries 1 and 2 by text, not by
        // position, and map them to the code suffixes e and c. Changing these strings without
        // changing the literals in the listeners would make every selection do nothing.
        final String []services ={"--الموضوع او التصحيح---","الموضوع","التصحيح"};

        // With this constructor, ArrayAdapter uses simple_spinner_dropdown_item for both the
        // closed spinner and its drop-down rows. Every adapter in this class is built the same
        // way.
        ArrayAdapter<String> adapterDivision=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,divisions);
        // Set once. Unlike the adapters of the other two spinners, this one is never replaced.
        divisionSP.setAdapter(adapterDivision);

        // Each branch below replaces the year adapter and installs a year listener whose inner
        // service listeners carry that division's code prefix. The branches are separate ifs, but
        // the positions 0 to 6 are distinct, so exactly one branch runs per event.
        divisionSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Prompt chosen: both lower spinners get their single-entry placeholders. Only the
                // adapters change here; the year and service listeners installed for an earlier
                // division stay attached.
                if(position==0){
                    ArrayAdapter<String > adapterYear=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select);
                    ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select1);
                    yearSP.setAdapter(adapterYear);
                    serviceSP.setAdapter(adapterServices);
                }
                // Division 1, prefix ma. The year list is rebuilt first, so the year spinner
                // starts again on its prompt before its new listener is set.
                if (position==1){
                    ArrayAdapter<String > adapterYear=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,sub_divisions);
                    yearSP.setAdapter(adapterYear);

                    // Year listener for division 1. The selection event caused by the new adapter
                    // is delivered at layout, not inside setAdapter, so this listener receives it
                    // rather than the old one, and it sees position 0.
                    yearSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Year prompt: serviceSP falls back to its placeholder. The service
                            // listener from an earlier year stays attached, but the placeholder
                            // text matches neither of its strings.
                            if (position==0){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select1);
                                serviceSP.setAdapter(adapterServices);

                            }
                            // Year position 1 is 2015. The services adapter goes in first, then
                            // the listener that turns its two entries into ma15e and ma15c.
                            if (position==1){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                // Each year branch installs its own service listener and replaces
                                // the previous one, so only the most recent subject and year can
                                // launch anything.
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // Entries are compared by text. The prompt at position 0
                                        // matches neither, so the event that follows each adapter
                                        // reset does nothing.
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            // Enonce receives the whole choice as one code: prefix
                                            // ma, year 15, suffix e for entry 1 of services.
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            intent.putExtra("exam", "ma15e");
                                            startActivity(intent);
                                            // A new adapter puts the spinner back on its prompt. A
                                            // Spinner only reports a selection when it changes, so
                                            // without this reset the same entry could not be
                                            // chosen twice in a row.
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            intent.putExtra("exam", "ma15c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load. A loaded ad is shown now; otherwise a
                                            // new request is sent and this tap shows no ad.
                                            // Nothing here reloads after show(), so another
                                            // request is made only by a later call that finds no
                                            // ad loaded.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                // The request is asynchronous, so this tap only
                                                // prepares an ad for a later one.
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                            }
                            // Year position 2 is 2016, so this branch's listener launches ma16e or
                            // ma16c. Neither path touches the interstitial.
                            if (position==2){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                // Set after the services adapter, so the reset event from that
                                // adapter reaches this listener, lands on the prompt, and is
                                // ignored.
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // Worked example: division 1, year 2016 and entry 1
                                            // give ma16e.
                                            intent.putExtra("exam", "ma16e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // Entry 2 with the same prefix and year gives ma16c.
                                            intent.putExtra("exam", "ma16c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // Year position 3 is 2017, giving ma17e and ma17c. In this branch
                            // entry 1, not entry 2, runs the ad step.
                            if (position==3){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            // The reset comes before the launch in this path. The
                                            // selection event it causes still lands on the prompt
                                            // and does nothing.
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            intent.putExtra("exam", "ma17e");
                                            startActivity(intent);
                                            // Ad step after the ma17e launch, following the same
                                            // show-or-load rule as the ma15c path.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }

                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // Entry 2 gives ma17c, with no ad step.
                                            intent.putExtra("exam", "ma17c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // Year position 4 is 2018, giving ma18e and ma18c, both without an ad
                            // step.
                            if (position==4){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // Prefix ma, year 18, suffix e.
                                            intent.putExtra("exam", "ma18e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // Suffix c for the second services entry: ma18c.
                                            intent.putExtra("exam", "ma18c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // Year position 5 is 2019, the last entry of sub_divisions, so this is
                            // the final year branch: ma19e and ma19c.
                            if (position==5){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // Prefix ma, year 19, suffix e.
                                            intent.putExtra("exam", "ma19e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ma19c. As with the other ma years except 2015 and
                                            // 2017, no ad is involved.
                                            intent.putExtra("exam", "ma19c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}


                        }

                        // Every adapter used in this class is non-empty, so a selection always
                        // exists and this callback has nothing to handle.
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
                // Division 2, prefix co. It has the same shape as division 1: rebuild the year
                // list, then install a year listener bound to this prefix.
                if(position==2){
                    ArrayAdapter<String > adapterYear=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,sub_divisions);
                    yearSP.setAdapter(adapterYear);
                    // Year listener for co. Any year listener installed for another division is
                    // replaced here.
                    yearSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Year prompt: serviceSP shows its placeholder again, which any
                            // service listener still attached ignores.
                            if (position==0){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select1);
                                serviceSP.setAdapter(adapterServices);

                            }
                            // 2015 for co gives co15e and co15c, with no ad step on either path.
                            if (position==1){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co + 15 + e.
                                            intent.putExtra("exam", "co15e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co + 15 + c.
                                            intent.putExtra("exam", "co15c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2016 gives co16e and co16c. The ad step follows the c launch.
                            if (position==2){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co16e, entry 1 of services.
                                            intent.putExtra("exam", "co16e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co16c, entry 2 of services, then the interstitial
                                            // step.
                                            intent.putExtra("exam", "co16c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after co16c. If the ad was shown from
                                            // another site and not reloaded, this call only sends
                                            // a new request.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2017 gives co17e and co17c, neither with an ad step.
                            if (position==3){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co17e.
                                            intent.putExtra("exam", "co17e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co17c.
                                            intent.putExtra("exam", "co17c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2018 gives co18e and co18c. This time entry 1 carries the ad step.
                            if (position==4){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co18e.
                                            intent.putExtra("exam", "co18e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Ad step after co18e. The reset just above has
                                            // already put serviceSP back on its prompt.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co18c, with no ad step.
                                            intent.putExtra("exam", "co18c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2019 gives co19e and co19c, with the ad step on c.
                            if (position==5){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co19e.
                                            intent.putExtra("exam", "co19e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // co19c, followed by the interstitial step.
                                            intent.putExtra("exam", "co19c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after co19c, under the same rule as
                                            // every other site.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });


                }

                // Division 3, prefix ec. Its 2016 route for entry 1 is one of the three places
                // that may show the rating dialog.
                if(position==3){
                    ArrayAdapter<String > adapterYear=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,sub_divisions);
                    yearSP.setAdapter(adapterYear);
                    // Year listener for ec, replacing whichever division's listener was attached
                    // before.
                    yearSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String item = sub_divisions[position];
                            // Year prompt: serviceSP is reset to its placeholder.
                            if (position==0){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select1);
                                serviceSP.setAdapter(adapterServices);

                            }
                            // 2015 gives ec15e and ec15c, with the ad step on c.
                            if (position==1){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec15e.
                                            intent.putExtra("exam", "ec15e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec15c, then the ad step.
                                            intent.putExtra("exam", "ec15c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after ec15c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2016 gives ec16e and ec16c. ec16e also checks the first-time flag.
                            if (position==2){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec16e, launched before the flag check below.
                                            intent.putExtra("exam", "ec16e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // The MyPrefsFile preference with key my_first_time is
                                            // shared by the ec16e, ta16e and an16e routes. The
                                            // default of true means that whichever of them runs
                                            // first while the key is absent shows the dialog.
                                            SharedPreferences wmbPreference = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                            boolean isFirstRun = wmbPreference.getBoolean("my_first_time", true);
                                            // Only the first pass shows the dialog; the flag is
                                            // then written false, so later passes through any of
                                            // the three routes skip it.
                                            if (isFirstRun){
                                                showdialogEval();
                                                // commit writes to disk before returning, so the
                                                // flag is stored by the time this handler ends. Its
                                                // boolean result is not checked.
                                                wmbPreference.edit().putBoolean("my_first_time", false).commit();
                                            }
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec16c, with no flag check and no ad step.
                                            intent.putExtra("exam", "ec16c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2017 gives ec17e and ec17c, with the ad step on c.
                            if (position==3){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec17e.
                                            intent.putExtra("exam", "ec17e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec17c, then the ad step.
                                            intent.putExtra("exam", "ec17c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after ec17c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2018 gives ec18e and ec18c, with no ad step.
                            if (position==4){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec18e.
                                            intent.putExtra("exam", "ec18e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            // In the c path the reset comes before the launch, the
                                            // reverse of the e path just above. The resulting
                                            // event still lands on the prompt.
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec18c.
                                            intent.putExtra("exam", "ec18c");
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2019 gives ec19e and ec19c, with the ad step on c.
                            if (position==5){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec19e.
                                            intent.putExtra("exam", "ec19e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ec19c, then the ad step.
                                            intent.putExtra("exam", "ec19c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after ec19c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}



                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
                // Division 4, prefix ta. Its layout matches division 3: ad steps on 15c, 17c and
                // 19c, the rating check on 16e, and the reset placed before the launch on 18c.
                if(position==4){
                    ArrayAdapter<String > adapterYear=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,sub_divisions);
                    yearSP.setAdapter(adapterYear);
                    // Year listener for ta, replacing the one from any earlier division.
                    yearSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String item = sub_divisions[position];
                            // Year prompt: serviceSP goes back to its placeholder.
                            if (position==0){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select1);
                                serviceSP.setAdapter(adapterServices);

                            }
                            // 2015 gives ta15e and ta15c, with the ad step on c.
                            if (position==1){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta15e.
                                            intent.putExtra("exam", "ta15e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta15c, then the ad step.
                                            intent.putExtra("exam", "ta15c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after ta15c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2016 gives ta16e and ta16c. ta16e checks the shared first-time flag.
                            if (position==2){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta16e, launched before the flag check.
                                            intent.putExtra("exam", "ta16e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // The same preference file and key as the ec16e and
                                            // an16e routes, so a dialog already shown from either
                                            // of those means none here.
                                            SharedPreferences wmbPreference = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                            boolean isFirstRun = wmbPreference.getBoolean("my_first_time", true);
                                            if (isFirstRun){
                                                showdialogEval();
                                                // Written synchronously, and false from now on for
                                                // all three routes.
                                                wmbPreference.edit().putBoolean("my_first_time", false).commit();

                                            }
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta16c, plain launch.
                                            intent.putExtra("exam", "ta16c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2017 gives ta17e and ta17c, with the ad step on c.
                            if (position==3){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta17e.
                                            intent.putExtra("exam", "ta17e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta17c, then the ad step.
                                            intent.putExtra("exam", "ta17c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after ta17c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2018 gives ta18e and ta18c, with no ad step.
                            if (position==4){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta18e.
                                            intent.putExtra("exam", "ta18e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            // As in ec18c, the reset comes first in this c path.
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta18c.
                                            intent.putExtra("exam", "ta18c");
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2019 gives ta19e and ta19c, with the ad step on c.
                            if (position==5){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta19e.
                                            intent.putExtra("exam", "ta19e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // ta19c, then the ad step.
                                            intent.putExtra("exam", "ta19c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after ta19c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
                // Division 5, prefix pl. Here the ad step sits on the e path for 2015, 2016 and
                // 2019, and on no c path.
                if(position==5){
                    ArrayAdapter<String > adapterYear=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,sub_divisions);
                    yearSP.setAdapter(adapterYear);
                    // Year listener for pl, replacing the previous division's listener.
                    yearSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Year prompt: placeholder in serviceSP.
                            if (position==0){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select1);
                                serviceSP.setAdapter(adapterServices);

                            }
                            // 2015 gives pl15e and pl15c, with the ad step on e.
                            if (position==1){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl15e.
                                            intent.putExtra("exam", "pl15e");
                                            startActivity(intent);
                                            // In this path the ad step runs before the adapter
                                            // reset rather than after it. Both calls are made in
                                            // the same handler, so the spinner still ends on its
                                            // prompt.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl15c, with no ad step.
                                            intent.putExtra("exam", "pl15c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2016 gives pl16e and pl16c, with the ad step on e after the reset.
                            if (position==2){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        String item = services[position];
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl16e.
                                            intent.putExtra("exam", "pl16e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after pl16e.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl16c.
                                            intent.putExtra("exam", "pl16c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2017 gives pl17e and pl17c, with no ad step.
                            if (position==3){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl17e.
                                            intent.putExtra("exam", "pl17e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl17c.
                                            intent.putExtra("exam", "pl17c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2018 gives pl18e and pl18c, with no ad step.
                            if (position==4){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl18e.
                                            intent.putExtra("exam", "pl18e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl18c.
                                            intent.putExtra("exam", "pl18c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2019 gives pl19e and pl19c, with the ad step on e, placed before the
                            // reset as in 2015.
                            if (position==5){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl19e.
                                            intent.putExtra("exam", "pl19e");
                                            startActivity(intent);
                                            // Show-or-load after pl19e.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // pl19c.
                                            intent.putExtra("exam", "pl19c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
                // Division 6, prefix an, the last entry of divisions. It has ad steps on 15c, 17c
                // and 19c and the rating check on 16e, which here runs before the launch.
                if(position==6){
                    ArrayAdapter<String > adapterYear=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,sub_divisions);
                    yearSP.setAdapter(adapterYear);
                    // Year listener for an, replacing the previous division's listener.
                    yearSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Year prompt: placeholder in serviceSP.
                            if (position==0){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,select1);
                                serviceSP.setAdapter(adapterServices);

                            }
                            // 2015 gives an15e and an15c, with the ad step on c.
                            if (position==1){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an15e.
                                            intent.putExtra("exam", "an15e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an15c, then the ad step.
                                            intent.putExtra("exam", "an15c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after an15c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2016 gives an16e and an16c. an16e checks the first-time flag before
                            // launching.
                            if (position==2){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            // The same preference file and key as the ec16e and
                                            // ta16e routes. Here the dialog is built before
                                            // startActivity is called.
                                            SharedPreferences wmbPreference = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                            boolean isFirstRun = wmbPreference.getBoolean("my_first_time", true);
                                            if (isFirstRun){
                                                showdialogEval();
                                                // Synchronous write of false, shared with the other
                                                // two routes.
                                                wmbPreference.edit().putBoolean("my_first_time", false).commit();
                                            }
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an16e, launched after the flag check.
                                            intent.putExtra("exam", "an16e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an16c, plain launch.
                                            intent.putExtra("exam", "an16c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2017 gives an17e and an17c, with the ad step on c.
                            if (position==3){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an17e.
                                            intent.putExtra("exam", "an17e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an17c, then the ad step.
                                            intent.putExtra("exam", "an17c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after an17c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2018 gives an18e and an18c, with no ad step.
                            if (position==4){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an18e.
                                            intent.putExtra("exam", "an18e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            // The reset comes first in this c path, as in ec18c
                                            // and ta18c.
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an18c.
                                            intent.putExtra("exam", "an18c");
                                            startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                            // 2019 gives an19e and an19c, with the ad step on c.
                            if (position==5){
                                ArrayAdapter<String > adapterServices=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                serviceSP.setAdapter(adapterServices);
                                serviceSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (parent.getItemAtPosition(position).equals("الموضوع")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an19e.
                                            intent.putExtra("exam", "an19e");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                        }else if (parent.getItemAtPosition(position).equals("التصحيح")){
                                            Intent intent = new Intent(MainActivity.this, azza.marouane.eco.Enonce.class);
                                            // an19c, then the ad step.
                                            intent.putExtra("exam", "an19c");
                                            startActivity(intent);
                                            ArrayAdapter<String > adapterServices1=new ArrayAdapter<String>(MainActivity.this, android.R.layout.simple_spinner_dropdown_item,services);
                                            serviceSP.setAdapter(adapterServices1);
                                            // Show-or-load after an19c.
                                            if (mInterstitialAd.isLoaded()){
                                                mInterstitialAd.show();
                                            }else{
                                                AdRequest adReq= new AdRequest.Builder().build();
                                                mInterstitialAd.loadAd(adReq);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });}
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            }

            // The division adapter always has seven entries, so a selection always exists here.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The toolbar becomes the action bar, so the menu inflated in onCreateOptionsMenu appears
        // in it.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim: the content behind an open drawer is not dimmed.
        drawer.setScrimColor(getResources().getColor(android.R.color.transparent));
        // The toggle links the toolbar to the drawer and uses the two string resources as its
        // accessibility descriptions for open and closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as the drawer's listener lets it follow open and close events.
        drawer.setDrawerListener(toggle);
        NavigationView navigationView = findViewById(R.id.nav_view1);
        // Item taps in nav_view1 go to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Builds and shows the rating dialog. It is called only from the ec16e, ta16e and an16e
     * routes, each guarded by the shared first-time flag, so it shows at most once while that flag
     * stays stored.
     */
    public void showdialogEval(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("تقييم");
        builder.setMessage("إذا نال التطبيق استحسانكم، ادعمنا وقم بتقييم التطبيق.");
        // The positive button opens the app's store page in whatever handles ACTION_VIEW for it,
        // then closes the dialog.
        builder.setPositiveButton("تقييم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent browse = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=example.dev.eco"));
                MainActivity.this.startActivity(browse);
                dialog.dismiss();
            }
        });
        // The negative button only closes the dialog. Nothing is stored here, but the caller has
        // already cleared the first-time flag, so the dialog does not come back.
        builder.setNegativeButton("لاحقا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // show() creates and displays the dialog; the builder is not kept after this call.
        builder.show();

    }

    /**
     * Same two-button shape as showdialogEval, but it is called from the UpdateEco listener
     * whenever isNew is true, so it can appear once per delivery.
     */
    public void showdialog(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("تحديث");
        builder.setMessage("لقد تم إضافة خاصيات جديدة , لتحميل الإصدار الجديد أنقر على الزر 'تحديث'");
        // The positive button opens the same store page as the rating dialog and closes this one.
        builder.setPositiveButton("تحديث", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent browse = new Intent(Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=example.dev.eco"));
                MainActivity.this.startActivity(browse);
                dialog.dismiss();
            }
        });
        // The negative button closes the dialog. A later delivery with isNew still true shows it
        // again.
        builder.setNegativeButton("لاحقا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }



    /**
     * Removes both database listeners before the base teardown, so no later value runs a callback
     * that touches the ad views or shows a dialog on this destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // getReference with the same path yields an equal reference, which is enough for
        // removeEventListener to find the listener registered in onCreate.
        FirebaseDatabase.getInstance().getReference("ImageAd").removeEventListener(imageAdListener);
        FirebaseDatabase.getInstance().getReference("UpdateEco").removeEventListener(updateListener);
        super.onDestroy();
    }

    /**
     * Back first closes an open drawer on its END edge. Only when the drawer is closed does the
     * default handling run, which finishes this activity.
     */
    @Override
    public void onBackPressed() {

        // A fresh lookup of the same view that the drawer field holds.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Returning true makes the inflated menu visible in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * action_settings toggles the drawer on its END edge. The method returns false on every path,
     * even after handling the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = 0;
        // With a null item the id stays 0 and nothing is done.
        if(item!=null) {
            id = item.getItemId();

            if (id == R.id.action_settings) {
                // The same open check that onBackPressed uses, so a tap on an open drawer closes
                // it and a tap on a closed one opens it.
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawer(GravityCompat.END);
                } else {
                    drawer.openDrawer(GravityCompat.END);
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Drawer item handler. Each id has its own if, and the ids are distinct, so at most one branch
     * runs. Only nav_menu1 closes the drawer; the other items leave it open.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After a short toast, the drawer closes and the shared interstitial is shown or
        // requested.
        if (id == R.id.nav_menu1) {
            Toast.makeText(this, "الرئيسية", Toast.LENGTH_SHORT).show();
            drawer.closeDrawer(GravityCompat.END);
            // Show-or-load, the same rule as the spinner routes. It draws on the same single
            // interstitial, so an ad shown here is no longer available to those routes.
            if (mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }else{
                AdRequest adReq= new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adReq);
            }
        }
        // Opens another app's store page through ACTION_VIEW. scapp and adabapp below follow the
        // same pattern, each with its own page.
        if (id == R.id.phapp) {
            String url = "https://play.google.com/store/apps/details?id=example.other.myapplication";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        if (id == R.id.scapp) {
            String url = "https://play.google.com/store/apps/details?id=example.dev.bacx";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        if (id == R.id.adabapp) {
            String url = "https://play.google.com/store/apps/details?id=example.dev.adab";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        // The same send intent as the share row in the layout, including the chooser.
        if (id == R.id.share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT,"امتحانات الباكلوريا");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=example.dev.eco");
            startActivity(Intent.createChooser(sendIntent, "Sharing using"));
        }
        // Opens this app's own store page, the same URL the rating dialog uses.
        if (id == R.id.evaluation) {
            String url = "https://play.google.com/store/apps/details?id=example.dev.eco";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
        // Shows the about dialog. It has a single button, which only closes it.
        if (id == R.id.nav_menu3) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("❕ حول التطبيق                  ");
            alert.setMessage("امتحانات الباكلوريا مع التصحيح مسلك العلوم الإقتصادية . شارك التطبيق مع اصدقائك كي تعم الفائدة \uD83D\uDE0A");
            alert.setPositiveButton("خروج", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }
        // The return value tells NavigationView whether to show the item as selected. It comes
        // from the activity's options-item handling rather than from which branch ran above.
        return super.onOptionsItemSelected(item);
    }

}
