/*
 * Carries the status string and the new wallet balance returned by AppApi's addAmountToWallet
 * call, through plain getters and setters with no checks.
 */
package com.garratia.server;

public class AddAmountToWalletResponse {
    private String status;

    private double wallet_amount;

    public String getStatus() {
        return this.status;
    }

    public double getWallet_amount() {
        return this.wallet_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWallet_amount(double wallet_amount) {
        this.wallet_amount = wallet_amount;
    }
}
