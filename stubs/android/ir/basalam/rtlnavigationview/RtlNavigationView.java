/*
 * Stand-in for the rtl-navigationview library (no registry serves it): the design library's
 * NavigationView, with setTypeface for the texts of its menu items.
 */
package ir.basalam.rtlnavigationview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.NavigationView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

public class RtlNavigationView extends NavigationView {

    public RtlNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeface(final Typeface typeface) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SpannableString title = new SpannableString(item.getTitle());
            title.setSpan(new MetricAffectingSpan() {
                @Override
                public void updateMeasureState(TextPaint paint) {
                    paint.setTypeface(typeface);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setTypeface(typeface);
                }
            }, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            item.setTitle(title);
        }
    }
}
