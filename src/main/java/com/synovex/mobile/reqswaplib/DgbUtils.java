/*
 * Builds encrypted deep-link requests for a payment app installed under a fixed package, and
 * launches them with startActivityForResult so that replies arrive in the caller's
 * onActivityResult under the given request code. Each public request method checks installation
 * through Utils.isInstalled, then its required fields, and only then calls a private make*Url
 * builder. That builder joins key=value pairs with '&', encrypts the text with KISA_SEED,
 * Base64-encodes it and appends it after the host as a single value= parameter. Results are int
 * codes: 61441 after a launch, 61701 when the package is missing, 61699 for bad input, 61700 when
 * building or launching throws, and 61704 for a payment amount mismatch.
 */
package com.synovex.mobile.reqswaplib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.synovex.mobile.reqswaplib.encrypt.KISA_SEED;

import java.util.HashMap;

/**
 * Dgb Pay App 과의 통신을 위한 클래스
 */
public class DgbUtils {

	/**
	 * Scheme prefix of every request URL; the host constants below already end in '?', so a full
	 * URL is scheme + host + "value=" + payload.
	 */
	private static final String DEFAULT_SCHEME = "com.synovex.mobile://";
	/**
	 * Intents are pinned to this package with setPackage, so only its components can handle them;
	 * Utils.isInstalled checks the same name through a literal of its own.
	 */
	private static final String DGB_PACKAGE = "com.synovex.mobile";
	//통신 수신 인터페이스
	private static final String HOST_NM_SWAP1 = "req_swap?";
	private static final String HOST_NM_DSCNT = "req_dscnt?";
	private static final String HOST_NM_PAY = "req_pay?";
	private static final String HOST_NM_SWAP2 = "req_swap2?";
	private static final String HOST_NM_SEL_USER_INFO = "sel_user_info?";
	
	public static int reqSwap(Activity act, int requestCode, String cmpId, String trAmt, String trNum, int type) {
		// Swap without return URLs: both are passed as empty strings, which the builder still
		// appends as empty parameters.
		return reqSwap(act, requestCode, cmpId, trAmt, trNum, type,"","");
	}
	
