// Stand-in for the Kakao SDK's ShareClient: sharing is available when the Kakao Talk app is
// installed; shareDefault records the template it was given (sharedTemplates) and answers with a
// send intent addressed to Kakao Talk, carrying the title and the web link.
package com.kakao.sdk.share

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.FeedTemplate

class ShareClient private constructor() {

    fun isKakaoTalkSharingAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(KAKAO_TALK, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun shareDefault(context: Context, template: FeedTemplate, callback: (SharingResult?, Throwable?) -> Unit) {
        shared.add(template)
        val text = listOfNotNull(template.content.title, template.content.link.webUrl).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND)
            .setPackage(KAKAO_TALK)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        callback(SharingResult(intent), null)
    }

    companion object {
        private const val KAKAO_TALK = "com.kakao.talk"
        private val shared = mutableListOf<FeedTemplate>()

        @JvmStatic
        val instance: ShareClient by lazy { ShareClient() }

        /** The templates given to shareDefault so far, oldest first. */
        @JvmStatic
        val sharedTemplates: List<FeedTemplate> get() = shared.toList()
    }
}
