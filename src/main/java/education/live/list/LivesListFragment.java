/*
 * Shows a paged list of live courses for one subject and exam type, loaded through LivesPresenter.
 * initArgs reads the ids, initView registers the item provider and asks for page 1, and onRefresh
 * and onLoadMore ask for further pages. The presenter answers through showLives, which hides
 * loading, turns load-more off after a short page and shows the empty view only for an empty page
 * 1. pageNum is the page counter these calls share.
 */
package education.live.list;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenia.common.Constants;
import com.renvenia.common.base.adapter.ProviderAdapter;
import com.renvenia.common.listener.FragmentCallback;
import com.renvenia.common.network.NetworkUtils;
import com.renvenia.common.utils.LogUtils;
import com.renvenia.common.utils.Preferences;
import com.renvenia.library.base.BaseListMvpFragment;
import com.renvenia.live.model.LiveCourse;
import com.renvenia.live.model.LivesPage;
import com.renvenia.live.mvp.contract.LivesContract;
import com.renvenia.module_live.presenter.LivesPresenter;
import com.renvenia.module_live.view.item.LivesProvider;

import education.base.listener.OnActionListener;

import java.util.List;

public class LivesListFragment extends BaseListMvpFragment<LivesPresenter> implements LivesContract.LivesView {

    /**
     * Argument key that newInstance writes and initArgs reads. Nothing here writes EXTRA_TYPE_ID,
     * so typeId normally comes from the stored subject type.
     */
    public static String EXTRA_SUBJECT_ID = "EXAMPLE_ID";
    public String EXTRA_TYPE_ID = "TYPE_ID";

    public int subjectId;
    public String typeId;


    /**
     * Reset to 1 on refresh and raised on each load-more; showLives reads it to tell an empty
     * first page from an empty later one.
     */
    public int pageNum = 1;
    public int totalPages;
    public FragmentCallback callback;

    public LivesListFragment() {
    }

    /**
     * typeId must hold a decimal integer, because Integer.valueOf throws NumberFormatException on
     * null or other text. With no connection nothing is requested and empty view 1 is shown
     * instead.
     */
    private void requestLives(int page) {
        if (!NetworkUtils.isConnected()) {
            showEmptyView(1);
        } else {
            LogUtils.d("examTypeId111113=" + typeId);
            presenter.loadLives(Integer.valueOf(typeId), page, Constants.PAGE_SIZE, subjectId);
        }
    }

    public static LivesListFragment newInstance(int subjectId) {
        Bundle bundle = new Bundle();
        LogUtils.d("examSubjectId2=" + subjectId);
        bundle.putInt(EXTRA_SUBJECT_ID, subjectId);
        LivesListFragment fragment = new LivesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(FragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initArgs(Bundle arguments) {
        super.initArgs(arguments);
        Bundle bundle = getArguments();
        // Without arguments, subjectId stays 0 and typeId stays null. Without a type id, the
        // stored zone is listed.
        if (bundle != null) {
            subjectId = bundle.getInt(EXTRA_SUBJECT_ID);
            typeId = bundle.getString(EXTRA_TYPE_ID, new Preferences(getActivity()).getSubjectType());
            LogUtils.d("examTypeId111112=" + typeId);
        }

    }

    @Override
    public void initView() {
        ProviderAdapter adapter = new ProviderAdapter();
        adapter.register(LiveCourse.class, new LivesProvider(getActivity(), new OnActionListener() {
            @Override
            public void onAction() {
                // The item action opens the main activity with currentItem set to 2.
                ARouter.getInstance().build("/education/MainActivity").withInt("currentItem", 2).navigation();
            }
        }));
        setLoadMoreEnabled(true);
        initAdapter(adapter, null, null);
        showLoading();
        requestLives(pageNum);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void handError(String message) {
        super.handError(message);
    }

    @Override
    public void handleErrorMessage(String message) {
        showError(message);
    }

    @Override
    public void createPresenter() {
        presenter = new LivesPresenter();
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum to 1 lets an empty reply to this request show the empty view.
        showLoading();
        pageNum = 1;
        requestLives(pageNum);
    }

    @Override
    public void onLoadMore(int page) {
        pageNum++;
        requestLives(page);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLives(LivesPage livesPage) {
        if (livesPage == null)
            return;
        totalPages = livesPage.getTotalPages();
        LogUtils.d("livesPage.getRecordList().size()= "
                + (livesPage.getRecordList() == null ? 0 : livesPage.getRecordList().size()));
        List<LiveCourse> list = livesPage.getRecordList();
        if (list != null && list.size() > 0) {
            hideLoading();
            // A non-empty page with fewer than Constants.PAGE_SIZE items is taken as the last, so
            // load-more is switched off; an empty later page leaves it on.
            if (list.size() < Constants.PAGE_SIZE) {
                LogUtils.d("这里1");
                setLoadMoreEnabled(false);
            }
        } else {
            LogUtils.d("pageNum= " + pageNum);
            if (pageNum == 1) {//第一页数据为空的情况
                showEmptyView(0);
            }
        }
        // The list is handed on even when it is null or empty, after the empty-view choice above.
        showData(list);
    }

    @Override
    public void toLogin() {

    }
}
