/*
 * Robolectric unit tests of four shared helpers, each checked on its own. They are converting
 * persons to photo data, delaying a visibility LiveData, the payment terminal dialog for a failed
 * registration number check, and an input length limit. No app is launched. Each test builds its
 * object from the application context and checks returned values. Robolectric's main looper and
 * toast shadows are used where a helper posts work or shows a toast.
 */
package ru.gardetra.sbis

import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.gardetra.devices.settings.generated.DevicesSettingsException
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.declaration.model.SbisPersonViewData
import ru.gardetra.sbis.design.view.personlist.model.PersonViewData
import ru.gardetra.sbis.list.view.container.debounceVisibleFirstTime
import ru.gardetra.sbis.persons.util.toPersonViewData
import ru.gardetra.sbis.retail.devicesettings.presentation.router.PaymentTerminalDialogMessageProvider
import java.util.concurrent.TimeUnit
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.shadows.ShadowToast
import ru.gardetra.sbis.login.retail.utils.maxLength

/** Shared helpers (not design views) that no screen of the app uses yet. */
@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {

    /**
     * Application context from Robolectric, used to build resources and views.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `persons convert to photo data, a missing photo to an empty address`() {
        val persons = listOf(SbisPersonViewData("https://photo/1"), SbisPersonViewData(null))
        // A null photo becomes an empty string rather than null, and the order of persons is kept.
        assertEquals(listOf(PersonViewData("https://photo/1"), PersonViewData("")), persons.toPersonViewData())
    }

    @Test
    fun `list stub visibility comes after a second the first time it turns visible, then at once`() {
        val source = MutableLiveData<Int>()
        val debounced = source.debounceVisibleFirstTime()
        // A do-nothing observer keeps the derived LiveData active so it takes values from the
        // source.
        debounced.observeForever { }

        source.value = View.VISIBLE
        shadowOf(Looper.getMainLooper()).idle()
        // After pending main-looper work runs, the first VISIBLE has not come through yet.
        assertNull(debounced.value)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Advancing the looper clock by one second delivers VISIBLE.
        assertEquals(View.VISIBLE, debounced.value)

        source.value = View.GONE
        shadowOf(Looper.getMainLooper()).idle()
        // After the first VISIBLE, GONE comes through without a delay.
        assertEquals(View.GONE, debounced.value)
    }

    @Test
    fun `payment terminal registration number failure asks whether to save anyway`() {
        val provider = PaymentTerminalDialogMessageProvider(ResourceProvider(context))
        // Error code 1 with a failure text; the text appears inside the dialog message.
        val error = DevicesSettingsException(1, "reg number", "сервис ФНС недоступен")

        assertEquals("Не удалось проверить регистрационный номер", provider.getCantActivateDialogTitle(error))
        assertEquals(
            "Проверка регистрационного номера не прошла: сервис ФНС недоступен. Всё равно сохранить?",
            provider.getCantActivateDialogMessage(error)
        )
        // "Да" carries the save-anyway action id, "Нет" carries none.
        assertEquals(
            listOf("Да" to "PaymentTerminalSettings.SaveWithFailedRegNumCheck", "Нет" to null),
            provider.getCantActivateDialogButtons(error).map { it.text to it.actionId }
        )
        // Error code 7 yields no buttons at all.
        assertEquals(emptyList<Any>(), provider.getCantActivateDialogButtons(DevicesSettingsException(7, "", "")))
    }

    @Test
    fun `input length limit cuts the text and tells about it once the limit is reached`() {
        // An AppCompat theme is given because AppCompat widgets expect one.
        val input = AppCompatEditText(ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat))
        maxLength(input, 4, "Не больше 4 цифр")

        input.setText("12")
        // Text under the limit shows no toast.
        assertNull(ShadowToast.getLatestToast())
        input.append("3456")
        // Appending 3456 to 12 would make six characters; the text is cut to the first four, 1234,
        // and the limit message is shown.
        assertEquals("1234", input.text.toString())
        assertEquals("Не больше 4 цифр", ShadowToast.getTextOfLatestToast())
    }
}
