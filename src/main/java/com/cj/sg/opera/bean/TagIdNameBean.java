/*
 * Describes one preset row. The full constructor sets all five fields, while the no-argument
 * constructor leaves the strings null and the ints 0. type, resType and pageSize have no setters,
 * so after construction only id and name can be changed through methods.
 */
package com.cj.sg.opera.bean;

/**
 * A preset tag of the recommend page: the tag id the list is loaded by, its resource kind
 * ("res"), resource type, how many items its row shows and the row title.
 */
public class TagIdNameBean {
    public String id;
    public String type;
    public int resType;
    /**
     * The number of items the row shows; 0 if the no-argument constructor was used.
     */
    public int pageSize;
    public String name;

    public TagIdNameBean() {
    }

    public TagIdNameBean(String id, String type, int resType, int pageSize, String name) {
        this.id = id;
        this.type = type;
        this.resType = resType;
        this.pageSize = pageSize;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public int getResType() {
        return resType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
