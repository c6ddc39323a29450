/*
 * Saves a single named record through Sugar ORM, with one name string as its only stored field and
 * the row id supplied by SugarRecord.
 */
package com.evnevel.common.db.housie;

import com.orm.SugarRecord;

public class GameMaster extends SugarRecord {
    String masterGameName;

    public GameMaster()
    {

    }

    public GameMaster(String masterGameName) {
        this.masterGameName = masterGameName;
    }



    public String getMasterGameName() {
        return masterGameName;
    }

    public void setMasterGameName(String masterGameName) {
        this.masterGameName = masterGameName;
    }
}
