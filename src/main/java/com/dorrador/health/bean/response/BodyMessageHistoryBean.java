/*
 * Day-level header in an expandable body history list, holding a date, an average weight and that
 * day's records.
 */
package com.dorrador.health.bean.response;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BodyMessageHistoryBean extends AbstractExpandableItem<BodyMessageHistorySubBean> implements MultiItemEntity {

    private String averageWeight;
    private String date;
    private List<BodyMessageHistorySubBean> recordList;

    /**
     * Level and item type are both fixed at 1, so the adapter treats every instance as the same
     * header kind.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    public String getDate() {
        return date;
    }

    public String getAverageWeight() {
        return averageWeight;
    }

    public List<BodyMessageHistorySubBean> getRecordList() {
        return recordList;
    }

    /**
     * Also hands the list to setSubItems so the expandable adapter sees the same children; setting
     * only recordList would give the adapter no sub items.
     */
    public void setRecordList(List<BodyMessageHistorySubBean> list) {
        this.recordList = list;
        setSubItems(list);
    }

    @Override
    public int getItemType() {
        return 1;
    }

}
