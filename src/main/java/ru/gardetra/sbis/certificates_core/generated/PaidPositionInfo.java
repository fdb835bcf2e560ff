/*
 * Holds one order position and the sum to attach to it, as two nullable boxed fields filled by the
 * setters, the two constructors or direct field access; no value is checked, so either may stay
 * null.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.Nullable;

import java.math.BigDecimal;

/**
 * Позиции заказа, которые надо аттачить
 */
public final class PaidPositionInfo {
	public PaidPositionInfo()
	{
		mPosition = null;
		mSum = null;
	}

	/**
	 * Идентификатор позиции
	 */
	@androidx.annotation.Nullable
	public Long getPosition() {
		return this.mPosition;
	}

	/**
	 * Сумма, которую нужно аттачить
	 */
	@androidx.annotation.Nullable
	public BigDecimal getSum() {
		return this.mSum;
	}

	/**
	 * Идентификатор позиции
	 */
	public void setPosition(@Nullable Long parameter) {
		this.mPosition = parameter;
	}

	/**
	 * Сумма, которую нужно аттачить
	 */
	public void setSum(@Nullable BigDecimal parameter) {
		this.mSum = parameter;
	}

	/**
	 * Prints e.g. PaidPositionInfo{mPosition=5,mSum=10.50}; a null field prints as null, and
	 * BigDecimal keeps its scale, so 10.50 is not shortened to 10.5.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PaidPositionInfo").append("{");
		sb.append("mPosition");
		sb.append('=');
		sb.append(mPosition);
		sb.append(',');
		sb.append("mSum");
		sb.append('=');
		sb.append(mSum);
		sb.append("}");
		return sb.toString();
	}

	public PaidPositionInfo(@Nullable Long position, @Nullable BigDecimal sum) {
		this.mPosition = position;
		this.mSum = sum;
	}

	@androidx.annotation.Nullable
	public Long mPosition;
	@androidx.annotation.Nullable
	public BigDecimal mSum;
}
