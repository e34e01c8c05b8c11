/*
 * Holds the list page size and the product-id key name shared by the app.
 */
package com.renvenia.common;

public class Constants {
    /**
     * Rows a list asks for at a time. A shorter page is the last one.
     */
    public static final int PAGE_SIZE = 10;
    public static final String KEY_PRODUCT_ID = "productId";
}
