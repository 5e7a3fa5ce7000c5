/*
 * Tests that ClassifiedsLatestComparator sorts Items newest first by their day/month/year
 * date_status string. It also tests that two items of the same day compare as equal, which
 * List.sort needs to keep the comparator contract.
 */
package com.ixmevan.kaarbaarapp;

import static org.junit.Assert.assertEquals;

import com.ixmevan.kaarbaarapp.Pojo.Item;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ClassifiedsLatestComparatorTest {

    static Item posted(String date) {
        Item item = new Item();
        item.setDate_status(date);
        return item;
    }

    @Test
    public void ordersNewestFirstByTheDayMonthYearDate() {
        // Only day-first reading puts 20/11/2026 before 02/11/2026, and the 2025 date sorts last.
        List<Item> items = new ArrayList<>(List.of(posted("02/11/2026"), posted("20/11/2026"), posted("10/12/2025")));
        items.sort(new ClassifiedsLatestComparator());
        List<String> dates = new ArrayList<>();
        items.forEach(i -> dates.add(i.getDate_status()));
        assertEquals(List.of("20/11/2026", "02/11/2026", "10/12/2025"), dates);
    }

    @Test
    public void itemsOfTheSameDayCompareAsEqual() {
        List<Item> items = new ArrayList<>();
        // Thirty-two items is the smallest list for which TimSort runs its merging path, which is
        // where an inconsistent comparator gets caught. Sixteen newer items come first, so indexes
        // 15 and 16 mark the boundary between the two days.
        for (int i = 0; i < 32; i++) {
            items.add(posted(i % 2 == 0 ? "01/11/2026" : "02/11/2026"));
        }
        items.sort(new ClassifiedsLatestComparator());   // threw "Comparison method violates its general contract!"
        assertEquals("02/11/2026", items.get(15).getDate_status());
        assertEquals("01/11/2026", items.get(16).getDate_status());
        assertEquals(0, new ClassifiedsLatestComparator().compare(items.get(0), items.get(0)));
    }
}
