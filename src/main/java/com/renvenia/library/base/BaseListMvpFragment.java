/*
 * Base for paged list screens. It binds a swipe-refresh layout, a RecyclerView and an EmptyLayout
 * from list_fragment, and turns pulls, taps on the empty view and scrolls to the bottom into
 * onRefresh and onLoadMore calls. Subclasses call initAdapter once the views are bound, then
 * answer each request with showData, showEmptyView, showError or handError. The scroll listener
 * and those answers share the page counter and the loading flag, so every answer goes through
 * stopLoading; otherwise the next load-more would not fire.
 */
package com.renvenia.library.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.renvenia.library.view.EmptyLayout;
import com.renvenia.module_main.R;
import com.renvenia.module_main.R2;

import education.base.ui.BaseMvpFragment;
import education.base.ui.adapter.MultiItemAdapter;

import java.util.List;

/**
 * A paged list: pull to refresh asks for page 1 through onRefresh, and a scroll to the end asks
 * for the next page through onLoadMore while load-more is enabled.
 */
public abstract class BaseListMvpFragment<P extends BaseMvpPresenter> extends BaseMvpFragment<P> {

    @BindView(R2.id.srl_list)
    public SwipeRefreshLayout srlList;

    @BindView(R2.id.ryv_list)
    public RecyclerView ryvList;

    @BindView(R2.id.el_list)
    public EmptyLayout elList;

    public MultiItemAdapter adapter;
    /**
     * The page that showData receives: 1 after a refresh, one more for each load-more.
     */
    public int page = 1;
    /**
     * Starts false, so no load-more fires before the first refresh, which sets it true.
     */
    public boolean loadMoreEnabled;
    /**
     * Blocks a second load-more while one is pending. The scroll listener and showLoading set it,
     * and stopLoading clears it.
     */
    public boolean loading;

    public abstract void onRefresh();

    public abstract void onLoadMore(int page);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view is created, so a subclass has its arguments read before initView.
        initArgs(getArguments());
    }

    public void initArgs(Bundle arguments) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_fragment;
    }

    /**
     * A null layout manager lays the rows out in a column; a null decoration adds none.
     */
    public void initAdapter(MultiItemAdapter adapter, RecyclerView.LayoutManager layoutManager,
                            RecyclerView.ItemDecoration decoration) {
        this.adapter = adapter;
        ryvList.setLayoutManager(layoutManager != null ? layoutManager : new LinearLayoutManager(context));
        if (decoration != null) {
            ryvList.addItemDecoration(decoration);
        }
        ryvList.setAdapter(adapter);
        ryvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only when the list has rows and cannot scroll further down. For example,
                // with page 1 shown and the end reached, page becomes 2 and onLoadMore(2) is
                // called.
                if (loadMoreEnabled && !loading && adapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    onLoadMore(++page);
                }
            }
        });
        srlList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        elList.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Reset before onRefresh so that showData, given the answer, clears the old rows.
        page = 1;
        setLoadMoreEnabled(true);
        onRefresh();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * Page 1 replaces the rows, a later page adds to them.
     */
    @SuppressWarnings("unchecked")
    public void showData(List<?> list) {
        stopLoading();
        if (page == 1) {
            adapter.getItems().clear();
        }
        if (list != null) {
            adapter.getItems().addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 0: nothing to show; 1: no network.
     */
    public void showEmptyView(int type) {
        stopLoading();
        // Any type other than 1 shows the no-content state 3; for example, showEmptyView(0) gives
        // 3.
        elList.setErrorType(type == 1 ? 1 : 3);
    }

    public void showError(String message) {
        stopLoading();
        showMessage(message);
    }

    @Override
    public void handError(String error) {
        stopLoading();
        // Shows the failed state 7, and a tap on it calls refresh through the layout's click
        // listener.
        elList.setErrorType(7);
    }

    @Override
    public void showLoading() {
        loading = true;
        srlList.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        stopLoading();
        // Hides the empty layout (state 4) as well as the spinner.
        elList.setErrorType(4);
    }

    public void stopLoading() {
        loading = false;
        srlList.setRefreshing(false);
    }
}
