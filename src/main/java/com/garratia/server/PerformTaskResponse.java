/*
 * Carries the reply of AppApi's performTask call: a status string, the total and completed task
 * counts as ints, and the task amount and wallet balance as doubles. All of them are exposed
 * through plain getters and setters.
 */
package com.garratia.server;

public class PerformTaskResponse {
    private String status;
    /**
     * The counts are ints here, while TaskResponse holds counts with the same names as strings, so
     * values from the two replies are not interchangeable without conversion.
     */
    private int total_task;

    private double taskamount;

    private int done_task;

    private double wallet_amount;

    public String getStatus() {
        return this.status;
    }

    public int getTotal_task() {
        return this.total_task;
    }

    public double getTaskamount() {
        return this.taskamount;
    }

    public int getDone_task() {
        return this.done_task;
    }

    public double getWallet_amount() {
        return this.wallet_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_task(int total_task) {
        this.total_task = total_task;
    }

    public void setTaskamount(double taskamount) {
        this.taskamount = taskamount;
    }

    public void setDone_task(int done_task) {
        this.done_task = done_task;
    }

    public void setWallet_amount(double wallet_amount) {
        this.wallet_amount = wallet_amount;
    }
}
