/*
 * Orders Item objects newest first by parsing each one's date_status as dd/MM/yyyy. Two dates on
 * the same day compare as 0. If either string fails to parse, the error is printed and the pair
 * also counts as equal.
 */
package com.ixmevan.kaarbaarapp;

import com.ixmevan.kaarbaarapp.Pojo.Item;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ClassifiedsLatestComparator implements Comparator<Item> {

    private Date date_d;
    private Date date_d2;


    @Override
    public int compare(Item lhs, Item rhs) {

        // A new formatter is built on every call, so comparisons share no parsing state.
        SimpleDateFormat spf=new SimpleDateFormat("dd/MM/yyyy");

        try {

            Date date_d = spf.parse(lhs.getDate_status());
            Date date_d2 = spf.parse(rhs.getDate_status());

            System.out.println("tem.getDate("+date_d2+"//ds//=="+date_d);
            // Items of the same day compare as equal.
            if(date_d!=null && date_d.after(date_d2)) {
                // For example, lhs 05/03/2020 and rhs 01/03/2020 give -1, which puts the later
                // date first.
                return  -1;
            }
            else if (date_d.equals(date_d2)) {
                return  0;
            }
            else {
                return  1;
            }


        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("tem.error("+e.toString()+"//ds//=="+e.toString());
        }



        return 0;
    }
}
