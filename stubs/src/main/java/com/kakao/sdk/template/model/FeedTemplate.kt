// Stand-in for the Kakao SDK's FeedTemplate: the message ShareClient.shareDefault is given.
package com.kakao.sdk.template.model

class FeedTemplate(val content: Content)
