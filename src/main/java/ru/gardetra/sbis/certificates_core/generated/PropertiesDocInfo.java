/*
 * Records one document's use against an order line: the document UUID, the sum taken from the
 * certificate and a use type, all nullable and unchecked. Objects of this type are the elements of
 * PropertiesInfo's document list, which in turn hangs off each PositionInfo as its mProperties.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.UUID;

public final class PropertiesDocInfo {
	public PropertiesDocInfo()
	{
		mDocument = null;
		mSum = null;
		mType = null;
	}

	/**
	 * Идентификатор документа списания
	 */
	@androidx.annotation.Nullable
	public UUID getDocument() {
		return this.mDocument;
	}

	/**
	 * Списанная сумма с сертификата
	 */
	@androidx.annotation.Nullable
	public BigDecimal getSum() {
		return this.mSum;
	}

	/**
	 * Тип использования
	 */
	@androidx.annotation.Nullable
	public EnumUseType getType() {
		return this.mType;
	}

	/**
	 * Идентификатор документа списания
	 */
	public void setDocument(@Nullable UUID parameter) {
		this.mDocument = parameter;
	}

	/**
	 * Списанная сумма с сертификата
	 */
	public void setSum(@Nullable BigDecimal parameter) {
		this.mSum = parameter;
	}

	/**
	 * Тип использования
	 */
	public void setType(@Nullable EnumUseType parameter) {
		this.mType = parameter;
	}

	/**
	 * Prints e.g. PropertiesDocInfo{mDocument=...,mSum=250.00,mType=...}; the UUID shows in its
	 * standard 36-character hyphenated form, the type as whatever EnumUseType's toString returns,
	 * and a null field as null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PropertiesDocInfo").append("{");
		sb.append("mDocument");
		sb.append('=');
		sb.append(mDocument);
		sb.append(',');
		sb.append("mSum");
		sb.append('=');
		sb.append(mSum);
		sb.append(',');
		sb.append("mType");
		sb.append('=');
		sb.append(mType);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Takes the three values in the order they print and stores them unchanged.
	 */
	public PropertiesDocInfo(@Nullable UUID document, @Nullable BigDecimal sum, @Nullable EnumUseType type) {
		this.mDocument = document;
		this.mSum = sum;
		this.mType = type;
	}

	@androidx.annotation.Nullable
	public UUID mDocument;
	@androidx.annotation.Nullable
	public BigDecimal mSum;
	@androidx.annotation.Nullable
	public EnumUseType mType;
}
