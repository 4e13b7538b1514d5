package com.lorretra.sdk_mrd2019.read;

/**
 * The result of reading one frame: which reply it was, its JSON and a status. Status stays 0 and
 * the JSON null until a parser fills them; a parser sets status 1.
 */
public class MrdReadRequest {
    private MrdReadEnum mrdReadEnum;
    private String json;
    private int status;

    public MrdReadEnum getMrdReadEnum() {
        return mrdReadEnum;
    }

    public void setMrdReadEnum(MrdReadEnum mrdReadEnum) {
        this.mrdReadEnum = mrdReadEnum;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
