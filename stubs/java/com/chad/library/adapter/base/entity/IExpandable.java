// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base.entity.IExpandable):
// an item that holds sub-items which the adapter shows below it while it is expanded.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
