/*
 * Holds 28 values as a mutable record of public fields with getters and setters, and has no
 * behaviour beyond setter null checks and a text dump. The fields are of two kinds: nullable
 * single values (strings, UUIDs, a Date, enums, a Navigation and boxed Booleans) and list fields
 * marked NonNull. The no-argument constructor starts every single value at null and every list
 * empty. The all-argument constructor takes the values in field declaration order. Getters and
 * setters pass references straight through, so lists and the Date are shared with callers rather
 * than copied.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class DocumentFilter {
    /**
     * Nullable single values like this one start at null in the no-argument constructor; nothing
     * in this class treats null specially, so any meaning of null is left to the code that reads
     * the filter.
     */
    @Nullable
    public String mNumbers;

    @Nullable
    public UUID mSaleUuid;

    @Nullable
    public Date mExpireDate;

    /**
     * List fields are NonNull by annotation, but the null check lives only in the setter; a direct
     * assignment to this public field is not checked.
     */
    @NonNull
    public ArrayList<Integer> mSalePoints;

    /**
     * mState and mDateState share the EnumTypeFilterState type, but they are stored and set
     * independently.
     */
    @Nullable
    public EnumTypeFilterState mState;

    @NonNull
    public ArrayList<Integer> mCustomersId;

    @NonNull
    public ArrayList<Integer> mClientsId;

    @NonNull
    public ArrayList<Integer> mNomenclatureId;

    @Nullable
    public String mSearchString;

    @NonNull
    public ArrayList<Integer> mCustomersForSearch;

    @NonNull
    public ArrayList<UUID> mUuids;

    /**
     * Boxed Booleans such as this one have three states: true, false and null. The class never
     * turns null into false, so unboxing a null here throws a NullPointerException.
     */
    @Nullable
    public Boolean mLocalStatus;

    @NonNull
    public ArrayList<UUID> mSales;

    @NonNull
    public ArrayList<UUID> mNomenclatureUuids;

    @Nullable
    public Navigation mNav;

    @Nullable
    public Boolean mSortByExpireDate;

    /**
     * This list of strings is kept apart from the single nullable mNumbers string, and setting one
     * does not touch the other.
     */
    @NonNull
    public ArrayList<String> mByNumbers;

    @NonNull
    public ArrayList<UUID> mSaleUuidsForSync;

    @Nullable
    public Boolean mIsPaid;

    @Nullable
    public Boolean mSortByExpireAndBeginDate;

    /**
     * Unlike the other lists, this one holds EnumUseType values; its setter refuses null in the
     * same way.
     */
    @NonNull
    public ArrayList<EnumUseType> mUseTypes;

    @Nullable
    public EnumTypeSale mTypeSale;

    @Nullable
    public EnumTypeFilterState mDateState;

    @Nullable
    public Boolean mAdditionalInfo;

    @Nullable
    public Boolean mWithDeleted;

    @Nullable
    public Boolean mWithHidden;

    @NonNull
    public ArrayList<UUID> mExtUuids;

    @Nullable
    public Boolean mSortLikeCsg;

    /**
     * Each list gets its own new ArrayList, so two filters built here never share a list. List
     * getters on a fresh filter return empty, mutable lists rather than null.
     */
    public DocumentFilter() {
        mNumbers = null;
        mSaleUuid = null;
        mExpireDate = null;
        mSalePoints = new ArrayList<>();
        mState = null;
        mCustomersId = new ArrayList<>();
        mClientsId = new ArrayList<>();
        mNomenclatureId = new ArrayList<>();
        mSearchString = null;
        mCustomersForSearch = new ArrayList<>();
        mUuids = new ArrayList<>();
        mLocalStatus = null;
        mSales = new ArrayList<>();
        mNomenclatureUuids = new ArrayList<>();
        mNav = null;
        mSortByExpireDate = null;
        mByNumbers = new ArrayList<>();
        mSaleUuidsForSync = new ArrayList<>();
        mIsPaid = null;
        mSortByExpireAndBeginDate = null;
        mUseTypes = new ArrayList<>();
        mTypeSale = null;
        mDateState = null;
        mAdditionalInfo = null;
        mWithDeleted = null;
        mWithHidden = null;
        mExtUuids = new ArrayList<>();
        mSortLikeCsg = null;
    }

    /**
     * Getters return the stored reference itself and read no other state. They are ordered
     * alphabetically, not in field declaration order.
     */
    @Nullable
    public Boolean getAdditionalInfo() {
        return mAdditionalInfo;
    }

    /**
     * Changing the list a getter returns changes this filter: after getByNumbers().add("A"),
     * toString shows mByNumbers=[A].
     */
    @NonNull
    public ArrayList<String> getByNumbers() {
        return mByNumbers;
    }

    @NonNull
    public ArrayList<Integer> getClientsId() {
        return mClientsId;
    }

    @NonNull
    public ArrayList<Integer> getCustomersForSearch() {
        return mCustomersForSearch;
    }

    @NonNull
    public ArrayList<Integer> getCustomersId() {
        return mCustomersId;
    }

    @Nullable
    public EnumTypeFilterState getDateState() {
        return mDateState;
    }

    /**
     * Date is mutable and is returned as stored, so calling setTime on the result also alters the
     * value held here.
     */
    @Nullable
    public Date getExpireDate() {
        return mExpireDate;
    }

    @NonNull
    public ArrayList<UUID> getExtUuids() {
        return mExtUuids;
    }

    @Nullable
    public Boolean getIsPaid() {
        return mIsPaid;
    }

    @Nullable
    public Boolean getLocalStatus() {
        return mLocalStatus;
    }

    @Nullable
    public Navigation getNav() {
        return mNav;
    }

    @NonNull
    public ArrayList<Integer> getNomenclatureId() {
        return mNomenclatureId;
    }

    @NonNull
    public ArrayList<UUID> getNomenclatureUuids() {
        return mNomenclatureUuids;
    }

    @Nullable
    public String getNumbers() {
        return mNumbers;
    }

    @NonNull
    public ArrayList<Integer> getSalePoints() {
        return mSalePoints;
    }

    @Nullable
    public UUID getSaleUuid() {
        return mSaleUuid;
    }

    @NonNull
    public ArrayList<UUID> getSaleUuidsForSync() {
        return mSaleUuidsForSync;
    }

    @NonNull
    public ArrayList<UUID> getSales() {
        return mSales;
    }

    @Nullable
    public String getSearchString() {
        return mSearchString;
    }

    @Nullable
    public Boolean getSortByExpireAndBeginDate() {
        return mSortByExpireAndBeginDate;
    }

    @Nullable
    public Boolean getSortByExpireDate() {
        return mSortByExpireDate;
    }

    @Nullable
    public Boolean getSortLikeCsg() {
        return mSortLikeCsg;
    }

    @Nullable
    public EnumTypeFilterState getState() {
        return mState;
    }

    @Nullable
    public EnumTypeSale getTypeSale() {
        return mTypeSale;
    }

    @NonNull
    public ArrayList<EnumUseType> getUseTypes() {
        return mUseTypes;
    }

    @NonNull
    public ArrayList<UUID> getUuids() {
        return mUuids;
    }

    @Nullable
    public Boolean getWithDeleted() {
        return mWithDeleted;
    }

    @Nullable
    public Boolean getWithHidden() {
        return mWithHidden;
    }

    /**
     * Nullable setters assign without any check, so passing null puts the value back to its state
     * after the no-argument constructor.
     */
    public void setAdditionalInfo(@Nullable Boolean additionalInfo) {
        mAdditionalInfo = additionalInfo;
    }

    /**
     * List setters throw IllegalArgumentException on null before assigning, so a failed call
     * leaves the previous list in place. A non-null list is stored as given, not copied.
     */
    public void setByNumbers(@NonNull ArrayList<String> byNumbers) {
        if (byNumbers ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mByNumbers to null.");
        }
        mByNumbers = byNumbers;
    }

    public void setClientsId(@NonNull ArrayList<Integer> clientsId) {
        if (clientsId ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mClientsId to null.");
        }
        mClientsId = clientsId;
    }

    public void setCustomersForSearch(@NonNull ArrayList<Integer> customersForSearch) {
        if (customersForSearch ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mCustomersForSearch to null.");
        }
        mCustomersForSearch = customersForSearch;
    }

    public void setCustomersId(@NonNull ArrayList<Integer> customersId) {
        if (customersId ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mCustomersId to null.");
        }
        mCustomersId = customersId;
    }

    public void setDateState(@Nullable EnumTypeFilterState dateState) {
        mDateState = dateState;
    }

    /**
     * Stores the caller's Date reference, so a caller that later modifies its own Date changes
     * this filter as well.
     */
    public void setExpireDate(@Nullable Date expireDate) {
        mExpireDate = expireDate;
    }

    public void setExtUuids(@NonNull ArrayList<UUID> extUuids) {
        if (extUuids ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mExtUuids to null.");
        }
        mExtUuids = extUuids;
    }

    public void setIsPaid(@Nullable Boolean isPaid) {
        mIsPaid = isPaid;
    }

    public void setLocalStatus(@Nullable Boolean localStatus) {
        mLocalStatus = localStatus;
    }

    public void setNav(@Nullable Navigation nav) {
        mNav = nav;
    }

    public void setNomenclatureId(@NonNull ArrayList<Integer> nomenclatureId) {
        if (nomenclatureId ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mNomenclatureId to null.");
        }
        mNomenclatureId = nomenclatureId;
    }

    public void setNomenclatureUuids(@NonNull ArrayList<UUID> nomenclatureUuids) {
        if (nomenclatureUuids ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mNomenclatureUuids to null.");
        }
        mNomenclatureUuids = nomenclatureUuids;
    }

    public void setNumbers(@Nullable String numbers) {
        mNumbers = numbers;
    }

    /**
     * Example: setSalePoints(list) with list = [5], followed by list.add(7) in the caller, leaves
     * getSalePoints() returning [5, 7].
     */
    public void setSalePoints(@NonNull ArrayList<Integer> salePoints) {
        if (salePoints ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mSalePoints to null.");
        }
        mSalePoints = salePoints;
    }

    public void setSaleUuid(@Nullable UUID saleUuid) {
        mSaleUuid = saleUuid;
    }

    public void setSaleUuidsForSync(@NonNull ArrayList<UUID> saleUuidsForSync) {
        if (saleUuidsForSync ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mSaleUuidsForSync to null.");
        }
        mSaleUuidsForSync = saleUuidsForSync;
    }

    public void setSales(@NonNull ArrayList<UUID> sales) {
        if (sales ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mSales to null.");
        }
        mSales = sales;
    }

    public void setSearchString(@Nullable String searchString) {
        mSearchString = searchString;
    }

    public void setSortByExpireAndBeginDate(@Nullable Boolean sortByExpireAndBeginDate) {
        mSortByExpireAndBeginDate = sortByExpireAndBeginDate;
    }

    public void setSortByExpireDate(@Nullable Boolean sortByExpireDate) {
        mSortByExpireDate = sortByExpireDate;
    }

    public void setSortLikeCsg(@Nullable Boolean sortLikeCsg) {
        mSortLikeCsg = sortLikeCsg;
    }

    public void setState(@Nullable EnumTypeFilterState state) {
        mState = state;
    }

    public void setTypeSale(@Nullable EnumTypeSale typeSale) {
        mTypeSale = typeSale;
    }

    /**
     * An empty list is accepted, and only null is refused; duplicates or null elements inside the
     * list are not checked.
     */
    public void setUseTypes(@NonNull ArrayList<EnumUseType> useTypes) {
        if (useTypes ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mUseTypes to null.");
        }
        mUseTypes = useTypes;
    }

    public void setUuids(@NonNull ArrayList<UUID> uuids) {
        if (uuids ==  null) {
            throw new IllegalArgumentException("Setting nonnull field mUuids to null.");
        }
        mUuids = uuids;
    }

    public void setWithDeleted(@Nullable Boolean withDeleted) {
        mWithDeleted = withDeleted;
    }

    public void setWithHidden(@Nullable Boolean withHidden) {
        mWithHidden = withHidden;
    }

    /**
     * Builds one line in field declaration order, with commas and no spaces between entries. Nulls
     * print as null and lists use ArrayList.toString. A fresh filter from the no-argument
     * constructor gives
     * DocumentFilter{mNumbers=null,mSaleUuid=null,mExpireDate=null,mSalePoints=[],... and ends
     * with mSortLikeCsg=null}, with no comma before the brace.
     */
    @Override
    public String toString() {
        return "DocumentFilter{" +
                "mNumbers=" + mNumbers + "," +
                "mSaleUuid=" + mSaleUuid + "," +
                "mExpireDate=" + mExpireDate + "," +
                "mSalePoints=" + mSalePoints + "," +
                "mState=" + mState + "," +
                "mCustomersId=" + mCustomersId + "," +
                "mClientsId=" + mClientsId + "," +
                "mNomenclatureId=" + mNomenclatureId + "," +
                "mSearchString=" + mSearchString + "," +
                "mCustomersForSearch=" + mCustomersForSearch + "," +
                "mUuids=" + mUuids + "," +
                "mLocalStatus=" + mLocalStatus + "," +
                "mSales=" + mSales + "," +
                "mNomenclatureUuids=" + mNomenclatureUuids + "," +
                "mNav=" + mNav + "," +
                "mSortByExpireDate=" + mSortByExpireDate + "," +
                "mByNumbers=" + mByNumbers + "," +
                "mSaleUuidsForSync=" + mSaleUuidsForSync + "," +
                "mIsPaid=" + mIsPaid + "," +
                "mSortByExpireAndBeginDate=" + mSortByExpireAndBeginDate + "," +
                "mUseTypes=" + mUseTypes + "," +
                "mTypeSale=" + mTypeSale + "," +
                "mDateState=" + mDateState + "," +
                "mAdditionalInfo=" + mAdditionalInfo + "," +
                "mWithDeleted=" + mWithDeleted + "," +
                "mWithHidden=" + mWithHidden + "," +
                "mExtUuids=" + mExtUuids + "," +
                "mSortLikeCsg=" + mSortLikeCsg +
                "}";
    }

    /**
     * Takes the values in field declaration order and assigns each one as passed, with no null
     * checks and no copies, so list arguments stay shared with the caller.
     */
    public DocumentFilter(@Nullable String numbers, @Nullable UUID saleUuid, @Nullable Date expireDate, @NonNull ArrayList<Integer> salePoints, @Nullable EnumTypeFilterState state, @NonNull ArrayList<Integer> customersId, @NonNull ArrayList<Integer> clientsId, @NonNull ArrayList<Integer> nomenclatureId, @Nullable String searchString, @NonNull ArrayList<Integer> customersForSearch, @NonNull ArrayList<UUID> uuids, @Nullable Boolean localStatus, @NonNull ArrayList<UUID> sales, @NonNull ArrayList<UUID> nomenclatureUuids, @Nullable Navigation nav, @Nullable Boolean sortByExpireDate, @NonNull ArrayList<String> byNumbers, @NonNull ArrayList<UUID> saleUuidsForSync, @Nullable Boolean isPaid, @Nullable Boolean sortByExpireAndBeginDate, @NonNull ArrayList<EnumUseType> useTypes, @Nullable EnumTypeSale typeSale, @Nullable EnumTypeFilterState dateState, @Nullable Boolean additionalInfo, @Nullable Boolean withDeleted, @Nullable Boolean withHidden, @NonNull ArrayList<UUID> extUuids, @Nullable Boolean sortLikeCsg) {
        mNumbers = numbers;
        mSaleUuid = saleUuid;
        mExpireDate = expireDate;
        // Because the list is shared, passing the same ArrayList to two filters makes an edit
        // through one of them visible in the other.
        mSalePoints = salePoints;
        mState = state;
        mCustomersId = customersId;
        mClientsId = clientsId;
        mNomenclatureId = nomenclatureId;
        mSearchString = searchString;
        mCustomersForSearch = customersForSearch;
        mUuids = uuids;
        mLocalStatus = localStatus;
        mSales = sales;
        mNomenclatureUuids = nomenclatureUuids;
        // Keeps the caller's Navigation reference as it is.
        mNav = nav;
        mSortByExpireDate = sortByExpireDate;
        mByNumbers = byNumbers;
        mSaleUuidsForSync = saleUuidsForSync;
        mIsPaid = isPaid;
        mSortByExpireAndBeginDate = sortByExpireAndBeginDate;
        mUseTypes = useTypes;
        mTypeSale = typeSale;
        mDateState = dateState;
        mAdditionalInfo = additionalInfo;
        mWithDeleted = withDeleted;
        mWithHidden = withHidden;
        mExtUuids = extUuids;
        // The last parameter maps to the last field, the same order that toString prints.
        mSortLikeCsg = sortLikeCsg;
    }

}
