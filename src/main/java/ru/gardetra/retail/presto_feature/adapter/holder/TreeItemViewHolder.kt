package ru.gardetra.retail.presto_feature.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.retail.presto_feature.R
import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionItemClickEvent.OnCheckboxClicked
import ru.gardetra.retail.presto_feature.adapter.ObservableCollectionItemClickEvent.OnOpenOrCloseFolderClicked
import ru.gardetra.retail.presto_feature.adapter.OnObservableCollectionItemClickEventListener
import ru.gardetra.retail.presto_feature.databinding.PrestoFeatureTreeItemBinding
import ru.gardetra.retail.presto_feature.model.list_items.Folder
import ru.gardetra.retail.presto_feature.model.list_items.SimpleCheckableItem
import ru.gardetra.retail.presto_feature.model.list_items.TreeItem
import ru.gardetra.sbis.design.checkbox.SbisCheckboxView
import ru.gardetra.sbis.design.checkbox.models.SbisCheckboxValue

/**
 * Холдер древовидного элемента списка. Такой элемент может быть папкой, либо любым другим действием/объектом/сущностью,
 * имеющим способность множественного выбора, и находящигося в дереве и являющимся членом папки/суперкатегории.
 *
 * @param itemBinding           [ViewBinding] для текущего холдера
 * @param clickEventListener    родительский слушатель нажатий на элементы списка
 */
class TreeItemViewHolder(
    private val itemBinding: PrestoFeatureTreeItemBinding,
    private val clickEventListener: OnObservableCollectionItemClickEventListener
) : RecyclerView.ViewHolder(itemBinding.root) {

    /** Конструктор для создания ViewHolderа по родительской [ViewGroup]. */
    constructor(
        parent: ViewGroup,
        clickEventListener: OnObservableCollectionItemClickEventListener
    ) : this(
        PrestoFeatureTreeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        clickEventListener
    )

    /** Контейнер для отображения вьюшек иерархии и наименования элемента списка. */
    private val itemRoot: LinearLayout by lazy { itemBinding.salesPointsCatalogItemRoot }

    /** Корневой контейнер контента элемента, к которому применяется отступ. */
    private val contentRoot: LinearLayout by lazy { itemBinding.salesPointsCatalogContentRoot }

    /** Текстовое обозначение элемента иерархии. */
    private val companyName: TextView by lazy { itemBinding.salesPointsCatalogItemCompanyName }

    /** Чекбокс выбора. */
    private val checkBox: SbisCheckboxView by lazy { itemBinding.salesPointsCatalogItemCheckBox }

    /** Текстовая вьюшка для отображения символа иконки папки. */
    private val folderIcon: TextView by lazy { itemBinding.salesPointsCatalogItemFolderIcon }

    /**
     * Предоставляет значение для отступа текущего элемента.
     */
    private val TreeItem.leftMargin get() = getInitialLeftSpace().times(depth)

    /**
     * Действие привязки списка.
     *
     * @param node элемент списка
     */
    fun bind(node: TreeItem) {
        // When a folder name is present it wins over the element name. If both are absent the text
        // becomes null.
        companyName.text = getCompanyName(node)
        // очистка от прошлого байнда
        dropPreviousBind()
        // байндинг локальных полей
        node.bind()
        // сдвиг
        (contentRoot.layoutParams as LinearLayout.LayoutParams).apply {
            // The indent grows linearly with depth. For example, a base space of 16 px at depth 2
            // gives 32 px, and depth 0 gives no indent.
            leftMargin = node.leftMargin
            // Assigning the params back through the setter makes the view request a new layout.
            // Mutating the object alone would not.
            contentRoot.layoutParams = this
        }
    }

    /** Наименование папки, либо, если его нет, наименование элемента. */
    private fun getCompanyName(item: TreeItem): String? = item.folder?.name ?: item.element?.name

    /** Очистка от прошлого байнда. */
    private fun dropPreviousBind() {
        // Recycled views still hold the listeners of the previous node. Without this reset, a node
        // that has neither a folder nor an element would forward clicks for an old id.
        folderIcon.setOnClickListener(null)
        checkBox.setOnClickListener(null)
        itemRoot.setOnClickListener(null)
    }

    /** Байндинг без учёта возможных опциональных полей. */
    @JvmName("bindTree") private fun TreeItem.bind() {
        // байндинг в случае папки
        folder?.let(::bindAsFolder)
        // байндинг в случае торговой точки
        element?.let(::bindAsSalePoint)
    }

    /** Байндинг в случае папки.*/
    private fun bindAsFolder(folder: Folder) {
        folderIcon.visibility = View.VISIBLE
        // An open folder's icon is turned 90 degrees. A closed one stays at 0.
        folderIcon.rotation = if (folder.opened) 90f else 0f
        folderIcon.setOnClickListener { clickEventListener.onItemEvent(createOnFolderClickedEvent(folder)) }
        // Folders are not selectable. Both the icon and the row only toggle open or closed.
        checkBox.visibility = View.GONE
        itemRoot.setOnClickListener { clickEventListener.onItemEvent(createOnFolderClickedEvent(folder)) }
    }

    /** Байндинг в случае торговой точки. */
    private fun bindAsSalePoint(salePoint: SimpleCheckableItem) {
        folderIcon.visibility = View.GONE
        checkBox.visibility = View.VISIBLE
        checkBox.isChecked = salePoint.checked
        checkBox.setOnClickListener { clickEventListener.onItemEvent(createOnSalePointClickedEvent(salePoint)) }
        itemRoot.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
            clickEventListener.onItemEvent(createOnSalePointClickedEvent(salePoint))
        }
    }

    /** Предоставляет "базовое" значение для смещения.*/
    private fun getInitialLeftSpace() = itemView.context.resources.getDimension(
        R.dimen.presto_feature_item_space_view_width
    ).toInt()

    /** Создаёт событие нажатия на папку. */
    private fun createOnFolderClickedEvent(folder: Folder): OnOpenOrCloseFolderClicked =
        OnOpenOrCloseFolderClicked(folder.id)

    /** Создаёт событие нажатия на торговую точку. */
    private fun createOnSalePointClickedEvent(salePoint: SimpleCheckableItem): OnCheckboxClicked =
        OnCheckboxClicked(checkBox.value == SbisCheckboxValue.CHECKED, salePoint.id)
}
