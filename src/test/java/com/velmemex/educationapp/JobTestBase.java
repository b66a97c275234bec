/*
 * Base for Robolectric tests that drive the app's screens against a StubServer. @Before moves the
 * default time zone so local time is noon, starts a fresh stub, routes the app's HTTP through it
 * as a proxy, and grants runtime permissions. @After stops the stub, clears static state (activity
 * stack, download manager, ClassUtil), drains the main looper and restores the zone. Network
 * answers arrive from other threads, so helpers poll the main looper with waitFor. They catch
 * intents a screen starts, open them with controllers kept for later pause, resume or destroy, and
 * find views by id, text or list row.
 */
package com.velmemex.educationapp;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.velmemex.educationapp.activity.LoginActivity;
import com.velmemex.educationapp.activity.MainActivity;
import com.velmemex.educationapp.activity.SchoolActivity;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.kymjs.kjframe.ui.KJActivityStack;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneOffset;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/**
 * Jobs run against the backend stand-in, started for each test in this JVM; the JVM's proxy
 * setting points the app's URLs at it.
 */
public abstract class JobTestBase {

    protected StubServer server;
    /**
     * Captured when the class loads, before any test changes the default, so stopServer can
     * restore the host's zone.
     */
    private static final TimeZone HOST_ZONE = TimeZone.getDefault();

    @Before
    public void startServer() throws Exception {
        // the app and the stand-in read days and months in the default zone: it is noon there now,
        // so no test runs across midnight or a month's start
        int minuteOfDay = (int) (System.currentTimeMillis() / 60000 % 1440);
        // minuteOfDay is the UTC minute of the day (epoch minutes mod 1440). At 03:00 UTC it is
        // 180, giving an offset of (720 - 180) * 60 = 32400 s, which is UTC+09:00, where it is
        // 12:00. At 20:00 UTC the value is 1200, giving UTC-08:00 and again 12:00.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((720 - minuteOfDay) * 60)));
        // Every test gets a new stub and the port it reports; the proxy properties are set again
        // to match.
        server = StubServer.start(0);
        pointAppAt(server.port());
        // the user allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WAKE_LOCK, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @After
    public void stopServer() throws Exception {
        // The stub is stopped first, so requests still running either fail or finish and get
        // delivered during the drain below.
        server.stop();
        // the app's activity stack is static: the next test must not find this test's screens
        KJActivityStack.create().appExit(RuntimeEnvironment.getApplication());
        // so is the download service's manager: its downloads stop and the next test has none
        DownloadManager downloads = DownloadService.getDownloadManager(RuntimeEnvironment.getApplication());
        downloads.stopAllDownload(downloads.getDownloadInfoList());
        // Set through ReflectionHelpers, which reaches a static field whatever its visibility.
        org.robolectric.util.ReflectionHelpers.setStaticField(DownloadService.class, "downloadManager", null);
        // so is ClassUtil, which keeps the first screen's context and preferences
        org.robolectric.util.ReflectionHelpers.setStaticField(com.velmemex.educationapp.utils.ClassUtil.class, "classUtil", null);
        // answers and pictures in flight when the server stopped land on the main looper in this
        // test, not while the next one sets up (within waitFor's bound: a task may post itself again)
        for (int quiet = 0, i = 0; quiet < 4 && i < 400; i++, Thread.sleep(25)) {
            // quiet counts the passes in a row in which the looper was already idle before idling
            // it; the loop ends after 4 such passes (about 100 ms) or after 400 passes (about 10
            // s).
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Restores the zone saved at class load, undoing the noon offset set in startServer.
        TimeZone.setDefault(HOST_ZONE);
    }

    public static void pointAppAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("kjframe.httpsViaProxy", "true");
    }

    /** Runs the main looper until the condition holds: network answers land on it from other threads. */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // At most 400 polls with 25 ms sleeps, about 10 s plus work time. The looper is idled
        // before each check so posted results are delivered first; on timeout fail throws an
        // AssertionError naming what was awaited.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity starts the given screen, and returns that intent. */
    public static Intent waitForStart(final Activity from, final Class<?> target) throws Exception {
        // A one-element array, because the anonymous Callable can only capture final locals but
        // must hand the intent back.
        final Intent[] found = new Intent[1];
        waitFor(target.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll drains every intent started so far: the last match wins, and intents
                // for other screens are consumed here.
                for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                        found[0] = i;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume until it is visible, as the
        // system would.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // A weak map, so finished activities can still be collected; comeBackTo and close only
        // work for activities opened here.
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<Activity, ActivityController<?>>();

    /** The user comes back to a screen opened with open(): it pauses and resumes, as under a closed screen. */
    public static void comeBackTo(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
    }

    /** A screen opened with open() has finished: the system pauses, stops and destroys it. */
    public static void close(Activity activity) {
        CONTROLLERS.get(activity).pause().stop().destroy();
    }

    /** The phone is on Wi-Fi (Robolectric's default network is mobile data). */
    public static void onWifi() {
        // A connected, available Wi-Fi network with subtype 0 becomes the active network.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    /** The phone receives an SMS: a GSM deliver PDU (UCS-2 text) in the system's SMS_RECEIVED broadcast. */
    public static void receiveSms(String text) throws Exception {
        // UCS-2 text is written as UTF-16BE bytes.
        byte[] body = text.getBytes("UTF-16BE");
        // A fixed header is followed by the body; the header's last byte is set from the body's
        // length.
        byte[] head = {0, 4, 8, (byte) 0x81, 0x01, (byte) 0x96, 0, 0, 0, 8, 0x52, 0x10, 0x10, 0, 0, 0, 0, (byte) body.length};
        byte[] pdu = java.util.Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        Intent sms = new Intent(android.provider.Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{pdu});
        // "3gpp" tells the platform's SmsMessage.createFromPdu to parse the PDU as GSM.
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        // Idling delivers the broadcast to receivers on the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity (a user with one school) and returns MainActivity once its home page has loaded. */
    protected MainActivity loginAndOpenMain(String phone, String password) throws Exception {
        // A null school means no school screen is expected.
        return loginAndOpenMain(phone, password, null);
    }

    /** The same for a user of several schools, who picks this one on the way. */
    protected MainActivity loginAndOpenMain(String phone, String password, String school) throws Exception {
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginScreen.get();
        ((EditText) login.findViewById(R.id.activity_login_phone_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_pwd_edt)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        if (school != null) {
            // Several schools: wait for the school screen, open it, pick the school, then hand its
            // result back to login as onActivityResult.
            Intent pick = waitForStart(login, SchoolActivity.class);
            SchoolActivity schools = open(pick);
            chooseSchool(schools, school);
            // Passes the school screen's result code with no data intent.
            shadowOf(login).receiveResult(pick, shadowOf(schools).getResultCode(), null);
        }
        final MainActivity main = open(waitForStart(login, MainActivity.class));
        // Opening the home screen must also have finished login.
        assertTrue(login.isFinishing());
        // login finished itself: the system closes it (else its receivers still answer broadcasts)
        loginScreen.pause().stop().destroy();
        // The home page counts as loaded once the answers count shows any text.
        waitFor("the home page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView answers = (TextView) main.findViewById(R.id.fragment_main_answers_count_tv);
                return answers != null && answers.getText().length() > 0;
            }
        });
        return main;
    }

    /** Opens the home screen's course tab and waits for its card of today's practice. */
    public static void openCourseTab(final MainActivity main) throws Exception {
        // The tab is ready once the person count shows any text.
        main.findViewById(R.id.activity_main_course_ll).performClick();
        waitFor("today's card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView people = (TextView) main.findViewById(R.id.fragment_learn_person_count_tv);
                return people != null && people.getText().length() > 0;
            }
        });
    }

    /** Taps the school's card on the school screen, once the schools are there, and waits until the choice is sent. */
    public static void chooseSchool(final SchoolActivity school, String name) throws Exception {
        final ViewGroup flow = (ViewGroup) school.findViewById(R.id.school_fancyCoverFlow);
        waitFor("the schools", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The schools have arrived once the cover flow has any child view.
                return flow.getChildCount() > 0;
            }
        });
        // only the card in front is laid out: swipe on, as a user does, until the school's card is there
        boolean tapped = false;
        // Up to 10 swipes; each pass checks the laid-out cards by name, otherwise moves the
        // selection on by one and idles so the next card is laid out. If the name is never found,
        // the wait below times out.
        for (int swipes = 0; swipes < 10 && !tapped; swipes++) {
            for (int i = 0; i < flow.getChildCount() && !tapped; i++) {
                View card = flow.getChildAt(i);
                if (name.equals(text(card, R.id.school_name_tv))) {
                    card.findViewById(R.id.school_check_btn).performClick();
                    tapped = true;
                }
            }
            if (!tapped) {
                AdapterView<?> cards = (AdapterView<?>) flow;
                cards.setSelection(cards.getSelectedItemPosition() + 1);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        waitFor("the choice to be sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The screen finishing itself after the tap means the choice was sent and
                // accepted.
                return school.isFinishing();
            }
        });
    }

