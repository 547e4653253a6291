/*
 * Central table of constants shared across the client: request codes for activity results and
 * permission requests, intent extra keys, local broadcast action names, the push category values
 * matched in SnappyFirebaseMessagingService, login provider names, and server URLs. Endpoint URLs
 * are built by concatenating path pieces onto BASE_URL at class initialisation, and the static
 * helpers append ids to those bases. The trailing slashes on the base strings therefore decide
 * where separators appear. Members without public are package-private and readable only from
 * classes in io.dalvimex.snappy.util.
 */
package io.dalvimex.snappy.util;

public class AppConstants {

    /**
     * Request codes are matched against the requestCode passed back in onActivityResult, so each
     * screen must compare against the same constant it started with; the values are not in numeric
     * order.
     */
    public static final int INTENT_REQUEST_CODE_LOGIN = 2;
    public static final int INTENT_REQUEST_CODE_REGISTER = 3;
    public static final int INTENT_REQUEST_CODE_PAYMENT_LIST = 5;
    public static final int INTENT_REQUEST_CODE_ADD_PAYMENT = 6;
    public static final int INTENT_REQUEST_CODE_EDIT_USER_PROFILE = 7;
    public static final int INTENT_REQUEST_IMAGE_CAPTURE = 8;
    public static final int INTENT_REQUEST_PICK_IMAGE = 9;
    public static final int INTENT_REQUEST_SELECT_PAYMENT = 10;
    public static final int INTENT_REQUEST_CODE_AUTOCOMPLETE_PLACES = 61;
    public static final int INTENT_REQUEST_CODE_LINEUP = 17;
    public static final int INTENT_REQUEST_CODE_LINEUP_DETAIL = 18;
    public static final int INTENT_REQUEST_CODE_MENU_SEARCH = 25;
    public static final int INTENT_REQUEST_CODE_ORDER_ITEM_CONFIGURATION = 26;
    public static final int INTENT_REQUEST_CODE_DELIVERY = 27;
    public static final int INTENT_REQUEST_CODE_PAY_ORDER = 28;
    public static final int INTENT_REQUEST_CODE_ORDER_FEEDBACK = 29;
    public static final int INTENT_REQUEST_CODE_SCAN_CARD = 30;
    public static final int INTENT_REQUEST_CODE_CONFIGURE_ITEM = 4;
    public static final int INTENT_REQUEST_CODE_ORDER_BONUS = 42;
    public static final int INTENT_REQUEST_CODE_ORDER_AHEAD_INFO = 43;
    public static final int INTENT_REQUEST_CODE_SCAN_STORE_QRCODE_FOR_ORDER_SUBMIT = 41;
    public static final int INTENT_REQUEST_CODE_REDEMPTION_ITEM_CONFIGURATION = 59;
    public static final int INTENT_REQUEST_CODE_SELFCARE_PURCHASE_SUCCESS = 60;
    public static final int INTENT_REQUEST_CODE_COUPON_DETAILS = 55;

    public static final int INTENT_REQUEST_CODE_MENU_ITEM_DETAIL = 45;
    public static final int INTENT_REQUEST_CODE_ORDER_HISTORY_DETAIL = 47;
    public static final int INTENT_REQUEST_CODE_CHOOSE_DINING_MODE_2 = 58;

