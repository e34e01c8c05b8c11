/*
 * Search screen for the chosen zone. It reads the zone number from settings, fetches that zone's
 * hot words at once, and on an editor action searches encyclopedia titles with the typed keyword.
 * Both requests use SearchObserver, which shows a short failure toast on error, and each fills its
 * view from onNext.
 */
package com.renvenia.module_main.view.subview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.common.base.http.ApiObserver;
import com.renvenia.common.base.http.BaseResponse;
import com.renvenia.common.utils.Preferences;
import com.renvenia.common.utils.ToastUtils;
import com.renvenia.main.model.EncyclopediaSearchItem;
import com.renvenia.main.model.HotSearch;
import com.renvenia.module_main.R;
import com.renvenia.module_main.R2;

import education.main.api.MainRepository;

import java.util.List;

public class SearchActivity extends Activity {

    @BindView(R2.id.et_search)
    public EditText etSearch;

    @BindView(R2.id.tv_hot)
    public TextView tvHot;

    @BindView(R2.id.lv_result)
    public ListView lvResult;

    public ArrayAdapter<String> resultAdapter;
    public int specialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);
        // Needs a stored zone, because Integer.valueOf throws NumberFormatException on the empty
        // default; for example, "2" gives 2.
        specialId = Integer.valueOf(new Preferences(this).getSubjectType());
        resultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvResult.setAdapter(resultAdapter);
        MainRepository.getInstance().loadHotSearch(new SearchObserver<HotSearch>() {
            @Override
            public void onNext(BaseResponse<HotSearch> result) {
                // The words are joined into one line with two spaces; for example, [a, b] shows "a
                // b".
                tvHot.setText(TextUtils.join("  ", result.getContent().hotWords));
            }
        }, specialId);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action runs a search whatever its actionId, and returning true
                // consumes the event.
                search(v.getText().toString());
                return true;
            }
        });
    }

    public void search(String keyword) {
        MainRepository.getInstance().searchEncyclopedia(new SearchObserver<List<EncyclopediaSearchItem>>() {
            @Override
            public void onNext(BaseResponse<List<EncyclopediaSearchItem>> result) {
                // Clearing first makes each answer replace the previous results; ArrayAdapter.add
                // notifies the list by itself.
                resultAdapter.clear();
                for (EncyclopediaSearchItem item : result.getContent()) {
                    resultAdapter.add(item.title);
                }
            }
        }, specialId, keyword);
    }

    /**
     * An inner class, so onError can use the activity for the toast while subclasses supply only
     * onNext.
     */
    public abstract class SearchObserver<T> extends ApiObserver<BaseResponse<T>> {
        @Override
        public void onError(Throwable e) {
            ToastUtils.show(SearchActivity.this, "加载失败", Toast.LENGTH_SHORT);
        }
    }
}
