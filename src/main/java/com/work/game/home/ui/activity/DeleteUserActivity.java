/*
 * Deletes the user's account after the user agrees twice. The cancel button opens the confirmation
 * dialog only when the agreement box is ticked. Confirming calls requestLogout, which posts the
 * stored token. The reply under code 1 is shown as a toast, the "deviceId" token is cleared, and
 * this activity and the ones below it in the task are finished. bindBackButton also changes the
 * button's look whenever the box is toggled.
 */
package com.work.game.home.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

public class DeleteUserActivity extends BaseActivity {
	public CheckBox agreeCheckBox;
	public TextView withdrawButton;
	public AlertDialog confirmDialog;

	public final void requestLogout() {
		showLoading();
		BaseVo baseVo = new BaseVo();
		baseVo.setToken(getStringSetting("deviceId"));
		// Request code 1 links this call to the case 1 branch in onResult.
		httpClient.request(this, null, 1, Request.Method.POST, "https://api.service.example/user/logout",
				jsonSerializer.toParams(baseVo), true);
	}

	@Override
	public void onResult(int method, Object obj) {
		super.onResult(method, obj);
		switch (method) {
		case 1:
			// The reply is cast straight to String, so this branch expects the server message as
			// text.
			String str = (String) obj;
			dismissLoading();
			showToast(str);
			// With the token cleared, screens that check "deviceId" treat the user as signed out.
			saveString("deviceId", "");
			finishAffinity();
			break;
		}
	}

	@Override
	public void initView() {
		super.initView();
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_ok);
		withdrawButton = (TextView) findViewById(R.id.tv_withdrawal);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.tv_withdrawal) {
			if (!agreeCheckBox.isChecked()) {
				showToast("请先阅读并同意勾选《重要提示》");
			} else {
				showConfirmDialog();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_delete_user);
		super.onCreate(savedInstanceState);
		titleView.setText("注销账号");
	}

	@Override
	public void bindBackButton() {
		super.bindBackButton();
		withdrawButton.setOnClickListener(this);
		agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unchecked gives the button the default text colour and background. Checked gives
				// white text on the home background, which matches whether a tap will open the
				// dialog.
				if (!isChecked) {
					withdrawButton.setTextColor(getResources().getColor(R.color.default_font_size));
					withdrawButton.setBackgroundResource(R.drawable.radius_black_wite);
				} else {
					withdrawButton.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
					withdrawButton.setBackgroundResource(R.drawable.radius_home);
				}
			}
		});
	}

	public final void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.pop_delete, null);
		builder.setView(view);
		view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestLogout();
			}
		});
		view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmDialog.dismiss();
			}
		});
		confirmDialog = builder.create();
		Window window = confirmDialog.getWindow();
		window.setBackgroundDrawableResource(R.color.transparent);
		// Back and outside taps do not close the dialog. tv_no dismisses it, while tv_ok leaves it
		// open as the logout request runs.
		confirmDialog.setCancelable(false);
		confirmDialog.show();
	}
}
