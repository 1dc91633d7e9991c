// Stand-in for the Kakao SDK's Content template model: title, image, link and description of a
// shared item.
package com.kakao.sdk.template.model

class Content(val title: String?, val imageUrl: String?, val link: Link, val description: String?)
