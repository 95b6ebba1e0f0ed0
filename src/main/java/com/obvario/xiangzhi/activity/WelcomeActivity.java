/*
 * Splash screen that checks permissions, shows an agreement dialog when needed, verifies the
 * stored login token and then sends the user to login, to the home screen or through an
 * advertisement with a countdown. A fade-in animation ends by either showing AgreementDialog or
 * calling verifyToken; confirming the dialog also leads to verifyToken. A valid token triggers the
 * advertisement request; a non-null banner starts a once-per-second countdown on CountdownHandler
 * that opens NaviActivity when the banner's visible time runs out. Tapping the container, the
 * banner or the countdown's expiry all remove pending message 1000 before leaving, so only one
 * navigation happens.
 */
package com.obvario.xiangzhi.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.account.LoginModeActivity;
import com.obvario.xiangzhi.activity.home.NaviActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorDetailActivity;
import com.obvario.xiangzhi.bean.SysAvdBanner;
import com.obvario.xiangzhi.bean.dao.DaoManager;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import app.base.BaseActivity;
import app.base.JsonCallback;
import app.databinding.CardBaseBinding;
import app.dialog.AgreementDialog;
import app.util.AppPrefs;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

	/**
	 * All four are requested together; hasPermissions checks require every one of them.
	 */
	private final String[] permissions = {
			Manifest.permission.CAMERA,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE
	};

	private CardBaseBinding binding;

	/**
	 * Both are set only when a banner arrives; CountdownHandler compares elapsed time since
	 * splashStartTime against splashDuration.
	 */
	private long splashStartTime;
	private long splashDuration;
	private CountdownHandler handler;

	/**
	 * Holds the activity weakly so a pending delayed message does not keep a finished splash
	 * screen in memory; messages after the activity is collected are ignored.
	 */
	private static class CountdownHandler extends Handler {

		private final WeakReference<WelcomeActivity> activityRef;

		private CountdownHandler(WelcomeActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Clears any other queued tick so at most one countdown message is pending at a time.
			removeMessages(1000);

			WelcomeActivity activity = activityRef.get();

			if (activity != null) {
				long currentTime = System.currentTimeMillis();
				if (currentTime - activity.splashStartTime >= activity.splashDuration) {
					activity.startActivity(new Intent(activity, NaviActivity.class));
					activity.finish();
				} else {
					// Remaining whole seconds plus one: with 5000 ms duration and 1200 ms elapsed,
					// 3800 / 1000 = 3, shown as 4.
					activity.binding.titleText.setText(((int) ((activity.splashDuration - (currentTime - activity.splashStartTime)) / 1000) + 1) + " 跳过");

					// Re-posts itself each second until the elapsed time reaches the duration.
					sendEmptyMessageDelayed(1000, 1000);
				}
			}
		}
	}

	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
		context = this;

		// Opens the database session early, before any later screen needs it.
		DaoManager.getInstance().getDaoSession();

		handler = new CountdownHandler(this);
		// With permissions already held the flow continues after a 2 second fade-in; otherwise it
		// waits for the permission callbacks.
		if(EasyPermissions.hasPermissions(this, permissions)) {
			QMUIViewHelper.fadeIn(binding.rightLayout, 2000, new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(final Animation animation) {

				}
				@Override
				public void onAnimationEnd(final Animation animation) {
					// AppPrefs flag stays true until the user confirms the dialog, which stores
					// false; after that the token is verified directly.
					if(AppPrefs.isAgreementShown(context)) {
						showAgreementDialog();
					} else {
						verifyToken();
					}
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}

			}, true);

		} else {
			EasyPermissions.requestPermissions(this, "请授予权限，否则影响部分使用功能", 10001, permissions);
		}

		binding.leftLayout.setVisibility(View.GONE);
		binding.rightLayout.setVisibility(View.VISIBLE);

		// Skipping at any point stops the countdown and goes straight to the home screen.
		binding.containerLayout.setOnClickListener(v -> {
			handler.removeMessages(1000);

			startActivity(new Intent(context, NaviActivity.class));
			finish();
		});
	}

	private void verifyToken() {

		// Stored token is sent as the last path segment; a request error or a non-successful
		// response both lead to LoginModeActivity.
		String url = "https://api.example/api/login/verify/token/" + AppPrefs
				.getToken(this);
		Request<String, ?> request = OkGo.<String>get(url);
		request.tag(this);
		request.execute(new JsonCallback<String>(new TypeToken<String>(){}.getType()) {
			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				startActivity(new Intent(context, LoginModeActivity.class));
				finish();
			}

			@Override
			public void handleSuccess(String message, Response<String> response) {

				// Only a successful verification goes on to fetch the advertisement.
				if(response.isSuccessful()) {
					String url = "https://api.example/api/home/advertisement";
					Request<SysAvdBanner, ?> request = OkGo.<SysAvdBanner>get(url);
					request.tag(this);
					request.execute(new JsonCallback<SysAvdBanner>(new TypeToken<SysAvdBanner>(){}.getType()) {
						@Override
						public void handleError(String message, Response<SysAvdBanner> response) {
							super.handleError(message, response);
							// Advertisement failures do not block the user; they go straight to
							// the home screen.
							startActivity(new Intent(context, NaviActivity.class));
							finish();
						}

						@Override
						public void handleSuccess(String message, Response<SysAvdBanner> response) {

							if(response.body() != null) {
								// Banner shown, the fade-in layout made transparent, and the
								// banner's link set up before the countdown starts.
								binding.leftLayout.setVisibility(View.VISIBLE);
								binding.rightLayout.setAlpha(0.0f);
								binding.iconImage.setOnClickListener(view -> {

									// Countdown stops on tap even for link types 0 and unknown,
									// which return without navigating.
									handler.removeMessages(1000);

									Intent intent = null;
									switch (response.body().getLinkType()) {
										case 0:
											return;

										case 1:
											intent = new Intent(context, CourseInfoActivity.class);
											intent.putExtra("toMain", true);
											// Types 1 and 2 expect linkPath to be a decimal id;
											// Integer.parseInt throws for anything else.
											intent.putExtra("id", Integer.parseInt(response.body().getLinkPath()));
											break;

										case 2:
											intent = new Intent(context, ProfessorDetailActivity.class);
											intent.putExtra("toMain", true);
											intent.putExtra("professorId", Integer.parseInt(response.body().getLinkPath()));
											break;

										case 3:
											intent = new Intent(context, WebViewActivity.class);
											// toMain makes the opened screen return to
											// NaviActivity, since this splash screen finishes
											// right after.
											intent.putExtra("toMain", true);
											intent.putExtra("url", response.body().getLinkPath());
											break;

										default:
											return;
									}

									startActivity(intent);
									finish();
								});

								Glide.with(WelcomeActivity.this).load(response.body().getBannerImg())
										.error(R.drawable.default_img)
										.into(binding.iconImage);

								splashStartTime = System.currentTimeMillis();
								// visibleTime is in seconds; 3 becomes 3000 ms, multiplied as a
								// long.
								splashDuration = response.body().getVisibleTime() * 1000L;

								// First tick runs immediately and sets the label; later ticks
								// follow once per second.
								handler.sendEmptyMessage(1000);
							} else {
								startActivity(new Intent(context, NaviActivity.class));
								finish();
							}
						}
					});
				} else {
					startActivity(new Intent(context, LoginModeActivity.class));
					finish();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Returning from the system settings screen opened by AppSettingsDialog; only a full grant
		// continues the flow.
		if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
			String msg = EasyPermissions.hasPermissions(this, permissions) ? "权限申请成功!" : "权限申请失败!";
			showToast(msg);
			if(EasyPermissions.hasPermissions(this, permissions)) {
				onPermissionsGranted(requestCode, Arrays.asList(permissions));
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
		// onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> list) {
		// After a grant the dialog is always shown, without checking the stored flag, after a 3
		// second fade-in.
		QMUIViewHelper.fadeIn(binding.rightLayout, 3000, new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(final Animation animation) {

			}
			@Override
			public void onAnimationEnd(final Animation animation) {
				showAgreementDialog();
			}
			@Override
			public void onAnimationRepeat(final Animation animation) {
			}

		}, true);
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> list) {

		// Permanent denial opens the settings dialog, whose result arrives in onActivityResult;
		// when every permission was denied but none permanently, the granted path runs anyway.
		if(EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
			new AppSettingsDialog.Builder(this).build().show();
		} else if(list.size() == permissions.length) {
			onPermissionsGranted(requestCode, list);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a pending countdown so it cannot start NaviActivity after this screen is gone.
		handler.removeMessages(1000);
	}

	private void showAgreementDialog() {

		AgreementDialog agreementDialog = new AgreementDialog();
		// Declining closes the splash screen without going further.
		agreementDialog.setCancelListener(view -> {
			agreementDialog.dismiss();
			finish();
		});
		agreementDialog.setConfirmListener(view -> {
			agreementDialog.dismiss();

			// Stores false so later launches skip the dialog and go to verifyToken directly.
			AppPrefs.setAgreementShown(context, false);
			verifyToken();
		});
		agreementDialog.show(getSupportFragmentManager(), "AGREEMENT");
	}
}
