package com.android.ttcjpaysdk.ttcjpaydata;

/**
 * Part of the cashier's server replies, filled by CashDeskParser; names follow the reply's keys.
 */
public class UserInfo {
    public String mid;
    public String uid;
    public String auth_status;
    public String auth_url;
    public String certificate_num;
    public String certificate_type;
    public String m_name;
    public int uid_type;
    public String find_pwd_url;
    public String pwd_status;
    public String bind_url;
    public String declive_url;
    public int pay_id_state;
    /** "1" when the balance can pay in the app; the reply parser leaves it unset. */
    public String balanceFlag;
    /** Extra text the host passes through to update_paytype_rank; the reply parser leaves it unset. */
    public String extraParams;
}
