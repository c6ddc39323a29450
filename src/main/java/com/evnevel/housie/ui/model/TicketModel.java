package com.evnevel.housie.ui.model;

/**
 * One of the 27 cells of a ticket: its number (0 for a blank cell) and whether the player marked it.
 */
public class TicketModel {

    private int ticketNo;
    private boolean selected;

    public TicketModel(int ticketNo, boolean selected) {
        this.ticketNo = ticketNo;
        this.selected = selected;
    }

    public int getTicketNo() {
        return ticketNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
