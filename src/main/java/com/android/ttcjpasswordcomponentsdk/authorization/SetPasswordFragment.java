/*
 * Runs a numeric password keypad screen in one of three flows picked by mode: setting a password
 * (0), changing it (1) or resetting it (2). The custom keyboard appends digits to the password
 * field. When the field reports completion, onInputComplete hands off to a per-mode handler that
 * checks the digits, moves the shared step counter or sends a request. Each request is built from
 * PasswordComponentConfig values plus passwords hashed and encrypted by encryptPwd or
 * encryptWithSalt, then sent asynchronously. Its JSON callback moves to the UI thread to reset or
 * advance step, hide the loading layer and show a toast, an inline error or a dialog. step is only
 * changed through setStep, which also clears typed input and error text and refreshes the titles.
 */
package com.android.ttcjpasswordcomponentsdk.authorization;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ttcjpasswordcomponentsdk.R;
import com.android.ttcjpasswordcomponentsdk.request.AccountInfo;
import com.android.ttcjpasswordcomponentsdk.request.CardInfo;
import com.android.ttcjpasswordcomponentsdk.request.ModifyPasswordRequest;
import com.android.ttcjpasswordcomponentsdk.request.OrderInfo;
import com.android.ttcjpasswordcomponentsdk.request.PasswordRiskRequest;
import com.android.ttcjpasswordcomponentsdk.request.SecureParams;
import com.android.ttcjpasswordcomponentsdk.request.SetPasswordRequest;
import com.android.ttcjpasswordcomponentsdk.request.VerifyInfo;
import com.android.ttcjpasswordcomponentsdk.request.VerifyPasswordRequest;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentActivity;
import com.android.ttcjpasswordcomponentsdk.activity.TTCJPasswordComponentH5Activity;
import com.android.ttcjpasswordcomponentsdk.util.PasswordComponentConfig;
import com.android.ttcjpasswordcomponentsdk.util.RequestUtils;
import com.android.ttcjpasswordcomponentsdk.util.ResponseParser;
import com.android.ttcjpasswordcomponentsdk.view.CommonDialog;
import com.android.ttcjpasswordcomponentsdk.view.TTCJPasswordComponentAutoAlignmentTextView;
import com.android.ttcjpasswordcomponentsdk.view.TTCJPasswordComponentPwdEditText;
import com.android.ttcjpasswordcomponentsdk.view.TTCJPasswordComponentPwdKeyboardView;
import com.android.ttcjpayhttpservicesdk.HttpClient;
import com.android.ttcjpayhttpservicesdk.HttpRequest;
import com.android.ttcjpayhttpservicesdk.HttpRequests;
import com.android.ttcjpayhttpservicesdk.JsonObjectCallback;
import com.bdcaijing.tfccsdk.Tfcc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置密码的步骤
 */
public class SetPasswordFragment extends BaseFragment implements TTCJPasswordComponentPwdEditText.TextInputListener {
	/**
	 * 根节点View
	 */
	private RelativeLayout rootView;
	/**
	 * 返回按钮
	 */
	private ImageView backView;
	/**
	 * 设置密码的标题
	 */
	private TextView titleView;
	/**
	 * 设置密码的提示
	 */
	private TextView tipView;
	/**
	 * 密码输入框控件
	 */
	private TTCJPasswordComponentPwdEditText pwdEditText;
	/**
	 * 键盘控件
	 */
	private TTCJPasswordComponentPwdKeyboardView keyboardView;
	/**
	 * 错误提示控件
	 */
	private TTCJPasswordComponentAutoAlignmentTextView errorTipView;
	/**
	 * 输入框中的密码
	 */
	private String pwdInput;
	/**
	 * 记录组件是否已初始化完成
	 */
	private boolean initialized;
	/**
	 * 等待状态
	 */
	private LinearLayout loadingLayout;
	/**
	 * 首次输入密码
	 */
	private String firstPwd;
	/**
	 * 二次输入密码
	 */
	private String confirmPwd;
	/**
	 * 想要前往的步骤
	 */
	private volatile int nextStep;
	/**
	 * 当前所处步骤
	 */
	private volatile int step;
	/**
	 * 设置密码的网络请求
	 */
	private HttpRequest setPwdRequest;
	/**
	 * 验证密码的网络请求
	 */
	private HttpRequest validatePwdRequest;
	/**
	 * 重置密码的网络请求
	 */
	private HttpRequest resetPwdRequest;
	/**
	 * 修改密码的网络请求
	 */
	private HttpRequest modifyPwdRequest;
	/**
	 * 设置密码返回的结果
	 */
	private AccountInfo setPwdResult;
	/**
	 * 验证密码返回的结果
	 */
	private OrderInfo validatePwdResult;
	/**
	 * 修改密码返回的结果
	 */
	private CardInfo modifyPwdResult;
	/**
	 * 重置密码返回的结果
	 */
	private VerifyInfo resetPwdResult;
	/**
	 * 提示弹层
	 */
	private CommonDialog dialog;
	/**
	 * 正在请求网络
	 */
	private volatile boolean loading = false;

	/**
	 * 当前集成方式，0表示设置密码，1表示修改密码，2表示重置密码
	 */
	private int mode = 0;


