/*
 * Holds the list of hot search words as plain strings.
 */
package com.renvenia.main.model;

import java.util.List;

public class HotSearch {
    public List<String> hotWords;
}
