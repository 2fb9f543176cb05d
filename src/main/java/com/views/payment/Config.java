/*
 * Holds the constants the game and payment screens share: billing credentials, the five product
 * ids that are checked together, the request code MainActivity matches, and the game activity name
 * resolved by reflection.
 */
package com.views.payment;

public class Config {

    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final String MERCHANT_ID = null;

    public static final String PRODUCT_ID_IAP = "iap.goku.19.99";

    public static final String PRODUCT_ID_IAP_2 = "iap.goku.14.99";

    public static final String PRODUCT_ID_IAP_3 = "iap.goku.9.99";

    public static final String PRODUCT_ID_IAP_4 = "iap.goku.6.99";

    public static final String PRODUCT_ID_IAP_5 = "iap.goku.4.99";


    public final static int REQUESTCODE = 101;

    public static final String MAIN_GAME_CLASS = "com.belnevio.guko.supersayda.MainActivity";



}
