/*
 * Helpers for the request class: a presence check on strings, an installation check for the fixed
 * target package, a Play Store link for it, and soft-keyboard show and hide calls.
 */
package com.synovex.mobile.reqswaplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Utils {

    /**
     * 값이 있으면 true (null 또는 빈 문자열이면 false)
     */
    public static boolean isEmpty(String val){
        // Returns true only when val is non-null with at least one character; both "" and null
        // give false.
        if(val == null || val.length() == 0){
            return false;
        }else
            return true;
    }
    
    /**
     * App가 설치되어있는지 여부 확인
     */
    public static boolean isInstalled(Context act) {
    	
        ApplicationInfo info = null;
        // getPackageInfo throws NameNotFoundException for a missing package, and every exception
        // here, including one from a null Context, becomes false.
        try {
            PackageManager pm = act.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo("com.synovex.mobile", PackageManager.GET_META_DATA);
            info = packageInfo.applicationInfo;
            
        }catch(Exception e){
        	e.printStackTrace();
            return false;
        }
        if(info != null){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Google Play App스토어 링크 Url 생성
     */
    public static String getStoreUrl() {
        // Store listing link for the same package that isInstalled checks.
        return "http://play.google.com/store/apps/details?id=com.synovex.mobile";
    }
    
    /**
     * Google Play App 스토어 실행
     */
    public static void moveStore(Activity act) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(getStoreUrl()));
        // Restricts the intent to the Play Store app; if that app is absent, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        i.setPackage("com.android.vending");
        act.startActivity(i);
    }
    
    /**
     * 소프트 키보드 보이기
     */
    public static void showInputMethod(Context context, EditText input){    
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
    }

    /**
     * 소프트 키보드 숨기기
     */
    public static void hideInputMethod(Context context , EditText input){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The EditText supplies only its window token, which identifies the window whose keyboard
        // is hidden.
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0); // hide
    }
}
