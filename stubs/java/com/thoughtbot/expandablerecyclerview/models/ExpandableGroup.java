// Stand-in for the thoughtbot expandable-recycler-view library (ExpandableGroup), written for
// this app.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/** A titled group of child items, shown as one header row followed by its items when expanded. */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }
}
