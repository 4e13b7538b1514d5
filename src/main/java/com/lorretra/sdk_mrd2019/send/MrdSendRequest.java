package com.lorretra.sdk_mrd2019.send;

/**
 * One command frame. Status 1 means the frame was built; a request that is refused keeps status 0
 * and no data.
 */
public class MrdSendRequest {
    private byte[] datas;
    private int status;

    public byte[] getDatas() {
        return datas;
    }

    /**
     * Keeps the very array it is given, so bytes written into it afterwards are part of the frame.
     */
    public void setDatas(byte[] datas) {
        this.datas = datas;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
