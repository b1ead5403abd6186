/*
 * Shows fifteen image buttons for dashboard warning lights, and tapping one opens a dialog with
 * that light's title and a fixed explanation. onCreate finds each button by its layout id and
 * gives it a listener that passes its texts to dialog. The dialog's OK button calls loadAds, which
 * builds a new interstitial ad, sends a request for it and shows it five seconds after it loads.
 * In this class, loadAds is only reached through that OK button, and each call replaces the
 * mInterstitialAd field. The options menu holds a share action that sends a store link as plain
 * text through an app chooser.
 */
package com.gartarex.dashboardsigns;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    /**
     * Holds the interstitial built by the latest loadAds call, and each call overwrites it. The
     * delayed show does not read this field; it uses the local copy taken in loadAds.
     */
    private InterstitialAd mInterstitialAd;

    //Declare the buttons
    ImageButton abs, airbag, autoshiftlock,
            batteryalert, enginetemperature, enginewarning, fog,
            fuel, oilpressure, seatbelt, security, tirepressure,
            tractioncontrol, tractioncontrolmalfunction, washer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class has to set up the activity before a content view can be attached, so this
        // call comes first.
        super.onCreate(savedInstanceState);
        // Inflates the layout that holds the buttons; findViewById below finds nothing until this
        // has run.
        setContentView(R.layout.activity_main);

        // The layout ids are shorter than the field names, so each id must be matched by hand. An
        // id missing from this layout makes findViewById return null, and the matching
        // setOnClickListener call then throws a NullPointerException.
        abs = findViewById(R.id.abs);
        airbag = findViewById(R.id.airb);
        autoshiftlock = findViewById(R.id.automatics);
        batteryalert = findViewById(R.id.batterya);
        enginetemperature = findViewById(R.id.enginet);
        enginewarning = findViewById(R.id.enginew);
        fog = findViewById(R.id.fogl);
        fuel = findViewById(R.id.lowf);
        oilpressure = findViewById(R.id.oilp);
        seatbelt = findViewById(R.id.seatb);
        security = findViewById(R.id.secl);
        tirepressure = findViewById(R.id.tirep);
        tractioncontrol = findViewById(R.id.tractionc);
        tractioncontrolmalfunction = findViewById(R.id.tractioncm);
        washer = findViewById(R.id.washerf);


        // Each of the fifteen listeners below works the same way: it calls dialog with a fixed
        // title and a message built by joining string literals at compile time. Adding a light
        // takes a field, a findViewById line and a listener like these.
        abs.setOnClickListener(new OnClickListener () {


            @Override
            public void onClick(View view) {
                // The title is passed first and the body second, in the order dialog(title,
                // message) expects them.
                dialog("Anti-lock Brake Warning Light",
                        "Speaking of your anti-lock brakes, if this “ABS” warning lights up while you’re " +
                                "driving, it means that something is wrong with the system. As you know, your anti-lock brakes work to keep your car " +
                                "in contact with the road safely, so it’s important to diagnose the issue as soon as possible. Keep in mind, every time " +
                                "you turn on your vehicle, the system does a self-check, and may light up for just a few seconds. If it goes away " +
                                "immediately, your system is in working order.");
            }
        });

        airbag.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Airbag Indicator",
                        "The airbag indicator signals that something is wrong with one of your airbags or the system as a whole." +
                                " Your car’s airbags keep you safe during accidents, so it’s important to address this issue immediately." );
            } } );

        autoshiftlock.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Automatic Shift Lock or Engine Start Indicator",
                        "If you see this symbol, you’re most likely trying to shift gears or start your ignition " +
                                "without engaging the brake. The automatic shift lock will lock your vehicle in park or " +
                                "neutral until you engage the brake.");
            } } );

        batteryalert.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                // The "\n\n" in this message puts a blank line between its two paragraphs when the
                // dialog shows it.
                dialog("Battery Alert",
                        "This symbol indicates that there is an issue with the vehicle’s charging system. Interestingly enough, " +
                                "the culprit might not be your battery. While it might indicate that you have a loose or damaged battery " +
                                "cable, it can also signal that your alternator belt is broken. If it is your battery, occasionally you’ll notice " +
                                "that your clock is fading or your headlights are dimming. If you wait too long, your vehicle can completely conk " +
                                "out. This is what has happened when you see fellow drivers “jumping” each other’s cars.\n" +
                                "\n" +
                                "Not sure what the problem is? Our experts can help diagnose any battery-related or electrical issues, and if " +
                                "you need a new battery, we offer America’s No. 1 battery replacement—Interstate Batteries.");
            } } );

        enginetemperature.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Engine Temperature Warning",
                        "If you see this symbol pop up, it means that your engine is overheated. This most likely has to do with your " +
                                "coolant (also called antifreeze), but it can happen for a variety of reasons. It’s important to address this immediately " +
                                "to avoid further damage.");
            } } );

        enginewarning.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                // This message also uses "\n\n" for a paragraph break, so the advice about a
                // flashing light stands apart from the causes above it.
                dialog("Engine Warning (Check Engine Light)",
                        "Your check engine light may appear for a variety of reasons. Sometimes, it can indicate a serious issue and require you to pull over " +
                                "immediately. This could indicate low oil pressure or overheating. Other times, this light will appear if your gas cap is open, loose, or cracked, causing " +
                                "fuel to evaporate.\n" +
                                "\n" +
                                "If this light appears, it’s wise to pull over and check your gas cap and other systems in your vehicle. If it’s flashing, you should definitely " +
                                "stop driving! In most vehicles, a flashing check engine light signals that you have a serious problem that could cause serious damage if ignored.");
            } } );

        fog.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Fog Lamp Indicator",
                        "This symbol is telling you that your fog lights are on. Fog lights should only be used if your visibility is less than 100 meters. If you turn them on unnecessarily, " +
                                "this can be detrimental to other drivers on the road.");
            } } );

        fuel.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Low Fuel Indicator",
                        "Most drivers are very familiar with this symbol. It simply means you’re running low on gas. It’s not a good idea to see if you can make " +
                                "it home if you have a ways to go. You never know how weather or traffic patterns will play out, so it’s best to stop at the nearest gas station and fill up!");
            } } );

        oilpressure.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Oil Pressure Light",
                        "This old fashioned oil can image indicates that there is an issue with your car’s oil pressure system. Either you’re running low on oil or your " +
                                "oil pump isn’t circulating enough fluid to properly lubricate the surfaces inside your vehicle. This should be addressed as soon as possible, " +
                                "as your engine can wear quickly without proper lubrication.");
            } } );

        seatbelt.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Seat Belt Reminder",
                        "This symbol is simply reminding you or your passenger to buckle up! According to the CDC, seat belts decrease serious crash-related injuries by about 50%.");
            } } );

        security.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Security Light",
                        "If your vehicle has an anti-theft system, this image means that something could be malfunctioning. This symbol also briefly lights up when you " +
                                "turn your vehicle on, which isn’t an indicator that something is wrong.");
            } } );

        tirepressure.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                // The 30 to 35 psi range is text for the reader only, and no code reads or checks
                // it.
                dialog("Tire Pressure Warning Light",
                        "Also known as the TPMS symbol, this image signals that the pressure in one or more of your tires is too low or too high and needs to be addressed. " +
                                "Driving on low- or high-pressure tires is unsafe and can cause additional damage to your vehicle. Usually, tire pressure should be between 30 " +
                                "and 35 psi (pounds per square inch).\n" +
                                "\n" +
                                "If your light goes off when you’re near a Virginia Tire & Auto, drop on by! We have free air available at all our stores, and one of our team " +
                                "members can repair or replace your tire in no time.");
            } } );

        tractioncontrol.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Traction Control Light",
                        "This indicates that your vehicle’s traction control system is activated. The traction control system utilizes your anti-lock brake " +
                                "system to determine if one wheel is spinning faster than another. If it detects that a wheel is slipping, " +
                                "it applies the brakes until it regains traction. This is most helpful if you’re driving in rain or snow.");
            } } );

        tractioncontrolmalfunction.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                dialog("Traction Control Malfunction",
                        "This light indicates that your vehicle’s traction control system might have a broken or damaged sensor or some other malfunction. " +
                                " In some cars, the same control module operates the anti-lock brakes and the traction control system, so the light sometimes comes on when there are problems with your ABS.");
            } } );

        washer.setOnClickListener(new OnClickListener () {
            @Override
            public void onClick(View view) {
                // The closing paragraph here speaks of all fifteen symbols, which matches the
                // fifteen buttons bound in onCreate.
                dialog("Washer Fluid Indicator",
                        "Imitating the motion of your windshield wipers, this symbol means that you’re low on washer fluid. You’ll want to fill up the reservoir with fluid as soon as you can.\n" +
                                "\n" +
                                "Keep in mind that every car is different, so the symbols on your dashboard may vary slightly from the 15 we’ve mentioned. If in doubt, consult your vehicle’s owners manual!");
            } } );

    }


    //alert dialogs for every button
    public void dialog(String title, String message)
    {
        // create() builds the dialog without showing it, so the title, message and button must all
        // be set before show() is called.
        AlertDialog ad = new AlertDialog.Builder(this).create();
        ad.setTitle(title);
        ad.setMessage(message);
        // Tapping this button closes the dialog and then runs loadAds. Closing the dialog with the
        // back key or by a tap outside it does not call this listener, so no ad is requested.
        ad.setButton ("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                loadAds();
            }
        });
        // show() does not block, so dialog returns at once and loadAds runs later, only if OK is
        // tapped.
        ad.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item is handled. Any other item still reaches the return true below,
        // which marks it as consumed with nothing done.
        if (item.getItemId() == R.id.share) {

            // ACTION_SEND with the text/plain type lets any app that accepts plain text receive
            // the link.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The subject is an empty string, so apps that use a subject get a blank one and the
            // link is sent only as the body text.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.gartarex.dashboardsigns");
            // createChooser shows the app picker on every share, even if the user has set a
            // default app for this kind of intent.
            startActivity(Intent.createChooser(sendIntent, "Share Via"));
        }
        return true;
    }

    public void loadAds(){
        // The ads SDK is set up again on every call, each time before the new ad object is built
        // and its request is sent.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // A new InterstitialAd is made on each call, and the field stops pointing to the one from
        // the previous call.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        Bundle extras = new Bundle();
        // The "max_ad_content_rating" extra set to "G" limits AdMob ads to general-audience
        // content. It reaches the request through the network extras bundle tied to AdMobAdapter.
        extras.putString("max_ad_content_rating", "G");
        // loadAd returns at once; whether the load succeeds or fails is reported later through the
        // listener set below.
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());

        // The Runnable inside the listener can only capture a local variable that is final, so the
        // current ad is copied here.
        final InterstitialAd interstitialAd = mInterstitialAd;
        mInterstitialAd.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded() {
                                              // Show the interstitial five seconds after it has loaded
                                              Handler handler = new Handler();
                                              // The Handler is created without a Looper argument,
                                              // so it uses the Looper of the thread that runs
                                              // onAdLoaded, and the Runnable runs on that same
                                              // thread.
                                              Runnable runnable = new Runnable() {
                                                  public void run() {
                                                      // This shows the instance that loaded, even if
                                                      // loadAds runs again within the five seconds.
                                                      interstitialAd.show();
                                                  }
                                              };
                                              handler.postDelayed(runnable, 5000);

                                          }

                                          // A failed load is ignored, with no retry and no
                                          // message, so the next attempt comes only when a
                                          // dialog's OK is tapped again.
                                          @Override
                                          public void onAdFailedToLoad(int errorCode) { }

                                          // Only calls the base class, adding nothing when the ad
                                          // opens.
                                          @Override
                                          public void onAdOpened() {
                                              super.onAdOpened();
                                          }


                                          // Closing the ad does nothing, and no next ad is loaded
                                          // ahead of time.
                                          @Override
                                          public void onAdClosed() { }

                                          // Only calls the base class, adding nothing when a tap
                                          // on the ad leaves the app.
                                          @Override
                                          public void onAdLeftApplication() {
                                              super.onAdLeftApplication();
                                          }

                                      }
        );

    }
}
