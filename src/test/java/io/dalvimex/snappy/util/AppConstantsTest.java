/*
 * Checks that each URL builder appends its fixed path and its arguments to BASE_URL, in order,
 * with no separator added or dropped; for example getStoreURL("S1") gives BASE_URL +
 * "/rt/store/S1".
 */
package io.dalvimex.snappy.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppConstantsTest {

    @Test
    public void urlsComposeOnBaseUrl() {
        String base = AppConstants.BASE_URL;
        assertEquals(base + "/rt/store/S1", AppConstants.getStoreURL("S1"));
        assertEquals(base + "/customer/login/hash/abc", AppConstants.getLoginUrlWithHash("abc"));
        assertEquals(base + "/customer/activate/7/XYZ", AppConstants.getActivateMobileURL("7", "XYZ"));
        assertEquals(base + "/customer/rewards/7/profile", AppConstants.customerRewards("7"));
        // This one must end with a trailing slash.
        assertEquals(base + "/order/9/subOrderList/", AppConstants.getAddSubOrderURL("9"));
        assertEquals(base + "/payment/P/postpaymentinfo", AppConstants.postPaymentURL("P"));
    }
}
