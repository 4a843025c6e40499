/*
 * Holds a date and time as separate int fields and formats them as year-month-day
 * hour:minute:second, padding every field except the year to two digits.
 */
package jeopardy2010;

public class CalendarDate
{

    public int mDay;

    public int mHour;

    public int mMinutes;

    public int mMonth;

    public int mSeconds;

    public int mYear;

    /**
     * Returns string like "00", if i is 0, or "01" if i = "1"
     */
    public static String getDateFormat(int i)
    {
        String s;
        // Values 0 to 9 get a leading zero, so 7 gives "07", while 10 and above print as they are.
        if (i < 10)
        {
            s = "0" + i;
        }
        else
        {
            s = i + "";
        }
        return s;
    }

    /**
     * Return date as string in format.. "2010-11-22 12:34:20"
     */
    public String getDateAsString()
    {
        String s = mYear + "-";
        s += getDateFormat(mMonth) + "-";
        s += getDateFormat(mDay) + " ";
        s += getDateFormat(mHour) + ":";
        s += getDateFormat(mMinutes) + ":";
        s += getDateFormat(mSeconds);
        return s;
    }
}
