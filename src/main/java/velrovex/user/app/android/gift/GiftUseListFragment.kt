package velrovex.user.app.android.gift

fun Int.formatCurrency(): String {
    // Uses the default locale, so 1234567 gives "1,234,567" where commas group thousands.
    return String.format("%,d", this) // 천 단위 쉼표 추가
}
