package com.evnevel.housie.ui.model;

/**
 * One of the 90 cells of the host's board: its number and whether it has been drawn.
 */
public class NumberModel {

    private String number;
    private boolean declared;

    public NumberModel(String number, boolean declared) {
        this.number = number;
        this.declared = declared;
    }

    public String getNumber() {
        return number;
    }

    public boolean isDeclared() {
        return declared;
    }

    public void setDeclared(boolean declared) {
        this.declared = declared;
    }
}
