/*
 * Holds a user record in one shape for two uses: the signed-in user's full profile from
 * /user/index and the login calls, and the user_info block inside tasks and orders, where many
 * fields stay at 0 or null. Because one class serves both, a 0 in amount or integral may mean
 * absent rather than zero, depending on where the object came from. Money is int fen, so totals
 * stay exact and 12345 reads as 123.45 yuan.
 */
package com.bravonor.lgt.beanapi;

/**
 * The user as /user/index and the login calls answer it; also the user_info object of tasks
 * and orders. Money fields are in fen.
 */
public class UserInfoBean {

    private int user_id;
    private String user_token;
    /**
     * These are coded ints whose meanings are not defined here; a missing key reads 0, so do not
     * take 0 as a real type without checking.
     */
    private int user_type;
    private int bind_type;
    private String nickname;
    private ImageBean avatar;
    private int sex;
    /**
     * Kept as text, so comparisons need parsing with that pattern; for example "1990-05-01" and
     * "1990-5-1" differ as strings.
     */
    private String birthday;// yyyy-MM-dd
    private String province;
    private String city;
    private int is_password;
    private int integral;
    /**
     * An int in fen tops out at Integer.MAX_VALUE, about 21.47 million yuan, so adding amount,
     * income and recharge together should be done in long.
     */
    private int amount;// 余额(分)
    private int income;// 收入(分)
    private int recharge;// 充值(分)
    private int order_success_count;
    private int master_id;
    private String register_time;
    private int vip;
    /**
     * Kept as the server's string; it pairs with vip, but nothing here checks that it is set
     * whenever vip is.
     */
    private String vip_time;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getBind_type() {
        return bind_type;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ImageBean getAvatar() {
        return avatar;
    }

    public void setAvatar(ImageBean avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIs_password() {
        return is_password;
    }

    public void setIs_password(int is_password) {
        this.is_password = is_password;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getOrder_success_count() {
        return order_success_count;
    }

    public void setOrder_success_count(int order_success_count) {
        this.order_success_count = order_success_count;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }
}
