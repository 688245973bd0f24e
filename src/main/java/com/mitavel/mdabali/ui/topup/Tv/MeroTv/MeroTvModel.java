/*
 * Only a nesting shell: the outer classes hold no fields, and Package_List, being Serializable,
 * can travel in an Intent.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

import java.io.Serializable;

/**
 * Mero TV packages as listed by MeroTvAdapter.
 */
public class MeroTvModel {

    /**
     * Holds the package type.
     */
    public static class Data {

        /**
         * One package: its name and price; passed to the payment screen as an intent extra.
         */
        public static class Package_List implements Serializable {

            /**
             * Price is a String here, unlike the double price of the user lookup's packages.
             */
            private String name;
            private String price;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
