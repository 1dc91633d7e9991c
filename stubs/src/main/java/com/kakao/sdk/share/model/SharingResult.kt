// Stand-in for the Kakao SDK's SharingResult: the intent that hands a shared message to Kakao Talk.
package com.kakao.sdk.share.model

import android.content.Intent

class SharingResult(val intent: Intent)