    /** The row of a list (the innermost RecyclerView item) that shows the text, once it is there. */
    public static View listRow(final View root, final String text) throws Exception {
        final View[] found = new View[1];
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Searched again on each poll, because rows appear only after their data loads.
                found[0] = findRow(root, text);
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static View findRow(View view, String text) {
        // Views that are not visible, and leaf views, cannot contain a row.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View inner = findRow(group.getChildAt(i), text);
            // Children are searched first, so the deepest match wins: an inner list's row inside
            // an outer row is returned before the outer row. A direct child of this RecyclerView
            // is taken only when its visible text contains the target.
            if (inner == null && view instanceof RecyclerView && screenText(group.getChildAt(i)).contains(text)) {
                inner = group.getChildAt(i);
            }
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The texts a screen shows, in view order. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so no blank lines appear; texts are gathered depth-first, one
        // per line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    /** The text of the view with this id. */
    public static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Clicks a view, then lets the main looper run (the click debouncer re-enables there). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The idle lets the click's follow-up work on the main looper run before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the toast that follows the stand-in's answer. */
    public static String nextToast() throws Exception {
        // Reset first, so that a toast shown earlier is not taken for the new answer.
        ShadowToast.reset();
        waitFor("an answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view that is shown (it and all its parents visible) and has this id or shows this text. */
    public static View shown(View view, Object idOrText) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // An Integer argument is compared with the view's id and a String with a TextView's full
        // text; the search is depth-first and visits only visible views.
        if (idOrText.equals(view.getId()) || view instanceof TextView && idOrText.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), idOrText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the app has logged under the tag, a message a line. */
    public static String logs(String tag) {
        StringBuilder sb = new StringBuilder();
        // Only the messages are kept, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }
}
