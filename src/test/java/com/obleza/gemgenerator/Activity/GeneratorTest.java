package com.obleza.gemgenerator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obleza.gemgenerator.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneratorTest {

    private static <T extends Activity> T open(Class<T> screen, String extra, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extra != null) {
            intent.putExtra(extra, link);
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void generate(Activity activity, String email, String amount) {
        ((EditText) activity.findViewById(R.id.email_txt)).setText(email);
        ((EditText) activity.findViewById(R.id.gems_txt)).setText(amount);
        activity.findViewById(R.id.generate).performClick();
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void disconnect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    private static void assertGenerates(Class<? extends AppCompatActivity> screen, String extra, String resource) {
        AppCompatActivity activity = open(screen, extra, "com.example.rated");
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        Toolbar toolbar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        assertNotNull(toolbar.getMenu().findItem(R.id.app_share));

        activity.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.rated", rate.getDataString());

        generate(activity, "chief@example.com", "500");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertEquals("Generating 500 " + resource + " for the coc account: chief@example.com",
                shadowOf((ProgressDialog) progress).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(progress.isShowing());
        assertEquals(SuccessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachScreenGeneratesAfterRatingAndOpensSuccess() {
        assertGenerates(GemActivity.class, "link1", "gems");
        assertGenerates(ElixirActivity.class, "link3", "elixir");
        assertGenerates(DarkElixirActivity.class, "link4", "dark elixir");
    }

    private static void assertLeavingCancelsSuccess(Class<? extends Activity> screen, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, "com.example.rated");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity activity = controller.get();
        activity.findViewById(R.id.rate).performClick();
        shadowOf(activity).getNextStartedActivity();
        generate(activity, "chief@example.com", "500");
        Dialog progress = ShadowDialog.getLatestDialog();

        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void destroyingAScreenDuringTheWaitCancelsSuccess() {
        assertLeavingCancelsSuccess(GemActivity.class, "link1");
        assertLeavingCancelsSuccess(ElixirActivity.class, "link3");
        assertLeavingCancelsSuccess(DarkElixirActivity.class, "link4");
    }

    @Test
    public void generateChecksInputAndRatingFirst() {
        GemActivity activity = open(GemActivity.class, "link1", "com.example.rated");

        generate(activity, "chief.example.com", "500");
        assertEquals("Please enter a valid E-mail", latestDialogMessage());

        generate(activity, "chief@example.com", " ");
        assertEquals("Please enter Gems you want", latestDialogMessage());

        generate(activity, "chief@example.com", "500");
        assertEquals("Please rate (5 STAR) the below linked Application to continue!", latestDialogMessage());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void noConnectionStopsRatingAndGenerating() {
        GemActivity activity = open(GemActivity.class, "link1", "com.example.rated");
        activity.findViewById(R.id.rate).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        disconnect();
        activity.findViewById(R.id.rate).performClick();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowToast.reset();
        generate(activity, "chief@example.com", "500");
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void screenWithoutLinkFinishes() {
        ElixirActivity activity = open(ElixirActivity.class, null, null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsOnceItsAdLoads() {
        DarkElixirActivity activity = open(DarkElixirActivity.class, "link4", "com.example.rated");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.AdView).getVisibility());
    }

    @Test
    public void optionsMenuRatesSharesAndGoesHome() {
        GemActivity activity = open(GemActivity.class, "link1", "com.example.rated");

        shadowOf(activity).clickMenuItem(R.id.app_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.obleza.gemgenerator", rate.getDataString());

        shadowOf(activity).clickMenuItem(R.id.app_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Install Gem Generator"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.obleza.gemgenerator"));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void successScreenTellsItIsDone() {
        SuccessActivity activity = Robolectric.buildActivity(SuccessActivity.class).setup().get();
        TextView text = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.success), text.getText().toString());
    }

}