	/**
	 * Supplies the layout resource this screen's views are looked up from in initView.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.tt_cj_password_component_fragment_set_password_layout;
	}

	/**
	 * Finds and configures the views, then applies the current step. mode must already be set
	 * through setMode, because both nextStep and the titles chosen by refreshTitles depend on it.
	 * The root and loading layers start hidden, and showContent or onHiddenChanged reveals the
	 * root later.
	 */
	@Override
	protected void initView(View view) {
		initialized = true;
		rootView = (RelativeLayout) view.findViewById(R.id.tt_cj_password_component_set_password_root_view);
		rootView.setVisibility(View.GONE);
		backView = (ImageView) view.findViewById(R.id.tt_cj_password_component_back_view);
		titleView = (TextView) view.findViewById(R.id.tt_cj_password_component_set_pwd);
		tipView = (TextView) view.findViewById(R.id.tt_cj_password_component_set_pwd_tip);
		pwdEditText = (TTCJPasswordComponentPwdEditText) view.findViewById(R.id.tt_cj_password_component_pwd_view);
		pwdEditText.setInputStyle(true, PasswordComponentConfig.getInstance().getButtonColor());
		errorTipView = (TTCJPasswordComponentAutoAlignmentTextView) view.findViewById(R.id.tt_cj_password_component_input_error_tip);
		// Keeps 24 dp free on each side of the error tip. On a 1080 px wide screen at density 3,
		// 48 dp is 144 px, so the tip may be at most 936 px wide.
		float errorTipMaxWidth = RequestUtils.getScreenWidth(getActivity()) - RequestUtils.dipToPx(getActivity(), 48.0F);
		errorTipView.setMaxWidth((int) errorTipMaxWidth);
		errorTipView.setVisibility(View.GONE);
		keyboardView = (TTCJPasswordComponentPwdKeyboardView) view.findViewById(R.id.tt_cj_password_component_keyboard_view);
		loadingLayout = (LinearLayout) view.findViewById(R.id.tt_cj_password_component_loading_layout);
		loadingLayout.setVisibility(View.GONE);
		// nextStep holds the final success step for the flow: 3 in modify mode, where an extra
		// old-password step comes first, and 2 in the other modes.
		if (mode == 1){
			nextStep = 3;
		}else {
			nextStep = 2;
		}
		// Re-applies the current step (0 on a fresh instance) now that the views exist. Before
		// this point refreshTitles returns early, because titleView is still null.
		setStep(step);
		reportSetPwdImp();
	}


	@Override
	protected void initData(View view, Bundle savedInstanceState) {

	}

	/**
	 * Passing visible=false with animate=true makes setContentVisibility set the root to VISIBLE
	 * directly, without the posted animation.
	 */
	@Override
	protected void showContent() {
		setContentVisibility(false, true);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Only the transition to shown matters; when the screen is shown again, the root is made
		// visible the same way showContent does it.
		if (hidden) {
			return;
		}
		setContentVisibility(false, true);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels whichever of the four requests was started, but only while the HTTP client
		// singleton exists and the host activity is still available. The error dialog is dismissed
		// whether or not that condition holds, so it does not stay attached to a window whose view
		// is gone.
		if (HttpClient.getInstance() != null && activity != null && RequestUtils.isActivityAvailable(activity)) {
			if (setPwdRequest != null) {
				HttpClient.getInstance().cancel(setPwdRequest);
			}
			if (validatePwdRequest != null) {
				HttpClient.getInstance().cancel(validatePwdRequest);
			}
			if (resetPwdRequest != null) {
				HttpClient.getInstance().cancel(resetPwdRequest);
			}
			if (modifyPwdRequest != null) {
				HttpClient.getInstance().cancel(modifyPwdRequest);
			}
		}
		if (dialog != null) {
			dialog.dismiss();
		}

	}

