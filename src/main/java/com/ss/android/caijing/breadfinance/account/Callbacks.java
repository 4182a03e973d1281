package com.ss.android.caijing.breadfinance.account;

/**
 * Holder for small callback interfaces shared by the account code.
 */
public class Callbacks {
	/**
	 * 字符串回调
	 */
	public interface StringCallback {
		/**
		 * @param result 回调的字符串
		 */
		void onResult(String result);
	}
}
