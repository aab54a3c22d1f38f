/*
 * Base for the app's activities. It sets the window layout, wraps the context for Calligraphy
 * fonts, and creates a preferences helper and a session helper; subclasses read these, for example
 * userSession for the API token. initToolbar and both initBackBtn overloads look up toolbar views
 * that each subclass layout must contain. Subclasses must therefore call them after
 * setContentView.
 */
package com.calmetix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.calmetix.android.R;
import com.calmetix.android.helper.IPref;
import com.calmetix.android.helper.SessionManager;
import com.calmetix.android.helper.Utility;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    protected IPref pref;

    protected SessionManager userSession;


    protected Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the window before any subclass sets its content, so every screen gets this
        // layout setting.
        Utility.rtlLayout(getWindow());

        //set pref
        pref = new IPref(this, "");
        //set  session
        userSession = new SessionManager(this);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before the activity's views are inflated, is what lets Calligraphy apply
        // its font to them.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Stores the toolbar in the field and makes it the action bar; the visible title and subtitle
     * pass through Utility.subStr with limits of 40 and 30.
     */
    protected void initToolbar(String title, String subTitle) {
        toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setTitle(title);
        ((TextView) findViewById(R.id.txt_toolbar_title)).setText(Utility.subStr(title, 40));
        ((TextView) findViewById(R.id.txt_toolbar_sub_title)).setText(Utility.subStr(subTitle, 30));
        setSupportActionBar(toolbar);

    }

    protected void initBackBtn() {
        findViewById(R.id.btn_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Lets a screen replace the default finish() with its own handling of the back button.
     */
    protected void initBackBtn(View.OnClickListener backClick) {
        findViewById(R.id.btn_toolbar_back).setOnClickListener(backClick);
    }

}
