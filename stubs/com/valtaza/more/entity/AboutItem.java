// Stand-in for the maker's unpublished "more" pages (com.valtaza.more): one row of the about list.
package com.valtaza.more.entity;

/** A row of the about list, shown by its title. */
public class AboutItem {

    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
