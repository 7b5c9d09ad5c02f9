/*
 * Decides at launch whether to ask for the external-storage write permission before forwarding to
 * the activity that answers this package's name as an action. onCreate reads a launch counter from
 * SharedUtil preferences and three optional string resources looked up by name. It forwards at
 * once below API 23, when write and phone-state are both granted, or once the counter reaches
 * THIRD_START; otherwise it shows a prompt dialog or requests permission directly. Every path ends
 * in StartAppActivity, which stores the next counter value and finishes this activity, while
 * onRequestPermissionsResult covers the path through the system dialog.
 */
package org.cocos2dx.lib;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class GameEnterActivity extends Activity {
	public final static int FIRST_START = 0;

	public final static int SECOND_START = 1;

	public final static int THIRD_START = 2;

	public final static int OTHER_START = 3;

	public static int time = 0;
	Intent intent = null;

	public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;

	String prompt_one = "";
	String prompt_two = "";
	String check_button = "";

	SharedUtil mShare = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mShare=SharedUtil.getInstance(this);

		// Defaults to FIRST_START on a fresh install. For example, launch one reads 0 and stores
		// 1, launch two reads 1 and stores 2, and launch three reads 2, which meets THIRD_START,
		// so prompts are skipped from then on.
		time = mShare.getSp().getInt("time",FIRST_START);
		prompt_one = getInfoByKey("sdk_permission_prompt_one");
		prompt_two = getInfoByKey("sdk_permission_prompt_two");
		check_button = getInfoByKey("permission_prompt_check_button");

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			Log.d("GameEnterActivity", "编译版本小于23,直接启动游戏");
			StartAppActivity();
		} else {
			if (isHasWritePersion() && isHasReadPhonePersion()) {
				com.seltenix.frame.utils.Log.setIsHasReadPersion(true);
				StartAppActivity();
				return;
			} else {
				if (time >= THIRD_START) {
					com.seltenix.frame.utils.Log.setIsHasReadPersion(false);
					StartAppActivity();
					return;
				} else {

					// A missing resource yields an empty string, so prompt_one wins when present,
					// then prompt_two, then a bare system request.
					if (!TextUtils.isEmpty(prompt_one)) {
						showDialogOne(prompt_one);
					} else if (!TextUtils.isEmpty(prompt_two)) {
						showDialogTwo(prompt_two);
					} else {
						requestPermission(REQUEST_CODE_ASK_PERMISSIONS);
					}
				}
			}
		}
	}

	/**
	 * Forwards immediately if write access is already granted; otherwise the answer arrives later
	 * in onRequestPermissionsResult under requestCode.
	 */
	private void requestPermission(int requestCode) {

		if (isHasWritePersion()) {
			com.seltenix.frame.utils.Log.setIsHasReadPersion(true);
			StartAppActivity();
		} else {
			ActivityCompat.requestPermissions(GameEnterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
			Toast.makeText(GameEnterActivity.this, "chulai ", Toast.LENGTH_SHORT).show();
			android.util.Log.e("Platform", "+++++我可以执行这个方法我可以执行这个方法");
		}
	}

	public String getInfoByKey(String key) {
		String resultData = "";
		// getIdentifier returns 0 when no string resource has that name, leaving the result empty.
		int resid = getResources().getIdentifier(key, "string", getPackageName());
		if (resid > 0) {
			resultData = getString(resid);
		}
		return resultData;
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The outcome is re-read with checkSelfPermission rather than from grantResults, and the
		// game is started whether the user granted or denied.
		switch (requestCode) {

			case REQUEST_CODE_ASK_PERMISSIONS:
				if (isHasWritePersion()) {
					com.seltenix.frame.utils.Log.setIsHasReadPersion(true);
				} else {
					com.seltenix.frame.utils.Log.setIsHasReadPersion(false);
				}
				StartAppActivity();
				break;

		}
	}

	public void StartAppActivity() {
		// A plain launcher start gets a fresh intent; any other start copies the incoming intent
		// with its extras and data, minus the launcher category and explicit component, so it
		// resolves by action alone.
		if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
			intent = new Intent();
		} else {
			intent = new Intent(getIntent());
			intent.removeCategory(Intent.CATEGORY_LAUNCHER);
			intent.setComponent(null);
		}
		// The target needs an intent filter with this action and the DEFAULT category, which
		// implicit startActivity calls require.
		intent.setAction(getPackageName());
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);

		// At OTHER_START or any other value no case matches, so the stored counter stops changing.
		switch (time) {
			case FIRST_START:
				isOpened(this, SECOND_START);
				break;
			case SECOND_START:
				isOpened(this, THIRD_START);
				break;
			case THIRD_START:
				isOpened(this, OTHER_START);
				break;
		}
		finish();
	}

	private void showDialogOne(String message) {
		android.util.Log.e("Platform", "+++++showDialogOneshowDialogOne");

		showMessageOK(message, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				requestPermission(REQUEST_CODE_ASK_PERMISSIONS);
				android.util.Log.e("Platform", "+++++requestPermissionrequestPermission");
			}
		});
	}

	private void showDialogTwo(String message) {
		// This is false on the very first request and true after an earlier plain denial, so the
		// explanation appears only on a repeat ask.
		if (ActivityCompat.shouldShowRequestPermissionRationale(GameEnterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			showMessageOK(message, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					requestPermission(REQUEST_CODE_ASK_PERMISSIONS);
				}
			});
			return;
		} else {
			requestPermission(REQUEST_CODE_ASK_PERMISSIONS);
		}
	}

	private void showMessageOK(String message, DialogInterface.OnClickListener okListener) {
		Dialog dlg = new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton(check_button, okListener)
				.create();
		// With cancel and outside-touch both disabled, the OK button is the only way past the
		// dialog.
		dlg.setCancelable(false);
		dlg.setCanceledOnTouchOutside(false);
		dlg.show();
	}

	private boolean isHasWritePersion() {
		int hasWritePermission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (hasWritePermission == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	private boolean isHasReadPhonePersion() {
		int hasReadPhonePermission = ContextCompat.checkSelfPermission(this,
				Manifest.permission.READ_PHONE_STATE);
		if (hasReadPhonePermission == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * commit writes synchronously, so the value is stored before finish runs.
	 */
	public static void isOpened(Context context, int time) {
		SharedUtil mShare=SharedUtil.getInstance(context);
		SharedPreferences.Editor editor = mShare.getSp().edit();
		editor.putInt("time", time);
		editor.commit();
	}
}
