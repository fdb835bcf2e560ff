/*
 * Models a three-level shift tree: a day holds sale-point groups, a group holds shift entries, and
 * each entry wraps one shift card. Revenue is summed from the bottom up. A shift's revenue is its
 * sales minus its returns, a group adds up its items, and a day adds up its groups, so shifts of
 * 100 and 40 give a day total of 140. Days and groups carry mutable expanded flags that the
 * adapter reads when it builds rows. The lists passed in are stored by reference.
 */
package ru.gardetra.retail.cashboxes.ui.shift_register.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ru.gardetra.sbis.sale.mobile.generated.ShiftKkmCardModel;

/**
 * Элемент списка смен: день, точка продаж дня или отдельная смена.
 */
public abstract class ShiftListItem {

    /**
     * Выручка элемента.
     */
    @NonNull
    public abstract BigDecimal getTotalRevenue();

    /**
     * Смены одного дня, по точкам продаж.
     */
    public static final class GroupedByDayShift extends ShiftListItem {
        /**
         * May be null, so callers must handle a day without a date.
         */
        @Nullable
        private final Date date;
        private final boolean holiday;
        @NonNull
        private final List<GroupedByPointShift> items;
        /**
         * Defaults to false, so every day starts collapsed.
         */
        private boolean expanded;

        public GroupedByDayShift(@Nullable Date date, boolean holiday, @NonNull List<GroupedByPointShift> items) {
            this.date = date;
            this.holiday = holiday;
            this.items = items;
        }

        @Nullable
        public Date getDate() {
            return date;
        }

        public boolean isHoliday() {
            return holiday;
        }

        @NonNull
        public List<GroupedByPointShift> getItems() {
            return items;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * В дне больше одной смены.
         */
        public boolean isShiftMoreOne() {
            // Counts shifts across all groups of the day. One group with one shift gives false;
            // two shifts in total, in one group or in two, give true.
            int count = 0;
            for (GroupedByPointShift point : items) {
                count += point.getItems().size();
            }
            return count > 1;
        }

        @NonNull
        @Override
        public BigDecimal getTotalRevenue() {
            // A day with no groups totals zero.
            BigDecimal total = BigDecimal.ZERO;
            for (GroupedByPointShift point : items) {
                total = total.add(point.getTotalRevenue());
            }
            return total;
        }
    }

    /**
     * Смены дня одной точки продаж.
     */
    public static final class GroupedByPointShift extends ShiftListItem {
        @NonNull
        private final List<ShiftListItem> items;
        /**
         * Defaults to false, so a group starts collapsed.
         */
        private boolean expanded;

        public GroupedByPointShift(@NonNull List<ShiftListItem> items) {
            this.items = items;
        }

        @NonNull
        public List<ShiftListItem> getItems() {
            return items;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @NonNull
        @Override
        public BigDecimal getTotalRevenue() {
            BigDecimal total = BigDecimal.ZERO;
            for (ShiftListItem item : items) {
                total = total.add(item.getTotalRevenue());
            }
            return total;
        }
    }

    /**
     * Одна смена.
     */
    public static final class StandAloneShift extends ShiftListItem {
        @NonNull
        private final ShiftKkmCardModel shift;

        public StandAloneShift(@NonNull ShiftKkmCardModel shift) {
            this.shift = shift;
        }

        @NonNull
        public ShiftKkmCardModel getShift() {
            return shift;
        }

        /**
         * The number may be null.
         */
        @Nullable
        public Long getShiftNumber() {
            return shift.getNumber();
        }

        /**
         * Выручка: продажи смены за вычетом возвратов, любыми видами оплаты.
         */
        @NonNull
        @Override
        public BigDecimal getTotalRevenue() {
            // A card with 1000 in sales and 150 in returns gives 850. If returns exceed sales, the
            // result is negative.
            return shift.getSaleSum().subtract(shift.getSaleReturnSum());
        }
    }
}
