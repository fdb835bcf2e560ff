package ru.gardetra.sbis.retail.cook_comment;

public final class R {
    private R(){}
}
