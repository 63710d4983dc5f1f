package com.jalrivo.movement;

/**
 * A withdraw tier of the account withdrawal grid: the amount and label shown, its grade on the
 * server, its status (1 can be chosen) and type.
 */
public class WithdrawItem {

    public String amount;

    public int status;

    public String grade;

    public String label;

    public int type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
