/*
 * Holds one encyclopedia entry: its numeric id, title and content text.
 */
package com.renvenia.main.model;

public class Encyclopedia {
    public int id;
    public String title;
    public String content;
}
