/*
 * Describes when services on a certificate may be used: a start date, an end date and a list of
 * Boolean weekday flags. The dates are nullable and null by default. The weekday list is kept
 * non-null by an empty ArrayList in the no-argument constructor and by the setter's
 * IllegalArgumentException on null. The list's length and the order of its days are whatever the
 * code that fills it puts there, because this class stores the list as given.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;

/**
 * <p>Информация о времени доступности услуг по сертификату</p>
 */
public final class VisitTimeModel {
    public VisitTimeModel() {
        mTimeBeg = null;
        mTimeEnd = null;
        // An empty list rather than null, so getAvailableWeekdays on a fresh instance returns a
        // list that can be filled directly.
        mAvailableWeekdays = new ArrayList<Boolean>();
    }

    public VisitTimeModel(@Nullable Date timeBeg, @Nullable Date timeEnd,
                          @NonNull ArrayList<Boolean> availableWeekdays) {
        mTimeBeg = timeBeg;
        mTimeEnd = timeEnd;
        // Keeps the caller's list reference, so later edits to that list change this model's
        // weekday flags too.
        mAvailableWeekdays = availableWeekdays;
    }

    @NonNull
    public ArrayList<Boolean> getAvailableWeekdays() {
        // Returns the stored list itself. Setting or adding flags on the result changes this model
        // without calling setAvailableWeekdays.
        return mAvailableWeekdays;
    }

    @Nullable
    public Date getTimeBeg() {
        return mTimeBeg;
    }

    @Nullable
    public Date getTimeEnd() {
        return mTimeEnd;
    }

    public void setAvailableWeekdays(@NonNull ArrayList<Boolean> availableWeekdays) {
        // Guards the @NonNull contract of the weekday list. A null argument throws
        // IllegalArgumentException and leaves the current list in place.
        if (availableWeekdays == null) {
            throw new IllegalArgumentException("Setting nonnull field mAvailableWeekdays to null.");
        }
        mAvailableWeekdays = availableWeekdays;
    }

    public void setTimeBeg(@Nullable Date timeBeg) {
        mTimeBeg = timeBeg;
    }

    public void setTimeEnd(@Nullable Date timeEnd) {
        mTimeEnd = timeEnd;
    }

    @Override
    public String toString() {
        return "VisitTimeModel{mTimeBeg=" + mTimeBeg + ",mTimeEnd=" + mTimeEnd + ",mAvailableWeekdays=" +
                mAvailableWeekdays + "}";
    }


    /** <p>Дата начала периода доступности услуг</p> */
    @Nullable
    public Date mTimeBeg;
    /** <p>Дата окончания периода доступности услуг</p> */
    @Nullable
    public Date mTimeEnd;
    /** <p>Доступные дни недели</p> */
    @NonNull
    public ArrayList<Boolean> mAvailableWeekdays;
}
