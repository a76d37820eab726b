package com.lemon.accountagent;

import android.app.Activity;

import com.lemon.main.PersonalPrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

/**
 * Starts the app under Robolectric, as README says: mvn -B -q test -Dtest=AppStart -Ddata=FOLDER
 * (FOLDER: the backend stand-in's data folder). Prints each screen as it comes; on a fresh install it
 * clicks "agree" on the privacy screen, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // The data folder comes from -Ddata, or example/data relative to the working directory.
        BackendServer server = AppRun.backend(new File(System.getProperty("data", "example/data")));
        try {
            Activity screen = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
            show(screen);
            // A privacy screen that is already finishing (the terms were agreed) is not clicked.
            if (!screen.isFinishing()) {
                System.out.println("-> click 同意");
                screen.findViewById(R.id.know).performClick();
            }
            // Gives the click time to start the splash before next(...) asks for it.
            AppRun.run(100);
            Activity splash = AppRun.next(screen);
            show(splash);
            AppRun.run(3500);
            Activity main = AppRun.next(splash);
            AppRun.run(2000);
            show(main);
            for (BackendServer.Recorded r : server.requests()) {
                System.out.println("backend <- " + r.method + " /" + r.path + (r.query == null ? "" : "?" + r.query));
            }
        } finally {
            // Stopped even when a step throws, so the backend's port is freed.
            server.stop();
        }
    }

    private static void show(Activity activity) {
        if (activity == null) {
            return;
        }
        System.out.println("== " + activity.getClass().getSimpleName() + AppRun.screen(activity));
    }
}
