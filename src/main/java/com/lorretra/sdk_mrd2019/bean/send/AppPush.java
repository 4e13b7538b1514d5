package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * One push: its app type, its name (caller, sender or title) and its content. A reply from the
 * watch also carries the frame id it answers.
 */
public class AppPush extends MrdBean {
    private AppPushEnum pushEnum;
    private String pushName;
    private String pushContent;
    private int infoId;

    public AppPushEnum getPushEnum() {
        return pushEnum;
    }

    public void setPushEnum(AppPushEnum pushEnum) {
        this.pushEnum = pushEnum;
    }

    public String getPushName() {
        return pushName;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }
}
