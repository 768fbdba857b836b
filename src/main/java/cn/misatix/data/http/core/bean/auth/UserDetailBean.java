/*
 * Holds the user fields from the backend. save copies each field into the SPUserUitl file under
 * its own key, and later reads go through SimplifyUtil rather than this object.
 */
package cn.misatix.data.http.core.bean.auth;

import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/**
 * The signed-in user as the backend answers it. vip_end_time is in seconds.
 */
public class UserDetailBean {
    public String user_id;
    public String nickname;
    public String header_url;
    /**
     * 1 means member; SimplifyUtil.checkIsGoh compares it with 1.
     */
    public int is_vip;
    public long vip_end_time;
    public int is_all_lift_vip;

    public UserDetailBean(String user_id, String nickname, String header_url, int is_vip, long vip_end_time, int is_all_lift_vip) {
        this.user_id = user_id;
        this.nickname = nickname;
        this.header_url = header_url;
        this.is_vip = is_vip;
        this.vip_end_time = vip_end_time;
        this.is_all_lift_vip = is_all_lift_vip;
    }

    /** Keeps this user in SPUserUitl, where SimplifyUtil reads it. */
    public void save() {
        // The nickname is stored under nick_name, not under the field's name, and getNickName
        // reads that key.
        SPUserUitl.set("user_id", user_id);
        SPUserUitl.set("nick_name", nickname);
        SPUserUitl.set("header_url", header_url);
        SPUserUitl.set("is_vip", is_vip);
        // A long, so put uses putLong; read it back with a Long default such as 0L.
        SPUserUitl.set("vip_end_time", vip_end_time);
        SPUserUitl.set("is_all_lift_vip", is_all_lift_vip);
    }
}
