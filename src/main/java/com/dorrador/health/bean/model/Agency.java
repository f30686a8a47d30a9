/*
 * Bindable model of an agent record. It keeps its data in public fields and exposes them through
 * getters and setters whose names differ from the fields. onDo does nothing and getLayoutID
 * returns 0.
 */
package com.dorrador.health.bean.model;

import android.view.View;

import com.zenvavia.common.widget.rv.BaseBindModel;

public class Agency implements BaseBindModel {
    public String Id;
    public String pic;
    public String agentName;
    public String account;
    public int auditStatus;
    public String team;
    public String agentRank;
    public String agentRankId;
    public String shareCode;
    public String highName;
    public String pid;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int status;


    public String getId() {
        return Id;
    }

    /**
     * Accessor names differ from the fields: getAvator reads pic, getName reads agentName,
     * getPhone reads account and getAuditState reads auditStatus.
     */
    public String getAvator() {
        return pic;
    }

    public String getName() {
        return agentName;
    }

    public String getPhone() {
        return account;
    }

    public int getAuditState() {
        return auditStatus;
    }

    public String getTeam() {
        return team;
    }

    /**
     * Reads agentRank; agentRankId has no accessor and is reached only as a public field.
     */
    public String getAgentLevel() {
        return agentRank;
    }

    public String getShareCode() {
        return shareCode;
    }

    /**
     * getSuperIorName and getSuperIorId read highName and pid, and their setters below write the
     * same two fields.
     */
    public String getSuperIorName() {
        return highName;
    }

    public String getSuperIorId() {
        return pid;
    }

    @Override
    public int getLayoutID() {
        return 0;
    }

    @Override
    public void onDo(View view) {

    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int sort;

    /**
     * Setters mirror the getters above and write the same fields, so setName changes agentName.
     */
    public void setId(String id) {
        Id = id;
    }

    public void setAvator(String avator) {
        this.pic = avator;
    }

    public void setName(String name) {
        this.agentName = name;
    }

    public void setPhone(String phone) {
        this.account = phone;
    }

    public void setAuditState(int auditState) {
        this.auditStatus = auditState;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentRank = agentLevel;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setSuperIorName(String superIorName) {
        this.highName = superIorName;
    }

    public void setSuperIorId(String superIorId) {
        this.pid = superIorId;
    }
}
