/*
 * Serializable holder for a banner's product id, reached through Banner.androidParams.
 */
package education.main.model;

import java.io.Serializable;

/**
 * Banner广告
 */
public class BannerParams implements Serializable {
    public int productId;
}
