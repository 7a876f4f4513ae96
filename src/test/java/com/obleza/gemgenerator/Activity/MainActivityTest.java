package com.obleza.gemgenerator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import com.obleza.gemgenerator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachGeneratorWithItsLink() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> start = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(start).setup().get();

        assertOpens(main, R.id.gems, "Gems", GemActivity.class, "link1", "com.example.gems");
        assertOpens(main, R.id.elixir, "Elixir", ElixirActivity.class, "link3", "com.example.elixir");
        assertOpens(main, R.id.dark_elixir, "Dark Elixir", DarkElixirActivity.class, "link4", "com.example.darkelixir");
    }

    private static void assertOpens(Activity main, int buttonId, String label, Class<? extends Activity> screen,
                                    String extra, String link) {
        Button button = (Button) main.findViewById(buttonId);
        assertEquals(label, button.getText().toString());
        button.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra(extra));
        assertFalse(Robolectric.buildActivity(screen, started).setup().get().isFinishing());
    }

}
