/*
 * Stateless static helpers: MD5 hex hashing, forcing right-to-left layout, price formatting with a
 * unit suffix, grid column counts from screen width, HTML stripping, slugs, Arabic-Indic digit
 * conversion, Gson round trips, truncation, a share chooser, and date strings converted through
 * PersianDate. The date helpers parse "yyyy-MM-dd HH:mm:ss" text into a Calendar and pass it to
 * PersianDate for formatting.
 */
package com.calmetix.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;

import com.calmetix.android.R;
import com.calmetix.android.activity.LoginActivity;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utility {

    /**
     * Returns the 32-character lowercase hex MD5 of the string's bytes in the platform default
     * charset. It returns null only when MD5 is unavailable.
     */
    public static String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(s.getBytes());
            byte[] hash = digest.digest();
            int len = hash.length;
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                // Each byte yields two hex digits, high nibble first. For example, 0xAB gives 'a'
                // then 'b'; the masks keep negative bytes from sign-extending.
                sb.append(Character.forDigit((hash[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(hash[i] & 0x0f, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void rtlLayout(Window window) {
        // Check if we're running on Android 4.2 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            int layoutDirection = window.getDecorView().getLayoutDirection();
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                window.getDecorView().setLayoutDirection(
                        View.LAYOUT_DIRECTION_RTL);
            }
        }
    }

    public static String priceFormat(String price) {
        // Text that is not a number makes Double.valueOf throw.
        return priceFormat(Double.valueOf(price));
    }

    public static String priceFormat(double price) {

        // Zero returns a bare "0" with no suffix, and negative prices are shown as their absolute
        // value.
        if (price == 0) {
            return "0";
        } else {
            if (price < 0) {
                price *= -1;
            }

            // US grouping with at most three fraction digits, e.g. 1234567 becomes "1,234,567"
            // followed by two spaces and the unit suffix.
            return NumberFormat.getNumberInstance(Locale.US).format(price)
                    + "  \u0631\u06cc\u0627\u0644";
        }
    }

    public static int getColumns(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = activity.getResources().getDisplayMetrics().density;
        // Converts the width from pixels to dp. For example, 1080 px at density 2.625 is about 411
        // dp, and 411/200 rounds to 2 columns; widths under 100 dp give 0.
        float screenWidth = outMetrics.widthPixels / density;
        return Math.round(screenWidth / 200);
    }

    public static String stripHtml(String html) {
        if (html == null)
            return "";
        else
            return html.replaceAll("\\<[^>]*>", "");
    }

    public static LinearLayoutManager getLlm(Context context) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The horizontal list is reversed so the first item sits at the right edge.
        llm.setReverseLayout(true);
        return llm;
    }

    /**
     * Turns " و " between words into a single space, then every space into a hyphen. For example,
     * "a و b c" becomes "a-b-c"; null gives "".
     */
    public static String slugify(String input) {
        if (input == null)
            return "";
        else
            return input.replaceAll(" و ", " ").replaceAll(" ", "-");
    }

    /**
     * Maps Arabic-Indic (U+0660–0669) and extended Arabic-Indic (U+06F0–06F9) digits to ASCII and
     * leaves other characters as they are. For example, U+06F5 minus (0x06F0-'0') is '5'. A null
     * input throws.
     */
    public static String arabicToEnglish(String arabic) {
        char[] chars = new char[arabic.length()];
        for (int i = 0; i < arabic.length(); i++) {
            char ch = arabic.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        return new String(chars);
    }

    /**
     * Any parsing or mapping exception becomes null, so malformed JSON cannot be told apart from a
     * type mismatch.
     */
    public static <T> T fromJson(String array, Class<T> classOfT) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(array, classOfT);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns "" instead of throwing when serialization fails.
     */
    public static <T> String toJson(T objJson) {
        Gson gson = new Gson();
        try {
            return gson.toJson(objJson);
        } catch (Exception ex) {
            return "";
        }
    }

    public static String cleanHtml(String htmlString) {
        if (htmlString == null)
            return "";
        else
            return htmlString.replaceAll("<(.*?)\\>", " ")
                    .replaceAll("<(.*?)\\\n", " ").replaceFirst("(.*?)\\>", " ")
                    .replaceAll("&nbsp;", " ").replaceAll("&amp;", " ");
    }

    public static String toHtml(String htmlString) {
        if (htmlString == null)
            return "";
        else
            return Html.fromHtml(htmlString).toString();
    }

    public static String subStr(String input, int count) {
        if (input == null)
            return "";
        else {
            // Truncates to count characters and adds "..." only when something was cut. For
            // example, ("abcdef", 3) gives "abc...". A negative count makes substring throw.
            String result = input.substring(0, Math.min(input.length(), count));
            return input.length() > count ? result + "..." : result;

        }
    }

    public static String subStr(String input) {
        return subStr(input, 50);
    }

    public static void shareTextUrl(Context mContext, String title, String url) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // With this flag, returning to the task after a reset drops the chooser instead of showing
        // it again.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        share.putExtra(Intent.EXTRA_SUBJECT, title);
        share.putExtra(Intent.EXTRA_TEXT, url);

        mContext.startActivity(Intent.createChooser(share, "اشتراک گذاری"));
    }

    public static Calendar str2Calendar(String datetime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.ENGLISH);
        try {
            // parse fills the formatter's own Calendar as a side effect, and that Calendar is
            // returned instead of the parsed Date. A ParseException is ignored, and the Calendar
            // is returned as it stands.
            df.parse(datetime);
        } catch (ParseException ex) {
        }
        return df.getCalendar();
    }

    public static String getPersianDateTime(String myDate) {
        String tmp = new PersianDate(str2Calendar(myDate)).getPersianShortDate();
        // The time part after the first space is appended as it appears. For example, "2023-01-01
        // 10:30:00" gives "1401/10/11 10:30:00".
        String[] splitDate = myDate.split(" ");
        return splitDate.length > 1 && !splitDate[1].equals("") ? tmp + " " + splitDate[1] : tmp;
    }

    public static String getPersianDate(String myDate) {
        return new PersianDate(str2Calendar(myDate)).getPersianShortDate();
    }

    public static void login(Context context) {
        // Shows the please_login toast before opening LoginActivity.
        Itoast.show(context, context.getString(R.string.please_login));
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
