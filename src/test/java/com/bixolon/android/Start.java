// The start: wires the printer stand-in into the host (standin.Host), launches the real
// MainActivity and prints what the main screen shows. mvn -q test -Dtest=Start [-Dmodel=SPP-R310]
package com.bixolon.android;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import standin.Host;

/**
 * Asserts nothing: it prints the printer model, the screen title, the three tool buttons and each
 * menu item with its enabled state.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // The system property chooses the model, with SRP-350III when it is unset.
        String model = System.getProperty("model", "SRP-350III");
        Host host = Host.install(model);
        host.network();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            host.idleUntil(() -> true, 0);
            System.out.println("printer stand-in: " + host.printer().model());
            System.out.println("screen: " + activity.getTitle());
            for (int id : new int[] {R.id.imageButton_vmsm, R.id.imageButton_nv, R.id.imageButton_fw}) {
                View button = activity.findViewById(id);
                // Both invisible and gone print as hidden; a missing content description prints as
                // null.
                System.out.println("  button " + activity.getResources().getResourceEntryName(id)
                        + (button.getVisibility() == View.VISIBLE ? " visible" : " hidden")
                        + " \"" + button.getContentDescription() + "\"");
            }
            Menu menu = new RoboMenu(activity);
            // Filled the way the framework would do it: create inflates the items, and prepare
            // sets their enabled state.
            activity.onCreateOptionsMenu(menu);
            activity.onPrepareOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                System.out.println("  menu " + item.getTitle() + (item.isEnabled() ? " enabled" : " disabled"));
            }
        } finally {
            // Closed in finally, so a failing step still releases the host.
            host.close();
        }
    }
}
