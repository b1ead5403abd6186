/*
 * Drives MainActivity under Robolectric on the JVM and checks what a user sees: every light in
 * LIGHTS is shown after a launcher start, tapping a light opens a dialog that explains it, and the
 * share item starts a chooser around a store link. The helpers read results back through
 * Robolectric shadows, where tap returns the newest dialog and adLog collects the messages that
 * the InterstitialAd stub logs under the tag Ads. The ad test moves the main looper's clock by
 * hand, so posted work runs only when a test idles the looper.
 */
package com.gartarex.dashboardsigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are the view ids the launch test requires to be visible, so a light that is in the
     * layout but not listed here goes unchecked.
     */
    private static final int[] LIGHTS = {R.id.abs, R.id.airb, R.id.automatics, R.id.batterya,
            R.id.enginet, R.id.enginew, R.id.fogl, R.id.lowf, R.id.oilp, R.id.seatb, R.id.secl,
            R.id.tirep, R.id.tractionc, R.id.tractioncm, R.id.washerf};

    private MainActivity start() {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked straight away.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private AlertDialog tap(MainActivity activity, int light) {
        activity.findViewById(light).performClick();
        // getLatestDialog gives the most recently shown dialog, so if a click shows none, the test
        // gets an earlier dialog or null instead.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private List<String> adLog() {
        List<String> lines = new ArrayList<>();
        // Only the messages are kept and the log level is lost, so the stub's not loaded warnings
        // land here too, among the load and show lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void launcherIntentOpensTheScreenWithEveryLight() throws Exception {
        // The activity is resolved from the manifest's launcher entry rather than by naming
        // MainActivity, so the test also fails if that entry points somewhere else.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.gartarex.dashboardsigns");
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();

        assertTrue(activity instanceof MainActivity);
        for (int light : LIGHTS) {
            assertTrue(activity.findViewById(light).isShown());
        }
    }

    @Test
    public void eachLightExplainsItself() {
        MainActivity activity = start();

        AlertDialog abs = tap(activity, R.id.abs);
        assertTrue(abs.isShowing());
        assertEquals("Anti-lock Brake Warning Light", shadowOf(abs).getTitle().toString());
        assertTrue(shadowOf(abs).getMessage().toString().contains("anti-lock brakes"));

        AlertDialog oil = tap(activity, R.id.oilp);
        assertEquals("Oil Pressure Light", shadowOf(oil).getTitle().toString());
        assertTrue(shadowOf(oil).getMessage().toString().contains("oil pressure system"));
    }

    @Test
    public void shareSendsTheStoreLink() {
        MainActivity activity = start();
        MenuBuilder menu = new MenuBuilder(activity);
        // The menu has to be built through onCreateOptionsMenu first, or findItem below finds no
        // share item.
        assertTrue(activity.onCreateOptionsMenu(menu));

        activity.onOptionsItemSelected(menu.findItem(R.id.share));

        // The share action must have started an activity: a chooser that wraps the send intent
        // read out below.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.gartarex.dashboardsigns",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void okRequestsAnAdShownFiveSecondsAfterItLoads() {
        MainActivity activity = start();

        // Leaving the dialog with back instead of OK must request no ad, and ten idle seconds give
        // any delayed request time to appear.
        tap(activity, R.id.seatb).onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(adLog().isEmpty());

        // The ad loads at the first idle after OK, which may move the clock on a few frames.
        long ok = SystemClock.uptimeMillis();
        tap(activity, R.id.seatb).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one line so far: the load request, with no show yet.
        assertEquals(1, adLog().size());
        // The request must carry the G rating in its network extras, which the AdRequest stub
        // prints as part of the map.
        assertTrue(adLog().get(0).contains("max_ad_content_rating=G"));

        // This idles to 1 ms short of five seconds after OK, measured from ok rather than from
        // now: with ok at 1000 and the clock at 1048 after loading, it idles 4951 ms and reaches
        // 5999, where only the load line may exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ok + 4999 - SystemClock.uptimeMillis()));
        assertEquals(1, adLog().size());
        // The next second must bring exactly one show, which places it between five and six
        // seconds after OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, adLog().size());
        assertTrue(adLog().get(1).startsWith("show "));

        // A second OK within the five seconds must not keep the first loaded ad from showing.
        tap(activity, R.id.abs).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // This second OK comes one second after the abs OK, while the ad loaded for abs is still
        // waiting to be shown.
        tap(activity, R.id.oilp).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Three shows in all means the seatb, abs and oilp loads were each shown; the filter skips
        // load lines and not loaded warnings.
        assertEquals(3, adLog().stream().filter(line -> line.startsWith("show ")).count());
    }
}
