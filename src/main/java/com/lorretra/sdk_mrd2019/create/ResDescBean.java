package com.lorretra.sdk_mrd2019.create;

/**
 * One entry of the dial's resource table that StreamTool.resDesc writes: type, child type,
 * position and the resource's data offset.
 */
public class ResDescBean {
    private int type;
    private int type_child;
    private int x;
    private int y;
    private int res_offset;

    public ResDescBean(int type, int type_child, int x, int y, int res_offset) {
        this.type = type;
        this.type_child = type_child;
        this.x = x;
        this.y = y;
        this.res_offset = res_offset;
    }

    public int getType() {
        return type;
    }

    public int getType_child() {
        return type_child;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getRes_offset() {
        return res_offset;
    }
}
