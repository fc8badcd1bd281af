/*
 * Carries the reply of AppApi's getTask call: a status string, the total and done task counts, and
 * the task amount as a double.
 */
package com.garratia.server;

public class TaskResponse {
    private String status;

    /**
     * The counts are strings here, so callers must parse them before doing arithmetic, and a value
     * that was never set stays null.
     */
    private String total_task;

    private String done_task;

    private double taskamount;

    public String getStatus() {
        return this.status;
    }

    public String getTotal_task() {
        return this.total_task;
    }

    public String getDone_task() {
        return this.done_task;
    }

    public double getTaskamount() {
        return this.taskamount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_task(String total_task) {
        this.total_task = total_task;
    }

    public void setDone_task(String done_task) {
        this.done_task = done_task;
    }

    public void setTaskamount(double taskamount) {
        this.taskamount = taskamount;
    }
}
