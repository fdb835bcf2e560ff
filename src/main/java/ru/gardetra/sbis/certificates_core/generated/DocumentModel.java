/*
 * Holds one document record as a mutable bean with public fields, a no-argument and an
 * all-argument constructor, getters, setters and a toString dump. Six fields are marked @NonNull:
 * the customer object and five collections. The no-argument constructor fills each of them with a
 * fresh empty instance, and their setters reject null with IllegalArgumentException. Every other
 * field is nullable and starts null, except the local status, which starts as LS_SYNCHRONIZED.
 * Getters hand out the stored references themselves, so mutating a returned list, set, date or
 * customer changes this model.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.UUID;

import ru.gardetra.sbis.common.generated.EmissionBarCode;

public final class DocumentModel {

    /**
     * Starts null and is never created inside this class; a UUID appears only when passed to the
     * full constructor or to setUuid, and the same holds for mExtUuid below.
     */
    @Nullable
    public UUID mUuid = null;
    @Nullable
    public UUID mExtUuid = null;
    /**
     * Boxed Integer, so null means no id rather than 0; code that unboxes it to int must check for
     * null first or it gets a NullPointerException.
     */
    @Nullable
    public Integer mId = null;
    @Nullable
    public String mName = null;
    @Nullable
    public String mShortName = null;
    @Nullable
    public Boolean mIsPersonal = null;
    /**
     * Never null for objects made by the no-argument constructor, which creates an empty
     * CustomerModel; the full constructor stores whatever it is given without checking.
     */
    @NonNull
    public CustomerModel mCustomer;
    @Nullable
    public Date mDateBeg = null;
    @Nullable
    public Integer mCompany = null;
    @Nullable
    public String mCompanyInn = null;
    @Nullable
    public String mCompanyName = null;
    @Nullable
    public String mEstName = null;
    @Nullable
    public String mNumber = null;
    @Nullable
    public String mNumberOriginal = null;
    /**
     * Kept as BigDecimal with no rounding or arithmetic here. toString prints it through
     * BigDecimal.toString, which can switch to exponent form; for example, unscaled value 1 with
     * scale -3 prints as 1E+3.
     */
    @Nullable
    public BigDecimal mSum = null;
    @Nullable
    public BigDecimal mBalance = null;
    @Nullable
    public Integer mNomenclatureId = null;
    @Nullable
    public UUID mNomenclature = null;
    @Nullable
    public Date mDateCreate = null;
    @Nullable
    public Date mExpirationDate = null;
    /**
     * Boxed Short, so values are limited to -32768..32767, and an int value must be cast before it
     * is passed to setDuration.
     */
    @Nullable
    public Short mDuration = null;
    /**
     * Nullable, so null is a state separate from every EnumTimeMode constant, including
     * IS_NOT_LIMITED.
     */
    @Nullable
    public EnumTimeMode mTimeMode = null;
    @Nullable
    public EnumStartMode mStartMode = null;
    /**
     * Ordered list kept in insertion order; toString prints it in ArrayList's bracketed,
     * comma-separated form, calling each element's toString.
     */
    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitTimeModel> mVisitTime;
    @Nullable
    public Integer mVisitsPerDay = null;
    /**
     * HashSet, so adding the same flag twice keeps one copy. Enum hash codes are identity-based,
     * so the iteration order, and with it the order shown by toString, can differ between runs.
     */
    @NonNull
    public HashSet<EnumStateFlags> mStateFlags;
    /**
     * Follows the same set rules as mStateFlags (no duplicates, no fixed iteration order), but it
     * holds EnumStateActions values rather than EnumStateFlags.
     */
    @NonNull
    public HashSet<EnumStateActions> mActionFlags;
    /**
     * ArrayList, so entries keep the order in which they were added and duplicates are allowed.
     */
    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.ActionHistoryModel> mActionsHistory;
    @Nullable
    public EnumUseType mUseType = null;
    @Nullable
    public Boolean mAllAtOnce = null;
    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.ContentModel> mContents;
    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitModel> mVisits;
    @Nullable
    public String mSearchString = null;
    /**
     * The freeze start and end dates are independent fields; nothing here checks that start
     * precedes end or that both are set together.
     */
    @Nullable
    public Date mFreezeStartDate = null;
    @Nullable
    public Date mFreezeEndDate = null;
    /**
     * Boxed Boolean, so null, TRUE and FALSE are three distinct states, and unboxing a null value
     * in an if test throws NullPointerException.
     */
    @Nullable
    public Boolean mIsPaid = null;
    @Nullable
    public Integer mClientId = null;
    @Nullable
    public String mImage = null;
    @Nullable
    public Boolean mIsGift = null;
    @Nullable
    public String mGiftComment = null;
    @Nullable
    public Boolean mIsPinned = null;
    @Nullable
    public Boolean mIsHidden = null;
    /**
     * Nullable reference to a type from the common package; toString prints it through that type's
     * own toString.
     */
    @Nullable
    public EmissionBarCode mEmissionBarCode = null;
    @Nullable
    public String mFormattedNumber = null;
    @Nullable
    public EnumFreezingType mFreezingType = null;
    @Nullable
    public Boolean mFreezingEnabled = null;
    @Nullable
    public String mBuyer = null;
    @Nullable
    public String mDominantColorImage = null;
    @Nullable
    public String mFontColor = null;
    /**
     * Stored as a plain string; this class neither parses nor validates the JSON.
     */
    @Nullable
    public String mDescriptionJson = null;
    /**
     * The only nullable field with a non-null default. The no-argument constructor keeps
     * LS_SYNCHRONIZED, while the full constructor and setLocalStatus overwrite it with whatever
     * they receive, null included.
     */
    @Nullable
    public ModelLocalStatus mLocalStatus = ModelLocalStatus.LS_SYNCHRONIZED;

    public DocumentModel() {
        mCustomer = new CustomerModel();
        mVisitTime = new ArrayList<>();
        mStateFlags = new HashSet<>();
        mActionFlags = new HashSet<>();
        mActionsHistory = new ArrayList<>();
        mContents = new ArrayList<>();
        mVisits = new ArrayList<>();
    }

    public DocumentModel(@Nullable UUID uuid, @Nullable UUID extUuid, @Nullable Integer id, @Nullable String name, @Nullable String shortName, @Nullable Boolean isPersonal, @NonNull CustomerModel customer, @Nullable Date dateBeg, @Nullable Integer company, @Nullable String companyInn, @Nullable String companyName, @Nullable String estName, @Nullable String number, @Nullable String numberOriginal, @Nullable BigDecimal sum, @Nullable BigDecimal balance, @Nullable Integer nomenclatureId, @Nullable UUID nomenclature, @Nullable Date dateCreate, @Nullable Date expirationDate, @Nullable Short duration, @Nullable EnumTimeMode timeMode, @Nullable EnumStartMode startMode, @NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitTimeModel> visitTime, @Nullable Integer visitsPerDay, @NonNull HashSet<EnumStateFlags> stateFlags, @NonNull HashSet<EnumStateActions> actionFlags, @NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.ActionHistoryModel> actionsHistory, @Nullable EnumUseType useType, @Nullable Boolean allAtOnce, @NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.ContentModel> contents, @NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitModel> visits, @Nullable String searchString, @Nullable Date freezeStartDate, @Nullable Date freezeEndDate, @Nullable Boolean isPaid, @Nullable Integer clientId, @Nullable String image, @Nullable Boolean isGift, @Nullable String giftComment, @Nullable Boolean isPinned, @Nullable Boolean isHidden, @Nullable EmissionBarCode emissionBarCode, @Nullable String formattedNumber, @Nullable EnumFreezingType freezingType, @Nullable Boolean freezingEnabled, @Nullable String buyer, @Nullable String dominantColorImage, @Nullable String fontColor, @Nullable String descriptionJson, @Nullable ModelLocalStatus localStatus) {
        this.mUuid = uuid;
        this.mExtUuid = extUuid;
        this.mId = id;
        this.mName = name;
        this.mShortName = shortName;
        this.mIsPersonal = isPersonal;
        this.mCustomer = customer;
        this.mDateBeg = dateBeg;
        this.mCompany = company;
        this.mCompanyInn = companyInn;
        this.mCompanyName = companyName;
        this.mEstName = estName;
        this.mNumber = number;
        this.mNumberOriginal = numberOriginal;
        this.mSum = sum;
        this.mBalance = balance;
        this.mNomenclatureId = nomenclatureId;
        this.mNomenclature = nomenclature;
        this.mDateCreate = dateCreate;
        this.mExpirationDate = expirationDate;
        this.mDuration = duration;
        this.mTimeMode = timeMode;
        this.mStartMode = startMode;
        this.mVisitTime = visitTime;
        this.mVisitsPerDay = visitsPerDay;
        this.mStateFlags = stateFlags;
        this.mActionFlags = actionFlags;
        this.mActionsHistory = actionsHistory;
        this.mUseType = useType;
        this.mAllAtOnce = allAtOnce;
        this.mContents = contents;
        this.mVisits = visits;
        this.mSearchString = searchString;
        this.mFreezeStartDate = freezeStartDate;
        this.mFreezeEndDate = freezeEndDate;
        this.mIsPaid = isPaid;
        this.mClientId = clientId;
        this.mImage = image;
        this.mIsGift = isGift;
        this.mGiftComment = giftComment;
        this.mIsPinned = isPinned;
        this.mIsHidden = isHidden;
        this.mEmissionBarCode = emissionBarCode;
        this.mFormattedNumber = formattedNumber;
        this.mFreezingType = freezingType;
        this.mFreezingEnabled = freezingEnabled;
        this.mBuyer = buyer;
        this.mDominantColorImage = dominantColorImage;
        this.mFontColor = fontColor;
        this.mDescriptionJson = descriptionJson;
        this.mLocalStatus = localStatus;
    }

    /**
     * Returns the live set, not a copy; adding or removing flags through it changes this model
     * directly.
     */
    @NonNull
    public HashSet<EnumStateActions> getActionFlags() {
        return mActionFlags;
    }

    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.ActionHistoryModel> getActionsHistory() {
        return mActionsHistory;
    }

    @Nullable
    public Boolean getAllAtOnce() {
        return mAllAtOnce;
    }

    /**
     * Returns the stored BigDecimal; BigDecimal is immutable, so callers cannot change the model
     * through the returned value.
     */
    @Nullable
    public BigDecimal getBalance() {
        return mBalance;
    }

    @Nullable
    public String getBuyer() {
        return mBuyer;
    }

    @Nullable
    public Integer getClientId() {
        return mClientId;
    }

    @Nullable
    public Integer getCompany() {
        return mCompany;
    }

    @Nullable
    public String getCompanyInn() {
        return mCompanyInn;
    }

    @Nullable
    public String getCompanyName() {
        return mCompanyName;
    }

    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.ContentModel> getContents() {
        return mContents;
    }

    /**
     * Returns the stored CustomerModel itself, so edits made to it are edits to this model's
     * customer.
     */
    @NonNull
    public CustomerModel getCustomer() {
        return mCustomer;
    }

    /**
     * Returns the stored Date object, which is mutable; calling setTime on it changes this model's
     * value too, and the same applies to every Date getter here.
     */
    @Nullable
    public Date getDateBeg() {
        return mDateBeg;
    }

    @Nullable
    public Date getDateCreate() {
        return mDateCreate;
    }

    @Nullable
    public String getDescriptionJson() {
        return mDescriptionJson;
    }

    @Nullable
    public String getDominantColorImage() {
        return mDominantColorImage;
    }

    @Nullable
    public Short getDuration() {
        return mDuration;
    }

    @Nullable
    public EmissionBarCode getEmissionBarCode() {
        return mEmissionBarCode;
    }

    @Nullable
    public String getEstName() {
        return mEstName;
    }

    @Nullable
    public Date getExpirationDate() {
        return mExpirationDate;
    }

    @Nullable
    public UUID getExtUuid() {
        return mExtUuid;
    }

    @Nullable
    public String getFontColor() {
        return mFontColor;
    }

    @Nullable
    public String getFormattedNumber() {
        return mFormattedNumber;
    }

    @Nullable
    public Date getFreezeEndDate() {
        return mFreezeEndDate;
    }

    @Nullable
    public Date getFreezeStartDate() {
        return mFreezeStartDate;
    }

    @Nullable
    public Boolean getFreezingEnabled() {
        return mFreezingEnabled;
    }

    @Nullable
    public EnumFreezingType getFreezingType() {
        return mFreezingType;
    }

    @Nullable
    public String getGiftComment() {
        return mGiftComment;
    }

    @Nullable
    public Integer getId() {
        return mId;
    }

    @Nullable
    public String getImage() {
        return mImage;
    }

    @Nullable
    public Boolean getIsGift() {
        return mIsGift;
    }

    @Nullable
    public Boolean getIsHidden() {
        return mIsHidden;
    }

    @Nullable
    public Boolean getIsPaid() {
        return mIsPaid;
    }

    @Nullable
    public Boolean getIsPersonal() {
        return mIsPersonal;
    }

    @Nullable
    public Boolean getIsPinned() {
        return mIsPinned;
    }

    /**
     * For a model from the no-argument constructor, returns LS_SYNCHRONIZED unless the status was
     * changed. It returns null only if null was passed to the full constructor or to
     * setLocalStatus.
     */
    @Nullable
    public ModelLocalStatus getLocalStatus() {
        return mLocalStatus;
    }

    @Nullable
    public String getName() {
        return mName;
    }

    @Nullable
    public UUID getNomenclature() {
        return mNomenclature;
    }

    @Nullable
    public Integer getNomenclatureId() {
        return mNomenclatureId;
    }

    @Nullable
    public String getNumber() {
        return mNumber;
    }

    @Nullable
    public String getNumberOriginal() {
        return mNumberOriginal;
    }

    @Nullable
    public String getSearchString() {
        return mSearchString;
    }

    @Nullable
    public String getShortName() {
        return mShortName;
    }

    @Nullable
    public EnumStartMode getStartMode() {
        return mStartMode;
    }

    /**
     * Returns the live set, the same reference that is reachable through the public field
     * mStateFlags.
     */
    @NonNull
    public HashSet<EnumStateFlags> getStateFlags() {
        return mStateFlags;
    }

    @Nullable
    public BigDecimal getSum() {
        return mSum;
    }

    @Nullable
    public EnumTimeMode getTimeMode() {
        return mTimeMode;
    }

    @Nullable
    public EnumUseType getUseType() {
        return mUseType;
    }

    @Nullable
    public UUID getUuid() {
        return mUuid;
    }

    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitTimeModel> getVisitTime() {
        return mVisitTime;
    }

    @NonNull
    public ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitModel> getVisits() {
        return mVisits;
    }

    @Nullable
    public Integer getVisitsPerDay() {
        return mVisitsPerDay;
    }

    /**
     * Throws IllegalArgumentException for null before assigning, so after a failure the previous
     * set stays in place; a non-null set is stored by reference, not copied.
     */
    public void setActionFlags(@NonNull HashSet<EnumStateActions> actionFlags) {
        if (actionFlags == null) throw new IllegalArgumentException("Setting nonnull field mActionFlags to null.");
        this.mActionFlags = actionFlags;
    }

    public void setActionsHistory(@NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.ActionHistoryModel> actionsHistory) {
        if (actionsHistory == null) throw new IllegalArgumentException("Setting nonnull field mActionsHistory to null.");
        this.mActionsHistory = actionsHistory;
    }

    /**
     * Nullable setters like this one accept null to clear the field and do no validation or
     * conversion.
     */
    public void setAllAtOnce(@Nullable Boolean allAtOnce) {
        this.mAllAtOnce = allAtOnce;
    }

    public void setBalance(@Nullable BigDecimal balance) {
        this.mBalance = balance;
    }

    public void setBuyer(@Nullable String buyer) {
        this.mBuyer = buyer;
    }

    public void setClientId(@Nullable Integer clientId) {
        this.mClientId = clientId;
    }

    public void setCompany(@Nullable Integer company) {
        this.mCompany = company;
    }

    public void setCompanyInn(@Nullable String companyInn) {
        this.mCompanyInn = companyInn;
    }

    public void setCompanyName(@Nullable String companyName) {
        this.mCompanyName = companyName;
    }

    /**
     * Uses the same null guard as setActionFlags: null throws and the old list stays; otherwise
     * the caller's list becomes this model's list.
     */
    public void setContents(@NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.ContentModel> contents) {
        if (contents == null) throw new IllegalArgumentException("Setting nonnull field mContents to null.");
        this.mContents = contents;
    }

    /**
     * Null throws IllegalArgumentException and keeps the current customer; otherwise the given
     * object is stored, not copied.
     */
    public void setCustomer(@NonNull CustomerModel customer) {
        if (customer == null) throw new IllegalArgumentException("Setting nonnull field mCustomer to null.");
        this.mCustomer = customer;
    }

    public void setDateBeg(@Nullable Date dateBeg) {
        this.mDateBeg = dateBeg;
    }

    public void setDateCreate(@Nullable Date dateCreate) {
        this.mDateCreate = dateCreate;
    }

    public void setDescriptionJson(@Nullable String descriptionJson) {
        this.mDescriptionJson = descriptionJson;
    }

    public void setDominantColorImage(@Nullable String dominantColorImage) {
        this.mDominantColorImage = dominantColorImage;
    }

    public void setDuration(@Nullable Short duration) {
        this.mDuration = duration;
    }

    public void setEmissionBarCode(@Nullable EmissionBarCode emissionBarCode) {
        this.mEmissionBarCode = emissionBarCode;
    }

    public void setEstName(@Nullable String estName) {
        this.mEstName = estName;
    }

    public void setExpirationDate(@Nullable Date expirationDate) {
        this.mExpirationDate = expirationDate;
    }

    public void setExtUuid(@Nullable UUID extUuid) {
        this.mExtUuid = extUuid;
    }

    public void setFontColor(@Nullable String fontColor) {
        this.mFontColor = fontColor;
    }

    public void setFormattedNumber(@Nullable String formattedNumber) {
        this.mFormattedNumber = formattedNumber;
    }

    public void setFreezeEndDate(@Nullable Date freezeEndDate) {
        this.mFreezeEndDate = freezeEndDate;
    }

    public void setFreezeStartDate(@Nullable Date freezeStartDate) {
        this.mFreezeStartDate = freezeStartDate;
    }

    public void setFreezingEnabled(@Nullable Boolean freezingEnabled) {
        this.mFreezingEnabled = freezingEnabled;
    }

    public void setFreezingType(@Nullable EnumFreezingType freezingType) {
        this.mFreezingType = freezingType;
    }

    public void setGiftComment(@Nullable String giftComment) {
        this.mGiftComment = giftComment;
    }

    public void setId(@Nullable Integer id) {
        this.mId = id;
    }

    public void setImage(@Nullable String image) {
        this.mImage = image;
    }

    public void setIsGift(@Nullable Boolean isGift) {
        this.mIsGift = isGift;
    }

    public void setIsHidden(@Nullable Boolean isHidden) {
        this.mIsHidden = isHidden;
    }

    public void setIsPaid(@Nullable Boolean isPaid) {
        this.mIsPaid = isPaid;
    }

    public void setIsPersonal(@Nullable Boolean isPersonal) {
        this.mIsPersonal = isPersonal;
    }

    public void setIsPinned(@Nullable Boolean isPinned) {
        this.mIsPinned = isPinned;
    }

    /**
     * Accepts null, which replaces the LS_SYNCHRONIZED default; getLocalStatus then returns null.
     */
    public void setLocalStatus(@Nullable ModelLocalStatus localStatus) {
        this.mLocalStatus = localStatus;
    }

    public void setName(@Nullable String name) {
        this.mName = name;
    }

    public void setNomenclature(@Nullable UUID nomenclature) {
        this.mNomenclature = nomenclature;
    }

    public void setNomenclatureId(@Nullable Integer nomenclatureId) {
        this.mNomenclatureId = nomenclatureId;
    }

    public void setNumber(@Nullable String number) {
        this.mNumber = number;
    }

    public void setNumberOriginal(@Nullable String numberOriginal) {
        this.mNumberOriginal = numberOriginal;
    }

    public void setSearchString(@Nullable String searchString) {
        this.mSearchString = searchString;
    }

    public void setShortName(@Nullable String shortName) {
        this.mShortName = shortName;
    }

    public void setStartMode(@Nullable EnumStartMode startMode) {
        this.mStartMode = startMode;
    }

    /**
     * Rejects null as the other collection setters do, and stores the caller's set itself, so
     * later changes to that set change this model's flags.
     */
    public void setStateFlags(@NonNull HashSet<EnumStateFlags> stateFlags) {
        if (stateFlags == null) throw new IllegalArgumentException("Setting nonnull field mStateFlags to null.");
        this.mStateFlags = stateFlags;
    }

    public void setSum(@Nullable BigDecimal sum) {
        this.mSum = sum;
    }

    public void setTimeMode(@Nullable EnumTimeMode timeMode) {
        this.mTimeMode = timeMode;
    }

    public void setUseType(@Nullable EnumUseType useType) {
        this.mUseType = useType;
    }

    public void setUuid(@Nullable UUID uuid) {
        this.mUuid = uuid;
    }

    /**
     * Rejects null with IllegalArgumentException and keeps the old list; a non-null list is shared
     * with the caller, not copied.
     */
    public void setVisitTime(@NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitTimeModel> visitTime) {
        if (visitTime == null) throw new IllegalArgumentException("Setting nonnull field mVisitTime to null.");
        this.mVisitTime = visitTime;
    }

    public void setVisits(@NonNull ArrayList<ru.gardetra.sbis.certificates_core.generated.VisitModel> visits) {
        if (visits == null) throw new IllegalArgumentException("Setting nonnull field mVisits to null.");
        this.mVisits = visits;
    }

    public void setVisitsPerDay(@Nullable Integer visitsPerDay) {
        this.mVisitsPerDay = visitsPerDay;
    }

    /**
     * Builds one line of name=value pairs in field declaration order, opening with
     * "DocumentModel{", closing with "}", with commas and no spaces between pairs. Null fields
     * print as null through StringBuilder.append(Object), so a fresh model starts as
     * DocumentModel{mUuid=null,mExtUuid=null,mId=null, and ends with
     * ,mLocalStatus=LS_SYNCHRONIZED}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DocumentModel{mUuid=");
        builder.append(mUuid);
        builder.append(",mExtUuid=");
        builder.append(mExtUuid);
        builder.append(",mId=");
        builder.append(mId);
        builder.append(",mName=");
        builder.append(mName);
        builder.append(",mShortName=");
        builder.append(mShortName);
        builder.append(",mIsPersonal=");
        builder.append(mIsPersonal);
        builder.append(",mCustomer=");
        // The customer is printed through its own toString, nested inside this output.
        builder.append(mCustomer);
        builder.append(",mDateBeg=");
        builder.append(mDateBeg);
        builder.append(",mCompany=");
        builder.append(mCompany);
        builder.append(",mCompanyInn=");
        builder.append(mCompanyInn);
        builder.append(",mCompanyName=");
        builder.append(mCompanyName);
        builder.append(",mEstName=");
        builder.append(mEstName);
        builder.append(",mNumber=");
        builder.append(mNumber);
        builder.append(",mNumberOriginal=");
        builder.append(mNumberOriginal);
        builder.append(",mSum=");
        builder.append(mSum);
        builder.append(",mBalance=");
        builder.append(mBalance);
        builder.append(",mNomenclatureId=");
        builder.append(mNomenclatureId);
        builder.append(",mNomenclature=");
        builder.append(mNomenclature);
        builder.append(",mDateCreate=");
        builder.append(mDateCreate);
        builder.append(",mExpirationDate=");
        builder.append(mExpirationDate);
        builder.append(",mDuration=");
        builder.append(mDuration);
        builder.append(",mTimeMode=");
        builder.append(mTimeMode);
        builder.append(",mStartMode=");
        builder.append(mStartMode);
        builder.append(",mVisitTime=");
        // An empty collection prints as [], and a list with two entries prints as [a, b], using
        // each element's toString separated by a comma and a space.
        builder.append(mVisitTime);
        builder.append(",mVisitsPerDay=");
        builder.append(mVisitsPerDay);
        builder.append(",mStateFlags=");
        builder.append(mStateFlags);
        builder.append(",mActionFlags=");
        builder.append(mActionFlags);
        builder.append(",mActionsHistory=");
        builder.append(mActionsHistory);
        builder.append(",mUseType=");
        builder.append(mUseType);
        builder.append(",mAllAtOnce=");
        builder.append(mAllAtOnce);
        builder.append(",mContents=");
        builder.append(mContents);
        builder.append(",mVisits=");
        builder.append(mVisits);
        builder.append(",mSearchString=");
        builder.append(mSearchString);
        builder.append(",mFreezeStartDate=");
        builder.append(mFreezeStartDate);
        builder.append(",mFreezeEndDate=");
        builder.append(mFreezeEndDate);
        builder.append(",mIsPaid=");
        builder.append(mIsPaid);
        builder.append(",mClientId=");
        builder.append(mClientId);
        builder.append(",mImage=");
        builder.append(mImage);
        builder.append(",mIsGift=");
        builder.append(mIsGift);
        builder.append(",mGiftComment=");
        builder.append(mGiftComment);
        builder.append(",mIsPinned=");
        builder.append(mIsPinned);
        builder.append(",mIsHidden=");
        builder.append(mIsHidden);
        builder.append(",mEmissionBarCode=");
        builder.append(mEmissionBarCode);
        builder.append(",mFormattedNumber=");
        builder.append(mFormattedNumber);
        builder.append(",mFreezingType=");
        builder.append(mFreezingType);
        builder.append(",mFreezingEnabled=");
        builder.append(mFreezingEnabled);
        builder.append(",mBuyer=");
        builder.append(mBuyer);
        builder.append(",mDominantColorImage=");
        builder.append(mDominantColorImage);
        builder.append(",mFontColor=");
        builder.append(mFontColor);
        builder.append(",mDescriptionJson=");
        builder.append(mDescriptionJson);
        builder.append(",mLocalStatus=");
        builder.append(mLocalStatus);
        builder.append("}");
        // The result grows with every nested collection element, so a model with long visit or
        // history lists gives long output.
        return builder.toString();
    }
}
