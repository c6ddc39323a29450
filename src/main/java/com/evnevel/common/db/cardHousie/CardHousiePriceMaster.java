/*
 * Sugar ORM record holding only a price name; no constructor sets it, so the setter must be used.
 */
package com.evnevel.common.db.cardHousie;

import com.orm.SugarRecord;

public class CardHousiePriceMaster extends SugarRecord {

    String priceName;

    public CardHousiePriceMaster() {
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

}
