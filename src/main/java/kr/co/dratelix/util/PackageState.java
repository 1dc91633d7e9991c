/*
 * Takes a single snapshot of the installed applications in the constructor and answers substring
 * lookups against their package names. The three query methods run the same loop over that
 * snapshot and differ only in the system-flag filter: any app, non-system apps, or system apps.
 * The list is never refreshed, so apps installed after construction are not seen.
 */
package kr.co.dratelix.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageState
{
	List<ApplicationInfo> installedAppList = null;
	
	public PackageState(Activity act)
	{
    	// 전체 설치 목록 가져오기
    	installedAppList = act.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
    	
    }
	
	// 패키지 설치 내역
	public boolean getPackageAllInstallState(String dataName)
	{
		boolean bRet = false;
		// 패키지 설치 비교
    	for( ApplicationInfo app : installedAppList )
    	{
    		// This is a substring match, so "foo" is found in "com.foo.bar" and a partial name
    		// counts as installed.
    		if( app.packageName.indexOf(dataName) > -1 )
    		{
    			bRet = true;
    			break;
    		}
    	}
    	
    	return bRet;
	}
	
	// 다운로드(비시스템) 패키지 설치 내역
	public boolean getPackageDownloadInstallState(String dataName)
	{
		boolean bRet = false;
		
		// 패키지 설치 비교
    	for( ApplicationInfo app : installedAppList )
    	{
    		if( (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0x1 && app.packageName.indexOf(dataName) > -1 )
    		{
    			bRet = true;
    			break;
    		}
    	}
    	
    	return bRet;
	}
	
	// FreePack(시스템) 패키지 설치 내역
	public boolean getPackageFreeloadInstallState(String dataName)
	{
		boolean bRet = false;
		
		// 패키지 설치 비교
    	for( ApplicationInfo app : installedAppList )
    	{
    		if( (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0x1 && app.packageName.indexOf(dataName) > -1 )
    		{
    			bRet = true;
    			break;
    		}
    	}
    	
    	return bRet;
	}
	
	public List<ApplicationInfo> getInstalledPackagesList()
	{
		// Returns the snapshot list itself rather than a copy.
		return installedAppList;
	}
}
