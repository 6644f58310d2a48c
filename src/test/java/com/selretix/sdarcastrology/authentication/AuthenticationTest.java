package com.selretix.sdarcastrology.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.selretix.sdarcastrology.Host;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.authentication.login.LoginFragment;
import com.selretix.sdarcastrology.authentication.registration.RegistrationFragment;
import com.selretix.sdarcastrology.dashboard.DashboardActivity;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.service.DownloadIntentService;
import com.selretix.sdarcastrology.session.UserSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /**
     * Set by open and read by every helper below, so each test must call open first.
     */
    private AuthenticationActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    /**
     * A null argument leaves the OPEN_LOGIN extra out; in these tests "0" lands on the
     * registration form, while "1" and null land on login.
     */
    private void open(String openLogin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class);
        if (openLogin != null)
            intent.putExtra("OPEN_LOGIN", openLogin);
        // setup runs create, start and resume, so the first fragment is already requested when
        // this returns.
        activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
    }

    private Object form() {
        // Idling first lets pending fragment transactions commit before the lookup; the result is
        // an Object only because callers test it with instanceof.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.flAuthenticationContainer);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private CharSequence error(int id) {
        return ((TextInputLayout) activity.findViewById(id)).getError();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Fills all four registration fields, with only the email varying between calls.
     */
    private void fillRegistration(String email) {
        type(R.id.etRegistrationUserName, "Asha Rao");
        type(R.id.etRegistrationMobileNumber, "9000000001");
        type(R.id.etRegistrationCity, "Nashik");
        type(R.id.etRegistrationEmailID, email);
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void registerThenRegisterTheSameEmailAgain() {
        open(null);
        click(R.id.tvLoginRegisterHere);
        assertTrue(form() instanceof RegistrationFragment);
        fillRegistration("asha@example.com");
        click(R.id.btRegistrationSignUp);
        // One request, the registration post, has to be answered before the toast appears.
        Host.awaitRequests(1);
        assertEquals("Registration Successfull!", ShadowToast.getTextOfLatestToast());
        assertTrue(form() instanceof LoginFragment);
        assertEquals("asha@example.com", ((EditText) activity.findViewById(R.id.etLoginEmail)).getText().toString());

        click(R.id.tvLoginRegisterHere);
        // Called only to idle the looper, so that the registration fields exist before typing.
        form();
        fillRegistration("asha@example.com");
        click(R.id.btRegistrationSignUp);
        Host.awaitRequests(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("User email already registered! ", ((TextView) dialog.findViewById(R.id.tvLoginAlertTitle)).getText().toString());
        dialog.findViewById(R.id.btLoginAlertLogin).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(form() instanceof LoginFragment);
    }

    @Test
    public void registrationFieldErrorsSendNothingAndClearOnTyping() {
        open("0");
        assertTrue(form() instanceof RegistrationFragment);
        click(R.id.btRegistrationSignUp);
        assertEquals("Cannot be Blank..!", error(R.id.tilRegistrationUserName));
        type(R.id.etRegistrationUserName, "Asha");
        assertNull(error(R.id.tilRegistrationUserName));
        type(R.id.etRegistrationMobileNumber, "9000000001");
        click(R.id.btRegistrationSignUp);
        assertEquals("Cannot be Blank..!", error(R.id.tilRegistrationCity));
        type(R.id.etRegistrationCity, "Nashik");
        click(R.id.btRegistrationSignUp);
        assertEquals("Cannot be Blank..!", error(R.id.tilRegistrationEmailID));
        // A string without an @ passes the blank check but fails the email check.
        type(R.id.etRegistrationEmailID, "asha.example.com");
        click(R.id.btRegistrationSignUp);
        assertEquals("Invalid Email!", error(R.id.tilRegistrationEmailID));
        assertFalse(AuthenticationActivity.progressDialog.isShowing());
    }

    @Test
    public void loginStoresTheUserAndOpensTheDashboard() throws Exception {
        open("1");
        type(R.id.etLoginEmail, "demo@example.com");
        click(R.id.btLoginLogin);
        Host.awaitRequests(1);

        // The store is opened around the read and closed afterwards.
        UserStore users = new UserStore(activity);
        users.open();
        JSONObject user = users.getUser();
        users.close();
        assertEquals("Demo User", user.getString("USER_FULL_NAME"));
        assertEquals("demo@example.com", user.getString("USER_EMAIL"));
        assertEquals("1", preferences().getString("REMEMBER_ME", null));
        assertEquals("demo@example.com", preferences().getString("USER_EMAIL", null));
        assertEquals("1", preferences().getString("USER_ID", null));
        assertEquals("1", preferences().getString("LOGIN_STATUS", null));
        assertEquals("1", UserSession.getInstance().getUserId());
        assertFalse(AuthenticationActivity.progressDialog.isShowing());
        // startedService waits up to 3 seconds because the app may start the service from another
        // thread.
        assertEquals(DownloadIntentService.class.getName(), Host.startedService().getComponent().getClassName());
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginEmailErrorsAndUnknownEmailOffersRegistration() {
        open(null);
        click(R.id.btLoginLogin);
        assertEquals("Cannot be Blank..!", error(R.id.tilLoginEmail));
        type(R.id.etLoginEmail, "nobody");
        assertNull(error(R.id.tilLoginEmail));
        click(R.id.btLoginLogin);
        assertEquals("Invalid Email!", error(R.id.tilLoginEmail));

        type(R.id.etLoginEmail, "nobody@example.com");
        click(R.id.btLoginLogin);
        Host.awaitRequests(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Email Not Registered!", ((TextView) dialog.findViewById(R.id.tvLoginAlertTitle)).getText().toString());
        dialog.findViewById(R.id.btLoginAlertRegister).performClick();
        assertTrue(form() instanceof RegistrationFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginWithTheServerDownShowsAnErrorAndClosesTheDialog() throws Exception {
        open(null);
        type(R.id.etLoginEmail, "demo@example.com");
        BackendServer.stop();
        try {
            click(R.id.btLoginLogin);
            assertTrue(AuthenticationActivity.progressDialog.isShowing());
            // A failed request also ends in REQUEST_FINISHED, so one answer is awaited here as
            // well.
            Host.awaitRequests(1);
        } finally {
            BackendServer.start();
        }
        assertEquals("Some Error Occurred..!\nPlease Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(AuthenticationActivity.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rememberedEmailIsFilledIn() {
        // commit writes synchronously, so the values are in place before the activity reads them
        // during setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("REMEMBER_ME", "1").putString("USER_EMAIL", "demo@example.com").commit();
        open(null);
        assertEquals("demo@example.com", ((EditText) activity.findViewById(R.id.etLoginEmail)).getText().toString());
    }

    @Test
    public void skipOpensTheDashboardLoggedOutAndSyncs() {
        open(null);
        click(R.id.tvLoginSkip);
        assertEquals("0", preferences().getString("LOGIN_STATUS", null));
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(DownloadIntentService.class.getName(), Host.startedService().getComponent().getClassName());
    }
}
