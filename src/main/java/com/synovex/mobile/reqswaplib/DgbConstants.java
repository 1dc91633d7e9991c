/*
 * Gathers fixed values in one place: a package name, integer codes for swap methods, swap types
 * and response results, and string keys for parameters and intent entries. Every field is static
 * final, so the class holds no changing state and its values are only read.
 */
package com.synovex.mobile.reqswaplib;

public class DgbConstants {
    public static final String DGB_PACKAGE_NM = "com.synovex.mobile";

    /**
     * Method codes 1 and 2 are the only two method values here.
     */
    public static final int SWAP_METHOD_USE = 1;
    public static final int SWAP_METHOD_UNUSE = 2;

    /**
     * The value -1 lies outside the 1 and 2 used by the other type codes, so it cannot collide
     * with them.
     */
    public static final int SWAP_TYPE_UNKNOWN = -1;
    public static final int SWAP_TYPE_FROM_UAPY = 1;
    public static final int SWAP_TYPE_TO_UAPY = 2;

    /**
     * Success is 61441, while each failure code is a distinct value from 61698 to 61705.
     */
    public static final int RESPONSE_CODE_SUCCESS = 61441;
    public static final int RESPONSE_CODE_FAIL = 61700;
    public static final int RESPONSE_CODE_FAIL_CANCEL_USER = 61698;
    public static final int RESPONSE_CODE_FAIL_NOT_ENOUGH = 61699;
    public static final int RESPONSE_CODE_INVALID_CMP = 61702;
    public static final int RESPONSE_CODE_NOT_INSTALL = 61701;
    public static final int RESPONSE_CODE_NOT_USER = 61703;
    public static final int RESPONSE_CODE_FAIL_AMT = 61704;
    public static final int RESPONSE_CODE_LACK_AMT = 61705;

    public static final String PARAM_NM_METHOD = "method";
    public static final String PARAM_NM_TYPE = "type";
    /**
     * PARAM_NM_AMT ("tr_amt") and PARAM_NM_TR_AMT ("trAmt") are different keys, so they are not
     * interchangeable.
     */
    public static final String PARAM_NM_AMT = "tr_amt";
    public static final String PARAM_NM_TR_NUM = "tr_num";
    public static final String PARAM_NM_TR_DATE = "trDate";
    public static final String PARAM_NM_TR_TIME = "trTime";
    public static final String PARAM_NM_TR_AMT = "trAmt";
    public static final String PARAM_NM_VALUE = "value";
    public static final String PARAM_NM_PRE_BLC = "preBlc";
    public static final String PARAM_NM_DIS_AMT = "discAmt";
    public static final String PARAM_NM_CUST_ID = "custId";
    public static final String PARAM_NM_REQ_AMT = "reqAmt";
    public static final String PARAM_NM_CID = "cid";
    public static final String PARAM_NM_MC_ID = "mcId";
    public static final String PARAM_NM_CMP_ID = "cmp_id";
    public static final String PARAM_NM_USE_PWD = "usePwd";
    public static final String PARAM_NM_TEST = "test";
    public static final String PARAM_NM_IS_RESULT = "hasResult";
    public static final String PARAM_NM_SUCCESS = "return_suceess_url";
    public static final String PARAM_NM_FAIL = "return_fail_url";

    /**
     * These intent keys are upper-case strings, unlike the parameter keys above.
     */
    public static final String INTENT_USER_INFO_CUST_ID = "CUST_ID";
    public static final String INTENT_USER_INFO_BALANCE = "BALANCE";
    public static final String INTENT_USER_INFO_CONN_INFO = "CONN_INFO";
    public static final String INTENT_USER_INFO_DISCOUNT = "DISCOUNT";
}
