/*
 * Drives the login screen end to end against the StubServer held in `server`. The cases are a
 * login that picks a school, a refused password, input checks that must never reach the server,
 * and the two answers to an expired-session dialog. Each test either types into the phone and
 * password fields through typeAndLogin or starts from loginAndOpenMain, then waits on screen text,
 * toasts, stored preferences or started intents. expireSession replaces the server with a new one
 * that lacks the session from the earlier login, and both session tests build on that setup.
 */
package com.velmemex.educationapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.velmemex.educationapp.JobTestBase;
import com.velmemex.educationapp.R;
import com.velmemex.educationapp.download.DownloadInfo;
import com.velmemex.educationapp.download.DownloadManager;
import com.velmemex.educationapp.download.DownloadService;
import com.velmemex.educationapp.response.CourseSectionInfoModel;
import com.velmemex.educationapp.utils.ShareInfoUtils;
import com.velmemex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.selreza.com.cn.utils.SharedPreferencesUtil;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

/** Log in with phone and password, pick a school, reach the home screen; stay signed in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends JobTestBase {

    /**
     * Builds a fresh, resumed LoginActivity, fills both fields and clicks login. It returns
     * without waiting, so every caller must itself wait for what the click leads to, such as a
     * toast or a started screen.
     */
    private static LoginActivity typeAndLogin(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_phone_edt)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_pwd_edt)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void loginWithSeveralSchoolsPicksOneThenOpensMain() throws Exception {
        // The school name passed in is the one chosen when this phone belongs to several schools.
        final MainActivity main = loginAndOpenMain("13800000001", "123456", "明德人力资源学院");
        // the home page shows the user and a class of the chosen school
        waitFor("the home page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The class name appears only once the home data has loaded, so it serves as the
                // readiness signal; the user's name is then checked outside the wait.
                return screenText(main.getWindow().getDecorView()).contains("人力资源精英班");
            }
        });
        assertTrue(screenText(main.getWindow().getDecorView()).contains("王明"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        final LoginActivity login = typeAndLogin("13800000002", "000000");
        waitFor("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The activity must still be open after the refusal, which shows a wrong password keeps
        // the user on the login screen.
        assertFalse(login.isFinishing());
    }

    @Test
    public void screenChecksStopBeforeTheServer() throws Exception {
        // Each case holds a phone, a password and the name of the string resource whose toast is
        // expected. The three cases are an empty phone, a seven-digit phone that fails the format
        // check, and a valid phone with an empty password.
        String[][] cases = {{"", "123456", "login_no_phone"}, {"1380000", "123456", "phone_not_true"},
                {"13800000002", "", "password_empty"}};
        // Declared outside the loop so the last activity, whose phone is already valid, can be
        // corrected and sent after the loop.
        LoginActivity login = null;
        for (String[] c : cases) {
            login = typeAndLogin(c[0], c[1]);
            // The resource is looked up by name at run time. A renamed string yields id 0, and
            // getString then throws instead of letting the check pass.
            int id = login.getResources().getIdentifier(c[2], "string", login.getPackageName());
            assertEquals(login.getString(id), ShadowToast.getTextOfLatestToast());
        }
        // corrected, the last one is sent: the server has had that login alone
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the button go there
        ((EditText) login.findViewById(R.id.activity_login_pwd_edt)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitForStart(login, MainActivity.class);
        // Exactly one call means none of the three rejected attempts produced a request. A count
        // of 2 or more would mean a screen check let one through.
        assertEquals(1, server.calls("account/login"));
    }

    /** The backend forgets the session (a fresh stand-in); the next request answers 20007 and the dialog appears. */
    private Dialog expireSession(MainActivity main) throws Exception {
        // Port 0 lets the system pick a free port, so the new server's port differs and holds no
        // session. pointAppAt must follow, or the app would keep calling the stopped server.
        server.stop();
        server = StubServer.start(0);
        pointAppAt(server.port());
        // Opening the course tab issues a request, and the new server answers it with the
        // expired-session code.
        main.findViewById(R.id.activity_main_course_ll).performClick();
        waitFor("the session dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirms that the dialog shown is the not-logged-in one and not some other dialog.
        assertEquals(main.getString(R.string.not_login), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        return dialog;
    }

    @Test
    public void expiredSessionContinueLogsInAgainSilently() throws Exception {
        final MainActivity main = loginAndOpenMain("13800000002", "123456");
        final SharedPreferencesUtil prefs = new SharedPreferencesUtil(main);
        // Captured before expiry so the wait below can tell when a different token has replaced
        // it.
        final String oldToken = ShareInfoUtils.getUserToken(prefs);
        Dialog dialog = expireSession(main);
        // The OK button is the continue choice, which should log in again without leaving the home
        // screen.
        dialog.findViewById(R.id.dialog_ok).performClick();
        waitFor("a new session", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !oldToken.equals(ShareInfoUtils.getUserToken(prefs));
            }
        });
        // A non-empty token rules out the change being only a cleared token.
        assertNotEquals("", ShareInfoUtils.getUserToken(prefs));
        assertFalse(main.isFinishing());
        // Drains every started intent, and each must have no component. This shows that continuing
        // opened no explicit screen such as LoginActivity.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(i.getComponent());
        }
    }

    @Test
    public void expiredSessionSignOutOpensLoginWhichStopsDownloadsAndDropsTheAlias() throws Exception {
        MainActivity main = loginAndOpenMain("13800000002", "123456");
        // the push alias is the user's id (the app logs what JPush confirms)
        assertTrue(logs("JPush").endsWith("success0====2\n"));
        // a download that never finishes: its server accepts and stays silent
        ServerSocket silent = new ServerSocket(0);
        // A section whose MP4 path points at the silent socket, so its download stays running
        // until something cancels it.
        CourseSectionInfoModel ware = new CourseSectionInfoModel();
        ware.setMP4Path("http://127.0.0.1:" + silent.getLocalPort() + "/v.mp4");
        ware.setSectionName("v");
        DownloadManager downloads = DownloadService.getDownloadManager(main);
        downloads.addNewDownload(ware, RuntimeEnvironment.getApplication().getCacheDir() + "/v.mp4", true, false,
                null, "", 1, 2, "");
        // The download just added is taken as the last entry of the manager's list.
        DownloadInfo running = downloads.getDownloadInfoList().get(downloads.getDownloadInfoList().size() - 1);

        // Cancel is the sign-out choice.
        expireSession(main).findViewById(R.id.dialog_cancel).performClick();
        open(waitForStart(main, LoginActivity.class));
        assertTrue(main.isFinishing());
        // CANCELLED shows the running download was stopped, not merely left running behind the
        // login screen.
        assertEquals(HttpHandler.State.CANCELLED, running.getState());
        // The alias line now ends with nothing after the marker, where at login it ended with the
        // user's id 2.
        assertTrue(logs("JPush").endsWith("success0====\n"));
        // Closed last so the download stays pending until the cancel has been checked.
        silent.close();
    }
}