    public static final int INTENT_REQUEST_CODE_LOGIN_FOR_RESERVATION = 31;
    public static final int INTENT_REQUEST_CODE_REGISTER_FOR_RESERVATION = 32;
    public static final int INTENT_REQUEST_CODE_LOGIN_FOR_LINEUP = 33;
    public static final int INTENT_REQUEST_CODE_REGISTER_FOR_LINEUP = 34;
    public static final int INTENT_REQUEST_CODE_SHOPPING_CART = 35;
    public static final int INTENT_REQUEST_CODE_LOGIN_FROM_3PP = 37;
    public static final int INTENT_REQUEST_CODE_MOBILE_VALIDATION = 38;
    public static final int INTENT_REQUEST_CODE_LOGIN_FOR_CALL_FOR_SERVICE = 39;
    public static final int INTENT_REQUEST_CODE_CHOOSE_DINING_MODE = 40;
    public static final int INTENT_REQUEST_CODE_DELETE_ORDER_ITEM = 44;
    public static final int INTENT_REQUEST_CODE_LOGIN_FOR_COUPON = 49;
    public static final int INTENT_REQUEST_CODE_STORE_FEEDBACK = 50;
    public static final int INTENT_REQUEST_CODE_SELECT_ADDRESS = 51;
    public static final int INTENT_REQUEST_CODE_LOGIN_FOR_REWARDS_SHARE = 54;
    public static final int INTENT_REQUEST_CODE_SELECT_STORE = 56;
    public static final int INTENT_REQUEST_CODE_COUPON_CONFIGURATION = 57;

    public static final int INTENT_REQUEST_CODE_RESERVATION = 23;
    public static final int INTENT_REQUEST_CODE_RESERVATION_DETAIL = 24;
    public static final int INTENT_REQUEST_CODE_SYSTEM_STORE_SEARCH = 20;
    public static final int INTENT_REQUEST_CODE_SYSTEM_STORE_FILTER = 21;
    public static final int INTENT_REQUEST_CODE_SCAN_STORE_QRCODE = 22;
    public static final int INTENT_REQUEST_CODE_ORDER_HISTORY_LIST = 48;

    public static final int INTENT_REQUEST_CODE_SCAN_QRCODE = 19;
    public static final int INTENT_REQUEST_CODE_REWARDS_ITEM_DETAIL = 46;

    public static final int INTENT_REQUEST_CODE_ORDER_LOTTERY_RESULT = 62;

    public static final int INTENT_REQUEST_SELECT_SECONDARY_PAYMENT = 63;

    public static final int INTENT_REQUEST_CODE_3DS = 64;

    /**
     * These codes come back through onRequestPermissionsResult, a separate callback from activity
     * results.
     */
    public static final int INTENT_REQUEST_CODE_CAMERA_PERMISSION = 36;
    public static final int INTENT_REQUEST_CODE_READ_EXTERNAL_STORAGE_PERMISSION = 52;
    public static final int INTENT_REQUEST_CODE_FINE_LOCATION_PERMISSION = 53;

    public static final int INTENT_REQUEST_GOOGLE_SIGNIN = 12;
    public static final int INTENT_REQUEST_LOAD_MASKED_WALLET = 13;
    public static final int INTENT_REQUEST_LOAD_FULL_WALLET = 14;
    public static final int INTENT_REQUEST_FORGET_PASSWORD = 15;
    public static final int INTENT_REQUEST_RESET_PASSWORD = 16;

    public static final int INTENT_REQUEST_TABLE_SELECT = 11;
    /**
     * String keys for intent extras, not request codes.
     */
    public static final String INTENT_LOGIN_FROM_MAIN = "fromMain";
    public static final String INTENT_REGISTRATION_USER = "user";

    /**
     * Same number as INTENT_REQUEST_CODE_LINEUP; permission results come back through
     * onRequestPermissionsResult, apart from onActivityResult.
     */
    public static final int PERMISSIONS_REQUEST_CALL_STORE = 17;

    /**
     * Action strings for LocalBroadcastManager intents. The first three are sent by
     * SnappyFirebaseMessagingService with the push data under the "data" extra.
     */
    public static final String LINEUP_UPDATE_EVENT = "LINEUP_Update_Event";
    public static final String ORDER_UPDATE_EVENT = "Order_Update_Event";
    public static final String SERVICE_UPDATE_EVENT = "Service_Update_Event";
    public static final String BEACON_TABLE_UPDATE_EVENT = "BeaconTableUpdate";
    public static final String BEACON_STORE_UPDATE_EVENT = "BeaconStoreUpdate";
    public static final String CONTEXT_LOADED_EVENT = "Context_Loaded_Event";

