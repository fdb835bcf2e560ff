/*
 * Custom breadcrumb widget that builds its views in code. A vertical LinearLayout holds a row with
 * the home glyph and the title, and below it one TextView showing the crumb path. setItems renders
 * the path from BreadCrumb titles, while the remaining setters change the title and the home icon.
 */
package ru.gardetra.sbis.design.breadcrumbs.breadcrumbs;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.design.breadcrumbs.breadcrumbs.model.BreadCrumb;

/**
 * Хлебные крошки: значок "домой", заголовок и путь из крошек.
 */
public class BreadCrumbsView extends LinearLayout {

    /**
     * Shows a text glyph instead of a drawable, so it is sized and colored like text.
     */
    private final TextView homeIcon;

    private final TextView titleView;

    private final TextView itemsView;

    public BreadCrumbsView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The single-argument constructor passes null attrs here; children are created directly, with
     * no layout inflation.
     */
    public BreadCrumbsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        homeIcon = new TextView(context);
        homeIcon.setText("⌂");
        titleView = new TextView(context);
        itemsView = new TextView(context);
        // A new LinearLayout is horizontal by default, so the icon sits to the left of the title.
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.addView(homeIcon);
        titleRow.addView(titleView);
        addView(titleRow);
        addView(itemsView);
    }

    /**
     * Joins titles in list order, e.g. crumbs titled A and B give "A / B". An empty list clears
     * the text and hides the row with GONE so it takes no space; a null list throws
     * NullPointerException in the loop.
     */
    public void setItems(List<BreadCrumb> items) {
        List<String> titles = new ArrayList<>();
        for (BreadCrumb item : items) {
            titles.add(item.getTitle());
        }
        itemsView.setText(TextUtils.join(" / ", titles));
        itemsView.setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }

    public void setHomeIconVisible(boolean visible) {
        // GONE instead of INVISIBLE lets the title move into the icon's place.
        homeIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setHomeIconClickListener(Runnable listener) {
        // Each tap runs listener; a null listener fails only on tap, with NullPointerException.
        homeIcon.setOnClickListener(v -> listener.run());
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
