/*
 * Runs the sign-in and account screens as a user would, under Robolectric and against a stub
 * server started fresh for each test. It checks which screen each action starts, the snackbar
 * messages and dialogs, and what SessionManager holds afterwards. setUp logs out and clears the
 * static mActivity fields of four screens so that no test sees a user or activity left by another.
 * Most tests build one activity, click a view, take the started intent from nextStarted and build
 * the next screen from it. The helpers at the end store the seed user directly, pick items from
 * the profile account menu, and try a login to report whether it reaches home.
 */
package com.pellavan.artit.jobs;

import static com.pellavan.artit.Screens.assertSnack;
import static com.pellavan.artit.Screens.idle;
import static com.pellavan.artit.Screens.idleFor;
import static com.pellavan.artit.Screens.idleUntil;
import static com.pellavan.artit.Screens.nextStarted;
import static com.pellavan.artit.Screens.profileTab;
import static com.pellavan.artit.Screens.runUntil;
import static com.pellavan.artit.Screens.snackTexts;
import static com.pellavan.artit.Screens.text;
import static com.pellavan.artit.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.pellavan.artit.R;
import com.pellavan.artit.Screens;
import com.pellavan.artit.TestServer;
import com.pellavan.artit.activitys.ChangePasswordActivity;
import com.pellavan.artit.activitys.ForgotPasswordActivity;
import com.pellavan.artit.activitys.ForgotVerifyOtpActivity;
import com.pellavan.artit.activitys.HomeActivity;
import com.pellavan.artit.activitys.LoginActivity;
import com.pellavan.artit.activitys.RegisterActivity;
import com.pellavan.artit.activitys.SplashScreenWSActivity;
import com.pellavan.artit.activitys.TourActivity;
import com.pellavan.artit.activitys.VerifyOtpActivity;
import com.pellavan.artit.activitys.WebViewActivity;
import com.pellavan.artit.fragments.ProfileFragment;
import com.pellavan.artit.utils.app.Constants;
import com.pellavan.artit.utils.app.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The account jobs as a user runs them: the update dialog, the tour, the guest, log in, register
 * and forgot password with OTP, change password and log out from the profile tab's account menu,
 * and back on the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Seed user Asha (stubs/server/resources/seed.json). */
    static final String ASHA_MOBILE = "9876543210";
    /**
     * The forgot password and change password tests replace this password; that is harmless only
     * because each start of the server restores the seed.
     */
    static final String ASHA_PASSWORD = "asha1234";

    StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Logging out first keeps a key stored by an earlier test from making any screen act as
        // for a signed-in user.
        SessionManager.getInstance().Logout();
        // These static references are cleared so that no activity built by an earlier test is
        // still referenced.
        TourActivity.mActivity = null;
        LoginActivity.mActivity = null;
        RegisterActivity.mActivity = null;
        ForgotPasswordActivity.mActivity = null;
        Screens.reset();
    }

    @After
    public void tearDown() throws Exception {
        Screens.cleanUp();
        server.stop();
    }

    @Test
    public void updateDialogCannotBeCancelledAndItsButtonOpensTheStorePage() throws Exception {
        // Sets the version the server reports; with this value the test expects the update dialog
        // checked below.
        server.setAppVersion("2.0");
        Robolectric.buildActivity(SplashScreenWSActivity.class).setup();
        // The progress dialog of the version check comes first.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Constants.NewVersion, ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        // With btnLater gone, the dialog offers no way to skip the update.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnLater).getVisibility());

        // A cancelable Dialog closes on back, so the dialog still showing afterwards proves it
        // cannot be cancelled.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name, so this check holds for
        // whatever package the build sets.
        assertEquals("https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
                store.getDataString());
    }

    @Test
    public void splashGoesOnToTheTourWhenTheVersionRequestFails() throws Exception {
        // The first case marks the server down through the Screens helper; in both cases a new
        // user must still reach the tour.
        Screens.serverDown(true);
        Robolectric.buildActivity(SplashScreenWSActivity.class).setup();
        assertEquals(TourActivity.class.getName(), nextStarted().getComponent().getClassName());
        // No server answers at all.
        Screens.serverDown(false);
        server.stop();
        // A new splash is built so that the version request is made again, this time with no
        // server running.
        Robolectric.buildActivity(SplashScreenWSActivity.class).setup();
        assertEquals(TourActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tourShowsThreePagesAndOpensLoginOrHomeAsGuest() throws Exception {
        Activity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
        ViewPager pages = tour.findViewById(R.id.vpTour);
        // The indicator holds one child per page, so both counts must be 3.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) tour.findViewById(R.id.indicator)).getChildCount());

        tour.findViewById(R.id.tvLogin).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The same tour is clicked again after the login click, and its explore button must open
        // home.
        tour.findViewById(R.id.tvExplore).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Home built from the explore intent, with nobody logged in, leaves the user key empty,
        // which is what a guest session is.
        assertTrue(SessionManager.User.getInstance().getUserKey().isEmpty());
    }

    @Test
    public void guestGetsTheLoginDialogOnTabs3And4AndALoginButtonOnProfile() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Child indexes 2 and 3 are the third and fourth tabs of the bottom navigation; both show
        // the login dialog, and the test presses login on the first and register on the second.
        for (int tab : new int[]{2, 3}) {
            HomeActivity.meowBottomNavigation.getChildAt(tab).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(tab == 2 ? R.id.btnLogin : R.id.btnRegister).performClick();
            // The dialog must close on either button before the next screen starts.
            assertFalse(dialog.isShowing());
            assertEquals(tab == 2 ? LoginActivity.class.getName() : RegisterActivity.class.getName(),
                    nextStarted().getComponent().getClassName());
        }

        profileTab();
        // With no user stored, the profile tab shows Guest and uses btnLogout2 as a login button.
        assertEquals("Guest", text(home, R.id.tvUserName));
        TextView login = home.findViewById(R.id.btnLogout2);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals("Login", login.getText().toString());
        login.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginStoresTheUserAndOpensHomeAsTheOnlyScreen() throws Exception {
        Activity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
        tour.findViewById(R.id.tvLogin).performClick();
        // LoginActivity is built from the intent the tour started, so it runs with whatever extras
        // the tour put in.
        Activity login = Robolectric.buildActivity(LoginActivity.class, nextStarted()).setup().get();

        type(login, R.id.edt_username, ASHA_MOBILE);
        type(login, R.id.edt_password, ASHA_PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes home the only screen in the task; the isFinishing checks
        // below cover the two activities this test built.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("u_asha", SessionManager.User.getInstance().getUserKey());
        assertEquals("Asha Rao", SessionManager.User.getInstance().getName());
        // Both earlier screens must finish: the login screen itself and the tour that opened it.
        assertTrue(login.isFinishing());
        assertTrue(tour.isFinishing());
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersRefusal() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row is mobile, password and expected message; fields are checked in order, so with
        // both fields empty only the mobile message appears.
        String[][] cases = {
                {"", "", "Please enter mobile number"},
                {"98765", ASHA_PASSWORD, "Please enter a valid mobile number"},
                {ASHA_MOBILE, "", "Please enter password"},
        };
        for (String[] c : cases) {
            type(login, R.id.edt_username, c[0]);
            type(login, R.id.edt_password, c[1]);
            login.findViewById(R.id.btnLogin).performClick();
            assertSnack(login, c[2]);
            // Nothing was sent: the progress dialog of a request never came up.
            assertNull(ShadowDialog.getLatestDialog());
        }

        // The mobile field still holds Asha's number from the last case, so only the password is
        // wrong when the request goes out.
        type(login, R.id.edt_password, "wrong-password");
        login.findViewById(R.id.btnLogin).performClick();
        assertSnack(login, "Invalid mobile number or password");
        // A refusal starts no screen and stores no key.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(SessionManager.User.getInstance().getUserKey().isEmpty());
    }

    @Test
    public void registerChecksEveryFieldAndLinksTheTerms() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row types into one field and presses sign up; earlier fields keep their text, so
        // the rows fill the form step by step, and each message names the next field that is still
        // missing or wrong.
        Object[][] steps = {
                {R.id.edtName, "", "Name cannot be empty"},
                {R.id.edtName, "Kiran Kumar", "Please enter email address"},
                {R.id.edEmail, "kiran@", "Please enter valid email address"},
                {R.id.edEmail, "kiran@example.com", "Please enter a valid mobile number"},
                {R.id.edtMobileNumber, "9000000001", "Please enter password"},
                {R.id.edtPassword, "12345", "Password length should be 6 characters and more."},
                {R.id.edtPassword, "kiran123", "Please accept our terms and condition."},
        };
        fillAndSignUp(register, steps);

        ((SwitchCompat) register.findViewById(R.id.scSwitch)).setChecked(true);
        // Turning the switch on shows the student fields, which are checked after the general
        // ones, and all the general fields are valid by now.
        assertEquals(View.VISIBLE, register.findViewById(R.id.llStudentDetails).getVisibility());
        Object[][] student = {
                {R.id.edSchoolName, "", "Institution name cannot be empty"},
                {R.id.edSchoolName, "Arts", "Grade cannot be empty"},
                {R.id.edStandard, "8", "City cannot be empty"},
                {R.id.edSection, "Chennai", "Institution name should be at least 10 characters"},
        };
        // The last row shows the order: Chennai in the city field is accepted, and only then is
        // the 4-letter institution name Arts refused for being under 10 characters.
        fillAndSignUp(register, student);
        // No progress dialog means none of the rows above sent a request.
        assertNull(ShadowDialog.getLatestDialog());

        TextView terms = register.findViewById(R.id.tvTermsCondition);
        // Scans the whole text of the terms view for clickable spans and expects exactly one.
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(terms);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The type extra tells WebViewActivity which page to load.
        assertEquals("terms_condition", page.getStringExtra("type"));
    }

    @Test
    public void registerWithOtpRefusesAWrongOtpResendsOnceAndOpensHome() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvNewUser).performClick();
        Activity register = Robolectric.buildActivity(RegisterActivity.class, nextStarted()).setup().get();
        String mobile = "9000000001";
        type(register, R.id.edtName, "Kiran Kumar");
        type(register, R.id.edEmail, "kiran@example.com");
        type(register, R.id.edtMobileNumber, mobile);
        type(register, R.id.edtPassword, "kiran123");
        ((CheckBox) register.findViewById(R.id.cbTerms)).setChecked(true);
        register.findViewById(R.id.btnSignUp).performClick();
        Intent pin = nextStarted();
        assertEquals(VerifyOtpActivity.class.getName(), pin.getComponent().getClassName());
        // The OTP is not carried in the intent, so the test reads it from the server with lastOtp.
        assertNull(pin.getStringExtra("otp"));

        Activity verify = Robolectric.buildActivity(VerifyOtpActivity.class, pin).setup().get();
        idle();
        assertEquals("+91 " + mobile, text(verify, R.id.tvMobileNumber));
        // The countdown has just begun, so it shows between 00:40 and 00:49.
        assertTrue(text(verify, R.id.tvTimer).startsWith("00:4"));
        assertEquals(View.GONE, verify.findViewById(R.id.llResend).getVisibility());

        // wrongOtp returns a code that differs from the real one, so the refusal does not depend
        // on what the server issued.
        type(verify, R.id.squareField, wrongOtp(server.lastOtp(mobile)));
        verify.findViewById(R.id.btnVerifyAccount).performClick();
        assertSnack(verify, "Invalid OTP");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The countdown ends; one resend, then the link is gone.
        idleFor(46000);
        // Once the countdown has run out, the resend link shows and the timer row hides.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.llResend).getVisibility());
        assertEquals(View.GONE, verify.findViewById(R.id.llResendTiming).getVisibility());
        verify.findViewById(R.id.llResend).performClick();
        assertTrue(idleUntil(() -> verify.findViewById(R.id.llResend).getVisibility() == View.GONE));

        // lastOtp is read again after the resend, so the code typed is the newest one the server
        // issued.
        type(verify, R.id.squareField, server.lastOtp(mobile));
        verify.findViewById(R.id.btnVerifyAccount).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SessionManager.User.getInstance().getUserKey().isEmpty());
        assertEquals("Kiran Kumar", SessionManager.User.getInstance().getName());
        // The session keeps the mobile number as typed, without the +91 that the verify screen
        // shows.
        assertEquals(mobile, SessionManager.User.getInstance().getMobile());
        // Both the login screen that opened registration and the register screen finish once home
        // starts.
        assertTrue(login.isFinishing());
        assertTrue(register.isFinishing());
    }

    @Test
    public void forgotPasswordSetsTheNewPasswordThroughTheOtp() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgotPassword).performClick();
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted()).setup().get();
        type(forgot, R.id.edtMobileNumber, ASHA_MOBILE);
        forgot.findViewById(R.id.btnNext).performClick();
        Intent pin = nextStarted();
        assertEquals(ForgotVerifyOtpActivity.class.getName(), pin.getComponent().getClassName());
        // As with registration, the OTP is read from the server, not from the intent.
        assertNull(pin.getStringExtra("otp"));

        Activity verify = Robolectric.buildActivity(ForgotVerifyOtpActivity.class, pin).setup().get();
        assertEquals(View.GONE, verify.findViewById(R.id.tiNewPassword).getVisibility());
        type(verify, R.id.squareField, server.lastOtp(ASHA_MOBILE));
        // Typing the OTP is enough to show the new password fields; no button press is needed.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tiNewPassword).getVisibility());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tiConfirmPassword).getVisibility());
        type(verify, R.id.edtNewPassword, "newasha99");
        type(verify, R.id.edtConfirmPassword, "newasha99");
        verify.findViewById(R.id.btnVerifyAccount).performClick();
        // Success closes both the verify screen and the forgot password screen behind it.
        assertSnack(verify, "Password updated successfully");
        assertTrue(verify.isFinishing());
        assertTrue(forgot.isFinishing());

        // logsIn goes through the login screen itself, so the old password failing and the new one
        // working show that the change reached the server.
        assertFalse(logsIn(ASHA_MOBILE, ASHA_PASSWORD));
        assertTrue(logsIn(ASHA_MOBILE, "newasha99"));
    }

    @Test
    public void changePasswordFromTheAccountMenuRefusesAWrongCurrentPassword() throws Exception {
        logInAsha();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Position 2 of the account menu opens change password; the logout test below uses
        // position 3.
        accountMenu(home, 2);
        Intent next = nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
        type(change, R.id.edtOldPassword, "not-her-password");
        type(change, R.id.edtNewPassword, "asha5678");
        type(change, R.id.edtConfirmPassword, "asha5678");
        change.findViewById(R.id.btnChangePassword).performClick();
        assertSnack(change, "Your current password is wrong");
        // A wrong current password leaves the screen open; the new password fields keep their text
        // for the retry.
        assertFalse(change.isFinishing());

        type(change, R.id.edtOldPassword, ASHA_PASSWORD);
        change.findViewById(R.id.btnChangePassword).performClick();
        // The screen finishes only after the server's answer arrives on the looper, so the test
        // waits instead of checking at once.
        assertTrue(idleUntil(change::isFinishing));

        // Clears Asha's stored session so the logins below start with no user stored.
        SessionManager.getInstance().Logout();
        assertFalse(logsIn(ASHA_MOBILE, ASHA_PASSWORD));
        assertTrue(logsIn(ASHA_MOBILE, "asha5678"));
    }

    @Test
    public void logoutFromTheAccountMenuClearsTheSessionAndOpensHomeAsGuest() throws Exception {
        logInAsha();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        accountMenu(home, 3);
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Logout restarts home as the only screen in the task, with the user key already cleared.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(SessionManager.User.getInstance().getUserKey().isEmpty());

        Activity guest = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        profileTab();
        assertEquals("Guest", text(guest, R.id.tvUserName));
    }

    @Test
    public void backOnTheHomeTabLeavesOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        // The first press only shows the warning and starts the two-second window.
        assertSnack(home, Constants.PleaseclickBACKagaintoexit);
        assertFalse(home.isFinishing());

        // Too late: the window has closed, so this press starts it again.
        idleFor(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());

        // This press comes at once after the late press restarted the window, so it closes home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // ---- helpers ----

    /** Stores Asha as LoginActivity does after her login. */
    private static void logInAsha() {
        // No request is made; the key u_asha must match the seed user so that later server calls
        // know her.
        SessionManager.User.getInstance().setUserKey("u_asha");
        SessionManager.User.getInstance().setName("Asha Rao");
        SessionManager.User.getInstance().setEmail("asha@example.com");
        SessionManager.User.getInstance().setMobile(ASHA_MOBILE);
        SessionManager.User.getInstance().setImage("");
    }

    /** Opens the profile tab, its account menu (ivUser), and picks the item at position. */
    private static void accountMenu(Activity home, int position) {
        profileTab();
        home.findViewById(R.id.ivUser).performClick();
        assertTrue(ProfileFragment.powerMenu2.isShowing());
        // performItemClick is called with no view and with the position as the id; picking an item
        // hides the menu, as the next line checks.
        ProfileFragment.powerMenu2.getListView().performItemClick(null, position, position);
        assertFalse(ProfileFragment.powerMenu2.isShowing());
    }

    /** Logs in through LoginActivity; true when it opens home. */
    private boolean logsIn(String mobile, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_username, mobile);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btnLogin).performClick();
        // Waits for either outcome: a successful login finishes the screen, and a refused one
        // shows the invalid message; anything else counts as no answer.
        if (!runUntil(() -> login.isFinishing()
                || snackTexts(login.getWindow().getDecorView()).contains("Invalid mobile number or password"))) {
            throw new AssertionError("no answer to the login");
        }
        // The started intent is read before logging out, so a successful try leaves no session
        // behind for the next one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SessionManager.getInstance().Logout();
        // A null intent means no screen was started, so the login was refused.
        return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    /** Each step types a text into a field ({id, text, message}), signs up and expects the message. */
    private static void fillAndSignUp(Activity register, Object[][] steps) throws InterruptedException {
        for (Object[] step : steps) {
            // The ids sit in the Object rows as Integer and are cast back here.
            type(register, (Integer) step[0], (String) step[1]);
            register.findViewById(R.id.btnSignUp).performClick();
            assertSnack(register, (String) step[2]);
        }
    }

    private static String wrongOtp(String otp) {
        // Returns 2222 when the real OTP is 1111 and 1111 otherwise, so the result never equals
        // the real code.
        return "1111".equals(otp) ? "2222" : "1111";
    }
}
