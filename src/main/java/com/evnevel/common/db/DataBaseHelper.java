/*
 * Groups where-clause fragments, each with a single ? placeholder, that are meant to be paired
 * with one argument in record queries.
 */
package com.evnevel.common.db;

public class DataBaseHelper {

    public interface DBQueries {
        // housie
        String ID = "ID = ?";
        String HOUSIE_JOIN_ID = "HOUSIE_JOIN_ID = ?";
        String HOUSIE_GAME_ID = "HOUSIE_GAME_ID = ?";

        // spades
        String SPADES_GAME_ID = "SPADES_GAME_ID = ?";

        String FIND_BY_GAME_ID = "GAME_ID = ?";
        /**
         * Same text as FIND_BY_GAME_ID, so both match on the GAME_ID column.
         */
        String JUDGEMENT_GAME_ID = "GAME_ID = ?";

        String FIND_SCORES_FROM_ROUND_ID = "ROUND_ID = ?";

        // server
        String FIND_SERVER_ID = "GAME_SERVER_ID = ?";
    }
}
