/*
 * Checks 300 generated tickets against the layout the other ticket tests rely on. A ticket has 27
 * cells stored column by column, three per column, with zero meaning an empty cell. Each of the
 * nine columns must hold at least one number within its range, the numbers must rise down the
 * column, and each of the three rows must hold exactly five numbers.
 */
package com.evnevel.housie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evnevel.housie.ui.activity.GenerateTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A ticket's shape: 27 cells column by column, 15 numbers, five a row, each column in its range. */
@RunWith(RobolectricTestRunner.class)
public class TicketRulesTest {

    @Test
    public void everyTicketHasFiveNumbersARowAndEveryColumnNumbersOfItsRangeInOrder() {
        for (int n = 0; n < 300; n++) {
            List<Integer> ticket = GenerateTicketActivity.generateTicket();
            assertEquals(27, ticket.size());
            int[] rows = new int[3];
            for (int column = 0; column < 9; column++) {
                // Column 0 starts at 1 and column 8 ends at 90; a middle column such as 3 covers
                // 30 to 39.
                int low = column == 0 ? 1 : column * 10;
                int high = column == 8 ? 90 : column * 10 + 9;
                // last starts at 0, so the first number always passes the rising check, and a
                // column that leaves it at 0 is empty.
                int last = 0;
                for (int row = 0; row < 3; row++) {
                    // The cell at (column, row) sits at index column * 3 + row, so column 2, row 1
                    // is index 7.
                    int number = ticket.get(column * 3 + row);
                    if (number != 0) {
                        assertTrue(ticket + "", number >= low && number <= high && number > last);
                        last = number;
                        rows[row]++;
                    }
                }
                assertTrue("empty column " + column + " in " + ticket, last != 0);
            }
            assertEquals(ticket + "", "[5, 5, 5]", Arrays.toString(rows));
        }
    }
}
