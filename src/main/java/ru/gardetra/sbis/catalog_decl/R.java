package ru.gardetra.sbis.catalog_decl;

public final class R {
    private R() {}

    public static final class string {
        public static final int catalog_decl_nomenclature_type_alcohol = 2131887089;
        public static final int catalog_decl_nomenclature_type_antiseptic = 2131887090;
        public static final int catalog_decl_nomenclature_type_baa = 2131887091;
        public static final int catalog_decl_nomenclature_type_beer = 2131887092;
        public static final int catalog_decl_nomenclature_type_beer_non_alco = 2131887093;
        public static final int catalog_decl_nomenclature_type_bicycle = 2131887094;
        public static final int catalog_decl_nomenclature_type_camera = 2131887095;
        public static final int catalog_decl_nomenclature_type_furs = 2131887096;
        public static final int catalog_decl_nomenclature_type_jewellery = 2131887097;
        public static final int catalog_decl_nomenclature_type_labeled = 2131887098;
        public static final int catalog_decl_nomenclature_type_medical_devices = 2131887099;
        public static final int catalog_decl_nomenclature_type_medications = 2131887100;
        public static final int catalog_decl_nomenclature_type_merchandise = 2131887101;
        public static final int catalog_decl_nomenclature_type_milk = 2131887102;
        public static final int catalog_decl_nomenclature_type_nicotine = 2131887103;
        public static final int catalog_decl_nomenclature_type_perfume = 2131887104;
        public static final int catalog_decl_nomenclature_type_shoes = 2131887105;
        public static final int catalog_decl_nomenclature_type_textile = 2131887106;
        public static final int catalog_decl_nomenclature_type_tires = 2131887107;
        public static final int catalog_decl_nomenclature_type_tobacco = 2131887108;
        public static final int catalog_decl_nomenclature_type_undefined = 2131887109;
        public static final int catalog_decl_nomenclature_type_water = 2131887110;
        public static final int catalog_decl_nomenclature_type_wheelchair = 2131887111;

        private string() {}
    }
}
