package com.lemon.accountagent;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.accountagent.util.SpUtils;
import com.lemon.main.PersonalPrivacyActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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

    /** Writes the backend's answer to the request path {@code path} into the data folder. */
    public static void answer(File data, String path, String json) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Leaves the app as a login does: logged in with a token; the company then comes from InitDataForApp. */
    public static void loggedIn() {
        SpUtils.setBoolen("isShowToast", true);
        SpUtils.setBoolen("loginstate", true);
        SpUtils.setString("token_type", "Bearer");
        SpUtils.setString("access_token", "t0k3n");
        SpUtils.setLong("expires", System.currentTimeMillis() + 3600_000);
        SpUtils.setLong("refresh_expires", System.currentTimeMillis() + 3600_000);
    }

    /** Forgets what the app saved, as a fresh install (SpUtils keeps the first test's context for the JVM's life). */
    public static void freshInstall() throws ReflectiveOperationException {
        Field context = SpUtils.class.getDeclaredField("mContext");
        context.setAccessible(true);
        ((Context) context.get(null)).getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** Starts the app from its launcher, as a user who agreed to the terms before: the splash, then MainActivity. */
    public static MainActivity start() {
        Activity privacy = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
        Activity splash = next(privacy);
        run(3500);
        MainActivity main = next(splash);
        run(1500);
        return main;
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
            downloads();
        }
    }

    /** The device's DownloadManager: fetches each waiting download (through the backend), saves it and tells its observers. */
    private static void downloads() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long id = 0; id <= manager.getRequestCount(); id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request == null || (shadowOf(request).getStatus() & (DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED)) != 0) {
                continue;
            }
            ShadowDownloadManager.ShadowRequest download = shadowOf(request);
            try (InputStream in = new URL(download.getUri().toString().replaceFirst("^https:", "http:")).openStream()) {
                File file = new File(download.getDestination().getPath());
                file.getParentFile().mkdirs();
                long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                download.setTotalSize(size);
                download.setBytesSoFar(size);
                download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                download.setStatus(DownloadManager.STATUS_FAILED);
            }
            app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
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

    /** Hands the result of a screen that finished to the screen that started it, as the system does. */
    public static void result(Activity screen, Activity caller) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        run(300);
    }

    /** Answers the screen's last permission request as a user who taps "allow". */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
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
