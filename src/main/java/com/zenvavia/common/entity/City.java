/*
 * Plain holder for one region row, as AddressModel fills it.
 */
package com.zenvavia.common.entity;

public class City {
    public int id;
    public int pid;
    public int code;
    public int pcode;
    public String name;
    public int level;
    public int _id;
}
