/*
 * Plain data holder for a calendar entry with start and end dates.
 */
package jeopardy2010;

public class CalendarEvent
{
    public CalendarDate mEndDate;

    public String mLocation;

    public String mName;

    public String mNote;

    public boolean mRepeat;

    public boolean mShowAlert;

    public CalendarDate mStartDate;
}
