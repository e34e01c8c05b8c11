/*
 * Holds one search hit's id and title, without the entry's content.
 */
package com.renvenia.main.model;

public class EncyclopediaSearchItem {
    public int id;
    public String title;
}
