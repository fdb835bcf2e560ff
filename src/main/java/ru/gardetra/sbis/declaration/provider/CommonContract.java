/*
 * Names the provider's PERSON and DOCUMENT tables, each as a nested AbstractTableContract. Each
 * holds its table name, its column names as string constants, a content URI formed by appending
 * the table name to AUTHORITY_URI, and list and item MIME types formed by appending it to
 * BASE_TYPE and BASE_ITEM_TYPE. The three overrides in each nested class hand those static
 * constants to code that works through the AbstractTableContract type, so a table's name and types
 * live in one place. ALL_TABLES_URI appends ALL to the same authority URI.
 */
package ru.gardetra.sbis.declaration.provider;

import android.net.Uri;

import androidx.annotation.NonNull;

import ru.gardetra.sbis.declaration.provider.contract.AbstractTableContract;

/**
 * <p>
 * Определитель таблиц и основных колонок {@link android.content.ContentProvider провайдера} контента приложения.
 * Предназначен для работы с {@link android.content.ContentProvider провайдером} контента приложения
 * напрямую, минуя вспомогательные классы-обёртки.
 * </p>
 */
public final class CommonContract extends BaseContract {

    /**
     * Private and empty, so the outer class serves only as a holder of constants and nested table
     * classes.
     */
    private CommonContract() {

    }

    /**
     * URI для работы с БД {@link android.content.ContentProvider провайдера} контента, возвращающий
     * все таблицы БД для чтения.
     */
    public final static Uri ALL_TABLES_URI = Uri.withAppendedPath(AUTHORITY_URI, "ALL");

    /**
     * Определитель таблицы "PERSON".
     */
    public final static class Persons extends AbstractTableContract {

        /**
         * @inheritDoc
         */
        @NonNull
        @Override
        public String getTableName(@NonNull final Uri uri) {
            // Returns PERSON whatever URI is passed; the argument is not inspected, so an item URI
            // such as CONTENT_URI with an appended id maps to the same table.
            return TABLE_NAME;
        }

        /**
         * @inheritDoc
         */
        @NonNull
        @Override
        public String getContentType() {
            // BASE_TYPE with PERSON appended, the type for a cursor over several rows.
            return CONTENT_TYPE;
        }

        /**
         * @inheritDoc
         */
        @NonNull
        @Override
        public String getContentItemType() {
            // BASE_ITEM_TYPE with PERSON appended, the type for a single row.
            return CONTENT_ITEM_TYPE;
        }

        /**
         * Имя таблицы.
         */
        public final static String TABLE_NAME = "PERSON";

        /** URI таблицы. */
        public final static Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

        /**
         * Тип MIME для возвращаемого списка.
         */
        public final static String CONTENT_TYPE = BaseContract.BASE_TYPE + TABLE_NAME;

        /**
         * Тип MIME для возвращаемого итема.
         */
        public final static String CONTENT_ITEM_TYPE = BaseContract.BASE_ITEM_TYPE + TABLE_NAME;

        /** PRIVATE_ID. */
        public final static String PrivateId = "PRIVATE_ID";

        /** CLIENT_ID. */
        public final static String ClientId = "CLIENT_ID";

        /** UUID. */
        public final static String Uuid = "UUID";

        /** NAME. */
        public final static String Name = "NAME";

        /** SURNAME. */
        public final static String Surname = "SURNAME";

        /** PATRONYMIC. */
        public final static String Patronymic = "PATRONYMIC";

        /** COMPANY. */
        public final static String Company = "COMPANY";

        /** COMPANY_LOCATION. */
        public final static String CompanyLocation = "COMPANY_LOCATION";

        /** WORK_POSITION. */
        public final static String WorkPosition = "WORK_POSITION";

        /** PHYSICAL. */
        public final static String Physical = "PHYSICAL";

        /** LAST_ACTIVITY_TIME. */
        public final static String LastActivityTime = "LAST_ACTIVITY_TIME";

        /** BLOCKED. */
        public final static String Blocked = "BLOCKED";

        /** ACTIVE. */
        public final static String Active = "ACTIVE";

        /** WORK_WITH_STAMP. */
        public final static String WorkWithStamp = "WORK_WITH_STAMP";

        /** RELEVANT_RECIPIENT_POSITION. */
        public final static String RelevantRecipientPosition = "RELEVANT_RECIPIENT_POSITION";

        /** ORGANIZATION_CONFIRMED. */
        public final static String OrganizationConfirmed = "ORGANIZATION_CONFIRMED";

        /** SYNC_DATE_STAMP. */
        public final static String SyncDateStamp = "SYNC_DATE_STAMP";

        /** NAME_LOWER_CASE. */
        public final static String NameLowerCase = "NAME_LOWER_CASE";

        /** SURNAME_LOWER_CASE. */
        public final static String SurnameLowerCase = "SURNAME_LOWER_CASE";

        /** DEPARTMENT. */
        public final static String Department = "DEPARTMENT";

        /** DATE_OF_BIRTHDAY_STAMP. */
        public final static String DateOfBirthdayStamp = "DATE_OF_BIRTHDAY_STAMP";

        /** INTERACTION_TIME. */
        public final static String InteractionTime = "INTERACTION_TIME";

        /** DISMISSAL_STAMP. */
        public final static String DismissalStamp = "DISMISSAL_STAMP";

    }

    /**
     * Определитель таблицы DOCUMENT.
     */
    public final static class Documents extends AbstractTableContract {

        /**
         * @inheritDoc
         */
        @NonNull
        @Override
        public String getTableName(@NonNull final Uri uri) {
            // As with Persons, the URI is ignored and DOCUMENT is returned for any URI passed.
            return TABLE_NAME;
        }

        /**
         * @inheritDoc
         */
        @NonNull
        @Override
        public String getContentType() {
            // Built from BASE_TYPE exactly as for Persons, so the two tables' list types differ
            // only in the suffix after the shared prefix.
            return CONTENT_TYPE;
        }

        /**
         * @inheritDoc
         */
        @NonNull
        @Override
        public String getContentItemType() {
            // Item type for one DOCUMENT row, BASE_ITEM_TYPE plus DOCUMENT; it differs from the
            // list type only in the dir versus item prefix.
            return CONTENT_ITEM_TYPE;
        }

        /**
         * Имя таблицы.
         */
        public final static String TABLE_NAME = "DOCUMENT";

        /**
         * URI таблицы.
         */
        public final static Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, TABLE_NAME);

        /**
         * Тип MIME для возвращаемого списка.
         */
        public final static String CONTENT_TYPE = BaseContract.BASE_TYPE + TABLE_NAME;

        /**
         * Тип MIME для возвращаемого итема.
         */
        public final static String CONTENT_ITEM_TYPE = BaseContract.BASE_ITEM_TYPE + TABLE_NAME;

        /**
         * DOCUMENT_ID.
         */
        public final static String DocumentId = "DOCUMENT_ID";

        /**
         * UUID.
         */
        public final static String Uuid = "UUID";

        /**
         * TITLE.
         */
        public final static String Title = "TITLE";

        /**
         * TYPE.
         */
        public final static String Type = "TYPE";

        /**
         * IS_ACCESSIBLE.
         */
        public final static String IsAccessible = "IS_ACCESSIBLE";

    }
    
}
