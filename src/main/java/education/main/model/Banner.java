/*
 * Banner entry that extends BannerInfo with sort order, image, web link, native link, type and
 * Android parameters, all exposed through plain getters and setters.
 */
package education.main.model;

import com.renvenia.common.utils.banner.BannerInfo;

public class Banner extends BannerInfo {
    public int sort;
    public String img;
    public String link;
    public String nativeLink;
    public BannerParams androidParams;
    public String type;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNativeLink() {
        return nativeLink;
    }

    public void setNativeLink(String nativeLink) {
        this.nativeLink = nativeLink;
    }

    /**
     * getParams and setParams read and write the androidParams field; the accessor names do not
     * match the field name.
     */
    public BannerParams getParams() {
        return androidParams;
    }

    public void setParams(BannerParams androidParams) {
        this.androidParams = androidParams;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
