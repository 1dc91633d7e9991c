package velrovex.user.app.android.constant

/**
 * Push message types sent in the "type" data key. IntroActivity and MainActivity accept a stored
 * type only when it equals one of these type strings (or their own "default_value").
 * MainActivity acts on "pickup", so TYPE_PICKUP carries that exact text.
 */
enum class PushType(val type: String) {
    TYPE_002("002"),
    TYPE_003("003"),
    TYPE_201("201"),
    TYPE_400("400"),
    TYPE_PICKUP("pickup"),
    TYPE_PICKUP_RIDER("pickup_rider"),
    AI_CHAT("ai_chat"),
    // the types the home screen opens from a notification's params (IntroFranchiseFragment.checkPushIntent)
    NOTICE("notice"),
    EVENT("event"),
    SHOP("shop"),
    MARKET("market"),
}
