/*
 * Lets the user pick one of four zones, stores the pick as the subject type, then closes and
 * returns to MainActivity's onResume.
 */
package com.renvenia.module_main.view.subview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenia.common.utils.Preferences;

@Route(path = "/education/SelectTypeActivity")
public class SelectTypeActivity extends Activity {
    /**
     * The order fixes the stored numbers: the first entry is stored as "1" and the fourth as "4".
     */
    public static final String[] ZONES = {"杏林天下", "消防建工专区", "健康医药专区", "财经专区"};

    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ZONES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick is stored 1-based, so position 2 saves "3"; leaving with back saves
                // nothing.
                new Preferences(SelectTypeActivity.this).setSubjectType(String.valueOf(position + 1));
                finish();
            }
        });
        setContentView(listView);
    }
}
