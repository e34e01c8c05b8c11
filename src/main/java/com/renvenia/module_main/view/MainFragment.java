/*
 * Fills a single list screen from the home data of the zone type kept in preferences. When the
 * activity is created, one provider per model class is registered in a type pool, and an adapter
 * is attached over a shared itemList. loadData asks the presenter for the page when the device is
 * online and a zone is stored. The presenter then calls back showHome, which rebuilds itemList in
 * place, or handleErrorMessage. The EmptyLayout elMainError shows each state through a numeric
 * type, and tapping it reloads. Several tap actions call mainListener.changeTab(2), so
 * setMainListener must run before any of them fire.
 */
package com.renvenia.module_main.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.udesk.UDeskApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenia.common.network.NetworkUtils;
import com.renvenia.common.utils.LogUtils;
import com.renvenia.library.view.EmptyLayout;
import com.renvenia.live.model.LiveCourse;
import com.renvenia.module_live.view.item.LivesProvider;
import com.renvenia.module_live.view.item.SubjectGridProvider;
import com.renvenia.module_main.R;
import com.renvenia.module_main.R2;
import com.renvenia.module_main.presenter.MainPresenter;
import com.renvenia.module_main.view.itemview.AdBannerProvider;
import com.renvenia.module_main.view.itemview.LiveNoticeProvider;
import com.renvenia.module_main.view.itemview.TextProvider;
import com.renvenia.module_main.view.subview.SearchActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import education.base.common.item.BaseItem;
import education.base.common.item.FooterItem;
import education.base.listener.OnActionListener;
import education.base.listener.OnTabChangeListener;
import education.base.ui.BaseMvpFragment;
import education.base.ui.adapter.ItemTypePool;
import education.base.ui.adapter.MultiItemAdapter;
import education.base.widget.FooterProvider;
import education.live.model.ExamSubject;
import education.live.model.SubjectGrid;
import education.main.contract.FavoriteContract;
import education.main.model.Banner;
import education.main.model.HomeData;
import education.main.model.LiveNotice;
import education.main.model.SectionHeader;
import education.share.util.ShareBuilder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseMvpFragment<MainPresenter> implements FavoriteContract.FavoriteView {

    @BindView(R2.id.iv_connect_us)
    public ImageView ivConnectUs;

    @BindView(R2.id.iv_main_share)
    public ImageView ivMainShare;

    @BindView(R2.id.iv_mine_search)
    public ImageView ivMineSearch;

    @BindView(R2.id.ryv_mine_rv)
    public RecyclerView ryvMineRecyclerView;

    @BindView(R2.id.el_main_error)
    public EmptyLayout elMainError;

    @BindView(R2.id.tv_subject)
    public TextView tvSubject;

    /**
     * Set only from outside through setMainListener. Provider actions and header clicks call it
     * without a null check, so a tap while it is unset throws.
     */
    public OnTabChangeListener mainListener;
    /**
     * The adapter is given this same instance, so showHome must change it in place and then notify
     * the adapter rather than assign a new list.
     */
    public List<BaseItem> itemList;
    public LivesProvider livesProvider;
    public MultiItemAdapter adapter;
    public AdBannerProvider adBannerProvider;

    /**
     * loadData resets this to false, and each non-empty section in showHome sets it to true. It
     * decides between adding the footer row and showing the empty layout type 3.
     */
    public boolean hasData = false;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment;
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void handError(String error) {
        // Type 7 is separate from the types used elsewhere in this class: 1 when offline, 2 while
        // loading, 3 when there is no data and 4 from hideLoading.
        elMainError.setErrorType(7);
    }

    @Override
    public void handleErrorMessage(String message) {
        // The loading state is cleared first, so a failed status does not leave the layout stuck
        // on type 2.
        hideLoading();
        showMessage(message);
    }

    @Override
    public void hideLoading() {
        elMainError.setErrorType(4);
    }

    @Override
    public void createPresenter() {
        presenter = new MainPresenter();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ryvMineRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        ItemTypePool typePool = new ItemTypePool();

        adBannerProvider = new AdBannerProvider(context, new OnActionListener() {
            @Override
            public void onAction() {
                mainListener.changeTab(2);
            }
        });
        // HomeData itself is the banner row, because showHome adds the whole HomeData object to
        // the list when it has banners.
        typePool.register(HomeData.class, adBannerProvider);
        typePool.register(LiveNotice.class, new LiveNoticeProvider(context, new OnActionListener() {
            @Override
            public void onAction() {
                mainListener.changeTab(2);
            }
        }));

        // Kept in a local so its click listener can be attached after the adapter is built.
        TextProvider textProvider = new TextProvider(context);
        typePool.register(SectionHeader.class, textProvider);

        livesProvider = new LivesProvider(getActivity(), new OnActionListener() {
            @Override
            public void onAction() {
                mainListener.changeTab(2);
            }
        });
        typePool.register(LiveCourse.class, livesProvider);
        typePool.register(SubjectGrid.class, new SubjectGridProvider(getActivity(), rootView));

        typePool.register(FooterItem.class, new FooterProvider());

        adapter = new MultiItemAdapter<>();
        adapter.setTypePool(typePool);
        // The list starts empty, so nothing is drawn until showHome fills it.
        itemList = new ArrayList<>();
        adapter.setItems(itemList);
        ryvMineRecyclerView.setAdapter(adapter);

        textProvider.setOnItemClickListener(new TextProvider.OnItemClickListener() {
            @Override
            public void onItemClick() {
                mainListener.changeTab(2);
            }
        });

        ivMineSearch.setOnClickListener(this);
        ivConnectUs.setOnClickListener(this);
        ivMainShare.setOnClickListener(this);

        updateSubjectTitle();
        tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/education/SelectTypeActivity").navigation();
            }
        });
        elMainError.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d("elMainError");
                // A retry goes through loadData again, so connectivity and the stored zone are
                // checked once more.
                loadData();
            }
        });

    }

    // Maps the stored subject type to the title of its zone
    private void updateSubjectTitle() {
        if (TextUtils.isEmpty(preferences.getSubjectType()))
            return;
        // A stored value that is not a number makes Integer.valueOf throw. A number outside 1 to 4
        // gives an empty title, while for example "3" picks the third name.
        int subject = Integer.valueOf(preferences.getSubjectType());
        String subjectName = subject == 1 ? "杏林天下" : subject == 2 ? "消防建工专区" : subject == 3 ? "健康医药专区" : subject == 4 ? "财经专区" : "";
        tvSubject.setText(subjectName);
    }

    private void loadData() {
        LogUtils.d("NetworkUtils.isConnected()=" + NetworkUtils.isConnected());
        // Reset before any request, so a flag from an earlier load cannot hide the empty state.
        hasData = false;
        // Offline, no request is made. Only the error layout changes. With no zone stored there is
        // nothing to ask for.
        if (!NetworkUtils.isConnected()) {
            elMainError.setErrorType(1);
        } else if (!TextUtils.isEmpty(preferences.getSubjectType())) {
            // The loading type set here is cleared by hideLoading, which both showHome and
            // handleErrorMessage call.
            showLoading();
            presenter.loadPage(Integer.valueOf(preferences.getSubjectType()));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode=" + requestCode);
        LogUtils.d("resultCode=" + resultCode);
    }

    @Override
    public void onClick(View v) {
        // The fragment is the click listener for the three header icons, so the tapped view is
        // matched by identity.
        super.onClick(v);
        if (v == ivConnectUs) {
            // The support SDK is set up only after READ_PHONE_STATE is granted. A denial does
            // nothing.
            new RxPermissions(getActivity())
                    .request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                UDeskApplication.initUDesk();
                            }
                        }
                    });
        } else if (v == ivMineSearch) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            startActivity(intent);
        } else if (v == ivMainShare) {
            // The share is sent with the app name as both of its first two strings, an empty third
            // string and a fixed page address.
            new ShareBuilder().share(getActivity(), getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), "", "https://cdn.share-site.example/product/K12/share/index.html#/school/home/");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // adBannerProvider is created in onActivityCreated, so this relies on that step having run
        // first.
        adBannerProvider.stopAutoPlay();
    }


    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is attached, banner turning restarts on every resume. A non-empty
        // "refresh" argument also updates the title and reloads. That argument is not removed
        // here, so each later resume reloads again while it stays set.
        if (isAdded()) {
            adBannerProvider.startAutoPlay();
            Bundle arguments = getArguments();
            if (arguments == null) {
                return;
            }
            if (!TextUtils.isEmpty(arguments.getString("refresh"))) {
                updateSubjectTitle();
                loadData();
            }
        }
    }

    @Override
    public void showLoading() {
        elMainError.setErrorType(2);
    }

    @Override
    public void showHome(HomeData data) {
        // Loading is cleared before the null check, so a null result leaves the previous list on
        // screen with no empty state.
        hideLoading();
        if (data == null)
            return;
        // The list is rebuilt in a fixed order: banner, live notices, hot courses, then playbacks.
        // For example, no banners, 2 notices, no subjects and 1 playback give header, notice,
        // notice, header, playback, footer.
        itemList.clear();
        List<Banner> banners = data.getBannerList();
        if (banners != null && banners.size() > 0) {
            itemList.add(data);
            hasData = true;
        }
        List<LiveNotice> liveNotices = data.getLiveNoticeList();
        if (liveNotices != null && liveNotices.size() > 0) {
            SectionHeader sectionHeader = new SectionHeader();
            sectionHeader.setLeftStr("直播预告");
            itemList.add(sectionHeader);
            itemList.addAll(liveNotices);
            hasData = true;
        }
        List<ExamSubject> subjectList = data.getExamSubjectList();
        if (subjectList != null && subjectList.size() > 0) {
            SectionHeader sectionHeader = new SectionHeader();
            sectionHeader.setLeftStr("热门课程");
            sectionHeader.setRightStr("查看更多");
            itemList.add(sectionHeader);
            // The whole subject list becomes one grid row instead of one row per subject.
            SubjectGrid subjectGrid = new SubjectGrid();
            subjectGrid.setDataList(subjectList);
            itemList.add(subjectGrid);
            hasData = true;
        }
        List<LiveCourse> livePlaybacks = data.getLivePlaybackList();
        if (livePlaybacks != null && livePlaybacks.size() > 0) {
            SectionHeader sectionHeader = new SectionHeader();
            sectionHeader.setLeftStr("直播回顾");
            itemList.add(sectionHeader);
            itemList.addAll(livePlaybacks);
            hasData = true;
        }
        // The footer row with status 3 is added only when at least one section was added.
        // Otherwise the layout switches to its empty type.
        if (hasData) {
            FooterItem statusItem = new FooterItem();
            statusItem.setStatus(3);
            itemList.add(statusItem);
        } else {
            elMainError.setErrorType(3);
        }
        // A full refresh is used because the list was cleared and rebuilt in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void toLogin() {

    }

    public void setMainListener(OnTabChangeListener mainListener) {
        this.mainListener = mainListener;
    }
}
