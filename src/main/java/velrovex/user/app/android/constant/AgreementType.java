package velrovex.user.app.android.constant;

/**
 * Terms pages shown by AgreementActivity / AgreementFragment. Each type is one page of the terms
 * service, the same page TermsFragment opens with ts_type u2 (electronic finance) and u4 (third
 * party provision).
 */
public enum AgreementType {
    USER("u1"),
    BANK("u2"),
    PRIVACY_PERSONAL_INFO("u3"),
    PERSON("u4"),
    LOCATION("u5"),
    PHONE("u6"),
    PRIVACY("u7"),
    CHILD("u8"),
    PAYMENT("u9"),
    MARKETING("u10"),
    PRIVACY_COLLECTION("u11"),
    THIRD_PARTY_REQUIRED("u12"),
    THIRD_PARTY_CONTENT("u13"),
    GIFTCARD_NOTICE("u14"),
    GIFTCARD_GUIDE("u15"),
    GIFTCARD_PRIVACY("u16"),
    GIFTCARD_REGISTRATION("u17"),
    YOUTH_PROTECTION_POLICY("u18"),
    SERVICE_OPERATION_POLICY("u19"),
    MOBILE_GIFTCARD_TERMS("u20");

    private static final String TERMS_URL = "https://www.shop-terms.example/terms_service/index.php?ts_type=";

    private final String tsType;

    AgreementType(String tsType) {
        this.tsType = tsType;
    }

    public String buildUrl() {
        return TERMS_URL + tsType;
    }
}
