package ru.gardetra.sbis.certificates_core.generated;

/**
 * Данные для постраничной навигации.
 */
public final class Navigation {
	/**
	 * Both values start at 0. Pages are numbered from 0, so this is the first page.
	 */
	public Navigation()
	{
		mPage = 0;
		mPageSize = 0;
	}

	/**
	 * Номер страницы. Нумерация с 0.
	 */
	public int getPage() {
		return this.mPage;
	}

	/**
	 * Размер страницы данных.
	 * Ограничивает количество записей, получаемых в вызываемом методе.
	 */
	public int getPageSize() {
		return this.mPageSize;
	}

	/**
	 * Номер страницы. Нумерация с 0.
	 */
	public void setPage(int parameter) {
		this.mPage = parameter;
	}

	/**
	 * Размер страницы данных.
	 * Ограничивает количество записей, получаемых в вызываемом методе.
	 */
	public void setPageSize(int parameter) {
		this.mPageSize = parameter;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Navigation").append("{");
		sb.append("mPage");
		sb.append('=');
		sb.append(mPage);
		sb.append(',');
		sb.append("mPageSize");
		sb.append('=');
		sb.append(mPageSize);
		sb.append("}");
		return sb.toString();
	}

	public Navigation(int page, int pageSize) {
		this.mPage = page;
		this.mPageSize = pageSize;
	}

	/**
	 * The public fields can be written directly as well as through the setters. No value is
	 * range-checked, so a negative page or size passes through.
	 */
	public int mPage;
	public int mPageSize;
}