    /**
     * Values of the "category" key in push data. The switch in SnappyFirebaseMessagingService
     * compares them case-sensitively, so server strings must match exactly.
     */
    public static final String EVENT_CATEGORY_ORDER_ACCEPT = "ORDER_ACCEPT";
    public static final String EVENT_CATEGORY_ORDER_REJECT = "ORDER_REJECT";
    public static final String EVENT_CATEGORY_DELETE_LINEUP = "DELETE_LINEUP";
    public static final String EVENT_CATEGORY_LINEUP_READY_BE_SEATED = "LINEUP_READY_BE_SEATED";
    public static final String EVENT_CATEGORY_COMPLETE_SERVICE_REQUEST = "COMPLETE_SERVICE_REQUEST";
    public static final String EVENT_CATEGORY_BROADCAST = "BROADCAST";

    public static final String PRIVACY_URL = "https://service.example/privacy-policy.html";
    public static final String TERMS_URL = "https://service.example/terms-of-service.html";

    /**
     * Unlike the URLs above, these are not final, so their values can be reassigned at run time.
     */
    public static String SHARE_URL = "https://service.example/al/mn/share";
    public static String REFER_ROOT = "https://service.example/al/mn/refer";
    public static String SCAN_PATH = "/al/mn/scan/";
    public static String OLD_SCAN_PATH = "/app/scan/";
    public static String WEB_SCAN_PATH = "/owa/snappy/al/";

    /**
     * Login provider identifiers.
     */
    public static final String GOOGLE = "GOOGLE";
    public static final String FACEBOOK = "FACEBOOK";

    /**
     * 2 * 60 * 60 = 7200 seconds, i.e. two hours.
     */
    public static final long CONTEXT_EXPIRE_TIME_IN_SECONDS = 2 * 60 * 60;

    /**
     * IMAGE_BASE_URL and BASE_URL hold the same string; SERVER_DOMAIN is the same host without the
     * version path.
     */
    public static final String IMAGE_BASE_URL = "https://service.example/v1";
    public static final String SERVER_DOMAIN = "https://service.example";
    public static final String BASE_URL = "https://service.example/v1";

    static final String CP_BASE = BASE_URL + "/cp";
    private static final String RT_BASE = BASE_URL + "/rt";
    /**
     * USER_BASE and ORDER_URL end in a slash. For example, LOGIN_URL is BASE_URL +
     * "/customer/login", and getOrderURL("42") gives BASE_URL + "/order/42".
     */
    static final String USER_BASE = BASE_URL + "/customer/";
    /**
     * Chains RT_BASE into BASE_URL + "/rt/store/"; the trailing slash lets getStoreURL and the
     * store endpoints append directly.
     */
    static final String STORE_BASE = RT_BASE + "/store/";
    private static final String PAYMENT_BASE = BASE_URL + "/payment/";
    static final String ORDER_URL = BASE_URL + "/order/";

    //login concern
    static final String LOGIN_URL = USER_BASE + "login";
    /**
     * Resolves to BASE_URL + "/customer/token".
     */
    static final String USER_BY_TOKEN_URL = USER_BASE + "token";


    //mobile verification concern
    private static final String MOBILE_VERIFICATION_BASE = USER_BASE + "sms/";
    /**
     * Both mobile bases end in a slash, so their helpers append the mobile number or the id
     * directly.
     */
    private static final String MOBILE_ACTIVATION_BASE = USER_BASE + "activate/";

    static final String DEEP_LINK_URL = BASE_URL + "/system/deeplink";

    /**
     * Uses the /dt prefix rather than the /rt prefix behind STORE_BASE.
     */
    static final String STORE_LIST_URL = BASE_URL + "/dt/store/ids";
    static final String STORE_DYNAMIC_INFO_URL = STORE_BASE + "dynamicinfo";