	/**
	 * Map form of reqSwap: a recognised key overwrites its default only when its value is a
	 * non-empty String, and unknown keys are ignored. Each value is cast to String, so a
	 * non-String value throws ClassCastException and a null value throws NullPointerException
	 * here, before any code is returned.
	 */
	public static int reqSwap(Activity act, int requestCode, HashMap<String, Object> params) {
		String cmpId = "", trNum = "", trAmt  ="", retSucUrl = "",retFailUrl=""; 
		// Stays -1 when no "type" key is given, which the type check later rejects with 61699.
		int type = -1;
		for (String key : params.keySet()) {
		    Object value = params.get(key);
		    if ("cmp_id".equals(key)) {
	    		if(((String)value).length() > 0 ){
			        cmpId = String.valueOf(value);
		        }
		    } else if ("tr_num".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	trNum = String.valueOf(value);
		    	}
		    } else if ("tr_amt".equals(key)) {
		    	if(((String)value).length() > 0 ){
		    		trAmt = String.valueOf(value);
		    	}
		    } else if ("type".equals(key)) {
		    	if(((String)value).length() > 0 ){
		    		// Integer.valueOf throws NumberFormatException for non-numeric text, and
		    		// nothing in this method catches it.
		    		type = Integer.valueOf(String.valueOf(value));
		    	}
		    } else if ("return_suceess_url".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	retSucUrl = String.valueOf(value);
		    	}
		    } else if ("return_fail_url".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	retFailUrl = String.valueOf(value);
	    		}
		    } 
		    
		}
		return reqSwap(act, requestCode, cmpId, trAmt, trNum, type,retSucUrl,retFailUrl);

	}
	
	/**
	 * Swap 요청
	 * @param type 1 또는 2
	 */
	public static int reqSwap(Activity act, int requestCode, String cmpId, String trAmt, String trNum, int type, String retSucUrl, String retFailUrl) {
		//User 설치 여부 확인
		if (!Utils.isInstalled(act)) {
			// Installation is checked before the inputs, so a missing app yields 61701 even when
			// the arguments are also invalid.
			return 61701;
		}
		//클라이언트 입력 데이터 검사
		if (!(Utils.isEmpty(cmpId) && Utils.isEmpty(trAmt) && Utils.isEmpty(trNum)) ) {
			// Utils.isEmpty returns true when a value is present, so this fires if any of the
			// three is null or empty; for example, trAmt "" gives 61699.
			return 61699;
		}
		//타입 검사
		if (type != 1 && type != 2) {
			return 61699;
		}
		
		try {
			// retSucUrl and retFailUrl are not validated and may be empty.
			String url = makeSwapUrl(cmpId, trAmt, trNum, type,retSucUrl,retFailUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setPackage(DGB_PACKAGE);
			// startActivityForResult throws ActivityNotFoundException when nothing in the package
			// handles the URL, and the catch turns that into 61700.
			act.startActivityForResult(intent,requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			return 61700;
		}
		
		// 61441 means only that the intent was started; the outcome comes later through
		// onActivityResult.
		return 61441;
	}
	
	/**
	 * User 선택 요청
	 */
	public static int selectUserInfo(Activity act, int requestCode, String cid){
		// Production call: the test flag is false, so cid must be non-empty.
		return selectUserInfo(act,  requestCode,  cid, false);
	}
	/**
	 * With isTest true the cid check is skipped, so cid may be null or empty; a null cid is
	 * appended to the payload as the text "null".
	 */
	public static int selectUserInfo(Activity act, int requestCode, String cid, boolean isTest) {
		//User 설치 여부 확인
		if (!Utils.isInstalled(act)) {
			return 61701;
		}
		
		//클라이언트 입력 데이터 검사
		if (!isTest && !Utils.isEmpty(cid)) {
			return 61699;
		}
		
		try {
			String url = makeSelUserInfoUrl(cid,isTest);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setPackage(DGB_PACKAGE);
			act.startActivityForResult(intent,requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			return 61700;
		}
		
		return 61441;
	}

	public static int reqSwap2(Activity act, int requestCode, String cid, String cmpId, int type, String preBlc) {
		// Both flags default to true: result delivery and password use.
		return reqSwap2(act, requestCode, cid, cmpId, type, preBlc, true, true);
	}

	/**
	 * 결과 전달 여부 지정
	 */
	public static int reqSwap2(Activity act, int requestCode, String cid, String cmpId, int type, String preBlc, boolean bResultSend) {
		return reqSwap2(act, requestCode, cid, cmpId, type, preBlc, bResultSend, true);
	}
	
	/**
	 * 결과 전달 여부 및 비밀번호 사용 여부 지정
	 */
	public static int reqSwap2(Activity act, int requestCode, String cid, String cmpId, int type, String preBlc, boolean bResultSend, boolean bPwConf) {

		// type is not range-checked here, unlike in reqSwap, so any int goes into the payload.
		if(act == null){
			return 61699;
		}
		//User 설치 여부 확인
		if (!Utils.isInstalled(act)) {
			return 61701;
		}
		
		//클라이언트 입력 데이터 검사
		if (!(Utils.isEmpty(cid) && Utils.isEmpty(cmpId) && Utils.isEmpty(preBlc))) {
			return 61699;
		}
		
		try {

			// The builder takes bPwConf before bResultSend, the reverse of this method's order;
			// they become usePwd and hasResult.
			String url = makeSwap2Url(cid, cmpId, type, preBlc, bPwConf, bResultSend);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setPackage(DGB_PACKAGE);
			act.startActivityForResult(intent,requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			return 61700;
		}
		
		return 61441;
	}
	
	public static int reqPay(Activity act, int requestCode, String cid,  String cmpId, String tr_num, String mcId, String trDate, String trTime, String reqAmt) {
		// trAmt defaults to reqAmt and discAmt to "0", so the amount check holds once reqAmt
		// parses; for example, 5000 == 5000 + 0.
		return reqPay(act, requestCode, cid, cmpId, tr_num, mcId, trDate, trTime, reqAmt, reqAmt, "0");
	}
	
	public static int reqPay(Activity act, int requestCode, String cid, String cmpId, String tr_num, String mcId, String trDate, String trTime, String reqAmt, String trAmt, String discAmt) {

		if(act == null){
			return 61699;
		}
		//User 설치 여부 확인
		if (!Utils.isInstalled(act)) {
			return 61701;
		}
		
		//클라이언트 입력 데이터 검사
		if (!(Utils.isEmpty(cid) && Utils.isEmpty(cmpId) && Utils.isEmpty(tr_num) 
				&& Utils.isEmpty(mcId) && Utils.isEmpty(trDate)
				&& Utils.isEmpty(trTime) && Utils.isEmpty(reqAmt) && Utils.isEmpty(trAmt))) {
			return 61699;
		}
		
		//요청 금액 = 거래 금액 + 할인 금액 검사
		try {
			// The requested amount must equal the trade amount plus the discount: reqAmt 10000,
			// trAmt 9000 and discAmt 1000 pass, while discAmt 500 returns 61704. A null discAmt
			// skips the check and is appended as "null". Non-numeric or out-of-int-range text
			// throws NumberFormatException, which maps to 61699.
			if(discAmt != null && Integer.valueOf(reqAmt) != (Integer.valueOf(trAmt) + Integer.valueOf(discAmt))){
				return 61704;
			}
		} catch (NumberFormatException e) {
			return 61699;
		}
		
		try {

			String url = makePayUrl(cid, cmpId, mcId, tr_num, trDate, trTime, reqAmt, trAmt, discAmt);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setPackage(DGB_PACKAGE);
			act.startActivityForResult(intent,requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			return 61700;
		}
		
		return 61441;
	}
	
	public static int reqPay(Activity act, int requestCode, HashMap<String,String> params) {
		// discAmt defaults to "", which makes the amount check throw NumberFormatException and
		// return 61699, so a map without a non-empty discAmt is rejected. Keys here are camelCase
		// apart from cmp_id, tr_num and cid.
		String cid = "", cmpId = "", tr_num = "", mcId = "", trDate = "", trTime = "";
		String reqAmt = "", trAmt = "", discAmt = "";
		for (String key : params.keySet()) {
		    // Values are already typed String, but a null value still throws NullPointerException
		    // at the length check.
		    Object value = params.get(key);
		    if ("cmp_id".equals(key)) {
	    		if(((String)value).length() > 0 ){
			        cmpId = String.valueOf(value);
		        }
		    } else if ("tr_num".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	tr_num = String.valueOf(value);
		    	}
		    } else if ("cid".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	cid = String.valueOf(value);
		    	}
		    } else if ("mcId".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	mcId = String.valueOf(value);
		    	}
		    } else if ("reqAmt".equals(key)) {
	    		if(((String)value).length() > 0 ){
	    			reqAmt = String.valueOf(value);
	    		}
		    } else if ("trAmt".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	trAmt = String.valueOf(value);
		    	}
		    } else if ("discAmt".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	discAmt = String.valueOf(value);
		    	}
		    } else if ("trDate".equals(key)) {
	    		if(((String)value).length() > 0 ){
	    			trDate = String.valueOf(value);
	    		}
		    } else if ("trTime".equals(key)) {
	    		if(((String)value).length() > 0 ){
		        	trTime = String.valueOf(value);
	    		}
		    }
		}
		return reqPay(act, requestCode, cid, cmpId, tr_num, mcId, trDate, trTime, reqAmt, trAmt,discAmt);
		
	}
	
	public static int reqChkDiscount(Activity act, int requestCode, String cid, String cmpId, String mcId, String reqAmt ) {

		if(act == null){
			return 61699;
		}
		//User 설치 여부 확인
		if (!Utils.isInstalled(act)) {
			return 61701;
		}
		
		//클라이언트 입력 데이터 검사
		if (!(Utils.isEmpty(cid) && Utils.isEmpty(cmpId) && Utils.isEmpty(reqAmt))) {
			// mcId is not checked and may be empty or null.
			return 61699;
		}
		
		try {

			String url = makeDiscountUrl(cid, cmpId, mcId, reqAmt);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setPackage(DGB_PACKAGE);
			act.startActivityForResult(intent,requestCode);
		} catch (Exception e) {
			e.printStackTrace();
			return 61700;
		}
		
		return 61441;
	}
	
	
	private static String makeSelUserInfoUrl(String cid) throws Exception {
		return makeSelUserInfoUrl(cid, false);

	}
	private static String makeSelUserInfoUrl(String cid, boolean test) throws Exception {
		// Plain text is "cid=...&test=true" or "...&test=false", so the test flag travels inside
		// the encrypted payload.
		StringBuffer paramsVal = new StringBuffer();
		paramsVal.append("cid=").append(cid);
		paramsVal.append("&test=").append(String.valueOf(test));
		
		String encryptValue = null;
		try {

			encryptValue = Base64.encodeToString(KISA_SEED.encrypt(paramsVal.toString()),Base64.DEFAULT);

		} 
		catch (Exception e) {
			e.printStackTrace();
			// Encryption errors are caught here, so the caller receives an empty string rather
			// than an exception, and its own catch never sees them.
			return "";
		}
		// The Base64 text, which may contain '+', '/' or line breaks, is inserted into the URL as
		// is.
		return String.format("%s%s%s=%s",DEFAULT_SCHEME,HOST_NM_SEL_USER_INFO, "value",encryptValue);

	}
	
	private static String makeSwapUrl(String cmpId, String trAmt, String trNum, int type, String retSucUrl, String retFailUrl) throws Exception {
		StringBuffer paramsVal = new StringBuffer();
		paramsVal.append("cmp_id=").append(cmpId);
		paramsVal.append("&tr_amt=").append(trAmt);
		paramsVal.append("&tr_num=").append(trNum);
		paramsVal.append("&type=").append(type);
		// method is fixed to 1 for every swap request.
		paramsVal.append("&method=").append("1");
		paramsVal.append("&return_suceess_url=").append(retSucUrl);
		paramsVal.append("&return_fail_url=").append(retFailUrl);
		
		String encryptValue = null;
		try {

			encryptValue = Base64.encodeToString(KISA_SEED.encrypt(paramsVal.toString()),Base64.DEFAULT);

		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return String.format("%s%s%s=%s",DEFAULT_SCHEME,HOST_NM_SWAP1, "value",encryptValue);

	}
	
	private static String makeSwap2Url(String cid, String cmpId, int type, String preBlc) throws Exception {
		return makeSwap2Url(cid, cmpId, type, preBlc, true, true);
	}
	
	/**
	 * @param bPwConf 비밀번호 사용 여부
	 * @param bResultSend 결과 전달 여부
	 */
	private static String makeSwap2Url(String cid, String cmpId, int type, String preBlc, boolean bPwConf, boolean bResultSend) throws Exception {
		StringBuffer paramsVal = new StringBuffer();
		paramsVal.append("cid=").append(cid);
		paramsVal.append("&cmp_id=").append(cmpId);
		paramsVal.append("&type=").append(type);
		paramsVal.append("&preBlc=").append(preBlc);
		// Booleans append as "true" or "false".
		paramsVal.append("&usePwd=").append(bPwConf);
		paramsVal.append("&hasResult=").append(bResultSend);
		
		String encryptValue = null;
		try {

			encryptValue = Base64.encodeToString(KISA_SEED.encrypt(paramsVal.toString()),Base64.DEFAULT);

		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return String.format("%s%s%s=%s",DEFAULT_SCHEME,HOST_NM_SWAP2, "value",encryptValue);

	}
	
	private static String makePayUrl(String cid, String cmpId, String mcId, String tr_num,String trDate, String trTime, String reqAmt, String trAmt, String discAmt) {
		StringBuffer paramsVal = new StringBuffer();
		paramsVal.append("cid=").append(cid);
		paramsVal.append("&cmp_id=").append(cmpId);
		paramsVal.append("&mcId=").append(mcId);
		paramsVal.append("&tr_num=").append(tr_num);
		paramsVal.append("&trDate=").append(trDate);
		paramsVal.append("&trTime=").append(trTime);
		paramsVal.append("&reqAmt=").append(reqAmt);
		paramsVal.append("&trAmt=").append(trAmt);
		// This is "0" from the short reqPay overload, or the text "null" when null was passed.
		paramsVal.append("&discAmt=").append(discAmt);
		
		String encryptValue = null;
		try {

			encryptValue = Base64.encodeToString(KISA_SEED.encrypt(paramsVal.toString()),Base64.DEFAULT);

		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return String.format("%s%s%s=%s",DEFAULT_SCHEME,HOST_NM_PAY, "value",encryptValue);

	}
	
	private static String makeDiscountUrl(String cid, String cmpId, String mcId, String reqAmt) {
		StringBuffer paramsVal = new StringBuffer();
		paramsVal.append("cid=").append(cid);
		paramsVal.append("&cmp_id=").append(cmpId);
		paramsVal.append("&mcId=").append(mcId);
		// Only these four fields are sent for a discount check; there is no transaction number,
		// date or time.
		paramsVal.append("&reqAmt=").append(reqAmt);
		

		
		String encryptValue = null;
		try {

			encryptValue = Base64.encodeToString(KISA_SEED.encrypt(paramsVal.toString()),Base64.DEFAULT);

		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return String.format("%s%s%s=%s",DEFAULT_SCHEME,HOST_NM_DSCNT, "value",encryptValue);
	}

	/**
	 * Reverses the builders' encoding for strings received back: Base64-decode, read the bytes as
	 * UTF-8 text, then pass that text to KISA_SEED.decrypt. Any exception, such as malformed
	 * Base64 or a null input, returns "".
	 */
	public static String decrypt(String enc) {
		String decryptStr = "";
		try {
			decryptStr = KISA_SEED.decrypt(new String(Base64.decode(enc, Base64.DEFAULT), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
			decryptStr = "";
		}	
		return decryptStr;
	}
}
