/*
 * Serializable model class with no fields, so it carries no data.
 */
package com.renvenia.common.utils.banner;

import java.io.Serializable;

public class BannerInfo implements Serializable {
}
