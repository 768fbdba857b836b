/*
 * Holds the status and remark of one update-check answer, with getters. The status is kept as
 * given, so no check here limits it to the listed values.
 */
package cn.misatix.data.http.core.bean.other;

/**
 * The update check's answer: status 3, 4 and 5 offer an update (5 forced), anything else none.
 */
public class SoftUpdateBean {
    public int status;
    public String remark;

    public SoftUpdateBean(int status, String remark) {
        this.status = status;
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