    static final String SEARCH_URL = STORE_BASE + "query";
    static final String LINE_UP_URL = BASE_URL + "/waitinglist/";
    /**
     * LINE_UP_URL ends in a slash, giving BASE_URL + "/waitinglist/join".
     */
    static final String LINE_UP_JOIN_URL = LINE_UP_URL + "join";

    static final String CRASH_REPORT = BASE_URL + "/system/crashreport/";
    static final String REWARDS = BASE_URL + "/customer/rewards/";

    static String getStoreURL(String storeId) {
        return STORE_BASE + storeId;
    }

    /**
     * Returns only a relative segment with a trailing slash; no base is prepended here.
     */
    static String userAction() {
        return "userAction/";
    }


    /**
     * For orderId "42" this gives BASE_URL + "/order/42/subOrderList/", which ends in a slash,
     * unlike getOrderURL.
     */
    static String getAddSubOrderURL(String orderId) {
        return ORDER_URL + orderId + "/subOrderList/";
    }

    static String getOrderURL(String orderId) {
        return ORDER_URL + orderId;
    }

    /**
     * PAYMENT_BASE ends in a slash, so paymentId "p1" gives BASE_URL + "/payment/p1/emailbill".
     */
    static String getEmailBillURL(String paymentId) {
        return PAYMENT_BASE + paymentId + "/emailbill";
    }

    static String getRatingURL(String paymentId) {
        return PAYMENT_BASE + paymentId + "/rating";
    }


    /**
     * LOGIN_URL has no trailing slash, so the separator is added here: ".../customer/login/hash/"
     * + hash.
     */
    static String getLoginUrlWithHash(String hash){
        return LOGIN_URL + "/hash/" + hash;
    }

    static String getMobileVerificationURL(String mobile) {
        return MOBILE_VERIFICATION_BASE + mobile;
    }

    /**
     * Builds two path segments: ".../customer/activate/" + id + "/" + activation.
     */
    static String getActivateMobileURL(String id, String activation) {
        return MOBILE_ACTIVATION_BASE + id + "/" + activation;
    }

    static String getUpdateUserURL(String id) {
        return USER_BASE + id;
    }

    /**
     * Builds the same string as getPaymentMethodURL.
     */
    static String addPaymentMethodURL(String customerId) {
        return USER_BASE + customerId + "/paymentmethod";
    }

    static String getPaymentMethodURL(String customerId) {
        return USER_BASE + customerId + "/paymentmethod";
    }

    static String getDeletePaymentMethodURL(String userId, String paymentMethodId) {
        return USER_BASE + userId + "/paymentmethod/" + paymentMethodId;
    }

    static String uploadProfileImageURL(String userId) {
        return USER_BASE + userId + "/profileImage";
    }

    /**
     * The address becomes the value of the email query parameter exactly as given.
     */
    static String resetPasswordEmail(String email) {
        return USER_BASE + "forgotpassword?email=" + email;
    }

    static String changePassword(String email) {
        return USER_BASE + "changepassword?email=" + email;
    }

    /**
     * The only public helper; it returns REWARDS + id + "/profile", and REWARDS already ends in a
     * slash.
     */
    public static String customerRewards(String id) {
        return REWARDS + id + "/profile";
    }

    static String redeemPoints(String id) {
        return REWARDS + id + "/conversion";
    }

    /**
     * Builds the same string as getUpdateUserURL.
     */
    static String getRefreshUserUrl(String id) {
        return USER_BASE + id;
    }

    /**
     * Follows the same pattern as the other payment helpers: BASE_URL + "/payment/" + paymentId +
     * "/postpaymentinfo".
     */
    static String postPaymentURL(String paymentId){
        return PAYMENT_BASE + paymentId +"/postpaymentinfo";
    }
}
