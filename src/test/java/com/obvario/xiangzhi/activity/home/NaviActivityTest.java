/*
 * Covers the main screen's double-back exit and its update check. On start the screen asks the
 * update endpoint, and when data comes back it shows an UpdateDialog under tag APP_UPDATE. The
 * tests cover downloading to Update_App.apk in the cache and the install intent, and a failed
 * download with a forced update that hides cancel. They also cover an empty link, a version
 * compare by number parts, and an answer with null data that shows no dialog. show builds the
 * dialog for a chosen version record, so one screen can try several records.
 */
package com.obvario.xiangzhi.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obvario.xiangzhi.JobTest;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.UpdateBean;

import app.dialog.UpdateDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NaviActivityTest extends JobTest {

    @Test
    public void backTwiceWithinOneAndAHalfSecondsLeaves() {
        NaviActivity navi = start(NaviActivity.class);
        navi.onBackPressed();
        assertEquals("再按一次返回退出应用", toastText());
        assertFalse(navi.isFinishing());
        // Two seconds puts the next press outside the window, so that press only toasts again and
        // it takes the following press to finish.
        wait(Duration.ofSeconds(2));
        navi.onBackPressed();
        assertFalse(navi.isFinishing());
        navi.onBackPressed();
        assertTrue(navi.isFinishing());
    }

    @Test
    public void theUpdateDialogDownloadsTheNewVersionAndHandsItToTheInstaller() {
        NaviActivity navi = start(NaviActivity.class);
        UpdateDialog dialog = (UpdateDialog) navi.getSupportFragmentManager().findFragmentByTag("APP_UPDATE");
        assertTrue(texts(dialog.binding.getRoot()).contains("发现新版本 1.0.0"));
        assertEquals(View.VISIBLE, dialog.binding.cancelButton.getVisibility());

        dialog.binding.updateButton.performClick();
        settle();
        // After a finished download the same button turns into 安装.
        assertEquals("安装", dialog.binding.updateButton.getText().toString());
        File apk = new File(navi.getCacheDir(), "Update_App.apk");
        // The apk is written to a fixed name in the cache dir; a non-zero length shows bytes
        // arrived.
        assertTrue(apk.length() > 0);
        Intent install = shadowOf(navi).getNextStartedActivity();
        // The install hand-off is a VIEW intent with the package-archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        dialog.binding.cancelButton.performClick();
        settle();
        // Cancel removes the dialog fragment once the download is done.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aFailedDownloadOffersARetryAndAForcedUpdateCannotBeLeft() {
        NaviActivity navi = start(NaviActivity.class);
        UpdateBean bean = navi.updateBean;
        // navi.updateBean is changed in place: a missing file makes the download fail, and
        // versionType 0 marks the update forced, so the dialog built below hides cancel.
        bean.versionUrl = bean.versionUrl.replace("app-release.apk", "missing.apk");
        bean.versionType = "0";
        UpdateDialog dialog = show(navi, bean);
        assertEquals(View.GONE, dialog.binding.cancelButton.getVisibility());
        // A back key sent to a forced-update dialog only toasts 本次为强制更新.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("本次为强制更新", toastText());
        dialog.binding.updateButton.performClick();
        settle();
        // A failed download turns the button into 重新下载 so the user can retry.
        assertEquals("重新下载", dialog.binding.updateButton.getText().toString());

        // With an empty URL the tap toasts 链接失效 and closes the dialog.
        bean.versionUrl = "";
        UpdateDialog noLink = show(navi, bean);
        noLink.binding.updateButton.performClick();
        settle();
        assertEquals("链接失效", toastText());
        assertFalse(noLink.isAdded());
    }

    @Test
    public void aNewerVersionIsFoundByItsNumbers() {
        Context app = RuntimeEnvironment.getApplication();
        // Installed 1.9.0 against server 1.10.0: compared as text, '1' < '9' would rank 1.10.0 as
        // older, and only part by part (10 > 9) is it newer, so seeing the dialog proves a numeric
        // compare.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9.0";
        server.answer("/api/common/app/checkUpdate/1", "{\"success\":true,\"message\":\"\",\"data\":{\"version\":\"1.10.0\","
                + "\"versionType\":\"1\",\"versionUpdateTitle\":\"发现新版本 1.10.0\",\"updateContent\":\"\",\"versionUrl\":\"\"}}");
        NaviActivity navi = start(NaviActivity.class);
        UpdateDialog dialog = (UpdateDialog) navi.getSupportFragmentManager().findFragmentByTag("APP_UPDATE");
        assertTrue(texts(dialog.binding.getRoot()).contains("发现新版本 1.10.0"));
    }

    @Test
    public void anUpdateAnswerWithoutDataShowsNoDialog() {
        // A successful answer whose data is null must not create the dialog at all.
        server.answer("/api/common/app/checkUpdate/1", "{\"success\":true,\"message\":\"\",\"data\":null}");
        NaviActivity navi = start(NaviActivity.class);
        assertNull(navi.getSupportFragmentManager().findFragmentByTag("APP_UPDATE"));
    }

    /** Shows the update dialog for this version record, as NaviActivity.checkUpdate does. */
    private static UpdateDialog show(NaviActivity navi, UpdateBean bean) {
        UpdateDialog dialog = new UpdateDialog(v -> navi.updateDialog.dismiss());
        Bundle arguments = new Bundle();
        arguments.putSerializable("updateBean", bean);
        dialog.setArguments(arguments);
        // Shown under the same APP_UPDATE tag; settle runs the pending fragment transaction so
        // binding is ready when the dialog is returned.
        dialog.show(navi.getSupportFragmentManager(), "APP_UPDATE");
        settle();
        return dialog;
    }
}
