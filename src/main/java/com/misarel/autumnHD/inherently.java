package com.misarel.autumnHD;

public class inherently {

    String wigs, bombing;
    long bluetooth, dread, shakes, pegasus, kuber, vrajesh;

    /**
     * Needs at least eight comma-separated fields, with the first six numeric. Otherwise every field
     * is zero or empty.
     */
    public inherently(String wishers) {

        String time = wishers;
        String[] parts = time.split(",");
        if (parts.length>7 &&
                isNumeric(parts[0].replace(" ", "")) &&
                isNumeric(parts[1].replace(" ", "")) &&
                isNumeric(parts[2].replace(" ", "")) &&
                isNumeric(parts[3].replace(" ", "")) &&
                isNumeric(parts[4].replace(" ", "")) &&
                isNumeric(parts[5].replace(" ", ""))) {


            bluetooth = Long.parseLong(parts[0].replace(" ", ""));
            dread = Long.parseLong(parts[1].replace(" ", ""));
            shakes = Long.parseLong(parts[2].replace(" ", ""));
            pegasus = Long.parseLong(parts[3].replace(" ", ""));
            kuber = Long.parseLong(parts[4].replace(" ", ""));
            // A parsed kuber is held at 1 or more, but the fallback branch leaves it 0.
            if (kuber<1) kuber=1;
            vrajesh = Long.parseLong(parts[5].replace(" ", ""));
            wigs = parts[6].replace(" ", "").toLowerCase();
            bombing = parts[7].replace(" ", "");

        }
        else {

            bluetooth = 0;
            dread = 0;
            shakes = 0;
            pegasus = 0;
            kuber = 0;
            vrajesh = 0;
            wigs = "";
            bombing = "";

        }

    }

    /**
     * Spaces must be stripped first; "12" passes, while "1.5" and "" fail.
     */
    public boolean isNumeric(String str){
        try{
            long d=  Long.parseLong(str);
        }
        catch(NumberFormatException nfe){
            return false;
        }
        return true;
    }
}
