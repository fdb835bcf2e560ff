package ru.gardetra.sbis.design.retail_views.numberic_keyboard.helpers

/**
 * Листенер оценки необходимости ужатия клавиатуры.
 */
fun interface OnKeyboardShrinkRequirementEvaluatedListener {

    /**
     * Вызывается один раз, когда оценено, нужно ли ужимать клавиши.
     *
     * @param isShrinkRequired `true`, если клавиатура не помещается и клавиши ужаты.
     */
    fun onShrinkRequirementEvaluated(isShrinkRequired: Boolean)
}
