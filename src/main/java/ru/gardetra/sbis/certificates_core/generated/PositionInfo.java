/*
 * Carries one order line as a plain data holder: nomenclature identifiers, quantity and several
 * prices as nullable boxed values, plus two non-null parts, a PropertiesInfo and a list of serial
 * numbers. Lists of these objects are what IManager's validateSale and its two applyCertificates
 * methods take as positions. Each getter returns the stored object itself, so changing the list
 * from getSerialNumbers or the PropertiesInfo from getProperties changes this position too. Only
 * the setters of the two non-null fields check for null.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Позиция заказа
 */
public final class PositionInfo {
	/**
	 * The no-argument form leaves every nullable field null and gives the two non-null fields
	 * fresh values: a new PropertiesInfo, whose own document list starts empty, and a new empty
	 * serial-number list.
	 */
	public PositionInfo()
	{
		mNomenclature = null;
		mNomenclatureId = null;
		mTotalPrice = null;
		mQuantity = null;
		mPosition = null;
		mCatalogPrice = null;
		mManualPrice = null;
		mPrice = null;
		mProperties = new PropertiesInfo();
		mFraction = null;
		mNeedToUpdate = null;
		mNeedToInsert = null;
		mSerialNumbers = new ArrayList<>();
	}

	/**
	 * Идентификатор номенклатуры
	 */
	@androidx.annotation.Nullable
	public UUID getNomenclature() {
		return this.mNomenclature;
	}

	/**
	 * Идентификатор номенклатуры БД
	 */
	@androidx.annotation.Nullable
	public Integer getNomenclatureId() {
		return this.mNomenclatureId;
	}

	/**
	 * Общая стоимость позиции
	 */
	@androidx.annotation.Nullable
	public BigDecimal getTotalPrice() {
		return this.mTotalPrice;
	}

	/**
	 * Количество
	 */
	@androidx.annotation.Nullable
	public Double getQuantity() {
		return this.mQuantity;
	}

	/**
	 * Идентификатор позиции
	 */
	@androidx.annotation.Nullable
	public Long getPosition() {
		return this.mPosition;
	}

	/**
	 * Цена каталога, введенная оператором
	 */
	@androidx.annotation.Nullable
	public BigDecimal getCatalogPrice() {
		return this.mCatalogPrice;
	}

	/**
	 * Цена, введенная оператором вручную
	 */
	@androidx.annotation.Nullable
	public BigDecimal getManualPrice() {
		return this.mManualPrice;
	}

	/**
	 * Итоговая цена
	 */
	@androidx.annotation.Nullable
	public BigDecimal getPrice() {
		return this.mPrice;
	}

	/**
	 * Дополнение свойство строки счета в виде json
	 */
	@androidx.annotation.NonNull
	public PropertiesInfo getProperties() {
		return this.mProperties;
	}

	/**
	 * Дробность
	 */
	@androidx.annotation.Nullable
	public Double getFraction() {
		return this.mFraction;
	}

	/**
	 * Признак, что позицию надо обновить
	 */
	@androidx.annotation.Nullable
	public Boolean getNeedToUpdate() {
		return this.mNeedToUpdate;
	}

	/**
	 * Признак,что позицию надо вставить (удалить)
	 */
	@androidx.annotation.Nullable
	public Boolean getNeedToInsert() {
		return this.mNeedToInsert;
	}

	/**
	 * Серийные номера
	 */
	@androidx.annotation.NonNull
	public ArrayList<String> getSerialNumbers() {
		return this.mSerialNumbers;
	}

	/**
	 * Идентификатор номенклатуры
	 */
	public void setNomenclature(@Nullable UUID parameter) {
		this.mNomenclature = parameter;
	}

	/**
	 * Идентификатор номенклатуры БД
	 */
	public void setNomenclatureId(@Nullable Integer parameter) {
		this.mNomenclatureId = parameter;
	}

	/**
	 * Общая стоимость позиции
	 */
	public void setTotalPrice(@Nullable BigDecimal parameter) {
		this.mTotalPrice = parameter;
	}

	/**
	 * Количество
	 */
	public void setQuantity(@Nullable Double parameter) {
		this.mQuantity = parameter;
	}

	/**
	 * Идентификатор позиции
	 */
	public void setPosition(@Nullable Long parameter) {
		this.mPosition = parameter;
	}

	/**
	 * Цена каталога, введенная оператором
	 */
	public void setCatalogPrice(@Nullable BigDecimal parameter) {
		this.mCatalogPrice = parameter;
	}

	/**
	 * Цена, введенная оператором вручную
	 */
	public void setManualPrice(@Nullable BigDecimal parameter) {
		this.mManualPrice = parameter;
	}

	/**
	 * Итоговая цена
	 */
	public void setPrice(@Nullable BigDecimal parameter) {
		this.mPrice = parameter;
	}

	/**
	 * Дополнение свойство строки счета в виде json
	 */
	public void setProperties(@NonNull PropertiesInfo parameter) {
		// The check runs before the assignment, so a null argument throws IllegalArgumentException
		// and leaves the previous PropertiesInfo in place, which keeps the non-null promise of
		// getProperties for callers that go through this setter.
		if (parameter == null) {
			throw new java.lang.IllegalArgumentException(
				"Setting nonnull field mProperties to null.");
		}
		this.mProperties = parameter;
	}

	/**
	 * Дробность
	 */
	public void setFraction(@Nullable Double parameter) {
		this.mFraction = parameter;
	}

