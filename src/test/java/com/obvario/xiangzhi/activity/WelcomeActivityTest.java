/*
 * Follows the welcome screen from its permission request to one of three outcomes: the agreement
 * dialog, the login choice, or the ad shown to a logged-in user. Each test sets permissions
 * through the Robolectric application and package manager shadows before start, because the screen
 * checks them as it opens. The tests answer the permission request by calling
 * onRequestPermissionsResult themselves. agreement looks the dialog up by its fragment tag, and
 * logIn stores a token through the password login so that the ad path is taken.
 */
package com.obvario.xiangzhi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.activity.account.LoginPwdActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.settings.ProtocolActivity;

import app.dialog.AgreementDialog;
import app.util.AppPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class WelcomeActivityTest extends JobTest {
    /**
     * The four permissions the screen requests, passed back in this order to
     * onRequestPermissionsResult.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantingThePermissionsLeadsToTheAgreement() {
        // With a rationale due for the camera, the screen shows a rationale dialog first instead
        // of requesting at once.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请授予权限，否则影响部分使用功能"));
        // button1 is the dialog's positive button; pressing it sends the request for all four
        // permissions.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertEquals(4, shadowOf(welcome).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(app).grantPermissions(PERMISSIONS);
        // Answers as the system would, with 10001 as the request code and 0, granted, for each
        // permission.
        welcome.onRequestPermissionsResult(10001, PERMISSIONS, new int[] {0, 0, 0, 0});
        // The agreement appears after a delay, so three seconds of looper time pass first.
        wait(Duration.ofSeconds(3));
        assertTrue(agreement(welcome).isVisible());
    }

    @Test
    public void permanentlyDeniedPermissionsOpenTheAppSettings() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        int denied = PackageManager.PERMISSION_DENIED;
        // All four are denied with no rationale due, which EasyPermissions treats as permanently
        // denied, so the screen opens the app settings dialog for a result.
        welcome.onRequestPermissionsResult(10001, PERMISSIONS, new int[] {denied, denied, denied, denied});
        settle();
        Intent settings = shadowOf(welcome).getNextStartedActivityForResult().intent;
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());

        // Returning while still denied shows the failure toast; after the grant, the same result
        // shows the success toast and the flow goes on.
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("权限申请失败!", toastText());
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals("权限申请成功!", toastText());
        wait(Duration.ofSeconds(3));
        assertTrue(agreement(welcome).isVisible());
    }

    @Test
    public void deniedPermissionsStillLeadToTheAgreement() {
        for (String permission : PERMISSIONS) {
            // A rationale is due for every permission, so the denial is not permanent and no
            // settings dialog opens.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        WelcomeActivity welcome = start(WelcomeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        int denied = PackageManager.PERMISSION_DENIED;
        welcome.onRequestPermissionsResult(10001, PERMISSIONS, new int[] {denied, denied, denied, denied});
        wait(Duration.ofSeconds(3));
        // The agreement is still shown with every permission denied.
        assertNotNull(agreement(welcome));
    }

    @Test
    public void theAgreementLinksOpenTheProtocolsAndAcceptGoesOnToTheLoginChoice() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        wait(Duration.ofSeconds(2));
        AgreementDialog dialog = agreement(welcome);

        // The message carries clickable spans for the two protocols, the registration protocol
        // first and the privacy policy second.
        Spanned message = (Spanned) dialog.binding.messageText.getText();
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        assertEquals("《向知用户注册协议》", message.subSequence(message.getSpanStart(links[0]), message.getSpanEnd(links[0])).toString());
        links[0].onClick(dialog.binding.messageText);
        assertTrue(texts(follow(welcome).getWindow().getDecorView()).contains("用户协议"));
        links[1].onClick(dialog.binding.messageText);
        Activity privacy = follow(welcome);
        assertTrue(privacy instanceof ProtocolActivity);
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策"));

        withText(dialog.binding.getRoot(), "同意").performClick();
        settle();
        // Accepting leaves the flag false, the same value logIn sets for a returning user.
        assertFalse(AppPrefs.isAgreementShown(welcome));
        assertTrue(follow(welcome) instanceof LoginModeActivity);
        // The welcome screen finishes once it has opened the login choice.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void quittingTheAgreementClosesTheApp() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        wait(Duration.ofSeconds(2));
        withText(agreement(welcome).binding.getRoot(), "不同意并退出").performClick();
        settle();
        assertTrue(welcome.isFinishing());
        // Quitting opens nothing and leaves the flag true.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(AppPrefs.isAgreementShown(welcome));
    }

    @Test
    public void aStoredTokenShowsTheAdWithItsCountdownThenTheMainTabs() throws InterruptedException {
        shadowOf(app).grantPermissions(PERMISSIONS);
        logIn();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        wait(Duration.ofSeconds(2));
        // With a stored token the agreement is skipped, and the ad shows with a countdown starting
        // at 3.
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("AGREEMENT"));
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.ll_advertisement).getVisibility());
        assertTrue(texts(welcome.getWindow().getDecorView()).contains("3 跳过"));
        // the countdown reads the wall clock (System.currentTimeMillis), which Robolectric's clock doesn't move
        Thread.sleep(3000);
        wait(Duration.ofSeconds(1));
        assertTrue(follow(welcome) instanceof NaviActivity);
    }

    @Test
    public void leavingDuringTheAdCountdownOpensNothingLater() throws InterruptedException {
        shadowOf(app).grantPermissions(PERMISSIONS);
        logIn();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        wait(Duration.ofSeconds(2));
        shadowOf(welcome.get()).clearNextStartedActivities(); // the login's
        // Pressing back and destroying the screen while the countdown runs must cancel the pending
        // switch to the main tabs.
        welcome.get().onBackPressed();
        welcome.pause().stop().destroy();
        Thread.sleep(3000);
        wait(Duration.ofSeconds(1));
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }

    @Test
    public void theAdOpensItsCourseAndTheSkipBoxTheMainTabs() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        logIn();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        wait(Duration.ofSeconds(2));
        welcome.findViewById(R.id.iv_advertisement).performClick();
        Intent course = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CourseInfoActivity.class.getName(), course.getComponent().getClassName());
        // The ad points at course 2 and sets toMain on the intent.
        assertEquals(2, course.getIntExtra("id", 0));
        assertTrue(course.getBooleanExtra("toMain", false));

        WelcomeActivity again = start(WelcomeActivity.class);
        wait(Duration.ofSeconds(2));
        // The skip box opens the main tabs at once, without waiting for the countdown.
        again.findViewById(R.id.fl_skip_advertisement).performClick();
        assertTrue(follow(again) instanceof NaviActivity);
    }

    @Test
    public void anUnknownTokenGoesToTheLoginChoice() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        AppPrefs.setAgreementShown(app, false);
        // The server does not know this token, so the user goes to the login choice instead of the
        // ad.
        AppPrefs.setToken(app, "stale");
        WelcomeActivity welcome = start(WelcomeActivity.class);
        wait(Duration.ofSeconds(2));
        assertTrue(follow(welcome) instanceof LoginModeActivity);
    }

    private static AgreementDialog agreement(WelcomeActivity welcome) {
        // Returns null when the dialog has not been added, which assertNotNull in the denial test
        // relies on.
        return (AgreementDialog) welcome.getSupportFragmentManager().findFragmentByTag("AGREEMENT");
    }

    /** A returning user: the agreement was accepted and the password login stored its token. */
    private void logIn() {
        // False marks the agreement as already accepted, the value the accept button leaves
        // behind.
        AppPrefs.setAgreementShown(app, false);
        LoginPwdActivity login = start(LoginPwdActivity.class);
        login.binding.phoneInput.setText("13800000001");
        login.binding.passwordInput.setText("123456");
        login.binding.loginButton.performClick();
        // settle lets the login answer arrive and its token be stored before the welcome screen
        // starts.
        settle();
    }
}
