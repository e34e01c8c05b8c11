/*
 * Turns the HomeData banner list into a ConvenientBanner of image URLs with a dot indicator. It
 * keeps the most recently bound banner view so the host can start and stop turning from its
 * lifecycle callbacks. Tapping a banner whose type is "native" and whose native link is not empty
 * opens the shop detail route with that banner's product id.
 */
package com.renvenia.module_main.view.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.renvenia.common.Constants;
import com.renvenia.library.view.indicator.FlowIndicator;
import com.renvenia.module_main.R;
import com.renvenia.module_main.R2;

import education.base.listener.OnActionListener;
import education.base.ui.BaseViewHolder;
import education.base.ui.adapter.ItemProvider;
import education.base.widget.BannerImageHolder;
import education.main.model.Banner;
import education.main.model.HomeData;

import java.util.ArrayList;
import java.util.List;

public class AdBannerProvider extends ItemProvider<HomeData, AdBannerProvider.ViewHolder> {

    /**
     * Milliseconds between pages, used both on bind and in startAutoPlay.
     */
    public long autoPlayInterval = 3000;

    public Context context;
    public OnActionListener listener;

    public AdBannerProvider(Context context, OnActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startAutoPlay() {
        // The banner is null until the first bind with images, so calling this earlier does
        // nothing.
        if (banner != null) {
            banner.startTurning(autoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.ad_banner_provider, parent, false));
    }

    /**
     * Reassigned on every bind that has images, so it always points to the holder bound last.
     */
    public ConvenientBanner<String> banner;

    @Override
    public void bindViewHolder(@NonNull ViewHolder holder, @NonNull HomeData data) {
        final List<Banner> list = data.getBannerList();
        if (list != null && list.size() > 0) {
            // URLs are collected in list order, so a page position also indexes getBannerList() in
            // the click handler.
            int count = list.size();
            List<String> localImages = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Banner banner = list.get(i);
                localImages.add(banner.getImg());
            }
            // the indicator shows at most four dots
            if (count < 4) {
                // For example, 2 banners give two dots and 6 banners give four.
                holder.fiFarmDot.setCount(count);
            } else {
                holder.fiFarmDot.setCount(4);
            }

            holder.vpgFarmBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    holder.fiFarmDot.setSeletion(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            holder.vpgFarmBanner.setPages(new CBViewHolderCreator<BannerImageHolder>() {
                @Override
                public BannerImageHolder createHolder() {
                    return new BannerImageHolder();
                }
            }, localImages);
            // Turning runs only when there is more than one page. Calling stopTurning for a single
            // page also halts any turning left from an earlier bind of this holder.
            if (count > 1) {
                holder.vpgFarmBanner.startTurning(autoPlayInterval);
            } else {
                holder.vpgFarmBanner.stopTurning();
            }
            banner = holder.vpgFarmBanner;
            holder.vpgFarmBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The list is read again when tapped, so the position is right only while it
                    // still matches the images passed to setPages.
                    Banner b = data.getBannerList().get(position);
                    // The type is checked with isEmpty before equals to avoid a null. The product
                    // id then comes from getParams(), not from the native link.
                    if (!TextUtils.isEmpty(b.getType()) && b.getType().equals("native") && !TextUtils.isEmpty(b.getNativeLink())) {
                        ARouter.getInstance().build("/module_shop/ShopDetaileActivity").withInt(Constants.KEY_PRODUCT_ID, b.getParams().productId).navigation();
                    }
                }
            });
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.vpg_farm_banner)
        public ConvenientBanner vpgFarmBanner;

        @BindView(R2.id.fi_farm_dot)
        public FlowIndicator fiFarmDot;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
