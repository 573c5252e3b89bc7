/*
 * Parses one comma-separated line into six long settings and two strings. Spaces anywhere inside a
 * field are removed, so "1 0" reads as 10. For example, "5,2,10,0,0,1, Net ,u1" gives dailyShowCap
 * 5, showEvery 1 (raised from 0), network "net" and unit "u1".
 */
package com.misarel.autumnHD;

public class inherently {

    String network, unit;
    long dailyShowCap, dread, dailyClickCap, skippedCalls, showEvery, operateCap;

    /**
     * Needs at least eight comma-separated fields, with the first six numeric. Otherwise every field
     * is zero or empty.
     */
    public inherently(String line) {

        // Fields past the eighth are ignored.
        String[] parts = line.split(",");
        if (parts.length>7 &&
                isNumeric(parts[0].replace(" ", "")) &&
                isNumeric(parts[1].replace(" ", "")) &&
                isNumeric(parts[2].replace(" ", "")) &&
                isNumeric(parts[3].replace(" ", "")) &&
                isNumeric(parts[4].replace(" ", "")) &&
                isNumeric(parts[5].replace(" ", ""))) {


            dailyShowCap = Long.parseLong(parts[0].replace(" ", ""));
            dread = Long.parseLong(parts[1].replace(" ", ""));
            dailyClickCap = Long.parseLong(parts[2].replace(" ", ""));
            skippedCalls = Long.parseLong(parts[3].replace(" ", ""));
            showEvery = Long.parseLong(parts[4].replace(" ", ""));
            // A parsed showEvery is held at 1 or more, but the fallback branch leaves it 0.
            if (showEvery<1) showEvery=1;
            operateCap = Long.parseLong(parts[5].replace(" ", ""));
            // Lower-casing lets comparisons on network ignore case.
            network = parts[6].replace(" ", "").toLowerCase();
            unit = parts[7].replace(" ", "");

        }
        else {

            dailyShowCap = 0;
            dread = 0;
            dailyClickCap = 0;
            skippedCalls = 0;
            showEvery = 0;
            operateCap = 0;
            network = "";
            unit = "";

        }

    }

    /**
     * True only when Long.parseLong accepts the text, so "-3" passes while an empty string,
     * decimals and values outside the long range fail.
     */
    public boolean isNumeric(String str){
        try{
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe){
            return false;
        }
        return true;
    }
}
