// Stand-in for the Localytics Android SDK (not served by any registry here): the customer of a
// login event.
package com.localytics.android;

public class Customer {

    private final String mCustomerId;

    private Customer(String customerId) {
        mCustomerId = customerId;
    }

    String getCustomerId() {
        return mCustomerId;
    }

    public static class Builder {

        private String mCustomerId;

        public Builder setCustomerId(String customerId) {
            mCustomerId = customerId;
            return this;
        }

        public Customer build() {
            return new Customer(mCustomerId);
        }
    }
}