	@Override
	protected void bindEvents(View view) {
		// This fragment is the completion listener, so a full entry leads to onInputComplete. The
		// keyboard listener below keeps pwdInput in step with the field text.
		pwdEditText.setOnTextInputListener(this);
		keyboardView.setOnKeyListener(new TTCJPasswordComponentPwdKeyboardView.KeyInputListener() {
			@Override
			public void onKeyInput(String key) {
				// The first key typed after an error clears and hides the inline error tip.
				if (errorTipView != null && errorTipView.getVisibility() == View.VISIBLE) {
					errorTipView.setText("");
					errorTipView.setVisibility(View.GONE);
				}
				pwdEditText.append(key);
				// pwdInput, not the completion callback's argument, is what the step handlers
				// read, so it is refreshed after every appended key.
				pwdInput = pwdEditText.getText().toString();
			}

			@Override
			public void onDelete() {
				// Removes the last character from both the field and pwdInput. When the last
				// remaining character is deleted, setStep(step) re-applies the same step: it hides
				// any error tip and refreshes the titles, and on a confirm step it fires the
				// second-password impression again.
				String text = pwdEditText.getText().toString();
				if (text.length() > 0) {
					pwdEditText.setText(text.substring(0, text.length() - 1));
					pwdInput = text.substring(0, text.length() - 1);
					if (text.length() == 1) {
						setStep(step);
					}
				}
			}
		});

		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back clicks are forwarded to the activity's own back handling, so the host
				// decides what leaving this step means.
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
			}
		});
	}

	/**
	 * 设置内容view的可见性
	 *
	 * @param visible 是否可见，true表示可见，false表示不可见
	 * @param animate 是否需要动画，true表示需要，false表示不需要
	 */
	@Override
	public void setContentVisibility(final boolean visible, final boolean animate) {
		// Does nothing once the fragment is detached, because every branch needs the activity or
		// its views.
		if (getActivity() == null) {
			return;
		}
		if (visible) {
			// The visible path posts the animation to the root view's queue, so it runs on a later
			// main-loop pass, and the animate flag is passed on to the helper.
			rootView.post(new Runnable() {
				@Override
				public void run() {
					RequestUtils.animateVisibility(rootView, animate, getActivity());
				}
			});
		} else {
			// On the not-visible path, the animate flag alone decides: true shows the root at
			// once, false hides it.
			if (animate) {
				rootView.setVisibility(View.VISIBLE);
			} else {
				rootView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 设置密码的步骤
	 */
	@Override
	public void onInputComplete(String content) {
		// Runs the step handler 30 ms later on the main looper rather than inside the field's
		// callback. Any mode other than 0, 1 or 2 does nothing.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				switch (mode) {
					case 0:
						handleSetPwdStep();
						break;
					case 1:
						handleValidateStep();
						break;
					case 2:
						handleResetStep();
						break;
				}
			}
		}, 30);
	}


	/**
	 * 处理设置密码的输入
	 */
	private void handleSetPwdStep() {
		// Set flow. Step 0 takes the first entry and keeps it in confirmPwd if it passes
		// isPasswordAcceptable; for example, 135791 advances to step 1 while 123456 stays on step
		// 0 with the too-easy tip. Step 1 must both pass the check and equal confirmPwd before the
		// request goes out.
		if (step == 0) {
			if (isPasswordAcceptable(pwdInput)) {
				confirmPwd = pwdInput;
				setStep(1);
			} else {
				if (getActivity() == null) {
					return;
				}

				// setStep is called before the tip text is set because setStep clears and hides
				// the error tip; the other order would wipe the message straight away.
				setStep(0);
				errorTipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_too_easy_tip));
				errorTipView.setVisibility(View.VISIBLE);
				reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_too_easy_tip));
			}
		} else if (step == 1) {
			// A mismatched confirmation returns to step 0, not step 1, so the user has to enter
			// both the first entry and the confirmation again. The shown message is also reported
			// as the check status.
			if (isPasswordAcceptable(pwdInput) && pwdInput.equals(confirmPwd)) {
				submitSetPassword();
			} else {
				if (getActivity() == null) {
					return;
				}

				setStep(0);
				errorTipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_not_same));
				errorTipView.setVisibility(View.VISIBLE);
				reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_not_same));
			}
		}
	}

	/**
	 * 处理修改密码的输入
	 */
	private void handleValidateStep() {
		// Modify flow. Step 0 sends the entered old password to the server with no local strength
		// check, and only the server response moves on to step 1. Steps 1 and 2 repeat the set
		// flow's first-entry and confirmation checks for the new password.
		if (step == 0) {
			firstPwd = pwdInput;
			submitValidatePassword();
		} else if (step == 1) {
			if (isPasswordAcceptable(pwdInput)) {
				confirmPwd = pwdInput;
				setStep(2);
			} else {
				if (getActivity() == null) {
					return;
				}

				// Failures on the new-password steps fall back to step 1 rather than step 0, so
				// the old password that was already verified does not need to be entered again.
				setStep(1);
				errorTipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_too_easy_tip));
				errorTipView.setVisibility(View.VISIBLE);
				reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_too_easy_tip));
			}
		} else if (step == 2) {
			if (isPasswordAcceptable(pwdInput) && pwdInput.equals(confirmPwd)) {
				submitModifyPassword();
			} else {
				if (getActivity() == null) {
					return;
				}

				setStep(1);
				errorTipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_not_same));
				errorTipView.setVisibility(View.VISIBLE);
				reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_not_same));
			}
		}
	}

	/**
	 * 处理重置密码的输入
	 */
	private void handleResetStep() {
		// Reset flow. It has the same two-entry check as the set flow, with a mismatch restarting
		// at step 0, but a matching confirmation calls submitResetPassword.
		if (step == 0) {
			if (isPasswordAcceptable(pwdInput)) {
				confirmPwd = pwdInput;
				setStep(1);
			} else {
				if (getActivity() == null) {
					return;
				}

				setStep(0);
				errorTipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_too_easy_tip));
				errorTipView.setVisibility(View.VISIBLE);
				reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_too_easy_tip));
			}
		} else if (step == 1) {
			if (isPasswordAcceptable(pwdInput) && pwdInput.equals(confirmPwd)) {
				submitResetPassword();
			} else {
				if (getActivity() == null) {
					return;
				}

				setStep(0);
				errorTipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_not_same));
				errorTipView.setVisibility(View.VISIBLE);
				reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_pwd_not_same));
			}
		}
	}


	/**
	 * md5加密
	 *
	 * @param content 待加密数据
	 * @return 加密后的数据
	 */
	private String md5Hex(String content) {
		// An empty or null input gives an empty string, and encryptPwd and encryptWithSalt treat
		// that as a failure.
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// content.getBytes() uses the platform default charset. For the digit strings and
			// lowercase hex passed in here, that gives one byte per character.
			byte[] lo = digest.digest(content.getBytes());

			String result = "";
			for (byte aLengthArray : lo) {
				// Masking with 0xFF turns a signed byte into 0..255 before the hex conversion; for
				// example, byte -1 becomes "ff". A single hex digit is padded, so 0x0A becomes
				// "0a". The 16 digest bytes therefore always give 32 lowercase hex characters.
				String temp = Integer.toHexString(0xFF & aLengthArray);
				if (temp.length() == 1) {
					temp = "0" + temp;
				}
				result += temp;
			}
			return result;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 设置当前步骤
	 */
	public void setStep(int nextStep) {
		// Every step change goes through this method. It clears pwdInput and the field, hides and
		// empties the error tip, then refreshes the titles, so callers that want an error shown
		// must set it after this call. The field and tip checks allow it to be called before
		// initView has found the views.
		this.step = nextStep;
		pwdInput = "";
		if (pwdEditText != null) {
			pwdEditText.setText(pwdInput);
			pwdEditText.postInvalidate();
		}
		if (errorTipView != null) {
			errorTipView.setText("");
			errorTipView.setVisibility(View.GONE);
		}
		refreshTitles();
	}

	/**
	 * loading is set true just after a request is executed and false at the end of each response
	 * handler. It is volatile because those handlers may run off the main thread.
	 */
	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}


	/**
	 * 判断密码是否可用，过于简单或为空时返回false
	 */
	private boolean isPasswordAcceptable(String password) {
		// Each character is parsed as a single digit, so the input must contain only digits; a
		// non-digit would throw NumberFormatException. Null or empty input is rejected before any
		// parsing.
		if (TextUtils.isEmpty(password)) {
			return false;
		}
		int[] intArray = new int[password.length()];

		for (int i = 0; i < password.length(); i++) {
			intArray[i] = Integer.parseInt(password.substring(i, i + 1));
		}

		return isAcceptableSequence(intArray);
	}

	//判断数字序列是否不是12345、11111之类的简单数列，不是时返回true
	private boolean isAcceptableSequence(int[] digits) {
		// Builds the differences between neighbouring digits, d[i] - d[i+1]. For 123456 every
		// difference is -1, for 654321 every difference is 1, and for 111111 every difference is
		// 0. Because diff[0] is read, the input needs at least two digits.
		if (digits == null || digits.length <= 0) {
			return false;
		}
		//得到该数列的公差序列
		int[] diff = new int[digits.length - 1];

		for (int i = 0; i < digits.length - 1; i++) {
			diff[i] = digits[i] - digits[i + 1];
		}

		return isNotRepeatedOrConsecutive(diff[0], diff);
	}

	// 参数：diff[0], diff
	//判断是否存在公差,只要有一个公差不一样就不是等差数列
	private boolean isNotRepeatedOrConsecutive(int firstDiff, int[] diff) {
		// Returns true as soon as any difference differs from the first one; for example, 135791
		// gives -2,-2,-2,-2,8 and is accepted. The loop's first pass compares diff[0] with itself
		// and just continues.
		for (int i = 0; i < diff.length; i++) {
			if (firstDiff != diff[i]) {
				return true;  //存在相邻的两个元素之间的公差不同，说明不是等差数列
			} else {
				continue;
			}
		}
		// At this point all differences are equal. Only a constant difference of 0, 1 or -1 is
		// rejected, so a run like 13579, with a constant -2, is still accepted.
		if (firstDiff == 0 || firstDiff == -1 || firstDiff == 1) {
			return false;  //是等差数列且公差为(0,1,-1),说明不是一个有效的密码
		}
		return true;
	}

	/**
	 * 设置密码的网络请求
	 */
	private void submitSetPassword() {
		// The first field uses encryptPwd (double MD5), while pwdConfirm uses encryptWithSalt with
		// the config's extra info as salt. If that salt is empty, pwdConfirm is an empty string.
		// The secure-params field list names pwd and pwd_confirm, the two values set through these
		// encryption helpers.
		SetPasswordRequest request = new SetPasswordRequest();
		request.longSid = PasswordComponentConfig.getInstance().getSessionId();
		request.merchantId = PasswordComponentConfig.getInstance().getUserId();
		request.bindCardId = PasswordComponentConfig.getInstance().getMobileNo();
		request.pwd = encryptPwd(confirmPwd);
		request.pwdConfirm = encryptWithSalt(confirmPwd, PasswordComponentConfig.getInstance().getExtraInfo());
		request.riskInfo = RequestUtils.getRiskInfo(activity);
		request.secureParams = new SecureParams();
		request.secureParams.version = 1;
		request.secureParams.type1 = 2;
		request.secureParams.type2 = 1;
		request.secureParams.fields.add("pwd");
		request.secureParams.fields.add("pwd_confirm");

		sendSetPwdRequest("tp.cashdesk.set_pwd",
				String.valueOf(System.currentTimeMillis()),
				request.toJsonString());
	}

	/**
	 * 发送设置密码请求
	 *
	 * @param method    请求接口
	 * @param timestamp 当前时间戳
	 * @param content   业务内容
	 */
	private void sendSetPwdRequest(String method, String timestamp, String content) {
		// Builds the gateway parameters from method, timestamp and JSON body, then executes
		// asynchronously. The response comes back through deliverJson to handleSetPwdResponse. The
		// loading flag and overlay are turned on only after execute is called.
		Map<String, String> params = RequestUtils.buildRequestParams(method, timestamp, content);
		JsonObjectCallback objectCallback = new JsonObjectCallback() {
			@Override
			public void deliverJson(HttpRequest httpRequest, JSONObject json) {
				handleSetPwdResponse(httpRequest, json);
			}
		};

		String url;
		if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
			url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
		} else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
			url = "https://pay-test.example/gateway-u";
		} else {
			url = "https://pay.example/gateway-u";
		}
		setPwdRequest = HttpRequests.newBuilder()
				.setCallback(objectCallback)
				.setSync(false)
				.setParams(params)
				.setUrl(url)
				.setHeaders(RequestUtils.buildRequestHeaders(url, method))
				.build();
		setPwdRequest.execute(false);
		setLoading(true);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 处理设置密码请求后返回的结果
	 *
	 * @param httpRequest 请求体
	 * @param json 相应json
	 */
	private void handleSetPwdResponse(HttpRequest httpRequest, JSONObject json) {
		// There are three outcomes. error_code means a network error: step 0 and a toast. A
		// response object means the result is parsed and judged by its code. Anything else,
		// including a null response object, gives step 0 and a data-empty toast. The UI work is
		// posted with runOnUiThread, while setLoading(false) at the end runs on the callback's
		// thread, possibly before the posted block.
		if (getActivity() == null) {
			return;
		}
		if (json.has("error_code")) {
			if (getActivity() != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(0);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_network_error));
					}
				});
			}
		} else if (json.has("response")) {
			JSONObject response = json.optJSONObject("response");
			if (response != null) {
				setPwdResult = ResponseParser.parseBaseResponse(response);
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// CD0000 is the only success code for this request. On success, result
						// code 1 is stored in the shared config before the activity is asked to go
						// back.
						if ("CD0000".equals(setPwdResult.code)) {
							setStep(2);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_succeed));
							PasswordComponentConfig.getInstance().setResultCode(1);
							reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_succeed));
							if (getActivity() != null) {
								setLoading(false);
								getActivity().onBackPressed();
							}
					} else {
							// On any other code the flow restarts at step 0. A non-empty errMsg is
							// shown inline and takes priority over msg, which is shown as a toast.
							// If both are empty, nothing beyond the reset is shown or reported.
							setStep(0);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							if (!TextUtils.isEmpty(setPwdResult.errMsg) && errorTipView != null) {
								errorTipView.setText(setPwdResult.errMsg);
								errorTipView.setVisibility(View.VISIBLE);
                                reportSetPwdCheck(setPwdResult.errMsg);
							} else if (!TextUtils.isEmpty(setPwdResult.msg)) {
								RequestUtils.showToast(getActivity(), setPwdResult.msg);
								reportSetPwdCheck(setPwdResult.msg);
							}
						}

					}
				});
			} else {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(0);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
					}
				});

			}
		} else {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setStep(0);
					if (loadingLayout != null) {
						loadingLayout.setVisibility(View.GONE);
					}
					RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
				}
			});

		}
		setLoading(false);
	}

	/**
	 * 提交修改密码验证密码网络请求
	 */
	private void submitValidatePassword() {
		// Sends the old password, encrypted by encryptPwd, in the password field. firstPwd keeps
		// the plain digits so that submitModifyPassword can encrypt them again as old_password.
		PasswordRiskRequest request = new PasswordRiskRequest();
		request.longSid = PasswordComponentConfig.getInstance().getSessionId();
		request.merchantId = PasswordComponentConfig.getInstance().getUserId();
		request.password = encryptPwd(firstPwd);
		request.riskInfo = RequestUtils.getRiskInfo(activity);
		request.secureParams = new SecureParams();
		request.secureParams.version = 1;
		request.secureParams.type1 = 2;
		request.secureParams.type2 = 1;
		request.secureParams.fields.add("password");

		sendValidateRequest("tp.customer.validate_password",
				String.valueOf(System.currentTimeMillis()),
				request.toJsonString());
	}

	/**
	 * 发送修改密码验证密码请求
	 *
	 * @param method    请求接口
	 * @param timestamp 当前时间戳
	 * @param content   业务内容
	 */
	private void sendValidateRequest(String method, String timestamp, String content) {
		// Same request building and gateway choice as the set request; only the callback target,
		// handleValidateResponse, and the stored request field differ.
		Map<String, String> params = RequestUtils.buildRequestParams(method, timestamp, content);
		JsonObjectCallback objectCallback = new JsonObjectCallback() {
			@Override
			public void deliverJson(HttpRequest httpRequest, JSONObject json) {
				handleValidateResponse(httpRequest, json);
			}
		};

		String url;
		if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
			url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
		} else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
			url = "https://pay-test.example/gateway-u";
		} else {
			url = "https://pay.example/gateway-u";
		}
		validatePwdRequest = HttpRequests.newBuilder()
				.setCallback(objectCallback)
				.setSync(false)
				.setParams(params)
				.setUrl(url)
				.setHeaders(RequestUtils.buildRequestHeaders(url, method))
				.build();
		validatePwdRequest.execute(false);
		setLoading(true);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 处理修改密码验证密码返回的结果
	 *
	 * @param httpRequest 请求体
	 * @param json 响应json
	 */
	private void handleValidateResponse(HttpRequest httpRequest, JSONObject json) {
		// UM0000 moves to the new-password step. UM2101 opens the error dialog with its
		// forgot-password button, using errMsg if present and msg otherwise. Every other outcome
		// returns to step 0. Unlike the other response handlers, this one reports no check event.
		if (getActivity() == null) {
			return;
		}
		if (json.has("error_code")) {
			if (getActivity() != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(0);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_network_error));
					}
				});
			}
		} else if (json.has("response")) {
			JSONObject response = json.optJSONObject("response");
			if (response != null) {
				validatePwdResult = ResponseParser.parseTokenResponse(response);
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if ("UM0000".equals(validatePwdResult.code)) {
							// pwdInput still holds the submitted entry at this point, because
							// setStep has not run since; it has to be read before setStep(1)
							// clears it.
							firstPwd = pwdInput;
							setStep(1);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
						} else if ("UM2101".equals(validatePwdResult.code)) {
							setStep(0);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							if (!TextUtils.isEmpty(validatePwdResult.errMsg)) {
								showErrorDialog(validatePwdResult.errMsg);
							} else {
								showErrorDialog(validatePwdResult.msg);
							}
						} else {
							setStep(0);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							if (!TextUtils.isEmpty(validatePwdResult.errMsg) && errorTipView != null) {
								errorTipView.setText(validatePwdResult.errMsg);
								errorTipView.setVisibility(View.VISIBLE);
							} else if (!TextUtils.isEmpty(validatePwdResult.msg)) {
								RequestUtils.showToast(getActivity(), validatePwdResult.msg);
							}
						}
					}
				});

			} else {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(0);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
					}
				});

			}
		} else {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setStep(0);
					if (loadingLayout != null) {
						loadingLayout.setVisibility(View.GONE);
					}
					RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
				}
			});

		}
		setLoading(false);
	}


	/**
	 * 提交重置密码网络请求
	 */
	private void submitResetPassword() {
		// The host activity is cast to TTCJPasswordComponentActivity, both for the smsCode value
		// taken from its page title and, later, for switchTab. This flow therefore needs that
		// activity class as host.
		if (activity == null) {
			return;
		}

		VerifyPasswordRequest request = new VerifyPasswordRequest();
		request.longSid = PasswordComponentConfig.getInstance().getSessionId();
		request.merchantId = PasswordComponentConfig.getInstance().getUserId();
		request.password = encryptPwd(confirmPwd);
		request.smsCode = ((TTCJPasswordComponentActivity) activity).getPageTitle();
		request.riskInfo = RequestUtils.getRiskInfo(activity);
		request.secureParams = new SecureParams();
		request.secureParams.version = 1;
		request.secureParams.type1 = 2;
		request.secureParams.type2 = 1;
		request.secureParams.fields.add("password");

		sendResetRequest("ResetPassword",
				String.valueOf(System.currentTimeMillis()),
				request.toJsonString());
	}

	/**
	 * 发送重置密码请求
	 *
	 * @param method    请求接口
	 * @param timestamp 当前时间戳
	 * @param content   业务内容
	 */
	private void sendResetRequest(String method, String timestamp, String content) {
		// Same request building and gateway choice as the other send methods, with
		// handleResetResponse as the callback target.
		Map<String, String> params = RequestUtils.buildRequestParams(method, timestamp, content);
		JsonObjectCallback objectCallback = new JsonObjectCallback() {
			@Override
			public void deliverJson(HttpRequest httpRequest, JSONObject json) {
				handleResetResponse(httpRequest, json);
			}
		};

		String url;
		if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
			url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
		} else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
			url = "https://pay-test.example/gateway-u";
		} else {
			url = "https://pay.example/gateway-u";
		}
		resetPwdRequest = HttpRequests.newBuilder()
				.setCallback(objectCallback)
				.setSync(false)
				.setParams(params)
				.setUrl(url)
				.setHeaders(RequestUtils.buildRequestHeaders(url, method))
				.build();
		resetPwdRequest.execute(false);
		setLoading(true);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 处理重置密码返回的结果
	 *
	 * @param httpRequest 请求体
	 * @param json 响应json
	 */
	private void handleResetResponse(HttpRequest httpRequest, JSONObject json) {
		// On UM0000 the flow reaches step 2 and asks the host activity to switch tabs with
		// switchTab(1, 0, true) instead of going back. Unlike the set and modify successes, it
		// does not store a result code. Failures restart at step 0 and show errMsg inline or msg
		// as a toast.
		if (getActivity() == null) {
			return;
		}
		if (json.has("error_code")) {
			if (getActivity() != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(0);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_network_error));
					}
				});
			}
		} else if (json.has("response")) {
			JSONObject response = json.optJSONObject("response");
			if (response != null) {
				resetPwdResult = ResponseParser.parseMessageResponse(response);
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if ("UM0000".equals(resetPwdResult.code)) {
							setStep(2);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_succeed));
                            reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_succeed));
							((TTCJPasswordComponentActivity) getActivity()).switchTab(1, 0, true);
						} else {
							setStep(0);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							if (!TextUtils.isEmpty(resetPwdResult.errMsg) && errorTipView != null) {
								errorTipView.setText(resetPwdResult.errMsg);
								errorTipView.setVisibility(View.VISIBLE);
                                reportSetPwdCheck(resetPwdResult.errMsg);
							} else if (!TextUtils.isEmpty(resetPwdResult.msg)) {
								RequestUtils.showToast(getActivity(), resetPwdResult.msg);
                                reportSetPwdCheck(resetPwdResult.msg);
							}
						}
					}
				});
			} else {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(0);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
					}
				});

			}
		} else {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setStep(0);
					if (loadingLayout != null) {
						loadingLayout.setVisibility(View.GONE);
					}
					RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
				}
			});

		}
		setLoading(false);
	}


	/**
	 * 提交修改密码网络请求
	 */
	private void submitModifyPassword() {
		// Uses firstPwd, the old password the server already accepted, and confirmPwd, the
		// confirmed new one. Both go through encryptPwd, and the field list names password and
		// old_password.
		ModifyPasswordRequest request = new ModifyPasswordRequest();
		request.longSid = PasswordComponentConfig.getInstance().getSessionId();
		request.merchantId = PasswordComponentConfig.getInstance().getUserId();
		request.oldPassword = encryptPwd(firstPwd);
		request.password = encryptPwd(confirmPwd);
		request.riskInfo = RequestUtils.getRiskInfo(activity);
		request.secureParams = new SecureParams();
		request.secureParams.version = 1;
		request.secureParams.type1 = 2;
		request.secureParams.type2 = 1;
		request.secureParams.fields.add("password");
		request.secureParams.fields.add("old_password");

		sendModifyRequest("tp.customer.modify_password",
				String.valueOf(System.currentTimeMillis()),
				request.toJsonString());
	}

	/**
	 * 发送修改密码请求
	 *
	 * @param method    请求接口
	 * @param timestamp 当前时间戳
	 * @param content   业务内容
	 */
	private void sendModifyRequest(String method, String timestamp, String content) {
		// Same request building and gateway choice as the other send methods, with
		// handleModifyResponse as the callback target.
		Map<String, String> params = RequestUtils.buildRequestParams(method, timestamp, content);
		JsonObjectCallback objectCallback = new JsonObjectCallback() {
			@Override
			public void deliverJson(HttpRequest httpRequest, JSONObject json) {
				handleModifyResponse(httpRequest, json);
			}
		};

		String url;
		if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
			url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/gateway-u";
		} else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
			url = "https://pay-test.example/gateway-u";
		} else {
			url = "https://pay.example/gateway-u";
		}
		modifyPwdRequest = HttpRequests.newBuilder()
				.setCallback(objectCallback)
				.setSync(false)
				.setParams(params)
				.setUrl(url)
				.setHeaders(RequestUtils.buildRequestHeaders(url, method))
				.build();
		modifyPwdRequest.execute(false);
		setLoading(true);
		loadingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 处理修改密码返回的结果
	 *
	 * @param httpRequest 请求体
	 * @param json 响应json
	 */
	private void handleModifyResponse(HttpRequest httpRequest, JSONObject json) {
		// Every failure returns to step 1 and keeps firstPwd, so only the new password has to be
		// entered again. UM0000 moves to step 3, stores result code 1 and goes back. UM2101 opens
		// the forgot-password dialog, as in the validate step.
		if (getActivity() == null) {
			return;
		}
		if (json.has("error_code")) {
			if (getActivity() != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(1);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_network_error));
					}
				});
			}
		} else if (json.has("response")) {
			JSONObject response = json.optJSONObject("response");
			if (response != null) {
				modifyPwdResult = ResponseParser.parseStatusResponse(response);
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if ("UM0000".equals(modifyPwdResult.code)) {
							setStep(3);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_succeed));
							PasswordComponentConfig.getInstance().setResultCode(1);
                            reportSetPwdCheck(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_succeed));
							if (getActivity() != null) {
								setLoading(false);
								getActivity().onBackPressed();
							}
						} else if ("UM2101".equals(modifyPwdResult.code)) {
							setStep(1);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							if (!TextUtils.isEmpty(modifyPwdResult.errMsg)){
								showErrorDialog(modifyPwdResult.errMsg);
							}else {
								showErrorDialog(modifyPwdResult.msg);
							}
						} else {
							setStep(1);
							if (loadingLayout != null) {
								loadingLayout.setVisibility(View.GONE);
							}
							if (!TextUtils.isEmpty(modifyPwdResult.errMsg) && errorTipView != null) {
								errorTipView.setText(modifyPwdResult.errMsg);
								errorTipView.setVisibility(View.VISIBLE);
                                reportSetPwdCheck(modifyPwdResult.errMsg);
							} else if (!TextUtils.isEmpty(modifyPwdResult.msg)) {
								RequestUtils.showToast(getActivity(), modifyPwdResult.msg);
                                reportSetPwdCheck(modifyPwdResult.msg);
							}
						}
					}
				});
			} else {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setStep(1);
						if (loadingLayout != null) {
							loadingLayout.setVisibility(View.GONE);
						}
						RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
					}
				});
			}
		} else {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setStep(1);
					if (loadingLayout != null) {
						loadingLayout.setVisibility(View.GONE);
					}
					RequestUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.tt_cj_password_component_data_empty));
				}
			});

		}
		setLoading(false);
	}

	/**
	 * 加密密码
	 */
	private String encryptPwd(String pwd) {
		// Runs a fixed pipeline: double MD5 hex, then Base64, then a Tfcc call with the shared
		// key, then character remapping. If any stage yields an empty string, the current step is
		// re-applied to clear the input, a network-exception toast is shown and an empty string is
		// returned.
		if (TextUtils.isEmpty(pwd)) {
			return "";
		}

		// One-element int array handed to the Tfcc call together with the key and the Base64 text.
		int[] type = {-1};
		// Double MD5 gives 32 hex characters. Their 32 ASCII bytes Base64-encode to 44 characters,
		// including one padding '=' since NO_PADDING is not set, and NO_WRAP keeps it on one line.
		String md5Pwd = md5Hex(md5Hex(pwd));
		if (TextUtils.isEmpty(md5Pwd)) {
			setStep(step);
			if (activity != null) {
				RequestUtils.showToast(activity,
						activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
			}
			return "";
		}
		String base64Pwd = Base64.encodeToString(md5Pwd.getBytes(), Base64.URL_SAFE
				| Base64.NO_WRAP);
		if (TextUtils.isEmpty(base64Pwd)) {
			setStep(step);
			if (activity != null) {
				RequestUtils.showToast(activity,
						activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
			}
			return "";
		}
		String tfccPwd = new Tfcc().a(new String(RequestUtils.ENCRYPT_KEY), base64Pwd, type);
		if (TextUtils.isEmpty(tfccPwd)) {
			setStep(step);
			if (activity != null) {
				RequestUtils.showToast(activity,
						activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
			}
			return "";
		}
		// Maps '+' to '-' and '/' to '_' and removes every '=', so the Tfcc result is sent in the
		// URL-safe alphabet without padding. For example, "ab+/cd==" becomes "ab-_cd".
		tfccPwd = tfccPwd.replace('+', '-').replace('/', '_').replaceAll("=", "");
		return tfccPwd;
	}

	/**
	 * 加密二次输入密码字段
	 */
	private String encryptWithSalt(String pwd, String salt) {
		// Differs from encryptPwd only in the digest step: the password is hashed twice, the salt
		// is appended to that hex string, and the result is hashed once more. An empty password or
		// an empty salt returns an empty string before any hashing.
		if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(salt)) {
			return "";
		}

		int[] type = {-1};
		String md5Pwd = md5Hex(md5Hex(md5Hex(pwd)) + salt);
		if (TextUtils.isEmpty(md5Pwd)) {
			setStep(step);
			if (activity != null) {
				RequestUtils.showToast(activity,
						activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
			}
			return "";
		}
		String base64Pwd = Base64.encodeToString(md5Pwd.getBytes(), Base64.URL_SAFE
				| Base64.NO_WRAP);
		if (TextUtils.isEmpty(base64Pwd)) {
			setStep(step);
			if (activity != null) {
				RequestUtils.showToast(activity,
						activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
			}
			return "";
		}
		String tfccPwd = new Tfcc().a(new String(RequestUtils.ENCRYPT_KEY), base64Pwd, type);
		if (TextUtils.isEmpty(tfccPwd)) {
			setStep(step);
			if (activity != null) {
				RequestUtils.showToast(activity,
						activity.getResources().getString(R.string.tt_cj_password_component_network_exception));
			}
			return "";
		}
		tfccPwd = tfccPwd.replace('+', '-').replace('/', '_').replaceAll("=", "");
		return tfccPwd;
	}

	/**
	 * 设置当前模式
	 */
	public void setMode(int mode) {
		// Must be called before initView, since initView reads mode to pick nextStep and the first
		// titles.
		this.mode = mode;
	}

	private void refreshTitles() {
		// Returns quietly until the views and activity exist. Steps with no case here, 2 in modes
		// 0 and 2 and 3 in mode 1, leave the previous texts in place. Each time a confirm step is
		// displayed, the second-password impression is reported.
		if (getActivity() == null || titleView == null || tipView == null){
			return;
		}
		switch (mode) {
			case 0:
				if (step == 0) {
					titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd));
					tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_to_keep_your_account_secure));
				}else if (step == 1){
					titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_again));
					tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_again_to_confirm));
                    reportSecondPwdImp();
				}
				break;
			case 1:
				if (step == 0) {
					titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_modify_pwd));
					tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_original_pwd));
				}else if (step == 1){
					titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd));
					tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_to_keep_your_account_secure));
				}else if (step == 2){
					titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_again));
					tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_again_to_confirm));
                    reportSecondPwdImp();
				}
				break;
			case 2:
				if (step == 0) {
					titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd));
					tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_to_keep_your_account_secure));
				}else if (step == 1){
					titleView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_again));
					tipView.setText(getActivity().getResources().getString(R.string.tt_cj_password_component_set_pwd_again_to_confirm));
                    reportSecondPwdImp();
				}
				break;
		}
	}

	/**
	 * 显示错误弹层
	 *
	 * @param subTitle 弹层副标题
	 */
	private void showErrorDialog(String subTitle) {
		// The dialog is kept in a field so that onDestroyView and both button handlers can dismiss
		// it. Its content is 270 dp wide. The subtitle is hidden when empty. The confirm button
		// dismisses the dialog and opens the reset page, while cancel only dismisses it.
		if (activity != null) {
			View contentView = getActivity().getLayoutInflater().inflate(R.layout.tt_cj_password_component_view_common_dialog_layout, null);
			dialog = new CommonDialog.CommonDialogBuilder(activity)
					.setContentView(contentView)
					.setCancelable(true)
					.setCanceledOnTouchOutside(false)
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
						}
					})
					.build();
			ViewGroup.LayoutParams params = contentView.getLayoutParams();
			params.width = RequestUtils.dipToPx(activity, 270.0F);
			contentView.setLayoutParams(params);
			TextView titleView = (TextView) contentView.findViewById(R.id.tt_cj_password_component_common_dialog_title_view);
			TextView subTitleView = (TextView) contentView.findViewById(R.id.tt_cj_password_component_common_dialog_sub_title_view);
			TextView confirmBtnView = (TextView) contentView.findViewById(R.id.tt_cj_password_component_common_dialog_confirm_btn_view);
			TextView cancelBtnView = (TextView) contentView.findViewById(R.id.tt_cj_password_component_common_dialog_cancel_btn_view);
			titleView.setText(getResources().getString(R.string.tt_cj_password_component_common_dialog_pwd_error));
			titleView.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(subTitle)) {
				subTitleView.setVisibility(View.GONE);
			} else {
				subTitleView.setText(subTitle);
				subTitleView.setVisibility(View.VISIBLE);
			}
			confirmBtnView.setText(getResources().getString(R.string.tt_cj_password_component_common_dialog_pwd_forget));
			confirmBtnView.setVisibility(View.VISIBLE);
			cancelBtnView.setText(getResources().getString(R.string.tt_cj_password_component_common_dialog_cancel));
			cancelBtnView.setVisibility(View.VISIBLE);
			confirmBtnView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog != null) {
						dialog.dismiss();
					}
					openResetPwdPage();
				}
			});

			cancelBtnView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog != null) {
						dialog.dismiss();
					}
				}
			});

			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Consumes back-key events that are not repeats, so back does not dismiss the
					// dialog even though it is built cancelable; the buttons are the way out.
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
						return true;
					}
					return false;
				}
			});
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}

	private void openResetPwdPage() {
		// Uses the same host, test or fixed base choice as the gateway, with the path
		// /usercenter/setpass and a fixed query string. It opens the H5 activity with a white bar
		// colour and custom enter and exit animations.
		if (getActivity() == null) {
			return;
		}
		String url;
		if (PasswordComponentConfig.getInstance() != null && !TextUtils.isEmpty(PasswordComponentConfig.getInstance().getHost())) {
			url = "https://" + PasswordComponentConfig.getInstance().getHost() + "/usercenter/setpass";
		} else if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getScene() == 0) {
			url = "https://pay-test.example/usercenter/setpass";
		} else {
			url = "https://pay.example/usercenter/setpass";
		}
		url = url + "?merchant_id=YOUR_MERCHANT_ID&app_id=YOUR_APP_ID&service=20";
        Intent intent = TTCJPasswordComponentH5Activity.createIntent(getActivity(), url, "", true, "0", "#ffffff");
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.tt_cj_password_component_activity_add_in_animation, R.anim.tt_cj_password_component_activity_remove_out_animation);
	}


    /**
     * 上报设置密码界面展示事件
     */
    private void reportSetPwdImp(){
        // Builds the common analytics parameters: app_id from the user token and merchant_id from
        // the user id, each added only when non-empty, plus a fixed source. It sends the
        // wallet_set_password_imp event through the result callback if one is configured.
        if (PasswordComponentConfig.getInstance() == null){
            return;
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())){
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }

        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())){
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }

        // source参数默认传入金融
        params.put("source", "金融");

        if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getResultCallback() != null){
            PasswordComponentConfig.getInstance().getResultCallback().onEvent("wallet_set_password_imp", params);
        }

    }

    /**
     * 上报二次输入密码事件
     */
    private void reportSecondPwdImp(){
        // Builds the same parameters as reportSetPwdImp and sends the wallet_second_password_imp
        // event. It is reached from refreshTitles whenever a confirm step is displayed.
        if (PasswordComponentConfig.getInstance() == null){
            return;
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())){
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }

        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())){
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }

        // source参数默认传入金融
        params.put("source", "金融");

        if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getResultCallback() != null){
            PasswordComponentConfig.getInstance().getResultCallback().onEvent("wallet_second_password_imp", params);
        }
    }

    /**
     * 上报密码设置结果事件
     * @param status 密码设置状态
     */
    private void reportSetPwdCheck(String status){
        // set_status carries the exact message shown to the user, either a resource string such as
        // the too-easy tip or a server errMsg or msg. The reported status values are therefore
        // display text, not codes.
        if (PasswordComponentConfig.getInstance() == null){
            return;
        }

        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserToken())){
            params.put("app_id", PasswordComponentConfig.getInstance().getUserToken());
        }

        if (!TextUtils.isEmpty(PasswordComponentConfig.getInstance().getUserId())){
            params.put("merchant_id", PasswordComponentConfig.getInstance().getUserId());
        }

        // source参数默认传入金融
        params.put("source", "金融");
        params.put("set_status", status);

        if (PasswordComponentConfig.getInstance() != null && PasswordComponentConfig.getInstance().getResultCallback() != null){
            PasswordComponentConfig.getInstance().getResultCallback().onEvent("wallet_second_password_check", params);
        }
    }
}
