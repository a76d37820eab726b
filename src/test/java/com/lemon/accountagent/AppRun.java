package com.lemon.accountagent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the start command and the tests, doing what a device does: the backend stand-in as
 * the network, external storage, the clock, opening the next screen, typing into a field, what a screen shows.
 */
public final class AppRun {
    private static BackendServer server;

    private AppRun() {
    }

    /**
     * Starts the backend stand-in on the data folder and points the app's HTTP layer at it (NoHttp through
     * lemon.backend, other plain-http clients such as Aliyun OSS through the JVM's http proxy); mounts the
     * external storage, as a device has it.
     */
    public static BackendServer backend(File data) {
        server = new BackendServer(data);
        String address = server.start();
        System.setProperty("lemon.backend", address);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", address.substring(address.lastIndexOf(':') + 1));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return server;
    }

    /** Lets the main looper's clock run for the given time, in step with the real one, so that the backend's answers arrive meanwhile. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens the activity that {@code from} started last, as the system would, or returns null. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the activity as a device does: its first frame is drawn before the backend answers what it
     * asked, and its current focus is the view that holds the focus.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        if (server != null) {
            server.hold(true);
        }
        try {
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            View decor = activity.getWindow().getDecorView();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            shadowOf(activity).setCurrentFocus(decor.findFocus());
            decor.getViewTreeObserver().addOnGlobalFocusChangeListener((lost, gained) -> shadowOf(activity).setCurrentFocus(gained));
            return activity;
        } finally {
            if (server != null) {
                server.hold(false);
            }
        }
    }

    /** Types into a field as a user does: it takes the focus, then the text. */
    public static void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /** The texts a screen shows: its visible text views, then the dialog on top of it, if any. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n  [dialog]");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
