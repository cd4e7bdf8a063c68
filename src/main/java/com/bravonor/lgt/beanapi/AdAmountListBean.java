/*
 * A data holder with no logic: three int totals plus amount_list, whose entries each carry a
 * title, a description, an int amount and a creation time kept as text. The getters return the
 * stored objects themselves, so changing the returned list changes this bean.
 */
package com.bravonor.lgt.beanapi;

import java.util.List;

/**
 * The wallet: totals in fen and a page of its ledger.
 */
public class AdAmountListBean {

    private int amount;
    private int recharge;
    private int income;
    /**
     * May be null when no list was set; getAmount_list does not replace it with an empty list.
     */
    private List<AmountListBean> amount_list;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public List<AmountListBean> getAmount_list() {
        return amount_list;
    }

    public void setAmount_list(List<AmountListBean> amount_list) {
        this.amount_list = amount_list;
    }

    /**
     * One ledger entry. amount is a plain int, and nothing here gives it a sign or a unit beyond
     * the class comment.
     */
    public static class AmountListBean {

        private String title;
        private String description;
        private int amount;
        /**
         * Kept as a String; no date parsing happens in this class.
         */
        private String create_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
