package com.bravonor.lgt.beanapi;

/**
 * The account balance, in fen.
 */
public class AccountBean {

    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
