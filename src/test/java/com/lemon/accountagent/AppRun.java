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

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the start command and the tests, doing what a device does: the backend stand-in as
 * the network, external storage, the clock, opening the next screen, typing into a field, what a screen shows.
 */
public final class AppRun {
    /**
     * Null until backend(...) runs; open(...) holds and releases the backend only when it is set.
     */
    private static BackendServer server;
    /** The device's external storage: one folder for the JVM's life, as a device keeps its card's path. */
    private static File sdcard;
    /** The app's task: the screens open, bottom first, as the system keeps them. */
    private static final List<Screen> task = new ArrayList<>();

    /** A screen of the task, with the screen that started it for a result and the request code (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private AppRun() {
    }

    /**
     * Starts the backend stand-in on the data folder and points the app's HTTP layer at it (NoHttp through
     * lemon.backend, other plain-http clients such as Aliyun OSS through the JVM's http proxy); mounts the
     * external storage, as a device has it (one folder for all runs). The run's app is a new process: no
     * screen is open, ButterKnife's clicks are enabled (a click left disabled by a run that stopped midway
     * stays so in a static field), and SpUtils (which keeps the first run's context in a static field) reads
     * and writes this app's preferences.
     */
    public static BackendServer backend(File data) {
        server = new BackendServer(data);
        String address = server.start();
        System.setProperty("lemon.backend", address);
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The proxy port is what follows the last colon of the address: an address ending in
        // ":8080" gives "8080".
        System.setProperty("http.proxyPort", address.substring(address.lastIndexOf(':') + 1));
        try {
            // Created once and then reused by every later run in the JVM, so files one run saves
            // are still there for the next.
            if (sdcard == null) {
                sdcard = Files.createTempDirectory("sdcard").toFile();
            }
            // The field is static, hence the null target.
            preferences().set(null, RuntimeEnvironment.getApplication());
            // A field of this name missing from the library ends in IllegalStateException rather
            // than in a silently disabled click.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // sdcard is set here, because the try above either created it or threw.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Screens of an earlier run are dropped without being destroyed; finished() never sees
        // them again.
        task.clear();
        return server;
    }

    /** Writes the backend's answer to the request path {@code path} into the data folder. */
    public static void answer(File data, String path, String json) throws IOException {
        // The request path maps to a file under data: "voucher/GetVNum" is answered from
        // data/voucher/GetVNum.json. Writing again replaces the answer, so a test can change it
        // midway.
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
        // One hour ahead (3 600 000 ms) of the wall clock at this call; both expiries are reached
        // an hour after it.
        SpUtils.setLong("expires", System.currentTimeMillis() + 3600_000);
        SpUtils.setLong("refresh_expires", System.currentTimeMillis() + 3600_000);
    }

    /** Forgets what the app saved, as a fresh install. */
    public static void freshInstall() throws ReflectiveOperationException {
        ((Context) preferences().get(null)).getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /** SpUtils' context, whose preferences it reads and writes. */
    private static Field preferences() throws ReflectiveOperationException {
        Field context = SpUtils.class.getDeclaredField("mContext");
        context.setAccessible(true);
        return context;
    }

    /** Starts the app from its launcher, as a user who agreed to the terms before: the splash, then MainActivity. */
    public static MainActivity start() {
        // Built directly, outside the task list, so finished() never pauses or destroys it; with
        // the terms agreed, it starts the splash at once.
        Activity privacy = Robolectric.buildActivity(PersonalPrivacyActivity.class).setup().get();
        Activity splash = next(privacy);
        // The first wait covers the splash before it starts MainActivity; the second lets
        // MainActivity's first requests be answered.
        run(3500);
        MainActivity main = next(splash);
        run(1500);
        return main;
    }

    /** Lets the main looper's clock run for the given time, in step with the real one, so that the backend's answers arrive meanwhile. */
    public static void run(long millis) {
        // Steps of 50 ms, rounded up: run(120) takes three steps (150 ms); run(0) takes none. The
        // real sleep gives the backend's threads time to answer before the looper's clock moves.
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            downloads();
            finished();
        }
    }

    /**
     * The system's part when screens finish: each is destroyed, its result goes to the screen that started it
     * for one, and the screen left on top comes back to the front (restarted and resumed).
     */
    private static void finished() {
        // Walks down from the top. After one screen is handled, i is set to the size, so the walk
        // starts again from the top: the list changed, and the callbacks may have finished other
        // screens.
        for (int i = task.size() - 1; i >= 0; i--) {
            Screen screen = task.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            task.remove(i);
            // A covered screen was already paused and stopped by open(...), so only a resumed one
            // is paused here.
            if (screen.resumed) {
                screen.controller.pause();
            }
            // The result goes back before the screen below resumes, the order in which the system
            // delivers onActivityResult and onResume.
            if (screen.requestCode >= 0) {
                shadowOf(screen.caller).callOnActivityResult(screen.requestCode, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            Screen top = task.isEmpty() ? null : task.get(task.size() - 1);
            // Only a covered top that is not finishing itself comes back; a finishing top is
            // handled on the next pass.
            if (top != null && !top.resumed && !top.controller.get().isFinishing()) {
                top.controller.restart().resume();
                top.resumed = true;
            }
            // Stopped after the new top resumed: pause the old screen, resume the new one, then
            // stop the old one.
            if (screen.resumed) {
                screen.controller.stop();
            }
            screen.controller.destroy();
            i = task.size();
        }
    }

    /** The device's DownloadManager: fetches each waiting download (through the backend), saves it and tells its observers. */
    private static void downloads() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        // Ids from 0 up to and including the request count; an id with no request gives null and
        // is skipped.
        for (long id = 0; id <= manager.getRequestCount(); id++) {
            DownloadManager.Request request = manager.getRequest(id);
            // A download already successful or failed is skipped, so each one is fetched once; a
            // failed one is never retried.
            if (request == null || (shadowOf(request).getStatus() & (DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED)) != 0) {
                continue;
            }
            ShadowDownloadManager.ShadowRequest download = shadowOf(request);
            try (InputStream in = new URL(download.getUri().toString().replaceFirst("^https:", "http:")).openStream()) {
                File file = new File(download.getDestination().getPath());
                file.getParentFile().mkdirs();
                // A file an earlier run left at the destination is overwritten. The copied size is
                // both total and bytes so far, so the download reads as complete.
                long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                download.setTotalSize(size);
                download.setBytesSoFar(size);
                download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                download.setStatus(DownloadManager.STATUS_FAILED);
            }
            // Sent after each download, finished or failed, so observers of the downloads content
            // see each change.
            app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        }
    }

    /**
     * Opens the activity that {@code from} started last, as the system would, or returns null; when it was
     * started for a result, its result goes back to {@code from} once it finishes.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // This takes the intent off the queue; the next call on the same screen gives the activity
        // it started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        ShadowActivity.IntentForResult asked = shadowOf(from).peekNextStartedActivityForResult();
        int requestCode = -1;
        // The for-result entry is taken only when it is the same intent object, so a plain
        // startActivity never uses up another start's request code.
        if (asked != null && asked.intent == intent) {
            requestCode = shadowOf(from).getNextStartedActivityForResult().requestCode;
        }
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent, from, requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the activity as a device does: its first frame is drawn before the backend answers what it
     * asked, and its current focus is the view that holds the focus.
     */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return open(cls, intent, null, -1);
    }

    /** Opens the activity on top of the task: the screen below is paused, then stopped once it is covered. */
    private static <T extends Activity> T open(Class<T> cls, Intent intent, Activity caller, int requestCode) {
        if (server != null) {
            // Answers wait until the new screen's first frame is drawn; finally releases them even
            // if the setup throws.
            server.hold(true);
        }
        Screen below = task.isEmpty() ? null : task.get(task.size() - 1);
        boolean cover = below != null && below.resumed && !below.controller.get().isFinishing();
        try {
            if (cover) {
                // The screen below is paused before the new one is created and stopped after its
                // setup, as the system orders the two.
                below.controller.pause();
            }
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            T activity = controller.get();
            if (cover) {
                below.controller.stop();
                below.resumed = false;
            }
            task.add(new Screen(controller, caller, requestCode));
            View decor = activity.getWindow().getDecorView();
            // 17 ms is about one frame at 60 frames a second (1000 / 60 ≈ 16.7).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            // Focus is read after that frame; from then on, the listener keeps the current focus
            // in step.
            shadowOf(activity).setCurrentFocus(decor.findFocus());
            decor.getViewTreeObserver().addOnGlobalFocusChangeListener((lost, gained) -> shadowOf(activity).setCurrentFocus(gained));
            return activity;
        } finally {
            if (server != null) {
                server.hold(false);
            }
        }
    }

    /**
     * Answers what {@code from} last asked another app (a gallery, a cropper) for a result, as that app does
     * once the user is done there; returns what it asked.
     */
    public static Intent reply(Activity from, int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // An activity started for a result is also in the plain started queue; it is taken off
        // there so that next(from) does not open it.
        if (shadowOf(from).peekNextStartedActivity() == asked.intent) {
            shadowOf(from).getNextStartedActivity();
        }
        // The other app is never opened; its answer goes straight to the screen that asked.
        shadowOf(from).callOnActivityResult(asked.requestCode, resultCode, data);
        return asked.intent;
    }

    /** Answers the screen's last permission request as a user who taps "allow". */
    public static void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so every requested permission
        // reads as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** Types into a field as a user does: it takes the focus, then the text. */
    public static void type(TextView field, String text) {
        // Focus comes first, so focus listeners and the current focus see the field before its
        // text changes.
        field.requestFocus();
        field.setText(text);
    }

    /** The texts a screen shows: its visible text views, then the dialog on top of it, if any. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        // The latest dialog of the whole app, not only of this activity; it is read only while it
        // still shows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n  [dialog]");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree; text views with empty text add
        // nothing.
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
