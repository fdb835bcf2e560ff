package ru.gardetra.sbis.design.view.personlist;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.gardetra.sbis.design.view.ListWithCounterViewManager;
import ru.gardetra.sbis.design.view.personlist.model.PersonViewData;

/**
 * Менеджер списка персон: выдаёт и принимает вью фотографий и плюшки.
 */

public abstract class PersonListViewManager extends ListWithCounterViewManager<PersonViewData> {

    /**
     * Взять вью фотографии.
     * @return Вью фотографии.
     */
    public abstract SimpleDraweeView takePersonView();

    /**
     * Вернуть ранее взятую вью фотографии.
     * @param view Вью фотографии.
     */
    public abstract void releasePersonView(SimpleDraweeView view);

    /**
     * Взять вью плюшки, обозначающей что есть ещё фотографии.
     * @return Вью плюшки.
     */
    public abstract TextView takeDiffView();

    /**
     * Освобождение взятого значка плюшки.
     * @param view Значок плюшки.
     */
    public abstract void releaseDiffView(TextView view);

    /**
     * Сравнивает этот объект с другим объектом на равенство.
     * @param obj Объект, с которым происходит сравнение.
     * @return Возвращает true если два объекта равны, в противном случае false.
     */
    @Override
    public boolean equals(Object obj) {
        // The same instance is always equal. Otherwise the other object must be a
        // PersonListViewManager that the base class also considers equal, because && binds before
        // ||.
        return this == obj || obj instanceof PersonListViewManager && super.equals(obj);
    }
}
