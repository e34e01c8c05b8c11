package com.renvenia.common.utils.banner;

import java.io.Serializable;

/**
 * Base of the banners that a banner row shows.
 */
public class BannerInfo implements Serializable {
}
