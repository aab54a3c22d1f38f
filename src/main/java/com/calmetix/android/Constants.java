/*
 * Holds app-wide string constants: the asset path of the font, the site and API base addresses,
 * and key names such as user_credit, push_id and payment_with_qrcode.
 */
package com.calmetix.android;

public class Constants {

    public static final String FONT_PATH = "fonts/Shabnam.ttf";
    /**
     * AboutActivity and ContactActivity append paths starting with a slash, so this value must not
     * end in one.
     */
    public static final String SITE_URL = "https://payapp.example";
    public static final String API_BASE_URL = "https://payapp.example/api/";

    public static final String PREF_NAME = "";
    public static final String QR_CODE = "user_credit";
    public static final String USER_CREDIT = "user_credit";
    public static final String PUSH_ID = "push_id";
    public static final String QR_CODE_DIRECT = "payment_with_qrcode";

}
