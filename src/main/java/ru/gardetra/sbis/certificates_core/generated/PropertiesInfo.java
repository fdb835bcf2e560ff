/*
 * Holds the extra properties of an order line: an optional user-set catalog price and a non-null
 * list of PropertiesDocInfo entries. PositionInfo keeps one of these as its mProperties, and the
 * document list is handed out and stored by reference, so entries added through getDocuments land
 * in this object.
 */
package ru.gardetra.sbis.certificates_core.generated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Свойства позиции заказа
 */
public final class PropertiesInfo {
	public PropertiesInfo()
	{
		mOriginPrice = null;
		mDocuments = new ArrayList<>();
	}

	/**
	 * Цена каталога, заданная пользователем
	 */
	@androidx.annotation.Nullable
	public BigDecimal getOriginPrice() {
		return this.mOriginPrice;
	}

	/**
	 * Массив документов
	 */
	@androidx.annotation.NonNull
	public ArrayList<PropertiesDocInfo> getDocuments() {
		return this.mDocuments;
	}

	/**
	 * Цена каталога, заданная пользователем
	 */
	public void setOriginPrice(@Nullable BigDecimal parameter) {
		this.mOriginPrice = parameter;
	}

	/**
	 * Массив документов
	 */
	public void setDocuments(@NonNull ArrayList<PropertiesDocInfo> parameter) {
		// A null list throws IllegalArgumentException before assignment and leaves the current
		// list in place; an empty list is accepted.
		if (parameter == null) {
			throw new java.lang.IllegalArgumentException(
				"Setting nonnull field mDocuments to null.");
		}
		this.mDocuments = parameter;
	}

	/**
	 * A fresh instance prints as PropertiesInfo{mOriginPrice=null,mDocuments=[]}, and each
	 * document inside the brackets appears as its own PropertiesDocInfo{...} text.
	 */
	@Override
	@NonNull
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("PropertiesInfo").append("{");
		sb.append("mOriginPrice");
		sb.append('=');
		sb.append(mOriginPrice);
		sb.append(',');
		sb.append("mDocuments");
		sb.append('=');
		sb.append(mDocuments);
		sb.append("}");
		return sb.toString();
	}

	public PropertiesInfo(@Nullable BigDecimal originPrice, @NonNull ArrayList<PropertiesDocInfo> documents) {
		this.mOriginPrice = originPrice;
		this.mDocuments = documents;
	}

	@androidx.annotation.Nullable
	public BigDecimal mOriginPrice;
	@androidx.annotation.NonNull
	public ArrayList<PropertiesDocInfo> mDocuments;
}
