// Stand-in for the Kakao SDK's Link template model: where a shared item leads.
package com.kakao.sdk.template.model

class Link(val webUrl: String?, val mobileWebUrl: String?)
