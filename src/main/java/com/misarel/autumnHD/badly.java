/*
 * Plain holder that Gson fills from the JSON stored under the "terrain" preference; the activity
 * reads violence11, violence12 and violence13 from it, each paired with one of its own id strings.
 * A field is filled only when its name matches a JSON key, and absent keys leave strings null and
 * longs 0.
 */
package com.misarel.autumnHD;

public class badly {

    public long generator;
    public String junior;
    public String midtown;
    public String gimp;
    public long musical;
    public String sachetan;
    public String violence11;
    public String violence12;
    public String violence13;
    public String violence14;
    public String violence15;
    public String violence16;
    public String violence21;
    public String violence22;
    public String violence23;
    public String violence24;
    public String violence25;
    public String violence26;
    public String violence31;
    public String violence32;
    public String violence33;
    public String violence34;
    public String violence35;
    public String violence36;
    public long conversely;
    public long beings;
    public long sarasija;

}
