/*
 * Describes a document to print as a set of header values plus a list of positions, each a
 * ProductDocumentPosition. Company, warehouse and document type default to zero, while the other
 * reference fields except the positions list default to null to mean not given. The object is
 * built either in one call through the full constructor or field by field through the no-arg
 * constructor and setters. The getters hand back the stored objects, including the positions list
 * and the date, without copying.
 */
package ru.gardetra.sbis.production_print;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;

public final class ProductDocument {
    /**
     * Boxed so that a missing workplace can be told apart from any number; getWorkplace returns
     * null in that case.
     */
    @Nullable
    public Integer mWorkplace = null;

    @Nullable
    public String mAuthor = null;

    public int mCompany = 0;

    public short mDocType = 0;

    @Nullable
    public String mHallName = null;

    @Nullable
    public String mDocNumber = null;

    @Nullable
    public String mTableName = null;

    public int mWarehouse = 0;

    @Nullable
    public java.util.Date mDocDateTime = null;

    /**
     * Three states: true, false, or null when the flag was never given.
     */
    @Nullable
    public Boolean mIsPrintRepeat = null;

    /**
     * Starts empty rather than null, so callers may iterate it on a document built with the no-arg
     * constructor.
     */
    @NonNull
    public ArrayList<ProductDocumentPosition> mPositions = new ArrayList<>();

    @Nullable
    public String getAuthor() {
        return mAuthor;
    }

    public int getCompany() {
        return mCompany;
    }

    public short getDocType() {
        return mDocType;
    }

    @Nullable
    public String getHallName() {
        return mHallName;
    }

    @Nullable
    public String getDocNumber() {
        return mDocNumber;
    }

    @Nullable
    public String getTableName() {
        return mTableName;
    }

    public int getWarehouse() {
        return mWarehouse;
    }

    @Nullable
    public Integer getWorkplace() {
        return mWorkplace;
    }

    @Nullable
    public java.util.Date getDocDateTime() {
        return mDocDateTime;
    }

    @Nullable
    public Boolean getIsPrintRepeat() {
        return mIsPrintRepeat;
    }

    @NonNull
    public ArrayList<ProductDocumentPosition> getPositions() {
        return mPositions;
    }

    /**
     * Конструктор
     * - @param company целочисленный идентификатор для внешней системы
     * - @param warehouse целочисленный идентификатор для внешней системы
     * - @param docType параметр, отвечающий за "печать чека" (=1, если cheque), "стоп кухонная печать" (=0,1,2), "печать ошибок подключения" (=4)
     * - @param docDateTime время формирования документа (для чеков может пригодиться)
     * - @param positions массив реквизитов документа
     */
    public ProductDocument(int company, int warehouse, @Nullable Integer workplace, short docType, @Nullable String docNumber, @Nullable Date docDateTime, @Nullable String author, @Nullable String tableName, @Nullable String hallName, @Nullable Boolean isPrintRepeat, @NonNull ArrayList<ProductDocumentPosition> positions) {
        // Copies each argument straight into its field with no null check, even for positions;
        // positions and docDateTime are kept by reference.
        mCompany = company;
        mWarehouse = warehouse;
        mWorkplace = workplace;
        mDocType = docType;
        mDocNumber = docNumber;
        mDocDateTime = docDateTime;
        mAuthor = author;
        mTableName = tableName;
        mHallName = hallName;
        mIsPrintRepeat = isPrintRepeat;
        mPositions = positions;
    }

    /**
     * Leaves the header at zero or null and the positions list empty, to be filled through the
     * setters.
     */
    public ProductDocument()
    {
    }

    public void setCompany(final int mCompany)
    {
        this.mCompany = mCompany;
    }

    public void setWarehouse(final int mWarehouse)
    {
        this.mWarehouse = mWarehouse;
    }

    public void setWorkplace(@Nullable final Integer mWorkplace)
    {
        this.mWorkplace = mWorkplace;
    }

    public void setDocType(final short mDocType)
    {
        this.mDocType = mDocType;
    }

    public void setDocNumber(@Nullable final String mDocNumber)
    {
        this.mDocNumber = mDocNumber;
    }

    public void setDocDateTime(@Nullable final java.util.Date mDocDateTime)
    {
        this.mDocDateTime = mDocDateTime;
    }

    public void setAuthor(@Nullable final String mAuthor)
    {
        this.mAuthor = mAuthor;
    }

    public void setTableName(@Nullable final String mTableName)
    {
        this.mTableName = mTableName;
    }

    public void setHallName(@Nullable final String mHallName)
    {
        this.mHallName = mHallName;
    }

    public void setIsPrintRepeat(@Nullable final Boolean mIsPrintRepeat)
    {
        this.mIsPrintRepeat = mIsPrintRepeat;
    }

    /**
     * The only setter that checks its argument: null throws IllegalArgumentException, which keeps
     * getPositions non-null after a set.
     */
    public void setPositions(@NonNull final ArrayList<ProductDocumentPosition> mPositions)
    {
        if (mPositions == null) {
            throw new IllegalArgumentException("Setting nonnull field mPositions to null.");
        }
        this.mPositions = mPositions;
    }

    /**
     * Lists the values in constructor argument order, not field declaration order; nested
     * positions expand through their own toString, and nulls print as the text null.
     */
    public String toString()
    {
        return "ProductDocument" + "{"
            + "mCompany=" + mCompany + ","
            + "mWarehouse=" + mWarehouse + ","
            + "mWorkplace=" + mWorkplace + ","
            + "mDocType=" + mDocType + ","
            + "mDocNumber=" + mDocNumber + ","
            + "mDocDateTime=" + mDocDateTime + ","
            + "mAuthor=" + mAuthor + ","
            + "mTableName=" + mTableName + ","
            + "mHallName=" + mHallName + ","
            + "mIsPrintRepeat=" + mIsPrintRepeat + ","
            + "mPositions=" + mPositions
            + "}";
    }
}