	/**
	 * Признак, что позицию надо обновить
	 */
	public void setNeedToUpdate(@Nullable Boolean parameter) {
		this.mNeedToUpdate = parameter;
	}

	/**
	 * Признак,что позицию надо вставить (удалить)
	 */
	public void setNeedToInsert(@Nullable Boolean parameter) {
		this.mNeedToInsert = parameter;
	}

	/**
	 * Серийные номера
	 */
	public void setSerialNumbers(@NonNull ArrayList<String> parameter) {
		// Same rule for serial numbers: null throws IllegalArgumentException before assignment and
		// the old list stays; an empty list is accepted.
		if (parameter == null) {
			throw new java.lang.IllegalArgumentException(
				"Setting nonnull field mSerialNumbers to null.");
		}
		this.mSerialNumbers = parameter;
	}

	/**
	 * Writes all thirteen fields in declaration order as name=value pairs joined by commas without
	 * spaces; nested values use their own toString, so a position with two serial numbers ends in
	 * ,mSerialNumbers=[A1, B2]} and mProperties shows as PropertiesInfo{...}, while null fields
	 * print as null.
	 */
	@Override
	@NonNull
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PositionInfo").append("{");
		sb.append("mNomenclature");
		sb.append('=');
		sb.append(mNomenclature);
		sb.append(',');
		sb.append("mNomenclatureId");
		sb.append('=');
		sb.append(mNomenclatureId);
		sb.append(',');
		sb.append("mTotalPrice");
		sb.append('=');
		sb.append(mTotalPrice);
		sb.append(',');
		sb.append("mQuantity");
		sb.append('=');
		sb.append(mQuantity);
		sb.append(',');
		sb.append("mPosition");
		sb.append('=');
		sb.append(mPosition);
		sb.append(',');
		sb.append("mCatalogPrice");
		sb.append('=');
		sb.append(mCatalogPrice);
		sb.append(',');
		sb.append("mManualPrice");
		sb.append('=');
		sb.append(mManualPrice);
		sb.append(',');
		sb.append("mPrice");
		sb.append('=');
		sb.append(mPrice);
		sb.append(',');
		sb.append("mProperties");
		sb.append('=');
		sb.append(mProperties);
		sb.append(',');
		sb.append("mFraction");
		sb.append('=');
		sb.append(mFraction);
		sb.append(',');
		sb.append("mNeedToUpdate");
		sb.append('=');
		sb.append(mNeedToUpdate);
		sb.append(',');
		sb.append("mNeedToInsert");
		sb.append('=');
		sb.append(mNeedToInsert);
		sb.append(',');
		sb.append("mSerialNumbers");
		sb.append('=');
		sb.append(mSerialNumbers);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Stores every argument as given, with no null check and no copy, so the caller's
	 * PropertiesInfo and serial-number list become shared with this position.
	 */
	public PositionInfo(@Nullable UUID nomenclature, @Nullable Integer nomenclatureId, @Nullable BigDecimal totalPrice, @Nullable Double quantity, @Nullable Long position, @Nullable BigDecimal catalogPrice, @Nullable BigDecimal manualPrice, @Nullable BigDecimal price, @NonNull PropertiesInfo properties, @Nullable Double fraction, @Nullable Boolean needToUpdate, @Nullable Boolean needToInsert, @NonNull ArrayList<String> serialNumbers) {
		this.mNomenclature = nomenclature;
		this.mNomenclatureId = nomenclatureId;
		this.mTotalPrice = totalPrice;
		this.mQuantity = quantity;
		this.mPosition = position;
		this.mCatalogPrice = catalogPrice;
		this.mManualPrice = manualPrice;
		this.mPrice = price;
		this.mProperties = properties;
		this.mFraction = fraction;
		this.mNeedToUpdate = needToUpdate;
		this.mNeedToInsert = needToInsert;
		this.mSerialNumbers = serialNumbers;
	}

	/**
	 * Two identifiers for the nomenclature, a UUID and an Integer database id, are held side by
	 * side and nothing here keeps them in step.
	 */
	@androidx.annotation.Nullable
	public UUID mNomenclature;
	@androidx.annotation.Nullable
	public Integer mNomenclatureId;
	@androidx.annotation.Nullable
	public BigDecimal mTotalPrice;
	/**
	 * Quantity is a Double, so it can carry fractions such as 0.5, and null stays distinct from
	 * 0.0.
	 */
	@androidx.annotation.Nullable
	public Double mQuantity;
	@androidx.annotation.Nullable
	public Long mPosition;
	/**
	 * The catalog, manual and final prices are stored independently; nothing here derives mPrice
	 * from the other two or from mTotalPrice, so a caller changing one must update the others
	 * itself.
	 */
	@androidx.annotation.Nullable
	public BigDecimal mCatalogPrice;
	@androidx.annotation.Nullable
	public BigDecimal mManualPrice;
	@androidx.annotation.Nullable
	public BigDecimal mPrice;
	@androidx.annotation.NonNull
	public PropertiesInfo mProperties;
	@androidx.annotation.Nullable
	public Double mFraction;
	/**
	 * Both flags are boxed Boolean, so each has three states, true, false and null; unboxing one
	 * to boolean while it is null throws NullPointerException.
	 */
	@androidx.annotation.Nullable
	public Boolean mNeedToUpdate;
	@androidx.annotation.Nullable
	public Boolean mNeedToInsert;
	@androidx.annotation.NonNull
	public ArrayList<String> mSerialNumbers;
}
